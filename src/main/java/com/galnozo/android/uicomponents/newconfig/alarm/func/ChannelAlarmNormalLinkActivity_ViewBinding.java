/*
 * Binds the title button of the alarm linkage screen to its onViewClicked2 handler and keeps the
 * view so unbind can detach the listener.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmNormalLinkActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelAlarmNormalLinkActivity target;

  public View titleButton;

  @UiThread
  public ChannelAlarmNormalLinkActivity_ViewBinding(ChannelAlarmNormalLinkActivity target) {
    // Without an explicit view, the button is looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmNormalLinkActivity_ViewBinding(final ChannelAlarmNormalLinkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleButton = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first; the listener is removed
    // before the base bindings are released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleButton.setOnClickListener(null);
    titleButton = null;

    super.unbind();
  }
}
