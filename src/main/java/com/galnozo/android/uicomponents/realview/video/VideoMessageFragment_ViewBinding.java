/*
 * Binds a message-list fragment's layout views to its fields and sends clicks on three filter text
 * views to its onViewClicked. The constructor fills seven fragment fields, three of them from
 * views that also get a debounced click listener. unbind, which may run only once, nulls those
 * fields and removes the three listeners.
 */
package com.galnozo.android.uicomponents.realview.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.kdzn.vmycam.android.R;

public class VideoMessageFragment_ViewBinding implements Unbinder {
  public VideoMessageFragment target;

  /**
   * These three fields keep the clickable filter views only so unbind can detach their listeners.
   */
  public View filteTimeView;

  public View filteDeviceView;

  public View filteAlarmView;

  @UiThread
  public VideoMessageFragment_ViewBinding(final VideoMessageFragment target, View source) {
    this.target = target;

    View view;
    target.vmycam1214recyclerView = Utils.findRequiredViewAsType(source, R.id.id__recyclerView, "field 'vmycam1214recyclerView'", RecyclerView.class);
    // SmartRefreshLayout comes from a refresh library; like the other views, its lookup throws if
    // the id is missing or the view is of another type.
    target.vmycam1214srl = Utils.findRequiredViewAsType(source, R.id.id__srl, "field 'vmycam1214srl'", SmartRefreshLayout.class);
    // The description names both the field and the method and appears in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time' and method 'onViewClicked'");
    target.vmycam1214tv_filte_time = Utils.castView(view, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time'", TextView.class);
    filteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three filter views share this one handler; v is what tells them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device' and method 'onViewClicked'");
    target.vmycam1214tv_filte_device = Utils.castView(view, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device'", TextView.class);
    filteDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_filte_device is bound for the fragment's use but gets no listener, so unbind only nulls
    // it.
    target.ll_filte_device = Utils.findRequiredViewAsType(source, R.id.ll_filte_device, "field 'll_filte_device'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id__tv_filte_alarm, "field 'vmycam1214tv_filte_alarm' and method 'onViewClicked'");
    target.vmycam1214tv_filte_alarm = Utils.castView(view, R.id.id__tv_filte_alarm, "field 'vmycam1214tv_filte_alarm'", TextView.class);
    filteAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vmycam1214select_tab = Utils.findRequiredViewAsType(source, R.id.id__select_tab, "field 'vmycam1214select_tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMessageFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214recyclerView = null;
    target.vmycam1214srl = null;
    target.vmycam1214tv_filte_time = null;
    target.vmycam1214tv_filte_device = null;
    target.ll_filte_device = null;
    target.vmycam1214tv_filte_alarm = null;
    target.vmycam1214select_tab = null;

    // Removing each listener drops the fragment reference that the listener captured, so the views
    // no longer hold the fragment.
    filteTimeView.setOnClickListener(null);
    filteTimeView = null;
    filteDeviceView.setOnClickListener(null);
    filteDeviceView = null;
    filteAlarmView.setOnClickListener(null);
    filteAlarmView = null;
  }
}
