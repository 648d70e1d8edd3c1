/*
 * Binds the register layout's server button, view pager and tab layout into the public fields of
 * VMyCam1214UserRegisterActivity, and clears them again in unbind.
 */
package com.galnozo.android.uicomponents.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214UserRegisterActivity_ViewBinding implements Unbinder {
  public VMyCam1214UserRegisterActivity target;

  @UiThread
  public VMyCam1214UserRegisterActivity_ViewBinding(VMyCam1214UserRegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214UserRegisterActivity_ViewBinding(VMyCam1214UserRegisterActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or not of the given class, so a
    // constructor that returns has set all three target fields.
    target.serverButton = Utils.findRequiredViewAsType(source, R.id.vmycam1214_server_btn, "field 'vmycam1214_server_btn'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id__viewPager, "field 'vmycam1214mViewPager'", VMyCam1214CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214UserRegisterActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverButton = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
