/*
 * Binds AcVMyCam1214DeviceVersion's two version labels and its update button from the layout with
 * Butter Knife helpers, and sends debounced button taps to onViewClicked. unbind clears the fields
 * and the click listener, and throws if it is called twice.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class AcVMyCam1214DeviceVersion_ViewBinding implements Unbinder {
  public AcVMyCam1214DeviceVersion target;

  public View updateVersionView;

  @UiThread
  public AcVMyCam1214DeviceVersion_ViewBinding(AcVMyCam1214DeviceVersion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcVMyCam1214DeviceVersion_ViewBinding(final AcVMyCam1214DeviceVersion target,
      View source) {
    this.target = target;

    View view;
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    // The button is looked up once as a plain view and then cast for the field, so the same view
    // is both the field and the click source; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.id__update_version, "field 'id__update_version' and method 'onViewClicked'");
    target.id__update_version = Utils.castView(view, R.id.id__update_version, "field 'id__update_version'", Button.class);
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcVMyCam1214DeviceVersion target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current = null;
    target.tv_new = null;
    target.id__update_version = null;

    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
  }
}
