/*
 * Attaches the email-recovery fragment's form fields, eye checkboxes and request button to its
 * fields, and routes the request button to getCode and the reset button to onViewClicked through
 * debounced listeners. Lookups run under the given root view and throw if an id is missing or has
 * the wrong type. unbind clears every field and listener, and may run only once.
 */
package com.galnozo.android.uicomponents.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
  public VMyCam1214ForgetPwdByAccountFragment target;

  public View getCodeView;

  public View findPwdView;

  @UiThread
  public VMyCam1214ForgetPwdByAccountFragment_ViewBinding(VMyCam1214ForgetPwdByAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.vmycam1214etEmail = Utils.findRequiredViewAsType(source, R.id.id__et_email, "field 'vmycam1214etEmail'", EditText.class);
    target.vmycam1214etCode = Utils.findRequiredViewAsType(source, R.id.id__et_reg_email_num_new, "field 'vmycam1214etCode'", EditText.class);
    target.vmycam1214etPwd = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'vmycam1214etPwd'", EditText.class);
    target.vmycam1214cbEye = Utils.findRequiredViewAsType(source, R.id.id__cb_eye, "field 'vmycam1214cbEye'", CheckBox.class);
    target.vmycam1214etConpwd = Utils.findRequiredViewAsType(source, R.id.id__et_conpwd, "field 'vmycam1214etConpwd'", EditText.class);
    target.vmycam1214cbEye1 = Utils.findRequiredViewAsType(source, R.id.id__cb_eye1, "field 'vmycam1214cbEye1'", CheckBox.class);
    // This button is both a field, used by the countdown, and the getCode trigger.
    view = Utils.findRequiredView(source, R.id.id__btn_get_email_code, "field 'vmycam1214getVercode' and method 'getCode'");
    target.vmycam1214getVercode = Utils.castView(view, R.id.id__btn_get_email_code, "field 'vmycam1214getVercode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode();
      }
    });
    // The reset button has no field in the fragment; it is reached only through findPwdView, which
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.id__btn_find_pwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214ForgetPwdByAccountFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214etEmail = null;
    target.vmycam1214etCode = null;
    target.vmycam1214etPwd = null;
    target.vmycam1214cbEye = null;
    target.vmycam1214etConpwd = null;
    target.vmycam1214cbEye1 = null;
    // Once this is null, the fragment's CountdownTask callbacks skip their button updates.
    target.vmycam1214getVercode = null;

    // Removing the listeners lets the views drop their hold on the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
