/*
 * Shows a calendar view inside a plain AlertDialog and forwards date picks to a listener held on
 * the fragment. The listener is read only once, when the dialog is built, so it must be set before
 * the fragment is shown.
 */
package app.camera.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import androidx.annotation.NonNull;

import top.kdzn.vmycam.android.R;

public class CalendarDialogFragment extends AppCompatDialogFragment {
    public OnDateSelectedListener dateListener;

    public OnDateSelectedListener getDateListener() {
        return dateListener;
    }

    public void setDateListener(OnDateSelectedListener dateListener) {
        this.dateListener = dateListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.vmycam1214_dialog_basic, null);
        MaterialCalendarView calendarView = (MaterialCalendarView) view.findViewById(R.id.id__calendarView);
        // Without a listener the calendar still works, but selections go nowhere.
        if (dateListener != null) {
            calendarView.setOnDateChangedListener(dateListener);
        }
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }
}
