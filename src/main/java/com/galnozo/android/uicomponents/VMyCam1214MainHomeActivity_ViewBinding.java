/*
 * Binds the tab layout view of the main home layout into the activity's tabLayout field, and
 * clears it again on unbind.
 */
package com.galnozo.android.uicomponents;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.tab.VMyCam1214MyFragmentTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MainHomeActivity_ViewBinding implements Unbinder {
  public VMyCam1214MainHomeActivity activity;

  @UiThread
  public VMyCam1214MainHomeActivity_ViewBinding(VMyCam1214MainHomeActivity activity) {
    // With no root view given, the search starts at the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214MainHomeActivity_ViewBinding(VMyCam1214MainHomeActivity activity, View source) {
    this.activity = activity;

    // The view is required: ButterKnife throws if the id is missing or the view has another type.
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tab_layout, "field 'vmycam1214mMyFragmentTabLayout'", VMyCam1214MyFragmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214MainHomeActivity activity = this.activity;
    // A second unbind throws, since the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tabLayout = null;
  }
}
