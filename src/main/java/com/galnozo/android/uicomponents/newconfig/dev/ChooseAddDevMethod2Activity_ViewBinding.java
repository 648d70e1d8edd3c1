/*
 * Wires the four add-method buttons of ChooseAddDevMethod2Activity to its onViewClicked through
 * DebouncingOnClickListener, and keeps each view so unbind can remove its listener. The
 * one-argument constructor binds against the activity's decor view, and each lookup fails if its
 * id is absent from that view tree. unbind clears the target first, then each listener and view
 * reference, so a second call throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChooseAddDevMethod2Activity_ViewBinding implements Unbinder {
  public ChooseAddDevMethod2Activity target;

  /**
   * Held only so unbind can detach the listener; the same applies to the other three button
   * fields.
   */
  public View scanButton;

  public View bluetoothButton;

  public View voiceButton;

  public View localSearchButton;

  /**
   * Convenience form for activities that binds against the whole window content.
   */
  @UiThread
  public ChooseAddDevMethod2Activity_ViewBinding(ChooseAddDevMethod2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddDevMethod2Activity_ViewBinding(final ChooseAddDevMethod2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id__add_scan, "method 'onViewClicked'");
    scanButton = view;
    // The debouncing listener ignores a further click that arrives while a previous one is still
    // pending, so a double tap does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_bluetooth, "method 'onViewClicked'");
    bluetoothButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_by_voice, "method 'onViewClicked'");
    voiceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_local_search, "method 'onViewClicked'");
    localSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners are removed before the fields are nulled, so the views no longer hold references
   * back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    scanButton.setOnClickListener(null);
    scanButton = null;
    bluetoothButton.setOnClickListener(null);
    bluetoothButton = null;
    voiceButton.setOnClickListener(null);
    voiceButton = null;
    localSearchButton.setOnClickListener(null);
    localSearchButton = null;
  }
}
