/*
 * Connects ChannelAlarmMotionAreaActivity to its layout. It stores the overlay and play layout
 * views in the activity's fields and sends the clear and save buttons to onViewClicked2 through
 * debouncing listeners. unbind undoes this and may only be called once.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmMotionAreaView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmMotionAreaActivity_ViewBinding implements Unbinder {
  public ChannelAlarmMotionAreaActivity target;

  public View viewClear;

  public View viewSave;

  @UiThread
  public ChannelAlarmMotionAreaActivity_ViewBinding(ChannelAlarmMotionAreaActivity target) {
    // Searches the whole window hierarchy by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmMotionAreaActivity_ViewBinding(final ChannelAlarmMotionAreaActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required. A missing id or a wrong view type stops the binding with an
    // exception.
    target.motionAreaView = Utils.findRequiredViewAsType(source, R.id.id__area, "field 'alarmMotionAreaView'", AlarmMotionAreaView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked2'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked2'");
    viewSave = view;
    // Debouncing collapses rapid repeated clicks, so save does not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAlarmMotionAreaActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.motionAreaView = null;
    target.playLayout = null;

    // Listeners are detached before the references are dropped, so the buttons no longer reach the
    // activity.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
