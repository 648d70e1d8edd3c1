/*
 * Looks up the five views of the device-setting layout in a given root view, assigns them to a
 * DeviceCommonActivity's public fields, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root. findRequiredViewAsType fails when
 * an id is absent or has the wrong type, and its message names the quoted field. unbind may run
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.galnozo.android.uicomponents.newconfig.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class DeviceCommonActivity_ViewBinding implements Unbinder {
  public DeviceCommonActivity target;

  @UiThread
  public DeviceCommonActivity_ViewBinding(DeviceCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCommonActivity_ViewBinding(DeviceCommonActivity target, View source) {
    this.target = target;

    target.menuListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'menuListView'", MenuListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'id__title'", TextView.class);
    target.titleButton = Utils.findRequiredViewAsType(source, R.id.id_title_btn, "field 'id_title_btn'", TextView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.recyclerView_head, "field 'recyclerView_head'", LinearLayout.class);
    target.footContainer = Utils.findRequiredViewAsType(source, R.id.recyclerView_foot, "field 'recyclerView_foot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first, which makes a repeated unbind fail at
    // once.
    DeviceCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuListView = null;
    target.titleView = null;
    target.titleButton = null;
    target.headContainer = null;
    target.footContainer = null;
  }
}
