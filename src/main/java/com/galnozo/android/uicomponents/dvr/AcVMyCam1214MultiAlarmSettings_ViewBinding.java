/*
 * Wires the one clickable row of the multi-alarm settings layout to the activity's setTimer
 * handler. It keeps a reference to that row so unbind can clear its listener.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class AcVMyCam1214MultiAlarmSettings_ViewBinding implements Unbinder {
  public AcVMyCam1214MultiAlarmSettings target;
  
  public View vmycam1214View;
  
  @UiThread
  public AcVMyCam1214MultiAlarmSettings_ViewBinding(AcVMyCam1214MultiAlarmSettings target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public AcVMyCam1214MultiAlarmSettings_ViewBinding(final AcVMyCam1214MultiAlarmSettings target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.ll_motion_timer, "method 'setTimer'");
    this.vmycam1214View = view;
    // A debouncing listener ignores clicks that arrive before its pending reset runs, so a quick
    // double tap calls setTimer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.setTimer(v);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    AcVMyCam1214MultiAlarmSettings acVMyCam1214MultiAlarmSettings = this.target;
    // A null target means unbind already ran, so a second call throws. Clearing the listener drops
    // the row's hold on the activity.
    if (acVMyCam1214MultiAlarmSettings != null) {
      this.target = null;
      this.vmycam1214View.setOnClickListener(null);
      this.vmycam1214View = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
