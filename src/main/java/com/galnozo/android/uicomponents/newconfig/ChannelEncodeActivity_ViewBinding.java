/*
 * Adds the title button of ChannelEncodeActivity on top of the base binding. It forwards the
 * button's debounced clicks to onViewClicked2 and removes the listener again in unbind.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelEncodeActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelEncodeActivity target4;

  public View titleBtn;

  @UiThread
  public ChannelEncodeActivity_ViewBinding(ChannelEncodeActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelEncodeActivity_ViewBinding(final ChannelEncodeActivity target, View source) {
    super(target, source);

    this.target4 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    this.titleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);

      }
    });
  }

  @Override
  public void unbind() {
    // target4 is cleared on the first unbind, so a second call throws.
    if (this.target4 == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;
    this.titleBtn.setOnClickListener(null);
    this.titleBtn = null;

    // This class clears its own listener before the base binding unbinds.
    super.unbind();
  }
}
