/*
 * Connects AcVMyCam1214DevLightSettings to its layout with Butter Knife helpers. The constructor
 * finds each view by resource id under the source view (the window's decor view by default),
 * checks its type and stores it in the activity's public fields. It then routes taps on the
 * confirm button to the activity's onViewClicked through a debouncing listener. unbind reverses
 * this by clearing every field and the click listener, and it may be called only once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class AcVMyCam1214DevLightSettings_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  public AcVMyCam1214DevLightSettings target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  public View btnSureView;

  @UiThread
  public AcVMyCam1214DevLightSettings_ViewBinding(AcVMyCam1214DevLightSettings target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcVMyCam1214DevLightSettings_ViewBinding(final AcVMyCam1214DevLightSettings target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.sp_light_panel = Utils.findRequiredViewAsType(source, R.id.sp_light_panel, "field 'sp_light_panel'", Spinner.class);
    target.sp_light_photosensitive = Utils.findRequiredViewAsType(source, R.id.sp_light_photosensitive, "field 'sp_light_photosensitive'", Spinner.class);
    target.sp_flash_light = Utils.findRequiredViewAsType(source, R.id.sp_flash_light, "field 'sp_flash_light'", Spinner.class);
    target.sp_light_enable = Utils.findRequiredViewAsType(source, R.id.sp_light_enable, "field 'sp_light_enable'", Spinner.class);
    target.fl_light_type = Utils.findRequiredViewAsType(source, R.id.fl_light_type, "field 'fl_light_type'", LinearLayout.class);
    target.fl_photosensitive = Utils.findRequiredViewAsType(source, R.id.fl_photosensitive, "field 'fl_photosensitive'", LinearLayout.class);
    target.fl_flash_light_model = Utils.findRequiredViewAsType(source, R.id.fl_flash_light_model, "field 'fl_flash_light_model'", LinearLayout.class);
    target.fl_light_enable = Utils.findRequiredViewAsType(source, R.id.fl_light_enable, "field 'fl_light_enable'", LinearLayout.class);
    target.fl_light_brightness = Utils.findRequiredViewAsType(source, R.id.fl_light_brightness, "field 'fl_light_brightness'", LinearLayout.class);
    target.fl_open_time = Utils.findRequiredViewAsType(source, R.id.fl_open_time, "field 'fl_open_time'", LinearLayout.class);
    target.Id__seekbarLight = Utils.findRequiredViewAsType(source, R.id.id__seekbar_light, "field 'id__seekbar_light'", SeekBar.class);
    target.Id__seekbarLightBrightness = Utils.findRequiredViewAsType(source, R.id.id__seekbar_light_brightness, "field 'id__seekbar_light_brightness'", SeekBar.class);
    target.Id__tvLightTime = Utils.findRequiredViewAsType(source, R.id.id__tv_light_time, "field 'tv_light_time'", TextView.class);
    target.Id__tvLightBrightness = Utils.findRequiredViewAsType(source, R.id.id__tv_light_brightness, "field 'tv_light_brightness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    // The debouncing listener drops further taps until the main thread has re-enabled it, which
    // filters out near-simultaneous repeat taps on the confirm button.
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
    AcVMyCam1214DevLightSettings target = this.target;
    // A second call throws here instead of reaching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views of the unbound layout.
    target.sp_light_panel = null;
    target.sp_light_photosensitive = null;
    target.sp_flash_light = null;
    target.sp_light_enable = null;
    target.fl_light_type = null;
    target.fl_photosensitive = null;
    target.fl_flash_light_model = null;
    target.fl_light_enable = null;
    target.fl_light_brightness = null;
    target.fl_open_time = null;
    target.Id__seekbarLight = null;
    target.Id__seekbarLightBrightness = null;
    target.Id__tvLightTime = null;
    target.Id__tvLightBrightness = null;

    // Detaching the listener removes the button's reference back to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
