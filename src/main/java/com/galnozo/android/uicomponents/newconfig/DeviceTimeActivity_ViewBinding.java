/*
 * Binds the title button of DeviceTimeActivity so its clicks reach onViewClicked2, on top of the
 * base binding class's bindings. unbind clears that listener and this class's references before
 * the base unbinds.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class DeviceTimeActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public DeviceTimeActivity target10;

  public View titleButtonView;

  @UiThread
  public DeviceTimeActivity_ViewBinding(DeviceTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTimeActivity_ViewBinding(DeviceTimeActivity target, View source) {
    super(target, source);

    this.target10 = target;

    View view;
    // findRequiredView fails if the layout has no id_title_btn, and the debouncing listener drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    this.titleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target10.
    if (this.target10 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target10 = null;

    titleButtonView.setOnClickListener(null);
    this.titleButtonView = null;

    super.unbind();
  }
}
