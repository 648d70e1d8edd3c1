/*
 * Binds the dialog_ble_search_help layout to typed fields for its LinearLayout root, OK button and
 * QR image. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * in turn and throws with the missing view's resource name if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class BleSearchHelpDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final ImageView qr;

    public BleSearchHelpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okBtn,
            @NonNull ImageView qr) {
        this.rootView = rootView;
        this.okBtn = okBtn;
        this.qr = qr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BleSearchHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleSearchHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply, but attaching is done by hand because
        // attachToRoot true would return the parent instead of the new root. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ble_search_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleSearchHelpDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming that view; for example, if btn_ok is
        // found but dialog_qr is missing, the message names dialog_qr.
        missingId: {
            id = R.id.btn_ok;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.dialog_qr;
            ImageView qr = ViewBindings.findChildViewById(rootView, id);
            if (qr == null) {
                break missingId;
            }

            return new BleSearchHelpDialogBinding((LinearLayout) rootView, okBtn, qr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
