package com.galnozo.android.uicomponents.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

/**
 * Binds the layout views of the phone registration fragment (BaseFragment binds it with ButterKnife) and wires the
 * get-code button to onViewClicked and the register button to register.
 */
public class VMyCam1214RegisterByPhoneFragment_ViewBinding implements Unbinder {
  public VMyCam1214RegisterByPhoneFragment target;

  public View getCodeButton;
  public View registerButton;

  @UiThread
  public VMyCam1214RegisterByPhoneFragment_ViewBinding(final VMyCam1214RegisterByPhoneFragment target, View source) {
    this.target = target;

    target.vmycam1214tvPhone = Utils.findRequiredViewAsType(source, R.id.id__tv_phone, "field 'vmycam1214tvPhone'", TextView.class);
    target.vmycam1214sp_area_code = Utils.findRequiredViewAsType(source, R.id.id__sp_area_code, "field 'vmycam1214sp_area_code'", Spinner.class);
    target.vmycam1214etPwd = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'vmycam1214etPwd'", EditText.class);
    target.vmycam1214cbEye = Utils.findRequiredViewAsType(source, R.id.id__cb_eye, "field 'vmycam1214cbEye'", CheckBox.class);
    target.vmycam1214etConpwd = Utils.findRequiredViewAsType(source, R.id.id__et_conpwd, "field 'vmycam1214etConpwd'", EditText.class);
    target.vmycam1214cbEye1 = Utils.findRequiredViewAsType(source, R.id.id__cb_eye1, "field 'vmycam1214cbEye1'", CheckBox.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.pl_privacy, "field 'ck_agree'", PrivacyLayout.class);
    target.vmycam1214etCode = Utils.findRequiredViewAsType(source, R.id.id__et_code, "field 'vmycam1214etCode'", EditText.class);
    getCodeButton = Utils.findRequiredView(source, R.id.id__btn_get_code, "field 'vmycam1214getVercode' and method 'onViewClicked'");
    target.vmycam1214getVercode = Utils.castView(getCodeButton, R.id.id__btn_get_code, "field 'vmycam1214getVercode'", Button.class);
    getCodeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    registerButton = Utils.findRequiredView(source, R.id.id__btn_register, "field 'vmycam1214llRegister' and method 'register'");
    target.vmycam1214llRegister = Utils.castView(registerButton, R.id.id__btn_register, "field 'vmycam1214llRegister'", Button.class);
    registerButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214RegisterByPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214tvPhone = null;
    target.vmycam1214sp_area_code = null;
    target.vmycam1214etPwd = null;
    target.vmycam1214cbEye = null;
    target.vmycam1214etConpwd = null;
    target.vmycam1214cbEye1 = null;
    target.ck_agree = null;
    target.vmycam1214etCode = null;
    target.vmycam1214getVercode = null;
    target.vmycam1214llRegister = null;

    getCodeButton.setOnClickListener(null);
    getCodeButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
