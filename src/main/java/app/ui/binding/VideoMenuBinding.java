/*
 * Holds typed references to the LinearLayout root of one inflated layout. It also holds four
 * TextViews, an ImageView and a nested LinearLayout found by ID, plus rEMOVEDUSELESSLAYOUT3, which
 * bind fills with the root itself. inflate builds the tree and hands its root to bind. bind checks
 * six child IDs in order and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.kdzn.vmycam.android.R;

public final class VideoMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn16;

    @NonNull
    public final TextView btn4;

    @NonNull
    public final TextView btn9;

    @NonNull
    public final ImageView btnOpenSelectChannel;

    @NonNull
    public final LinearLayout idBottomMenu;

    /**
     * Holds the same object as rootView; bind assigns it from the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout rEMOVEDUSELESSLAYOUT3;

    /**
     * Field order and parameter order match; when called from bind, rootView and
     * rEMOVEDUSELESSLAYOUT3 receive the same view.
     */
    public VideoMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
            @NonNull TextView btn16, @NonNull TextView btn4, @NonNull TextView btn9,
            @NonNull ImageView btnOpenSelectChannel, @NonNull LinearLayout idBottomMenu,
            @NonNull LinearLayout rEMOVEDUSELESSLAYOUT3) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; passing true would
        // return parent, and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.video_menu_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMenuBinding bind(@NonNull View rootView) {
        // The first missing child view leaves the block with its ID for the error message.
        int id;
        missingId: {
            // Each lookup searches below rootView only. The button IDs are checked in the order 1,
            // 16, 4, 9, and that order decides which missing ID is reported first.
            id = R.id.btn_1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_16;
            TextView btn16 = ViewBindings.findChildViewById(rootView, id);
            if (btn16 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            TextView btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            TextView btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btnOpenSelectChannel;
            ImageView btnOpenSelectChannel = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSelectChannel == null) {
                break missingId;
            }

            id = R.id.id__bottom_menu;
            LinearLayout idBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (idBottomMenu == null) {
                break missingId;
            }

            // This cannot fail as a lookup; if the root is not a LinearLayout, the cast throws
            // ClassCastException before the constructor runs.
            LinearLayout rEMOVEDUSELESSLAYOUT3 = (LinearLayout) rootView;

            return new VideoMenuBinding((LinearLayout) rootView, btn1, btn16, btn4, btn9,
                    btnOpenSelectChannel, idBottomMenu, rEMOVEDUSELESSLAYOUT3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
