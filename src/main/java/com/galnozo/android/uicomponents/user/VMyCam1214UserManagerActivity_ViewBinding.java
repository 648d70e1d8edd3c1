/*
 * Connects the account-management layout to VMyCam1214UserManagerActivity: it looks up the
 * password, delete-account and QR-code rows and the logout button, and gives each a debouncing
 * click listener that forwards to the activity. The three rows call onViewClicked with the clicked
 * view, while the logout button calls showLogoutDialog. unbind clears the target and the listeners
 * of the views held in fields.
 */
package com.galnozo.android.uicomponents.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214UserManagerActivity_ViewBinding implements Unbinder {
  public VMyCam1214UserManagerActivity target;

  public View vmycam1214modifyPswView;

  public View vmycam1214deleteAccountView;

  public View logoutView;

  @UiThread
  public VMyCam1214UserManagerActivity_ViewBinding(VMyCam1214UserManagerActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214UserManagerActivity_ViewBinding(final VMyCam1214UserManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the bound method
    // for that error message.
    vmycam1214modifyPswView = Utils.findRequiredView(source, R.id.id__ll_modify_psw, "method 'onViewClicked'");
    vmycam1214modifyPswView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    vmycam1214deleteAccountView = Utils.findRequiredView(source, R.id.id__ll_delete_account, "method 'onViewClicked'");
    vmycam1214deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    logoutView = Utils.findRequiredView(source, R.id.id__btn_logout, "method 'logOut'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogoutDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_qrcode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks an already-unbound instance, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    vmycam1214modifyPswView.setOnClickListener(null);
    vmycam1214modifyPswView = null;
    vmycam1214deleteAccountView.setOnClickListener(null);
    vmycam1214deleteAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
