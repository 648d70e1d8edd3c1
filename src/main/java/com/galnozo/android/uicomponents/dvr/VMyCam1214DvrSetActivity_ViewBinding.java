/*
 * Binds VMyCam1214DvrSetActivity to its layout. The constructor looks up each view by id, assigns
 * the fields the activity reads, and gives each clickable row a debouncing listener that forwards
 * to one of the activity's three click methods. Every clickable view is also kept in a field here
 * so that unbind can remove its listener. unbind clears the activity's view fields and all the
 * listeners and can run only once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

/**
 * activity holds the bound activity until unbind sets it to null, which also marks this binding as
 * used.
 */
public class VMyCam1214DvrSetActivity_ViewBinding implements Unbinder {
  public VMyCam1214DvrSetActivity activity;



  /**
   * These fields exist only so unbind can detach listeners. Rows such as the parameter and
   * light-setting ones have no matching field in the activity.
   */
  public View pwdManagerView;
  public View recordStorageView;
  public View imageControlView;
  public View adjustmentView;
  public  View advanceSettingView;
  public View lightSettingView;
  public View paramView;
  public View modifyNameView;
  public View commonAlarmView;
  public View videoPlanView;
  public View channelView;
  public View timeSetView;
  public View devInfoView;
  public View devShareView;

  @UiThread
  public VMyCam1214DvrSetActivity_ViewBinding(VMyCam1214DvrSetActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214DvrSetActivity_ViewBinding(final VMyCam1214DvrSetActivity target, View source) {
    this.activity = target;

    // Butterknife's required lookups throw when the id is missing or the view has the wrong type,
    // and the quoted description appears in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
    View view;
    // This view is looked up once and used both as a field of the activity and as a click target.
    view = Utils.findRequiredView(source, R.id.id__ll_pwd_manager, "field 'id__ll_pwd_manager' and method 'onViewClicked'");
    target.pwdManagerLayout = Utils.castView(view, R.id.id__ll_pwd_manager, "field 'id__ll_pwd_manager'", LinearLayout.class);
    pwdManagerView = view;
    // The debouncing listener ignores a click that follows immediately after another, so a double
    // tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_record_storage, "field 'id__ll_record_storage' and method 'onViewClicked'");
    target.recordStorageLayout = Utils.castView(view, R.id.id__ll_record_storage, "field 'id__ll_record_storage'", LinearLayout.class);
    recordStorageView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row must be routed to the method whose switch lists its id. In a method that does not
    // list the id, the click ends in the default branch or matches no case, and nothing happens.
    view = Utils.findRequiredView(source, R.id.id__ll_video_image_control, "field 'vmycam1214ll_video_image_control' and method 'onViewClicked1'");
    target.imageControlLayout = Utils.castView(view, R.id.id__ll_video_image_control, "field 'vmycam1214ll_video_image_control'", LinearLayout.class);
    imageControlView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_video_adjustment, "field 'id__ll_video_adjustment' and method 'onViewClicked1'");
    target.adjustmentLayout = Utils.castView(view, R.id.id__ll_video_adjustment, "field 'id__ll_video_adjustment'", LinearLayout.class);
    adjustmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // The channel content section is only bound as a field; it gets no listener.
    target.channelContentLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_channel_content, "field 'id__ll_channel_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id__ll_video_advance_setting, "field 'id__ll_video_advance_setting' and method 'onViewClicked1'");
    target.advanceSettingLayout = Utils.castView(view, R.id.id__ll_video_advance_setting, "field 'id__ll_video_advance_setting'", LinearLayout.class);
    advanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.channelText = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.channelNameText = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    // The light-setting and parameter rows get listeners only; the activity finds the parameter
    // row itself with findViewById.
    view = Utils.findRequiredView(source, R.id.id__ll_video_light_setting, "method 'onViewClicked2'");
    lightSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_param, "method 'onViewClicked2'");
    paramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_modify_name, "method 'onViewClicked1'");
    modifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_common_alarm, "method 'onViewClicked1'");
    commonAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_video_plan, "method 'onViewClicked1'");
    videoPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // The channel row goes to onViewClicked1, which opens the channel picker.
    view = Utils.findRequiredView(source, R.id.id__ll_channel, "method 'onViewClicked1'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // The time, device info and share rows go to onViewClicked, which uses currentNode's
    // connection.
    view = Utils.findRequiredView(source, R.id.id__ll_time_set, "method 'onViewClicked'");
    timeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_dev_info, "method 'onViewClicked'");
    devInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__ll_dev_share, "method 'onViewClicked'");
    devShareView = view;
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
    VMyCam1214DvrSetActivity target = this.activity;
    // A second call finds activity already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields lets updateAbilityViews detect teardown through its recordStorageLayout
    // check.
    target.titleView = null;

    target.pwdManagerLayout = null;
    target.recordStorageLayout = null;
    target.imageControlLayout = null;
    target.adjustmentLayout = null;
    target.channelContentLayout = null;
    target.advanceSettingLayout = null;

    target.channelText = null;
    target.channelNameText = null;

    // Listeners are removed before the references are dropped. Every View field here must have
    // been set by a completed constructor.
    pwdManagerView.setOnClickListener(null);
    pwdManagerView = null;
    recordStorageView.setOnClickListener(null);
    recordStorageView = null;
    imageControlView.setOnClickListener(null);
    imageControlView = null;
    adjustmentView.setOnClickListener(null);
    adjustmentView = null;

    advanceSettingView.setOnClickListener(null);
    advanceSettingView = null;

    lightSettingView.setOnClickListener(null);
    lightSettingView = null;
    paramView.setOnClickListener(null);
    paramView = null;
    modifyNameView.setOnClickListener(null);
    modifyNameView = null;
    commonAlarmView.setOnClickListener(null);
    commonAlarmView = null;
    videoPlanView.setOnClickListener(null);
    videoPlanView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    timeSetView.setOnClickListener(null);
    timeSetView = null;
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    devShareView.setOnClickListener(null);
    devShareView = null;
  }
}
