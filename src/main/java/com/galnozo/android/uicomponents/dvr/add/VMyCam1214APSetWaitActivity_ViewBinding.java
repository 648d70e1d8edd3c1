/*
 * ButterKnife binding for VMyCam1214APSetWaitActivity. It routes debounced clicks on the
 * AP-set-succeed button to onViewClicked and detaches that listener in unbind.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSetWaitActivity_ViewBinding implements Unbinder {
  public VMyCam1214APSetWaitActivity target;

  public View setSucceedButton;

  @UiThread
  public VMyCam1214APSetWaitActivity_ViewBinding(VMyCam1214APSetWaitActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214APSetWaitActivity_ViewBinding(final VMyCam1214APSetWaitActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the button id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.id__bt_AP_set_succeed, "method 'onViewClicked'");
    setSucceedButton = view;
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
    VMyCam1214APSetWaitActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    setSucceedButton.setOnClickListener(null);
    setSucceedButton = null;
  }
}
