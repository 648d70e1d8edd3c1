package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;
import d3.b_2;
import d3.c_2;
import top.kdzn.vmycam.android.R;

/**
 * Holds the views of video_menu_layout. rEMOVEDUSELESSLAYOUT3 and rootView are the same
 * LinearLayout.
 */
public final class VideoMenuBinding implements b_2 {
    @l0_2
    public final LinearLayout rootView;

    @l0_2
    public final TextView btn1;

    @l0_2
    public final TextView btn16;

    @l0_2
    public final TextView btn4;

    @l0_2
    public final TextView btn9;

    @l0_2
    public final ImageView btnOpenSelectChannel;

    @l0_2
    public final LinearLayout idBottomMenu;

    @l0_2
    public final LinearLayout rEMOVEDUSELESSLAYOUT3;

    public VideoMenuBinding(@l0_2 LinearLayout rootView, @l0_2 TextView btn1,
            @l0_2 TextView btn16, @l0_2 TextView btn4, @l0_2 TextView btn9,
            @l0_2 ImageView btnOpenSelectChannel, @l0_2 LinearLayout idBottomMenu,
            @l0_2 LinearLayout rEMOVEDUSELESSLAYOUT3) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn16 = btn16;
        this.btn4 = btn4;
        this.btn9 = btn9;
        this.btnOpenSelectChannel = btnOpenSelectChannel;
        this.idBottomMenu = idBottomMenu;
        this.rEMOVEDUSELESSLAYOUT3 = rEMOVEDUSELESSLAYOUT3;
    }

    @Override
    @l0_2
    public LinearLayout d() {
        return rootView;
    }

    @l0_2
    public static VideoMenuBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static VideoMenuBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, then attached only on request, so bind always receives
        // the layout root.
        View root = inflater.inflate(R.layout.video_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static VideoMenuBinding bind(@l0_2 View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        // A normal exit from this block is impossible, since it ends in a return.
        missingId: {
            id = R.Id.btn_1;
            TextView btn1 = c_2.a(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.Id.btn_16;
            TextView btn16 = c_2.a(rootView, id);
            if (btn16 == null) {
                break missingId;
            }

            id = R.Id.btn_4;
            TextView btn4 = c_2.a(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.Id.btn_9;
            TextView btn9 = c_2.a(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.Id.btnOpenSelectChannel;
            ImageView btnOpenSelectChannel = c_2.a(rootView, id);
            if (btnOpenSelectChannel == null) {
                break missingId;
            }

            id = R.Id.id__bottom_menu;
            LinearLayout idBottomMenu = c_2.a(rootView, id);
            if (idBottomMenu == null) {
                break missingId;
            }

            // This field is not a child lookup but the root cast again, so it can never be
            // missing; a non-LinearLayout root throws here.
            LinearLayout rEMOVEDUSELESSLAYOUT3 = (LinearLayout) rootView;

            return new VideoMenuBinding((LinearLayout) rootView, btn1, btn16, btn4, btn9,
                    btnOpenSelectChannel, idBottomMenu, rEMOVEDUSELESSLAYOUT3);
        }
        // The ID name is resolved only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
