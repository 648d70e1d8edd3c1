/*
 * ButterKnife binding for VMyCam1214APSet2Activity. It fills currentWifiView from the layout and
 * routes clicks on the set-Wi-Fi button to onViewClicked; unbind undoes both.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSet2Activity_ViewBinding implements Unbinder {
  public VMyCam1214APSet2Activity target;

  public View setWifiButton;

  @UiThread
  public VMyCam1214APSet2Activity_ViewBinding(VMyCam1214APSet2Activity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214APSet2Activity_ViewBinding(final VMyCam1214APSet2Activity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing from the layout.
    target.currentWifiView = Utils.findRequiredViewAsType(source, R.id.id__tv_current_wifi, "field 'tv_current_wifivmycam1214'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id__bt_set_wifi, "method 'onViewClicked'");
    setWifiButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks.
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
    VMyCam1214APSet2Activity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentWifiView = null;

    setWifiButton.setOnClickListener(null);
    setWifiButton = null;
  }
}
