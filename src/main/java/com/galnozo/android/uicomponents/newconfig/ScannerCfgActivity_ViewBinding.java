/*
 * Binds the title button of ScannerCfgActivity on top of the base class's bindings. The button
 * must exist in the layout, and its debounced clicks are forwarded to onViewClicked2. Unbinding
 * clears the listener and the references before the base class unbinds.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ScannerCfgActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ScannerCfgActivity target;

  public View titleBtnView;

  @UiThread
  public ScannerCfgActivity_ViewBinding(ScannerCfgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCfgActivity_ViewBinding(final ScannerCfgActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleBtnView.setOnClickListener(null);
    titleBtnView = null;

    super.unbind();
  }
}
