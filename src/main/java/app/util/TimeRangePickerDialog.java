package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.TimeLayoutBinding;
import kankan.wheel.widget.NumericWheelAdapter;

/**
 * Picks a time section of the day by whole hours: start 0..23 h, end 1..24 h. range and the
 * result are seconds of the day (end 24 h is 86399). With checkRange set, a start that is not
 * before the end goes to onInvalidRange instead.
 */
public class TimeRangePickerDialog extends Dialog {
    public boolean checkRange;

    private final TimeRangeListener listener;
    private int startHour;
    private int endHour;

    public TimeRangePickerDialog(Context context, int[] range, String title, TimeRangeListener listener) {
        super(context);
        this.listener = listener;
        TimeLayoutBinding binding = TimeLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.titleText.setText(title);
        startHour = Math.min(23, range[0] / 3600);
        endHour = Math.max(1, Math.min(24, (range[1] + 1) / 3600));
        binding.startWheel.setAdapter(new NumericWheelAdapter(0, 23));
        binding.startWheel.setCurrentItem(startHour);
        binding.startWheel.addChangingListener((wheel, oldIndex, newIndex) -> startHour = newIndex);
        binding.endWheel.setAdapter(new NumericWheelAdapter(1, 24));
        binding.endWheel.setCurrentItem(endHour - 1);
        binding.endWheel.addChangingListener((wheel, oldIndex, newIndex) -> endHour = newIndex + 1);
        binding.cancelText.setOnClickListener(v -> dismiss());
        binding.sureText.setOnClickListener(v -> {
            int start = startHour * 3600;
            int end = endHour * 3600 - 1;
            if (checkRange && start >= end) {
                listener.onInvalidRange();
            } else {
                listener.onTimeSelected(start, end);
            }
            dismiss();
        });
    }

    public interface TimeRangeListener {
        void onTimeSelected(int startTime, int endTime);

        void onInvalidRange();
    }
}
