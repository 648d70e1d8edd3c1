/*
 * Binds the media fragment's views by id: it fills the recycler, filter-area and both filter-label
 * fields and sends clicks on the two labels to onViewClicked. unbind clears those fields and
 * listeners again and may be called only once.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MediaFragment_ViewBinding implements Unbinder {
  public VMyCam1214MediaFragment target;

  /**
   * Kept so that unbind can remove the click listener from the time label.
   */
  public View timeFilterView;

  public View deviceFilterView;

  @UiThread
  public VMyCam1214MediaFragment_ViewBinding(final VMyCam1214MediaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has the wrong type, and the quoted
    // text names the field in that error.
    target.vmycam1214mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id__recycler, "field 'vmycam1214mRecyclerView'", RecyclerView.class);
    target.vmycam1214ll_filte_area = Utils.findRequiredViewAsType(source, R.id.id__ll_filte_area, "field 'vmycam1214ll_filte_area'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time' and method 'onViewClicked'");
    target.vmycam1214tv_filte_time = Utils.castView(view, R.id.id__tv_filte_time, "field 'vmycam1214tv_filte_time'", TextView.class);
    timeFilterView = view;
    // The debouncing listener drops a click that comes right after another, so one tap opens a
    // popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device' and method 'onViewClicked'");
    target.vmycam1214tv_filte_device = Utils.castView(view, R.id.id__tv_filte_device, "field 'vmycam1214tv_filte_device'", TextView.class);
    deviceFilterView = view;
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
    VMyCam1214MediaFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the recycler field to null makes getMultiMediaSucceed ignore scan results that
    // arrive after unbinding.
    target.vmycam1214mRecyclerView = null;
    target.vmycam1214ll_filte_area = null;
    target.vmycam1214tv_filte_time = null;
    target.vmycam1214tv_filte_device = null;

    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
    deviceFilterView.setOnClickListener(null);
    deviceFilterView = null;
  }
}
