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

/**
 * Holds the views of vmycam1214_fragment_forget_pwd_by_phone, whose root is a FrameLayout rather
 * than a LinearLayout.
 */
public final class ForgetPwdByPhoneBinding implements d3.b_2 {
    @d.l0_2
    public final FrameLayout rootView;
    @d.l0_2
    public final Button btnGetCode;
    @d.l0_2
    public final Button btnSubmit;
    @d.l0_2
    public final CheckBox cbEye;
    @d.l0_2
    public final CheckBox cbEye1;
    @d.l0_2
    public final EditText etCode;
    @d.l0_2
    public final EditText etConpwd;
    @d.l0_2
    public final EditText etPwd;
    @d.l0_2
    public final EditText etPhoneOrEmail;
    @d.l0_2
    public final FrameLayout flContent;
    @d.l0_2
    public final LinearLayout llGetCode;
    @d.l0_2
    public final Spinner spAreaCode;
    @d.l0_2
    public final TextView tvCode;

    public ForgetPwdByPhoneBinding(@d.l0_2 FrameLayout rootView, @d.l0_2 Button btnGetCode, @d.l0_2 Button btnSubmit, @d.l0_2 CheckBox cbEye, @d.l0_2 CheckBox cbEye1, @d.l0_2 EditText etCode, @d.l0_2 EditText etConpwd, @d.l0_2 EditText etPwd, @d.l0_2 EditText etPhoneOrEmail, @d.l0_2 FrameLayout flContent, @d.l0_2 LinearLayout llGetCode, @d.l0_2 Spinner spAreaCode, @d.l0_2 TextView tvCode) {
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
    @d.l0_2
    public FrameLayout d() {
        return rootView;
    }

    @d.l0_2
    public static ForgetPwdByPhoneBinding inflate(@d.l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.l0_2
    public static ForgetPwdByPhoneBinding inflate(@d.l0_2 LayoutInflater inflater, @d.n0_2 ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.vmycam1214_fragment_forget_pwd_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.l0_2
    public static ForgetPwdByPhoneBinding bind(@d.l0_2 View rootView) {
        int id;
        // Lookups stop at the first null. id keeps that id for the message.
        missingId: {
            id = R.id.id__btn_get_code;
            Button btnGetCode = (Button) d3.c_2.a(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.id__btn_submit;
            Button btnSubmit = (Button) d3.c_2.a(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The local names are shifted by one from the fields. cbEye1 here, from id__cb_eye,
            // goes into field cbEye, and cbEye2, from id__cb_eye1, goes into field cbEye1. Keep
            // the constructor order in step when editing.
            id = R.id.id__cb_eye;
            CheckBox cbEye1 = (CheckBox) d3.c_2.a(rootView, id);
            if (cbEye1 == null) {
                break missingId;
            }

            id = R.id.id__cb_eye1;
            CheckBox cbEye2 = (CheckBox) d3.c_2.a(rootView, id);
            if (cbEye2 == null) {
                break missingId;
            }

            id = R.id.id__et_code;
            EditText etCode = (EditText) d3.c_2.a(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.id__et_conpwd;
            EditText etConpwd = (EditText) d3.c_2.a(rootView, id);
            if (etConpwd == null) {
                break missingId;
            }

            id = R.id.id__et_pwd;
            EditText etPwd = (EditText) d3.c_2.a(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            // Field etPhoneOrEmail is bound from the id id__et_reg_phone_num_new.
            id = R.id.id__et_reg_phone_num_new;
            EditText etPhoneOrEmail = (EditText) d3.c_2.a(rootView, id);
            if (etPhoneOrEmail == null) {
                break missingId;
            }

            // flContent is the root itself, so it and rootView are the same FrameLayout. A root of
            // another type throws ClassCastException here.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.id__ll_get_vercode;
            LinearLayout llGetCode = (LinearLayout) d3.c_2.a(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }

            id = R.id.id__sp_area_code;
            Spinner spAreaCode = (Spinner) d3.c_2.a(rootView, id);
            if (spAreaCode == null) {
                break missingId;
            }

            id = R.id.id__tv_code;
            TextView tvCode = (TextView) d3.c_2.a(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            // The arguments follow the constructor order, which differs from the local names for
            // the two check boxes.
            return new ForgetPwdByPhoneBinding((FrameLayout) rootView, btnGetCode, btnSubmit, cbEye1,
                    cbEye2, etCode, etConpwd, etPwd, etPhoneOrEmail, flContent, llGetCode, spAreaCode,
                    tvCode);
        }
        // Reached only through a break, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
