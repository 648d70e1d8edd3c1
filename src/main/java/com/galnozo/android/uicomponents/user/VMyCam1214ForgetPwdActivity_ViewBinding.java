/*
 * Binds the forgot-password activity's pager and two tab labels to its fields, and routes clicks
 * on either label to onViewClicked through debounced listeners. Views are looked up under the
 * given root, and a missing id or wrong type throws with the quoted field description. unbind
 * reverses all of this and may run only once.
 */
package com.galnozo.android.uicomponents.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214CustomViewPager;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ForgetPwdActivity_ViewBinding implements Unbinder {
  public VMyCam1214ForgetPwdActivity target;

  public View phoneTabView;

  public View emailTabView;

  @UiThread
  public VMyCam1214ForgetPwdActivity_ViewBinding(VMyCam1214ForgetPwdActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214ForgetPwdActivity_ViewBinding(final VMyCam1214ForgetPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id__viewPager, "field 'vmycam1214mViewPager'", VMyCam1214CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.id__tv_phone, "field 'vmycam1214tv_phone' and method 'onViewClicked'");
    target.phoneTab = Utils.castView(view, R.id.id__tv_phone, "field 'vmycam1214tv_phone'", TextView.class);
    // The view is kept here so its listener can be removed in unbind.
    phoneTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__tv_email, "field 'vmycam1214tv_email' and method 'onViewClicked'");
    target.emailTab = Utils.castView(view, R.id.id__tv_email, "field 'vmycam1214tv_email'", TextView.class);
    emailTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214ForgetPwdActivity target = this.target;
    // A second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.phoneTab = null;
    target.emailTab = null;

    // Detaching the listeners drops the views' references to the activity.
    phoneTabView.setOnClickListener(null);
    phoneTabView = null;
    emailTabView.setOnClickListener(null);
    emailTabView = null;
  }
}
