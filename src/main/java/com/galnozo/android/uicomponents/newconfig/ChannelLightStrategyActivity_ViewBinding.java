/*
 * Connects the title button of ChannelLightStrategyActivity to its onViewClicked2 method through a
 * debouncing click listener, and removes that connection again in unbind.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelLightStrategyActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelLightStrategyActivity target;

  public View titleBtn;

  @UiThread
  public ChannelLightStrategyActivity_ViewBinding(ChannelLightStrategyActivity target) {
    // With no source view given, the window's decor view is used as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelLightStrategyActivity_ViewBinding(final ChannelLightStrategyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no id_title_btn view. The text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because target is cleared on the first call. The listener is
    // removed before the superclass releases its own bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleBtn.setOnClickListener(null);
    titleBtn = null;

    super.unbind();
  }
}
