/*
 * Wires the screen's views to the activity. The constructor looks up each view by ID inside the
 * given root, which is the window's decor view by default. It stores each view in the activity's
 * public fields and gives the five clickable views a debouncing listener that forwards to
 * onViewClicked. It keeps its own references to those clickable views so that unbind can detach
 * their listeners and clear every field it set, and a second unbind throws.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class AcRecordStorageManage_ViewBinding implements Unbinder {
  public AcRecordStorageManage target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  public View streamView;

  public View switchView;

  public View allDayView;

  public View eventView;

  public View formatView;

  @UiThread
  public AcRecordStorageManage_ViewBinding(AcRecordStorageManage target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcRecordStorageManage_ViewBinding(final AcRecordStorageManage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'tsvmycam1214title'", TextView.class);
    target.recordModLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_record_mod, "field 'vmcid1214_ll_record_mod'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vmcid1214_ll_record_storage_manage_stream, "field 'vmcid1214_ll_record_storage_manage_stream' and method 'onViewClicked'");
    target.streamLayout = Utils.castView(view, R.id.vmcid1214_ll_record_storage_manage_stream, "field 'vmcid1214_ll_record_storage_manage_stream'", LinearLayout.class);
    streamView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid repeat
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.streamText = Utils.findRequiredViewAsType(source, R.id.vmcid1214_tv_stream, "field 'vmcid1214_tv_stream'", TextView.class);
    target.remainLayout = Utils.findRequiredViewAsType(source, R.id.rl_record_storage_remain, "field 'rl_record_storage_remain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_record, "field 'switch_record' and method 'onViewClicked'");
    target.recordSwitch = Utils.castView(view, R.id.switch_record, "field 'switch_record'", SwitchCompat.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_all_day, "field 'ck_record_all_day' and method 'onViewClicked'");
    target.allDayCheck = Utils.castView(view, R.id.ck_record_all_day, "field 'ck_record_all_day'", AppCompatCheckBox.class);
    allDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_event, "field 'ck_record_event' and method 'onViewClicked'");
    target.eventCheck = Utils.castView(view, R.id.ck_record_event, "field 'ck_record_event'", AppCompatCheckBox.class);
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalText = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_total, "field 'tv_storage_volume_total'", TextView.class);
    target.remainText = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_remain, "field 'tv_storage_volume_remain'", TextView.class);
    target.formatTipText = Utils.findRequiredViewAsType(source, R.id.tv_format_tip, "field 'tv_format_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btn_format' and method 'onViewClicked'");
    target.formatButton = Utils.castView(view, R.id.btn_format, "field 'btn_format'", Button.class);
    formatView = view;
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
    AcRecordStorageManage target = this.target;
    // Clearing target first makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use them after this.
    target.titleView = null;
    target.recordModLayout = null;
    target.streamLayout = null;
    target.streamText = null;
    target.remainLayout = null;
    target.recordSwitch = null;
    target.allDayCheck = null;
    target.eventCheck = null;
    target.totalText = null;
    target.remainText = null;
    target.formatTipText = null;
    target.formatButton = null;

    // Removing each listener drops its reference to the target activity.
    streamView.setOnClickListener(null);
    streamView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    allDayView.setOnClickListener(null);
    allDayView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    formatView.setOnClickListener(null);
    formatView = null;
  }
}
