/*
 * Attaches debounced click listeners to the seven buttons of ChooseAddDevNew1Activity, all
 * forwarding to its onViewClicked, which tells them apart by view id. Each button view is kept in
 * a field so unbind can remove its listener and drop the reference. Because the target is cleared
 * first, a second unbind throws IllegalStateException. The one-argument constructor searches the
 * activity's decor view, and a missing id makes its lookup fail with the quoted method name in the
 * message.
 */
package com.galnozo.android.uicomponents.newconfig.dev;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChooseAddDevNew1Activity_ViewBinding implements Unbinder {
  public ChooseAddDevNew1Activity target;

  /**
   * Kept for unbind; the same holds for the six button fields below.
   */
  public View unlineDevButton;

  public View button4G;

  public View normalDevButton;

  public View nvrDevButton;

  public View shareDataButton;

  public View localSearchButton;

  public View addModeButton;

  /**
   * Convenience form for activities that binds against the whole window content through the decor
   * view.
   */
  @UiThread
  public ChooseAddDevNew1Activity_ViewBinding(ChooseAddDevNew1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddDevNew1Activity_ViewBinding(final ChooseAddDevNew1Activity target, View source) {
    this.target = target;

    // Each button follows the same pattern: a required lookup, storage in its field, then a
    // debounced listener that passes the clicked view on so onViewClicked can switch on its id.
    View view;
    view = Utils.findRequiredView(source, R.id.id__add_unline_dev, "method 'onViewClicked'");
    unlineDevButton = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap opens only one screen or scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_4G_dev, "method 'onViewClicked'");
    button4G = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_normal_dev, "method 'onViewClicked'");
    normalDevButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_nvr_dev, "method 'onViewClicked'");
    nvrDevButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__add_share_data, "method 'onViewClicked'");
    shareDataButton = view;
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
    view = Utils.findRequiredView(source, R.id.id__btn_add_mode, "method 'onViewClicked'");
    addModeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners are removed before the fields are nulled, so the views no longer point back to the
   * activity after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    unlineDevButton.setOnClickListener(null);
    unlineDevButton = null;
    button4G.setOnClickListener(null);
    button4G = null;
    normalDevButton.setOnClickListener(null);
    normalDevButton = null;
    nvrDevButton.setOnClickListener(null);
    nvrDevButton = null;
    shareDataButton.setOnClickListener(null);
    shareDataButton = null;
    localSearchButton.setOnClickListener(null);
    localSearchButton = null;
    addModeButton.setOnClickListener(null);
    addModeButton = null;
  }
}
