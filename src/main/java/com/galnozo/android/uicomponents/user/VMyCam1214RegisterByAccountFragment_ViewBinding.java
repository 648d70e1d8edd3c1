/*
 * Connects the email registration fragment to its layout. The constructor looks up each required
 * view by id, stores it in the fragment's package-visible fields, and attaches a debounced
 * listener that sends register button clicks to onViewClicked. unbind reverses all of that and can
 * run only once per binding, because it clears target and throws when target is already null.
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

import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public class VMyCam1214RegisterByAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  public VMyCam1214RegisterByAccountFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  public View registerButton;

  @UiThread
  public VMyCam1214RegisterByAccountFragment_ViewBinding(final VMyCam1214RegisterByAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.id__et_email, "field 'etEmail'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.id__et_reg_email_num_new, "field 'etCode'", EditText.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.id__cb_eye, "field 'cbEye'", CheckBox.class);
    target.etConpwd = Utils.findRequiredViewAsType(source, R.id.id__et_conpwd, "field 'etConpwd'", EditText.class);
    target.cbEye1 = Utils.findRequiredViewAsType(source, R.id.id__cb_eye1, "field 'cbEye1'", CheckBox.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.pl_privacy, "field 'ck_agree'", PrivacyLayout.class);
    target.vmycam1214getVercode = Utils.findRequiredViewAsType(source, R.id.id__btn_get_email_code, "field 'vmycam1214getVercode'", Button.class);
    registerButton = Utils.findRequiredView(source, R.id.id__btn_register, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not send two registrations.
    registerButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214RegisterByAccountFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPwd = null;
    target.etCode = null;
    target.cbEye = null;
    target.etConpwd = null;
    target.cbEye1 = null;
    target.ck_agree = null;
    target.vmycam1214getVercode = null;

    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
