/*
 * Connects ChannelAlarmLineActivity to its layout. It looks up four views by id and stores them in
 * the activity's fields, then attaches debouncing click listeners to four buttons, and each
 * listener forwards to the activity's onViewClicked2. unbind reverses this by nulling the fields
 * and detaching the listeners.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmLineView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmLineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings that have already
   * been released.
   */
  public ChannelAlarmLineActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  public View viewClear;

  public View viewSave;

  public View viewAreaId;

  public View viewSwitch;

  @UiThread
  public ChannelAlarmLineActivity_ViewBinding(ChannelAlarmLineActivity target) {
    // Binds against the activity window's decor view, so every id is searched in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmLineActivity_ViewBinding(final ChannelAlarmLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.alarmAreaView = Utils.findRequiredViewAsType(source, R.id.id__area, "field 'alarmAreaView'", AlarmLineView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
    target.tvAreaId = Utils.findRequiredViewAsType(source, R.id.tv_show_value, "field 'tvAreaId'", TextView.class);
    target.llAreaLine = Utils.findRequiredViewAsType(source, R.id.ll_area_line, "field 'llAreaLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked2'");
    viewClear = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // save sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked2'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area_id, "method 'onViewClicked2'");
    viewAreaId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onViewClicked2'");
    viewSwitch = view;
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
    ChannelAlarmLineActivity target = this.target;
    // A second call throws instead of failing silently, because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmAreaView = null;
    target.playLayout = null;
    target.tvAreaId = null;
    target.llAreaLine = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listener classes.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAreaId.setOnClickListener(null);
    viewAreaId = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
