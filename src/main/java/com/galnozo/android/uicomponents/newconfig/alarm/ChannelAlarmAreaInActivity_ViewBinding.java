/*
 * Connects the title button of ChannelAlarmAreaInActivity to its onViewClicked2 handler through a
 * debouncing click listener, and detaches it on unbind.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmAreaInActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelAlarmAreaInActivity target;

  public View titleButton;

  @UiThread
  public ChannelAlarmAreaInActivity_ViewBinding(ChannelAlarmAreaInActivity target) {
    // Uses the window's decor view as the root in which the button is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmAreaInActivity_ViewBinding(final ChannelAlarmAreaInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView needs the button to exist in the layout.
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call cleared the target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleButton.setOnClickListener(null);
    titleButton = null;

    super.unbind();
  }
}
