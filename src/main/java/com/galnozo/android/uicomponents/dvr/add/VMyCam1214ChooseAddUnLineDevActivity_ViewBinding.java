/*
 * Binds VMyCam1214ChooseAddUnLineDevActivity to its layout. It wires four required entry views to
 * onViewClicked through debounced listeners and keeps each view so unbind can detach it. After one
 * unbind, target is null and another call throws.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VMyCam1214ChooseAddUnLineDevActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null to reject a second call.
   */
  public VMyCam1214ChooseAddUnLineDevActivity target;

  /**
   * Kept only so unbind can remove this entry's listener.
   */
  public View qrSetNetView;

  public View apConnectView;

  public View manualConnectView;

  public View bleSetNetView;

  /**
   * Looks views up under the window's decor view, so the four ids must be in the activity's tree
   * or construction throws.
   */
  @UiThread
  public VMyCam1214ChooseAddUnLineDevActivity_ViewBinding(
      VMyCam1214ChooseAddUnLineDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214ChooseAddUnLineDevActivity_ViewBinding(
      final VMyCam1214ChooseAddUnLineDevActivity target, View source) {
    this.target = target;

    View view;
    // Every entry goes to the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__qr_set_net, "method 'onViewClicked'");
    qrSetNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__AP_connect, "method 'onViewClicked'");
    apConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__manual_connect, "method 'onViewClicked'");
    manualConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, top.kdzn.vmycam.android.R.id.id__ble_set_net, "method 'onViewClicked'");
    bleSetNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches and drops the four listeners. No activity fields are cleared because this binding
   * assigns none.
   */
  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214ChooseAddUnLineDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    qrSetNetView.setOnClickListener(null);
    qrSetNetView = null;
    apConnectView.setOnClickListener(null);
    apConnectView = null;
    manualConnectView.setOnClickListener(null);
    manualConnectView = null;
    bleSetNetView.setOnClickListener(null);
    bleSetNetView = null;
  }
}
