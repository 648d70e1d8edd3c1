/*
 * Binds the record-storage screen's views to fields of its activity, and sends clicks on the
 * record switch, the two checkboxes and the format button to the activity's onViewClicked. The
 * constructor looks up each view by id under a root view and keeps the four clickable views so
 * their listeners can be removed later. unbind reverses the work and empties the activity's view
 * fields. Both steps run on the UI thread, and unbind may be called only once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcRecordStorageManage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  public VMyCam1214AcRecordStorageManage target;

  /**
   * Kept only so unbind can remove the click listener from the record switch.
   */
  public View switchRecordView;

  public View allDayCheckView;

  public View eventCheckView;

  public View formatButtonView;

  @UiThread
  public VMyCam1214AcRecordStorageManage_ViewBinding(VMyCam1214AcRecordStorageManage target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214AcRecordStorageManage_ViewBinding(VMyCam1214AcRecordStorageManage target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view is of another type, so a layout change shows up as a crash at
    // bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_record_mod, "field 'id__ll_record_mod'", LinearLayout.class);
    target.storageStateLayout = Utils.findRequiredViewAsType(source, R.id.rl_record_storage_remain, "field 'rl_record_storage_remain'", LinearLayout.class);
    // Clickable views are found once and then both cast into the activity field and stored here.
    // The raw view is what needs the listener and what unbind must clear.
    view = Utils.findRequiredView(source, R.id.switch_record, "field 'switch_record' and method 'onViewClicked'");
    target.recordSwitch = Utils.castView(view, R.id.switch_record, "field 'switch_record'", SwitchCompat.class);
    this.switchRecordView = view;
    // The debouncing listener drops rapid repeat clicks. All four clickable views share one
    // handler, so onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_all_day, "field 'ck_record_all_day' and method 'onViewClicked'");
    target.allDayCheck = Utils.castView(view, R.id.ck_record_all_day, "field 'ck_record_all_day'", AppCompatCheckBox.class);
    this.allDayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_event, "field 'ck_record_event' and method 'onViewClicked'");
    target.eventCheck = Utils.castView(view, R.id.ck_record_event, "field 'ck_record_event'", AppCompatCheckBox.class);
    this.eventCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no listener, so unbind only has to null them.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_total, "field 'tv_storage_volume_total'", TextView.class);
    target.storageRemainText = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_remain, "field 'tv_storage_volume_remain'", TextView.class);
    target.formatTipText = Utils.findRequiredViewAsType(source, R.id.tv_format_tip, "field 'tv_format_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btn_format' and method 'onViewClicked'");
    target.formatButton = Utils.castView(view, R.id.btn_format, "field 'btn_format'", Button.class);
    this.formatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214AcRecordStorageManage target = this.target;
    // Makes unbind one-shot: the first call clears target, and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a call that fails partway still counts as unbound.
    this.target = null;

    target.titleText = null;
    target.detailLayout = null;
    target.storageStateLayout = null;
    target.recordSwitch = null;
    target.allDayCheck = null;
    target.eventCheck = null;
    target.statusText = null;
    target.storageRemainText = null;
    target.formatTipText = null;
    target.formatButton = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from
    // outliving this binding through the views.
    switchRecordView.setOnClickListener(null);
    switchRecordView = null;
    allDayCheckView.setOnClickListener(null);
    allDayCheckView = null;
    eventCheckView.setOnClickListener(null);
    eventCheckView = null;
    formatButtonView.setOnClickListener(null);
    formatButtonView = null;
  }
}
