/*
 * Connects DeviceNVRConfigActivity to its layout: the constructor looks up the two menu lists and
 * the tab layout by id, assigns them to the activity's fields, and sends delete button clicks to
 * onViewClicked2 through a debouncing listener. unbind reverses this by nulling those fields and
 * the listener.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class DeviceNVRConfigActivity_ViewBinding implements Unbinder {
  public DeviceNVRConfigActivity target;

  public View deleteView;

  @UiThread
  public DeviceNVRConfigActivity_ViewBinding(DeviceNVRConfigActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceNVRConfigActivity_ViewBinding(final DeviceNVRConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted text only labels that failure message.
    target.deviceMenuView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'menuListView1'", MenuListView.class);
    target.channelMenuView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'menuListView2'", MenuListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    deleteView = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked2'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked2(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceNVRConfigActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceMenuView = null;
    target.channelMenuView = null;
    target.tabLayout = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
