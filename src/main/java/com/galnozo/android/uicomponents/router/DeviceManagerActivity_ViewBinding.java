/*
 * Binds DeviceManagerActivity's four info text views and sends clicks on the reboot and restore
 * buttons to its onViewClicked; unbind undoes this and may run only once.
 */
package com.galnozo.android.uicomponents.router;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  public DeviceManagerActivity target;

  /**
   * Held only so unbind can remove the listeners from these two buttons, which have no field on
   * the activity.
   */
  public View btnRebootView;

  public View btnRestoreView;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // The one-argument form searches the window's decor view, so it finds the views only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tvSoftVersion = Utils.findRequiredViewAsType(source, R.id.tv_soft_version, "field 'tv_soft_version'", TextView.class);
    // Both buttons call onViewClicked, which branches on v's id: reboot or anything else.
    view = Utils.findRequiredView(source, R.id.btn_reboot, "method 'onViewClicked'");
    btnRebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore, "method 'onViewClicked'");
    btnRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // Nulling target first lets a second unbind be caught here instead of running on fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSn = null;
    target.tvMac = null;
    target.tvModel = null;
    target.tvSoftVersion = null;

    btnRebootView.setOnClickListener(null);
    btnRebootView = null;
    btnRestoreView.setOnClickListener(null);
    btnRestoreView = null;
  }
}
