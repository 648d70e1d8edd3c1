/*
 * Finds the title button in the given root view, sends its debounced clicks to the screen's
 * onViewClicked2, and removes that listener on unbind before handing off to the base binding.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class RepelConfigActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public RepelConfigActivity target;

  public View view4;

  @UiThread
  public RepelConfigActivity_ViewBinding(RepelConfigActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepelConfigActivity_ViewBinding(final RepelConfigActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    view4.setOnClickListener(null);
    view4 = null;

    super.unbind();
  }
}
