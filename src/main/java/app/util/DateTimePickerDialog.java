package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import app.ui.binding.TimeLayoutBinding2;
import kankan.wheel.widget.NumericWheelAdapter;

/**
 * Picks year, month, day, hour and minute on five wheels, starting from value
 * ({year, month 1-12, day, hour, minute}).
 */
public class DateTimePickerDialog extends Dialog {
    public static final int MIN_YEAR = 2000;
    public static final int MAX_YEAR = 2037;

    protected final TimeLayoutBinding2 binding;
    /** Current value of each wheel, in the order year, month, day, hour, minute. */
    protected final int[] values = new int[5];
    private DateTimeListener listener;

    public DateTimePickerDialog(Context context, int[] value, String title, DateTimeListener listener) {
        this(context, value, title, 31);
        this.listener = listener;
    }

    protected DateTimePickerDialog(Context context, int[] value, String title, int maxDay) {
        super(context);
        binding = TimeLayoutBinding2.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.title.setText(title);
        setupWheel(binding.yearWheel, 0, MIN_YEAR, MAX_YEAR, value[0]);
        setupWheel(binding.monthWheel, 1, 1, 12, value[1]);
        setupWheel(binding.dayWheel, 2, 1, maxDay, value[2]);
        setupWheel(binding.hourWheel, 3, 0, 23, value[3]);
        setupWheel(binding.minsWheel, 4, 0, 59, value[4]);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.sureButton.setOnClickListener(v -> {
            onValuesSelected(values);
            dismiss();
        });
    }

    private void setupWheel(VMyCam1214WheelView wheel, int slot, int min, int max, int value) {
        int current = Math.max(min, Math.min(max, value));
        values[slot] = current;
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setCyclic(true);
        wheel.setCurrentItem(current - min);
        wheel.addChangingListener((view, oldIndex, newIndex) -> values[slot] = min + newIndex);
    }

    protected void onValuesSelected(int[] values) {
        if (listener != null) {
            listener.onDateTimeSelected(values[0], values[1], values[2], values[3], values[4]);
        }
    }

    public interface DateTimeListener {
        void onDateTimeSelected(int year, int month, int day, int hour, int minute);
    }
}
