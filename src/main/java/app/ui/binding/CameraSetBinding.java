/*
 * Holds typed references to the root and eight child views of one inflated layout: an ImageButton,
 * a TextView, a RelativeLayout and five LinearLayouts. inflate builds the tree from the layout
 * resource and hands the root to bind. bind resolves each child by ID in declaration order and
 * returns a binding only when every one is found. The first missing ID ends bind with a
 * NullPointerException, and nothing is cached, so each bind call performs all lookups again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class CameraSetBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind obtains it by casting the view it was given.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton idBackBtn;

    @NonNull
    public final LinearLayout idLlCommonAlarm;

    @NonNull
    public final LinearLayout idLlModifyName;

    @NonNull
    public final LinearLayout idLlVideoAdvanceSetting;

    @NonNull
    public final LinearLayout idLlVideoImageControl;

    @NonNull
    public final LinearLayout idLlVideoPlan;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final RelativeLayout idTitleLayout;

    /**
     * Takes the views in the same order bind resolves them; swapping two of the five LinearLayout
     * arguments would compile but bind the wrong sections.
     */
    public CameraSetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
            @NonNull LinearLayout idLlCommonAlarm, @NonNull LinearLayout idLlModifyName,
            @NonNull LinearLayout idLlVideoAdvanceSetting,
            @NonNull LinearLayout idLlVideoImageControl, @NonNull LinearLayout idLlVideoPlan,
            @NonNull TextView idTitle, @NonNull RelativeLayout idTitleLayout) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a standalone view: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true the inflater would
        // return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.vmycam1214_activity_camera_set, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraSetBinding bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // Lookups start at rootView's children, so an ID carried only by rootView itself would
            // not be found.
            id = R.id.id__back_btn;
            ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (idBackBtn == null) {
                break missingId;
            }

            id = R.id.id__ll_common_alarm;
            LinearLayout idLlCommonAlarm = ViewBindings.findChildViewById(rootView, id);
            if (idLlCommonAlarm == null) {
                break missingId;
            }

            id = R.id.id__ll_modify_name;
            LinearLayout idLlModifyName = ViewBindings.findChildViewById(rootView, id);
            if (idLlModifyName == null) {
                break missingId;
            }

            id = R.id.id__ll_video_advance_setting;
            LinearLayout idLlVideoAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
            if (idLlVideoAdvanceSetting == null) {
                break missingId;
            }

            id = R.id.id__ll_video_image_control;
            LinearLayout idLlVideoImageControl = ViewBindings.findChildViewById(rootView, id);
            if (idLlVideoImageControl == null) {
                break missingId;
            }

            id = R.id.id__ll_video_plan;
            LinearLayout idLlVideoPlan = ViewBindings.findChildViewById(rootView, id);
            if (idLlVideoPlan == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (idTitleLayout == null) {
                break missingId;
            }

            // All eight lookups succeeded; a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            return new CameraSetBinding((LinearLayout) rootView, idBackBtn, idLlCommonAlarm,
                    idLlModifyName, idLlVideoAdvanceSetting, idLlVideoImageControl, idLlVideoPlan,
                    idTitle, idTitleLayout);
        }
        // getResourceName returns the package:type/entry form, so the message names the absent
        // view's ID rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
