package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnozo.android.Customize.WrapRadioGroup;

import top.kdzn.vmycam.android.R;

/**
 * Binds the search panel views of the device list tab (BaseFragment binds through ButterKnife),
 * which vmycam1214initWidget uses at once.
 */
public class VMyCam1214NewFgDevListManager_ViewBinding implements Unbinder {
  private VMyCam1214NewFgDevListManager target;

  @UiThread
  public VMyCam1214NewFgDevListManager_ViewBinding(VMyCam1214NewFgDevListManager target, View source) {
    this.target = target;

    target.tv_device_list = Utils.findRequiredViewAsType(source, R.id.tv_device_list, "field 'tv_device_list'", TextView.class);
    target.tv_device_nums = Utils.findRequiredViewAsType(source, R.id.tv_device_nums, "field 'tv_device_nums'", TextView.class);
    target.rl_search = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
    target.rg_select_mode = Utils.findRequiredViewAsType(source, R.id.rg_select_mode, "field 'rg_select_mode'", RadioGroup.class);
    target.rg_select_sort = Utils.findRequiredViewAsType(source, R.id.rg_select_sort, "field 'rg_select_sort'", WrapRadioGroup.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'll_search_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214NewFgDevListManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_list = null;
    target.tv_device_nums = null;
    target.rl_search = null;
    target.rg_select_mode = null;
    target.rg_select_sort = null;
    target.ll_search_content = null;
  }
}
