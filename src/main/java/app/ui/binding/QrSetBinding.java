/*
 * Wraps the layout R.layout.vmycam1214_activity_qrset2, a RelativeLayout root with six required
 * children: a back ImageButton, a Button, an ImageView, a title TextView in a RelativeLayout title
 * bar, and a second TextView. inflate builds the tree and passes the root to bind. bind finds each
 * child by id in field order, then builds the binding. A missing child stops bind through
 * missingViewResult, which throws with that child's resource name, so no instance has a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class QrSetBinding implements ViewBinding {
    /**
     * This is the root that bind received, cast to RelativeLayout, which is also the declared
     * return type of getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button heardBiButton;

    @NonNull
    public final ImageView qrcodeView;

    @NonNull
    public final TextView titleView;

    /**
     * This is a different RelativeLayout from root; it is found by id id__title_layout and is not
     * the top-level view.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView listenFailView;

    public QrSetBinding(@NonNull RelativeLayout root, @NonNull ImageButton backButton, @NonNull Button heardBiButton,
            @NonNull ImageView qrcodeView, @NonNull TextView titleView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView listenFailView) {
        this.root = root;
        this.backButton = backButton;
        this.heardBiButton = heardBiButton;
        this.qrcodeView = qrcodeView;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.listenFailView = listenFailView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static QrSetBinding bind(@NonNull android.view.View rootView) {
        // Holds the missing child's id on a failure path; it stays 0 when all six lookups succeed.
        int ID = 0;
        // findChildViewById is generic, so each assignment casts to the declared type. A view of
        // the wrong class under an id throws ClassCastException instead of the missing-view error.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.id__back_btn);
        if(backButton == null) {
            ID = R.id.id__back_btn;
            return missingViewResult(rootView, ID);
        }
        Button heardBiButton = ViewBindings.findChildViewById(rootView, R.id.id__heard_bi_btn);
        if(heardBiButton == null) {
            ID = R.id.id__heard_bi_btn;
            return missingViewResult(rootView, ID);
        }
        ImageView qrcodeView = ViewBindings.findChildViewById(rootView, R.id.id__iv_qrcode);
        if(qrcodeView == null) {
            ID = R.id.id__iv_qrcode;
            return missingViewResult(rootView, ID);
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.id__title);
        if(titleView == null) {
            ID = R.id.id__title;
            return missingViewResult(rootView, ID);
        }
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.id__title_layout);
        if(titleLayout == null) {
            ID = R.id.id__title_layout;
            return missingViewResult(rootView, ID);
        }
        TextView listenFailView = ViewBindings.findChildViewById(rootView, R.id.id__tv_listen_fail);
        if(listenFailView == null) {
            ID = R.id.id__tv_listen_fail;
            return missingViewResult(rootView, ID);
        }
        // Runs only after all six children are found, so a root that is not a RelativeLayout fails
        // with ClassCastException only at this point.
        return new QrSetBinding((RelativeLayout) rootView, backButton, heardBiButton, qrcodeView, titleView, titleLayout, listenFailView);
    }

    @NonNull
    public static QrSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, which returns the inflated root rather than parent.
        // parent, if given, lends only its layout parameters.
        View rootView = inflater.inflate(R.layout.vmycam1214_activity_qrset2, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Always throws; the return type only lets callers write "return".
    private static QrSetBinding missingViewResult(View rootView, int ID) {
        // The name comes back as package:type/entry, so a missing back button yields a message
        // ending in ":id/id__back_btn".
        String resourceName = rootView.getResources().getResourceName(ID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
