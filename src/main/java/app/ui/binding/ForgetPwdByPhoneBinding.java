/*
 * Binds the children of R.layout.vmycam1214_fragment_forget_pwd_by_phone under a FrameLayout root:
 * two Buttons, two CheckBoxes, four EditTexts, a LinearLayout, a Spinner and a TextView. inflate
 * delegates to bind. bind resolves eleven ids in a fixed order and throws with the resource name
 * of the first one missing. flContent is not looked up but set to the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import top.kdzn.vmycam.android.R;

public final class ForgetPwdByPhoneBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;
    /**
     * Bound to R.id.id__btn_get_code; btnSubmit is bound to R.id.id__btn_submit.
     */
    @androidx.annotation.NonNull
    public final Button btnGetCode;
    @androidx.annotation.NonNull
    public final Button btnSubmit;
    /**
     * Field cbEye is bound to R.id.id__cb_eye and field cbEye1 to R.id.id__cb_eye1. In bind, the
     * locals holding them are named cbEye1 and cbEye2, so match them by id, not by local name.
     */
    @androidx.annotation.NonNull
    public final CheckBox cbEye;
    @androidx.annotation.NonNull
    public final CheckBox cbEye1;
    @androidx.annotation.NonNull
    public final EditText etCode;
    @androidx.annotation.NonNull
    public final EditText etConpwd;
    @androidx.annotation.NonNull
    public final EditText etPwd;
    /**
     * Bound to R.id.id__et_reg_phone_num_new.
     */
    @androidx.annotation.NonNull
    public final EditText etPhoneOrEmail;
    /**
     * Same object as rootView; bind assigns the root here without a lookup.
     */
    @androidx.annotation.NonNull
    public final FrameLayout flContent;
    /**
     * Bound to R.id.id__ll_get_vercode.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llGetCode;
    /**
     * Bound to R.id.id__sp_area_code; the view there must be a Spinner for the cast in bind.
     */
    @androidx.annotation.NonNull
    public final Spinner spAreaCode;
    @androidx.annotation.NonNull
    public final TextView tvCode;

    public ForgetPwdByPhoneBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull Button btnGetCode, @androidx.annotation.NonNull Button btnSubmit, @androidx.annotation.NonNull CheckBox cbEye, @androidx.annotation.NonNull CheckBox cbEye1, @androidx.annotation.NonNull EditText etCode, @androidx.annotation.NonNull EditText etConpwd, @androidx.annotation.NonNull EditText etPwd, @androidx.annotation.NonNull EditText etPhoneOrEmail, @androidx.annotation.NonNull FrameLayout flContent, @androidx.annotation.NonNull LinearLayout llGetCode, @androidx.annotation.NonNull Spinner spAreaCode, @androidx.annotation.NonNull TextView tvCode) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.cbEye = cbEye;
        this.cbEye1 = cbEye1;
        this.etCode = etCode;
        this.etConpwd = etConpwd;
        this.etPwd = etPwd;
        this.etPhoneOrEmail = etPhoneOrEmail;
        this.flContent = flContent;
        this.llGetCode = llGetCode;
        this.spAreaCode = spAreaCode;
        this.tvCode = tvCode;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ForgetPwdByPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ForgetPwdByPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.vmycam1214_fragment_forget_pwd_by_phone, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ForgetPwdByPhoneBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is updated before every lookup, so leaving this block early keeps the id that was not
        // found.
        missingId: {
            id = R.id.id__btn_get_code;
            Button btnGetCode = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.id__btn_submit;
            Button btnSubmit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.id__cb_eye;
            // This local holds R.id.id__cb_eye and ends up in field cbEye.
            CheckBox cbEye1 = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbEye1 == null) {
                break missingId;
            }

            id = R.id.id__cb_eye1;
            // This local holds R.id.id__cb_eye1 and ends up in field cbEye1.
            CheckBox cbEye2 = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbEye2 == null) {
                break missingId;
            }

            id = R.id.id__et_code;
            EditText etCode = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.id__et_conpwd;
            EditText etConpwd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etConpwd == null) {
                break missingId;
            }

            id = R.id.id__et_pwd;
            EditText etPwd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.id__et_reg_phone_num_new;
            EditText etPhoneOrEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPhoneOrEmail == null) {
                break missingId;
            }

            // Root cast to FrameLayout without a lookup. It runs before the remaining lookups, so
            // a root of another class throws ClassCastException here rather than a missing-id
            // error for later views.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.id__ll_get_vercode;
            LinearLayout llGetCode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }

            id = R.id.id__sp_area_code;
            Spinner spAreaCode = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spAreaCode == null) {
                break missingId;
            }

            id = R.id.id__tv_code;
            TextView tvCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            // Arguments follow the constructor order: local cbEye1 fills field cbEye and local
            // cbEye2 fills field cbEye1. flContent and rootView are the same view.
            return new ForgetPwdByPhoneBinding((FrameLayout) rootView, btnGetCode, btnSubmit, cbEye1,
                    cbEye2, etCode, etConpwd, etPwd, etPhoneOrEmail, flContent, llGetCode, spAreaCode,
                    tvCode);
        }
        // Reports only the first missing id in lookup order, converted to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
