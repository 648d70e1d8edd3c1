/*
 * Binds the two switches in the Wi-Fi screen's layout to the activity's wifiPowerSwitch and
 * wifiHideSwitch fields and sends clicks on either to the activity's onViewClicked. Both views are
 * kept in this object so that unbind can detach their listeners. The one-argument constructor
 * searches the window's decor view. unbind marks the binding cleared first, so calling it a second
 * time throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.router;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class WifiManagerActivity_ViewBinding implements Unbinder {
  public WifiManagerActivity target;

  public View swWifiView;

  public View swWifiHideView;

  @UiThread
  public WifiManagerActivity_ViewBinding(WifiManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiManagerActivity_ViewBinding(final WifiManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.sw_wifi, "field 'sw_wifi' and method 'onViewClicked'");
    target.wifiPowerSwitch = Utils.castView(view, R.id.sw_wifi, "field 'sw_wifi'", SwitchCompat.class);
    swWifiView = view;
    // Both switches share one handler, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_wifi_hide, "field 'sw_wifi_hide' and method 'onViewClicked'");
    target.wifiHideSwitch = Utils.castView(view, R.id.sw_wifi_hide, "field 'sw_wifi_hide'", SwitchCompat.class);
    swWifiHideView = view;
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
    WifiManagerActivity target = this.target;
    // A null target is the only "cleared" marker, which is why it is reset before the fields and
    // listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiPowerSwitch = null;
    target.wifiHideSwitch = null;

    swWifiView.setOnClickListener(null);
    swWifiView = null;
    swWifiHideView.setOnClickListener(null);
    swWifiHideView = null;
  }
}
