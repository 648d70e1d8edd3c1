package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;
import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the views of the layout vmycam1214_dst_time_layout, looked up once so callers avoid
 * repeated searches. Every field is set in the constructor and never reassigned.
 */
public final class DstTimeBinding implements b_2 {
    @l0_2
    public final LinearLayout rootView;

    @l0_2
    public final TextView idBtnCancel;

    @l0_2
    public final TextView idBtnSure;

    @l0_2
    public final VMyCam1214WheelView idHour;

    @l0_2
    public final TextView idHour1;

    @l0_2
    public final VMyCam1214WheelView idMins;

    @l0_2
    public final TextView idMins1;

    @l0_2
    public final VMyCam1214WheelView idMonth;

    @l0_2
    public final TextView idMonth1;

    @l0_2
    public final TextView idTitle;

    @l0_2
    public final VMyCam1214WheelView idWeek;

    @l0_2
    public final TextView idWeek1;

    @l0_2
    public final VMyCam1214WheelView idWeekDay;

    @l0_2
    public final TextView idWeekDay1;

    @l0_2
    public final VMyCam1214WheelView idYear;

    @l0_2
    public final TextView idYear1;

    public DstTimeBinding(@l0_2 LinearLayout rootView, @l0_2 TextView idBtnCancel,
            @l0_2 TextView idBtnSure, @l0_2 VMyCam1214WheelView idHour,
            @l0_2 TextView idHour1, @l0_2 VMyCam1214WheelView idMins,
            @l0_2 TextView idMins1, @l0_2 VMyCam1214WheelView idMonth,
            @l0_2 TextView idMonth1, @l0_2 TextView idTitle, @l0_2 VMyCam1214WheelView idWeek,
            @l0_2 TextView idWeek1, @l0_2 VMyCam1214WheelView idWeekDay,
            @l0_2 TextView idWeekDay1, @l0_2 VMyCam1214WheelView idYear,
            @l0_2 TextView idYear1) {
        this.rootView = rootView;
        this.idBtnCancel = idBtnCancel;
        this.idBtnSure = idBtnSure;
        this.idHour = idHour;
        this.idHour1 = idHour1;
        this.idMins = idMins;
        this.idMins1 = idMins1;
        this.idMonth = idMonth;
        this.idMonth1 = idMonth1;
        this.idTitle = idTitle;
        this.idWeek = idWeek;
        this.idWeek1 = idWeek1;
        this.idWeekDay = idWeekDay;
        this.idWeekDay1 = idWeekDay1;
        this.idYear = idYear;
        this.idYear1 = idYear1;
    }

    @Override
    @l0_2
    public LinearLayout d() {
        return rootView;
    }

    @l0_2
    public static DstTimeBinding inflate(@l0_2 LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DstTimeBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach so that the root is returned rather than the
        // parent. Attaching is then done by hand, which lets bind run on the layout's own root
        // either way.
        View root = inflater.inflate(R.layout.vmycam1214_dst_time_layout, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; with it false,
        // parent only supplies layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DstTimeBinding bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        // A normal exit from this labelled block is impossible, because the last statement
        // returns. Reaching the lines after it always means a break from a null lookup.
        missingId: {
            id = R.Id.id__btn_cancel;
            TextView idBtnCancel = c_2.a(rootView, id);
            if (idBtnCancel == null) {
                break missingId;
            }

            id = R.Id.id__btn_sure;
            TextView idBtnSure = c_2.a(rootView, id);
            if (idBtnSure == null) {
                break missingId;
            }

            id = R.Id.id__hour;
            VMyCam1214WheelView idHour = c_2.a(rootView, id);
            if (idHour == null) {
                break missingId;
            }

            id = R.Id.id__hour1;
            TextView idHour1 = c_2.a(rootView, id);
            if (idHour1 == null) {
                break missingId;
            }

            id = R.Id.id__mins;
            VMyCam1214WheelView idMins = c_2.a(rootView, id);
            if (idMins == null) {
                break missingId;
            }

            id = R.Id.id__mins1;
            TextView idMins1 = c_2.a(rootView, id);
            if (idMins1 == null) {
                break missingId;
            }

            id = R.Id.id__month;
            VMyCam1214WheelView idMonth = c_2.a(rootView, id);
            if (idMonth == null) {
                break missingId;
            }

            id = R.Id.id__month1;
            TextView idMonth1 = c_2.a(rootView, id);
            if (idMonth1 == null) {
                break missingId;
            }

            id = R.Id.id__title;
            TextView idTitle = c_2.a(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.Id.id__week;
            VMyCam1214WheelView idWeek = c_2.a(rootView, id);
            if (idWeek == null) {
                break missingId;
            }

            id = R.Id.id__week1;
            TextView idWeek1 = c_2.a(rootView, id);
            if (idWeek1 == null) {
                break missingId;
            }

            id = R.Id.id__week_day;
            VMyCam1214WheelView idWeekDay = c_2.a(rootView, id);
            if (idWeekDay == null) {
                break missingId;
            }

            id = R.Id.id__week_day1;
            TextView idWeekDay1 = c_2.a(rootView, id);
            if (idWeekDay1 == null) {
                break missingId;
            }

            id = R.Id.id__year;
            VMyCam1214WheelView idYear = c_2.a(rootView, id);
            if (idYear == null) {
                break missingId;
            }

            id = R.Id.id__year1;
            TextView idYear1 = c_2.a(rootView, id);
            if (idYear1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new DstTimeBinding((LinearLayout) rootView, idBtnCancel, idBtnSure, idHour,
                    idHour1, idMins, idMins1, idMonth, idMonth1, idTitle, idWeek, idWeek1,
                    idWeekDay, idWeekDay1, idYear, idYear1);
        }
        // The resource name is looked up only on failure, so the success path costs nothing extra.
        // An id unknown to the resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
