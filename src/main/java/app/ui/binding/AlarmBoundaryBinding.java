/*
 * Wraps the views of one inflated layout as typed final fields, so callers reach each child
 * without their own findViewById calls and casts. A binding comes either from inflate, which
 * inflates R.layout.vmycam1214_ac_channel_alarm_boundary and hands the result to bind, or from
 * calling bind directly on a view already inflated from that layout. bind looks up thirteen
 * children by id in a fixed order. It either returns a fully populated instance or throws on the
 * first id it cannot find, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmLineView;

import top.kdzn.vmycam.android.R;

public final class AlarmBoundaryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
     * element must be one or bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    /**
     * Looked up under R.id.btn, not under an id that matches the field name.
     */
    @androidx.annotation.NonNull
    public final ImageView btnIcon;
    @androidx.annotation.NonNull
    public final Button btnClear;
    @androidx.annotation.NonNull
    public final Button btnSave;
    @androidx.annotation.NonNull
    public final TextView btnSwitch;
    /**
     * Found under R.id.id__area and cast to AlarmLineView, so the layout must declare that view
     * class at that id.
     */
    @androidx.annotation.NonNull
    public final AlarmLineView area;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    /**
     * Found under R.id.id__playLayout and cast to VMyCam1214PlayLayout.
     */
    @androidx.annotation.NonNull
    public final VMyCam1214PlayLayout vmycam1214PlayLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;
    /**
     * Child containers found under R.id.ll_area_id and R.id.ll_area_line, separate from rootView.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llAreaId;
    @androidx.annotation.NonNull
    public final LinearLayout llAreaLine;
    @androidx.annotation.NonNull
    public final TextView tvShowName;
    @androidx.annotation.NonNull
    public final TextView tvShowValue;

    /**
     * Only stores the given views and does no lookup or checking. A caller that bypasses bind must
     * supply matching views from this layout itself.
     */
    public AlarmBoundaryBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView btnIcon, @androidx.annotation.NonNull Button btnClear, @androidx.annotation.NonNull Button btnSave, @androidx.annotation.NonNull TextView btnSwitch, @androidx.annotation.NonNull AlarmLineView area, @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull VMyCam1214PlayLayout vmycam1214PlayLayout, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull RelativeLayout titleLayout, @androidx.annotation.NonNull LinearLayout llAreaId, @androidx.annotation.NonNull LinearLayout llAreaLine, @androidx.annotation.NonNull TextView tvShowName, @androidx.annotation.NonNull TextView tvShowValue) {
        this.rootView = rootView;
        this.btnIcon = btnIcon;
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.btnSwitch = btnSwitch;
        this.area = area;
        this.backButton = backButton;
        this.vmycam1214PlayLayout = vmycam1214PlayLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.llAreaId = llAreaId;
        this.llAreaLine = llAreaLine;
        this.tvShowName = tvShowName;
        this.tvShowValue = tvShowValue;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, already typed as LinearLayout.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AlarmBoundaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AlarmBoundaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only supplies layout params for the
        // root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.vmycam1214_ac_channel_alarm_boundary, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // All lookups and the missing-id check live in bind, so both inflate overloads share its
        // failure behaviour.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AlarmBoundaryBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the current lookup. It is set before each lookup, so after an early exit
        // it still names the view that failed.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below; only the
        // return at the end leaves it with a result.
        missingId: {
            id = R.id.btn;
            // findChildViewById searches below rootView and returns null when nothing matches. A
            // view of the wrong class at this id throws ClassCastException from the cast instead
            // of the missing-id error.
            ImageView btnIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnIcon == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            TextView btnSwitch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.id__area;
            AlarmLineView area = (AlarmLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.id__back_btn;
            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.id__playLayout;
            // The cast requires that view class at R.id.id__playLayout; another class fails here.
            VMyCam1214PlayLayout vmycam1214PlayLayout = (VMyCam1214PlayLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vmycam1214PlayLayout == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ll_area_id;
            LinearLayout llAreaId = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAreaId == null) {
                break missingId;
            }

            id = R.id.ll_area_line;
            LinearLayout llAreaLine = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAreaLine == null) {
                break missingId;
            }

            id = R.id.tv_show_name;
            TextView tvShowName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShowName == null) {
                break missingId;
            }

            id = R.id.tv_show_value;
            TextView tvShowValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShowValue == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The cast of rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new AlarmBoundaryBinding((LinearLayout) rootView, btnIcon, btnClear, btnSave, btnSwitch, area, backButton, vmycam1214PlayLayout, titleText, titleLayout, llAreaId, llAreaLine, tvShowName, tvShowValue);
        }
        // Turns the numeric id left by the failed step into its resource name. For example, a
        // missing save button yields a name of the form package:id/btn_save.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in declaration order, so only the first missing view is reported even when
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
