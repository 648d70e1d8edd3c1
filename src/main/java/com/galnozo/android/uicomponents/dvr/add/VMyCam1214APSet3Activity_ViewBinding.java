/*
 * ButterKnife binding for VMyCam1214APSet3Activity. It assigns the loading icon, the token label
 * and the four step labels from the layout, and clears them in unbind.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSet3Activity_ViewBinding implements Unbinder {
  public VMyCam1214APSet3Activity target;

  @UiThread
  public VMyCam1214APSet3Activity_ViewBinding(VMyCam1214APSet3Activity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214APSet3Activity_ViewBinding(VMyCam1214APSet3Activity target, View source) {
    this.target = target;

    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.id__gif_config_device, "field 'vmycam1214gif_config_device'", ImageView.class);
    target.tokenView = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tv_token'", TextView.class);
    // The order tv_step1 to tv_step4 is what gives stepViews its indices 0 to 3. Each lookup
    // throws if its id is missing from the layout.
    target.stepViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tv_steps'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214APSet3Activity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIcon = null;
    target.tokenView = null;
    target.stepViews = null;
  }
}
