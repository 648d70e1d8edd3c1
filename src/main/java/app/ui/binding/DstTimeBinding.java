/*
 * Holds typed references to the root and fifteen child views of one inflated layout. Two TextViews
 * come first, then six VMyCam1214WheelView widgets, each paired by name with a TextView ending in
 * 1, and one more TextView sits between the pairs. inflate creates the tree and passes its root to
 * bind. bind resolves the children one ID at a time in the constructor's parameter order and
 * builds the binding only if all are present. An absent ID ends bind with a NullPointerException
 * naming it, and a root of the wrong type ends it with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class DstTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView idBtnCancel;

    @NonNull
    public final TextView idBtnSure;

    /**
     * Each wheel field has a TextView companion with the same name plus 1; both halves are looked
     * up separately, and either one missing fails bind.
     */
    @NonNull
    public final VMyCam1214WheelView idHour;

    @NonNull
    public final TextView idHour1;

    @NonNull
    public final VMyCam1214WheelView idMins;

    @NonNull
    public final TextView idMins1;

    @NonNull
    public final VMyCam1214WheelView idMonth;

    @NonNull
    public final TextView idMonth1;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final VMyCam1214WheelView idWeek;

    @NonNull
    public final TextView idWeek1;

    @NonNull
    public final VMyCam1214WheelView idWeekDay;

    @NonNull
    public final TextView idWeekDay1;

    @NonNull
    public final VMyCam1214WheelView idYear;

    @NonNull
    public final TextView idYear1;

    /**
     * The sixteen arguments follow bind's lookup order; many share a type, so a transposed pair
     * compiles and silently binds the wrong view.
     */
    public DstTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView idBtnCancel,
            @NonNull TextView idBtnSure, @NonNull VMyCam1214WheelView idHour,
            @NonNull TextView idHour1, @NonNull VMyCam1214WheelView idMins,
            @NonNull TextView idMins1, @NonNull VMyCam1214WheelView idMonth,
            @NonNull TextView idMonth1, @NonNull TextView idTitle, @NonNull VMyCam1214WheelView idWeek,
            @NonNull TextView idWeek1, @NonNull VMyCam1214WheelView idWeekDay,
            @NonNull TextView idWeekDay1, @NonNull VMyCam1214WheelView idYear,
            @NonNull TextView idYear1) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DstTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root keeps no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DstTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root, which bind
        // needs; with true the inflater would hand bind the parent instead.
        View root = inflater.inflate(R.layout.vmycam1214_dst_time_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DstTimeBinding bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants only; the first null result breaks
            // out with id still holding that view's ID.
            id = R.id.id__btn_cancel;
            TextView idBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (idBtnCancel == null) {
                break missingId;
            }

            id = R.id.id__btn_sure;
            TextView idBtnSure = ViewBindings.findChildViewById(rootView, id);
            if (idBtnSure == null) {
                break missingId;
            }

            id = R.id.id__hour;
            VMyCam1214WheelView idHour = ViewBindings.findChildViewById(rootView, id);
            if (idHour == null) {
                break missingId;
            }

            id = R.id.id__hour1;
            TextView idHour1 = ViewBindings.findChildViewById(rootView, id);
            if (idHour1 == null) {
                break missingId;
            }

            id = R.id.id__mins;
            VMyCam1214WheelView idMins = ViewBindings.findChildViewById(rootView, id);
            if (idMins == null) {
                break missingId;
            }

            id = R.id.id__mins1;
            TextView idMins1 = ViewBindings.findChildViewById(rootView, id);
            if (idMins1 == null) {
                break missingId;
            }

            id = R.id.id__month;
            VMyCam1214WheelView idMonth = ViewBindings.findChildViewById(rootView, id);
            if (idMonth == null) {
                break missingId;
            }

            id = R.id.id__month1;
            TextView idMonth1 = ViewBindings.findChildViewById(rootView, id);
            if (idMonth1 == null) {
                break missingId;
            }

            // The same title ID constant is looked up by the camera-set and Wi-Fi bindings too;
            // the search is scoped to this rootView, so only the view inside this tree matches.
            id = R.id.id__title;
            TextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.id__week;
            VMyCam1214WheelView idWeek = ViewBindings.findChildViewById(rootView, id);
            if (idWeek == null) {
                break missingId;
            }

            id = R.id.id__week1;
            TextView idWeek1 = ViewBindings.findChildViewById(rootView, id);
            if (idWeek1 == null) {
                break missingId;
            }

            id = R.id.id__week_day;
            VMyCam1214WheelView idWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (idWeekDay == null) {
                break missingId;
            }

            id = R.id.id__week_day1;
            TextView idWeekDay1 = ViewBindings.findChildViewById(rootView, id);
            if (idWeekDay1 == null) {
                break missingId;
            }

            id = R.id.id__year;
            VMyCam1214WheelView idYear = ViewBindings.findChildViewById(rootView, id);
            if (idYear == null) {
                break missingId;
            }

            id = R.id.id__year1;
            TextView idYear1 = ViewBindings.findChildViewById(rootView, id);
            if (idYear1 == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the LinearLayout cast is the last
            // check.
            return new DstTimeBinding((LinearLayout) rootView, idBtnCancel, idBtnSure, idHour,
                    idHour1, idMins, idMins1, idMonth, idMonth1, idTitle, idWeek, idWeek1,
                    idWeekDay, idWeekDay1, idYear, idYear1);
        }
        // Converts the integer ID to its package:type/entry name for a readable message; for
        // example, a missing year wheel reports the entry name of that ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
