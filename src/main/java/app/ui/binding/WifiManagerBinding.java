package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the views of ac_wifi_manager: a title bar and the two SwitchCompat toggles.
 */
public final class WifiManagerBinding implements b_2 {
    @l0_2
    public final LinearLayout rootView;

    @l0_2
    public final ImageButton idBackBtn;

    @l0_2
    public final TextView idTitle;

    @l0_2
    public final RelativeLayout idTitleLayout;

    @l0_2
    public final SwitchCompat swWifi;

    @l0_2
    public final SwitchCompat swWifiHide;

    public WifiManagerBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton idBackBtn,
            @l0_2 TextView idTitle, @l0_2 RelativeLayout idTitleLayout,
            @l0_2 SwitchCompat swWifi, @l0_2 SwitchCompat swWifiHide) {
        this.rootView = rootView;
        this.idBackBtn = idBackBtn;
        this.idTitle = idTitle;
        this.idTitleLayout = idTitleLayout;
        this.swWifi = swWifi;
        this.swWifiHide = swWifiHide;
    }

    @Override
    @l0_2
    public LinearLayout d() {
        return rootView;
    }

    @l0_2
    public static WifiManagerBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static WifiManagerBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, and is added to parent only when attachToParent
        // is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.ac_wifi_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static WifiManagerBinding bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        // This block can only be left by a break, because it ends with a return.
        missingId: {
            id = R.Id.id__back_btn;
            ImageButton idBackBtn = c_2.a(rootView, id);
            if (idBackBtn == null) {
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

            id = R.Id.sw_wifi;
            SwitchCompat swWifi = c_2.a(rootView, id);
            if (swWifi == null) {
                break missingId;
            }

            id = R.Id.sw_wifi_hide;
            SwitchCompat swWifiHide = c_2.a(rootView, id);
            if (swWifiHide == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new WifiManagerBinding((LinearLayout) rootView, idBackBtn, idTitle,
                    idTitleLayout, swWifi, swWifiHide);
        }
        // This line is reached only when some lookup failed, so id holds that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
