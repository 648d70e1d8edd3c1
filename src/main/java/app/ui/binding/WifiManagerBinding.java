/*
 * Holds typed references to the LinearLayout root of one inflated layout and five children: an
 * ImageButton, a TextView, a RelativeLayout and two SwitchCompat toggles. inflate creates the tree
 * and passes its root to bind. bind finds the children by ID in order and constructs the binding
 * only if all five exist; the first missing ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class WifiManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton idBackBtn;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final RelativeLayout idTitleLayout;

    /**
     * The layout must declare a SwitchCompat or a subclass at these IDs, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final SwitchCompat swWifi;

    @NonNull
    public final SwitchCompat swWifiHide;

    public WifiManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
            @NonNull TextView idTitle, @NonNull RelativeLayout idTitleLayout,
            @NonNull SwitchCompat swWifi, @NonNull SwitchCompat swWifiHide) {
        this.rootView = rootView;
        this.idBackBtn = idBackBtn;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
        this.swWifi = swWifi;
        this.swWifiHide = swWifiHide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent layout params, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the layout root; attachment, when asked for,
        // is done by addView below.
        View root = inflater.inflate(R.layout.ac_wifi_manager, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiManagerBinding bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // These are the same back-button and title IDs that CameraSetBinding uses;
            // findChildViewById confines the search to this rootView's descendants.
            id = R.id.id__back_btn;
            ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (idBackBtn == null) {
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

            id = R.id.sw_wifi;
            SwitchCompat swWifi = ViewBindings.findChildViewById(rootView, id);
            if (swWifi == null) {
                break missingId;
            }

            id = R.id.sw_wifi_hide;
            SwitchCompat swWifiHide = ViewBindings.findChildViewById(rootView, id);
            if (swWifiHide == null) {
                break missingId;
            }

            // Reached only with all five views found; the root cast to LinearLayout is the final
            // check.
            return new WifiManagerBinding((LinearLayout) rootView, idBackBtn, idTitle,
                    idTitleLayout, swWifi, swWifiHide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
