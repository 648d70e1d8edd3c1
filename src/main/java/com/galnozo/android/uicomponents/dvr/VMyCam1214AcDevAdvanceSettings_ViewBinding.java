/*
 * Finds the title text view and the video light row in the advanced settings layout and assigns
 * them to the activity's fields. Clicks on the row are forwarded to onViewClicked, and unbind
 * clears the fields and the listener.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevAdvanceSettings_ViewBinding implements Unbinder {
  public VMyCam1214AcDevAdvanceSettings target;
  
  public View vmycam1214View;
  
  @UiThread
  public VMyCam1214AcDevAdvanceSettings_ViewBinding(VMyCam1214AcDevAdvanceSettings target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public VMyCam1214AcDevAdvanceSettings_ViewBinding(final VMyCam1214AcDevAdvanceSettings target, View source) {
    this.target = target;
    // Required lookups throw if the id is missing from the layout. The quoted description names
    // the field in the error message.
    target.vmycam1214title = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.id__ll_video_light_setting, "field 'id__ll_video_light_setting' and method 'onViewClicked'");
    // The row is found once as a plain View and kept for clearing its listener. It is then cast to
    // LinearLayout for the field.
    target.id__ll_video_light_setting = Utils.castView(view, R.id.id__ll_video_light_setting, "field 'id__ll_video_light_setting'", LinearLayout.class);
    this.vmycam1214View = view;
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
    VMyCam1214AcDevAdvanceSettings vMyCam1214AcDevAdvanceSettings = this.target;
    // A null target means bindings were already cleared, so a second unbind throws. Nulling the
    // fields and the listener drops the references between activity and binding.
    if (vMyCam1214AcDevAdvanceSettings != null) {
      this.target = null;
      vMyCam1214AcDevAdvanceSettings.vmycam1214title = null;
      vMyCam1214AcDevAdvanceSettings.id__ll_video_light_setting = null;
      this.vmycam1214View.setOnClickListener(null);
      this.vmycam1214View = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
