/*
 * Connects WifiListActivity to its layout: the constructor looks up the list and empty-text views,
 * stores them on the activity, and routes clicks on the refresh button to onViewClicked through a
 * debounced listener. unbind reverses this and may be called only once.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class WifiListActivity_ViewBinding implements Unbinder {
  public WifiListActivity target;

  public View refreshWifiView;

  @UiThread
  public WifiListActivity_ViewBinding(WifiListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiListActivity_ViewBinding(final WifiListActivity target, View source) {
    this.target = target;

    View view;
    target.wifiList = Utils.findRequiredViewAsType(source, R.id.rl_ap_list, "field 'rvWifiList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.id_tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id__btn_refresh_wifi, "method 'onViewClicked'");
    refreshWifiView = view;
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
    WifiListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiList = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the activity.
    refreshWifiView.setOnClickListener(null);
    refreshWifiView = null;
  }
}
