/*
 * Binds the login activity's views and handlers: the constructor finds each required view under
 * source and stores it in the activity's public fields. It wires each clickable view to
 * VMyCam1214UserLoginActivity.onViewClicked through a debouncing listener, and the welcome text's
 * long click to onWelcomeLongClick. It keeps its own references to the clickable views so unbind
 * can detach their listeners and clear both its references and the activity's fields. The
 * activity's view fields hold nothing until construction runs, and unbind works only once.
 */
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

import com.flyco.tablayout.CommonTabLayout;

import top.kdzn.vmycam.android.R;

public class VMyCam1214UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this to mark the bindings as released.
   */
  public VMyCam1214UserLoginActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  public View loginButtonView;

  public View localLoginView;

  public View forgetPasswordView;

  public View weixinLoginView;

  public View loginTypeLayoutView;

  public View registerUserView;

  public View welcomeView;

  @UiThread
  public VMyCam1214UserLoginActivity_ViewBinding(VMyCam1214UserLoginActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214UserLoginActivity_ViewBinding(final VMyCam1214UserLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text is used only in that error message.
    target.areaCodeSpinner = Utils.findRequiredViewAsType(source, R.id.id__sp_area_code, "field 'vmycam1214sp_area_code'", Spinner.class);
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.id__login_username, "field 'vmycam1214loginUsername'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.id__login_password, "field 'vmycam1214loginPassword'", EditText.class);
    target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.id__cb_eye, "field 'vmycam1214cbEye'", CheckBox.class);
    target.loginTypeView = Utils.findRequiredViewAsType(source, R.id.id__tv_login_type, "field 'vmycam1214tv_login_type'", TextView.class);
    // The login-type layout is both stored in the activity and made clickable, so it is looked up
    // once for both uses.
    view = Utils.findRequiredView(source, R.id.id__ll_login_type, "field 'vmycam1214ll_login_type' and method 'onViewClicked'");
    target.loginTypeLayout = view;
    loginTypeLayoutView = view;
    // The debouncing listener drops extra taps that arrive right after the first, so one quick
    // double tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    target.serverButton = Utils.findRequiredViewAsType(source, R.id.vmycam1214_server_btn, "field 'vmycam1214_server_btn'", Button.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.id__btnLogin, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__register_user, "method 'onViewClicked'");
    registerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__Local_login, "method 'onViewClicked'");
    localLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__weixin_login, "method 'onViewClicked'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The long-click result is passed back as is; onWelcomeLongClick returns true, so the press is
    // consumed.
    view = Utils.findRequiredView(source, R.id.tv_welcome, "method 'longClick'");
    welcomeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onWelcomeLongClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214UserLoginActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaCodeSpinner = null;
    target.accountInput = null;
    target.passwordInput = null;
    target.eyeCheckBox = null;
    target.loginTypeView = null;
    target.loginTypeLayout = null;
    target.agreeCheckBox = null;
    target.serverButton = null;
    target.tabLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    loginTypeLayoutView.setOnClickListener(null);
    loginTypeLayoutView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    localLoginView.setOnClickListener(null);
    localLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    welcomeView.setOnLongClickListener(null);
    welcomeView = null;
  }
}
