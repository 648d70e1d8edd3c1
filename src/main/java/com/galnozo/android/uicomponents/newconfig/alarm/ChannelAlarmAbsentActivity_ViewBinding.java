/*
 * Binds ChannelAlarmAbsentActivity's title button to onViewClicked2 on top of the base class's
 * bindings, through a debouncing listener, and undoes it on unbind.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmAbsentActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelAlarmAbsentActivity target13;

  public View titleButtonView;

  @UiThread
  public ChannelAlarmAbsentActivity_ViewBinding(ChannelAlarmAbsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmAbsentActivity_ViewBinding(final ChannelAlarmAbsentActivity target,
      View source) {
    super(target, source);

    this.target13 = target;

    View view;
    // Throws if the layout lacks the title button; the text names the method the view is bound to.
    view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
    titleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the target is cleared, then the listener removed, then the base
    // bindings released.
    if (target13 == null) throw new IllegalStateException("Bindings already cleared.");
    target13 = null;

    titleButtonView.setOnClickListener(null);
    titleButtonView = null;

    super.unbind();
  }
}
