/*
 * Binds the views of a device-list screen to the fields of a VMyCam1214FgDevListManager. The
 * constructor looks up each view by id in the source view and assigns it to the target, and unbind
 * later sets those same eight fields back to null. The target reference is the only state, so
 * unbind works once per binding and a second call throws.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.WrapRadioGroup;

import top.kdzn.vmycam.android.R;

public class VMyCam1214FgDevListManager_ViewBinding implements Unbinder {
  private VMyCam1214FgDevListManager target;

  @UiThread
  public VMyCam1214FgDevListManager_ViewBinding(VMyCam1214FgDevListManager target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids makes binding fail, and the
    // quoted field name identifies which one.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id__lvLive, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_device_list = Utils.findRequiredViewAsType(source, R.id.tv_device_list, "field 'tv_device_list'", TextView.class);
    target.tv_device_nums = Utils.findRequiredViewAsType(source, R.id.tv_device_nums, "field 'tv_device_nums'", TextView.class);
    // rl_search and rl_list are bound as plain View, so no cast is applied to them.
    target.rl_search = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
    target.rg_select_mode = Utils.findRequiredViewAsType(source, R.id.rg_select_mode, "field 'rg_select_mode'", RadioGroup.class);
    target.rg_select_sort = Utils.findRequiredViewAsType(source, R.id.rg_select_sort, "field 'rg_select_sort'", WrapRadioGroup.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'll_search_content'", LinearLayout.class);
    target.rl_list = Utils.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214FgDevListManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind sees null and is
    // rejected.
    this.target = null;

    // Nulling every bound field releases the target's references to these views.
    target.mRecyclerView = null;
    target.tv_device_list = null;
    target.tv_device_nums = null;
    target.rl_search = null;
    target.rg_select_mode = null;
    target.rg_select_sort = null;
    target.ll_search_content = null;
    target.rl_list = null;
  }
}
