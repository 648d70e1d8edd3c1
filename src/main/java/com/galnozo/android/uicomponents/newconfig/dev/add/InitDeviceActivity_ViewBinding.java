/*
 * Hooks three buttons of the device-setup layout to InitDeviceActivity.btnOnClick, which tells
 * them apart by view id. Each listener is debounced, and the views are kept here so unbind can
 * detach them. The activity gets no view fields from this class.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class InitDeviceActivity_ViewBinding implements Unbinder {
  public InitDeviceActivity target;

  public View next1View;

  public View nextView;

  public View wifiRequireView;

  @UiThread
  public InitDeviceActivity_ViewBinding(InitDeviceActivity target) {
    // Looks the buttons up under the window's decor view, which holds them only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitDeviceActivity_ViewBinding(final InitDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when this id is missing from the layout, naming btnOnClick in the
    // message.
    view = Utils.findRequiredView(source, R.id.id__next1, "method 'btnOnClick'");
    next1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__next, "method 'btnOnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__tx_wifi_require, "method 'btnOnClick'");
    wifiRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; clearing target first is what marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    next1View.setOnClickListener(null);
    next1View = null;
    nextView.setOnClickListener(null);
    nextView = null;
    wifiRequireView.setOnClickListener(null);
    wifiRequireView = null;
  }
}
