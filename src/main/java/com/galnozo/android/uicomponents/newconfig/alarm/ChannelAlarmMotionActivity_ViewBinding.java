/*
 * Connects the motion-alarm screen's title button to `onViewClicked2`, on top of the base class
 * bindings. A debouncing listener stops quick repeat taps from triggering repeated saves. `unbind`
 * removes the listener, clears the references and refuses a second call.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmMotionActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
  public ChannelAlarmMotionActivity target;

  public View titleButtonView;

  @UiThread
  public ChannelAlarmMotionActivity_ViewBinding(ChannelAlarmMotionActivity target) {
    // Uses the window's decor view as the root in which to search for bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmMotionActivity_ViewBinding(final ChannelAlarmMotionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` fails if the layout has no title button; the description string names the
    // method for that error.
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
    // A second `unbind` throws, since the target has already been cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleButtonView.setOnClickListener(null);
    titleButtonView = null;

    super.unbind();
  }
}
