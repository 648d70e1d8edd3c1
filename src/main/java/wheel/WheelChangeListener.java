package wheel;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

/**
 * Hears the current item of a VMyCam1214WheelView change (the wheel widget's changed listener).
 */
public interface WheelChangeListener {

    void onChanged(VMyCam1214WheelView wheel, int oldValue, int newValue);
}
