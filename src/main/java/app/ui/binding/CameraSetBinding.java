package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the views of vmycam1214_activity_camera_set: the title bar and five LinearLayout entries.
 */
public final class CameraSetBinding implements b_2 {
    @l0_2
    public final LinearLayout rootView;

    @l0_2
    public final ImageButton idBackBtn;

    @l0_2
    public final LinearLayout idLlCommonAlarm;

    @l0_2
    public final LinearLayout idLlModifyName;

    @l0_2
    public final LinearLayout idLlVideoAdvanceSetting;

    @l0_2
    public final LinearLayout idLlVideoImageControl;

    @l0_2
    public final LinearLayout idLlVideoPlan;

    @l0_2
    public final TextView idTitle;

    @l0_2
    public final RelativeLayout idTitleLayout;

    public CameraSetBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton idBackBtn,
            @l0_2 LinearLayout idLlCommonAlarm, @l0_2 LinearLayout idLlModifyName,
            @l0_2 LinearLayout idLlVideoAdvanceSetting,
            @l0_2 LinearLayout idLlVideoImageControl, @l0_2 LinearLayout idLlVideoPlan,
            @l0_2 TextView idTitle, @l0_2 RelativeLayout idTitleLayout) {
        this.rootView = rootView;
        this.idBackBtn = idBackBtn;
        this.idLlCommonAlarm = idLlCommonAlarm;
        this.idLlModifyName = idLlModifyName;
        this.idLlVideoAdvanceSetting = idLlVideoAdvanceSetting;
        this.idLlVideoImageControl = idLlVideoImageControl;
        this.idLlVideoPlan = idLlVideoPlan;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
    }

    @Override
    @l0_2
    public LinearLayout d() {
        return rootView;
    }

    @l0_2
    public static CameraSetBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static CameraSetBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true. A
        // null parent in that case makes addView throw.
        View root = inflater.inflate(R.layout.vmycam1214_activity_camera_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static CameraSetBinding bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        // This block cannot end without a break or the final return.
        missingId: {
            id = R.Id.id__back_btn;
            ImageButton idBackBtn = c_2.a(rootView, id);
            if (idBackBtn == null) {
                break missingId;
            }

            id = R.Id.id__ll_common_alarm;
            LinearLayout idLlCommonAlarm = c_2.a(rootView, id);
            if (idLlCommonAlarm == null) {
                break missingId;
            }

            id = R.Id.id__ll_modify_name;
            LinearLayout idLlModifyName = c_2.a(rootView, id);
            if (idLlModifyName == null) {
                break missingId;
            }

            id = R.Id.id__ll_video_advance_setting;
            LinearLayout idLlVideoAdvanceSetting = c_2.a(rootView, id);
            if (idLlVideoAdvanceSetting == null) {
                break missingId;
            }

            id = R.Id.id__ll_video_image_control;
            LinearLayout idLlVideoImageControl = c_2.a(rootView, id);
            if (idLlVideoImageControl == null) {
                break missingId;
            }

            id = R.Id.id__ll_video_plan;
            LinearLayout idLlVideoPlan = c_2.a(rootView, id);
            if (idLlVideoPlan == null) {
                break missingId;
            }

            id = R.Id.id__title;
            TextView idTitle = c_2.a(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.Id.id__title_layout;
            RelativeLayout idTitleLayout = c_2.a(rootView, id);
            if (idTitleLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all lookups
            // succeed.
            return new CameraSetBinding((LinearLayout) rootView, idBackBtn, idLlCommonAlarm,
                    idLlModifyName, idLlVideoAdvanceSetting, idLlVideoImageControl, idLlVideoPlan,
                    idTitle, idTitleLayout);
        }
        // The name is looked up only after a failed lookup, using that failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
