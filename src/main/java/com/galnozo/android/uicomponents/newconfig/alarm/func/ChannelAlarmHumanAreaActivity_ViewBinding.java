/*
 * Binds the activity's views and click handling. The constructor looks up the area view, play
 * layout and type label by id, stores them in the activity's public fields, and attaches
 * debouncing listeners to the clear, save and area-type views, all of which forward to
 * onViewClicked2. unbind undoes this and may run only once.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmHumanAreaActivity_ViewBinding implements Unbinder {
  public ChannelAlarmHumanAreaActivity target;

  public View clearButton;

  public View saveButton;

  public View areaTypeLayout;

  @UiThread
  public ChannelAlarmHumanAreaActivity_ViewBinding(ChannelAlarmHumanAreaActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAlarmHumanAreaActivity_ViewBinding(final ChannelAlarmHumanAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type. The quoted text
    // only labels that error.
    target.alarmBlockAreaView = Utils.findRequiredViewAsType(source, R.id.id__area, "field 'alarmBlockAreaView'", AlarmBlockAreaView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
    target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_show_value1, "field 'tvAreaType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked2'");
    clearButton = view;
    // Debouncing suppresses rapid repeat clicks, for example a double tap on save that would send
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked2'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area_type, "method 'onViewClicked2'");
    areaTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAlarmHumanAreaActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmBlockAreaView = null;
    target.playLayout = null;
    target.tvAreaType = null;

    // Removing the listeners drops their references to the activity.
    clearButton.setOnClickListener(null);
    clearButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    areaTypeLayout.setOnClickListener(null);
    areaTypeLayout = null;
  }
}
