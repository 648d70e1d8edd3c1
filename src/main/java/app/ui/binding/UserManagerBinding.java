/*
 * Binds the vmycam1214_activity_user_manager screen, whose RelativeLayout root holds a title bar,
 * a logout button, three LinearLayout rows and an included view wrapped in its own LineBinding.
 * inflate builds the tree and bind resolves the children in order. bind reuses the root as
 * llParent and passes the included view to LineBinding.bind. Any missing child, the included view
 * among them, makes bind throw with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.kdzn.vmycam.android.R;

public final class UserManagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final Button btnLogout;

    /**
     * Not a child view: bind sets it to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout llParent;

    @NonNull
    public final LinearLayout llDeleteAccount;

    @NonNull
    public final LinearLayout llModifyPsw;

    @NonNull
    public final LinearLayout llQr;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * This is a nested binding built from the included view found by R.id.line, not a plain view.
     */
    @NonNull
    public final LineBinding line;

    /**
     * Receives line as a finished LineBinding, so a caller building this directly must bind the
     * included view first.
     */
    public UserManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
            @NonNull Button btnLogout, @NonNull RelativeLayout llParent,
            @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llModifyPsw,
            @NonNull LinearLayout llQr, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout, @NonNull LineBinding line) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnLogout = btnLogout;
        this.llParent = llParent;
        this.llDeleteAccount = llDeleteAccount;
        this.llModifyPsw = llModifyPsw;
        this.llQr = llQr;
        this.title = title;
        this.titleLayout = titleLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflation, so bind receives the screen's root and
        // not parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vmycam1214_activity_user_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id__back_btn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.id__btn_logout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // Taken from the root by cast because findChildViewById searches only descendants; a
            // root other than RelativeLayout throws ClassCastException here, before the remaining
            // lookups run.
            RelativeLayout llParent = (RelativeLayout) rootView;

            id = R.id.id__ll_delete_account;
            LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteAccount == null) {
                break missingId;
            }

            id = R.id.id__ll_modify_psw;
            LinearLayout llModifyPsw = ViewBindings.findChildViewById(rootView, id);
            if (llModifyPsw == null) {
                break missingId;
            }

            id = R.id.id__ll_qrcode;
            LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
            if (llQr == null) {
                break missingId;
            }

            id = R.id.id__title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.id__title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The included view is checked for presence like the others, so a layout without it
            // reports R.id.line before LineBinding is involved.
            id = R.id.line;
            // Held as a plain View because its concrete type belongs to the included layout; it is
            // handed to LineBinding.bind as is.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            LineBinding binding_line = LineBinding.bind(line);

            return new UserManagerBinding((RelativeLayout) rootView, backBtn, btnLogout, llParent,
                    llDeleteAccount, llModifyPsw, llQr, title, titleLayout, binding_line);
        }
        // Names the missing view; for example, if id__ll_qrcode is absent while the earlier ids
        // exist, the message ends in id/id__ll_qrcode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
