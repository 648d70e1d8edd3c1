package app.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Picks a week-rule date (daylight saving start/end): year, month, day of the week (1 Monday ..
 * 7 Sunday), hour and minute, on the wheels of DateTimePickerDialog.
 */
public class DateTimeValuePickerDialog extends DateTimePickerDialog {
    private final ValueListener listener;

    public DateTimeValuePickerDialog(Context context, int[] value, String title, ValueListener listener) {
        super(context, value, title, 7);
        this.listener = listener;
    }

    @Override
    protected void onValuesSelected(int[] values) {
        if (listener != null) {
            listener.onValueSelected(DialogInterface.BUTTON_POSITIVE, values[0], values[1], values[2], values[3], values[4]);
        }
    }

    public interface ValueListener {
        void onValueSelected(int which, int year, int month, int week, int hour, int minute);
    }
}
