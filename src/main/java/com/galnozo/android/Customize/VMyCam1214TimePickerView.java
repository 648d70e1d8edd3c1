package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import java.util.Calendar;

import app.util.DateTimePickerDialog;
import kankan.wheel.widget.NumericWheelAdapter;

/**
 * Date and time picker laid out in a screen: year, month, day, hour and minute wheels, starting at
 * the current time. Every turn of a wheel reports the whole picked time to the callback.
 */
public class VMyCam1214TimePickerView extends LinearLayout {
    public static final int[] MIN = {DateTimePickerDialog.MIN_YEAR, 1, 1, 0, 0};
    public static final int[] MAX = {DateTimePickerDialog.MAX_YEAR, 12, 31, 23, 59};

    /** Picked year, month (1-12), day, hour and minute. */
    public final int[] values = new int[5];
    public final VMyCam1214WheelView[] wheels = new VMyCam1214WheelView[5];
    public DateTimePickerDialog.DateTimeListener mCallBack;

    public VMyCam1214TimePickerView(Context context) {
        this(context, null);
    }

    public VMyCam1214TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        for (int i = 0; i < wheels.length; i++) {
            final int slot = i;
            VMyCam1214WheelView wheel = new VMyCam1214WheelView(context);
            wheel.setAdapter(new NumericWheelAdapter(MIN[i], MAX[i]));
            wheel.setCyclic(true);
            values[i] = Math.max(MIN[i], Math.min(MAX[i], start[i]));
            wheel.setCurrentItem(values[i] - MIN[i]);
            wheel.addChangingListener((view, oldIndex, newIndex) -> onWheelChanged(slot, MIN[slot] + newIndex));
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        fitDayToMonth();
    }

    private void fitDayToMonth() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(values[0], values[1] - 1, 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = Math.min(values[2], maxDay);
        wheels[2].setAdapter(new NumericWheelAdapter(MIN[2], maxDay));
        wheels[2].setCurrentItem(values[2] - MIN[2]);
    }

    public void setmCallBack(DateTimePickerDialog.DateTimeListener callBack) {
        this.mCallBack = callBack;
    }

    public void onWheelChanged(int slot, int value) {
        values[slot] = value;
        if (slot < 2) {
            fitDayToMonth();
        }
        if (mCallBack != null) {
            mCallBack.onDateTimeSelected(values[0], values[1], values[2], values[3], values[4]);
        }
    }
}
