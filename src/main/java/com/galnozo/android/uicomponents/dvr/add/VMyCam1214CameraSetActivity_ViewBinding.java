/*
 * Finds the camera settings screen's title and its five tappable rows in the activity's view tree.
 * It stores the title and the two rows whose visibility the activity changes in the activity's
 * fields, and sends every row's click to the activity's onViewClicked. Each row is also kept here
 * so that unbind can detach its listener; unbind clears the activity's fields and may run only
 * once.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214CameraSetActivity_ViewBinding implements Unbinder {
  public VMyCam1214CameraSetActivity target;

  public View vmycam1214ll_video_image_control;

  public View id__ll_video_advance_setting;

  public View id__ll_modify_name;

  public View id__ll_common_alarm;

  public View id__ll_video_plan;

  /**
   * Searches the window's decor view, so it must run after the layout is set, or the required
   * lookups throw.
   */
  @UiThread
  public VMyCam1214CameraSetActivity_ViewBinding(VMyCam1214CameraSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214CameraSetActivity_ViewBinding(final VMyCam1214CameraSetActivity target, View source) {
    this.target = target;

    target.vmycam1214title = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.id__ll_video_image_control, "field 'vmycam1214ll_video_image_control' and method 'onViewClicked'");
    target.vmycam1214ll_video_image_control = Utils.castView(view, R.id.id__ll_video_image_control, "field 'vmycam1214ll_video_image_control'", LinearLayout.class);
    vmycam1214ll_video_image_control = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_video_advance_setting, "field 'id__ll_video_advance_setting' and method 'onViewClicked'");
    target.id__ll_video_advance_setting = Utils.castView(view, R.id.id__ll_video_advance_setting, "field 'id__ll_video_advance_setting'", LinearLayout.class);
    id__ll_video_advance_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rename, alarm and video-plan rows have no activity field; the reference stored here is
    // their only one, used by unbind.
    view = Utils.findRequiredView(source, R.id.id__ll_modify_name, "method 'onViewClicked'");
    id__ll_modify_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_common_alarm, "method 'onViewClicked'");
    id__ll_common_alarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_video_plan, "method 'onViewClicked'");
    id__ll_video_plan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214CameraSetActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214title = null;
    target.vmycam1214ll_video_image_control = null;
    target.id__ll_video_advance_setting = null;

    // Detaching each listener drops the view's reference to a listener that holds target; all five
    // views are non-null because the constructor set each one.
    vmycam1214ll_video_image_control.setOnClickListener(null);
    vmycam1214ll_video_image_control = null;
    id__ll_video_advance_setting.setOnClickListener(null);
    id__ll_video_advance_setting = null;
    id__ll_modify_name.setOnClickListener(null);
    id__ll_modify_name = null;
    id__ll_common_alarm.setOnClickListener(null);
    id__ll_common_alarm = null;
    id__ll_video_plan.setOnClickListener(null);
    id__ll_video_plan = null;
  }
}
