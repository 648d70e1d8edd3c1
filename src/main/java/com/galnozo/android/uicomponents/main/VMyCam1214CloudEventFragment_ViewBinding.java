package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.kdzn.vmycam.android.R;

/**
 * Binds the cloud-event list views (BaseFragment binds through ButterKnife); the three filter
 * labels route their clicks to onViewClicked.
 */
public class VMyCam1214CloudEventFragment_ViewBinding implements Unbinder {
  private VMyCam1214CloudEventFragment target;
  private View timeFilterView;
  private View deviceFilterView;
  private View alarmFilterView;

  @UiThread
  public VMyCam1214CloudEventFragment_ViewBinding(final VMyCam1214CloudEventFragment target, View source) {
    this.target = target;

    target.vmycam1214srl = Utils.findRequiredViewAsType(source, R.id.id__srl, "field 'vmycam1214srl'", SmartRefreshLayout.class);
    target.vmycam1214recyclerView = Utils.findRequiredViewAsType(source, R.id.id__recyclerView, "field 'vmycam1214recyclerView'", RecyclerView.class);
    target.vmycam1214select_tab = Utils.findRequiredViewAsType(source, R.id.id__select_tab, "field 'vmycam1214select_tab'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.id__player, "field 'videoLayout'", VideoLayout.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    timeFilterView = Utils.findRequiredView(source, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time' and method 'onViewClicked'");
    target.vmycam1214tv_filte_time = Utils.castView(timeFilterView, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time'", TextView.class);
    timeFilterView.setOnClickListener(click);
    deviceFilterView = Utils.findRequiredView(source, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device' and method 'onViewClicked'");
    target.vmycam1214tv_filte_device = Utils.castView(deviceFilterView, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device'", TextView.class);
    deviceFilterView.setOnClickListener(click);
    alarmFilterView = Utils.findRequiredView(source, R.id.id__tv_filte_alarm, "field 'vmycam1214tv_filte_alarm' and method 'onViewClicked'");
    target.vmycam1214tv_filte_alarm = Utils.castView(alarmFilterView, R.id.id__tv_filte_alarm, "field 'vmycam1214tv_filte_alarm'", TextView.class);
    alarmFilterView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214CloudEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmycam1214srl = null;
    target.vmycam1214recyclerView = null;
    target.vmycam1214select_tab = null;
    target.videoLayout = null;
    target.vmycam1214tv_filte_time = null;
    target.vmycam1214tv_filte_device = null;
    target.vmycam1214tv_filte_alarm = null;
    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
    deviceFilterView.setOnClickListener(null);
    deviceFilterView = null;
    alarmFilterView.setOnClickListener(null);
    alarmFilterView = null;
  }
}
