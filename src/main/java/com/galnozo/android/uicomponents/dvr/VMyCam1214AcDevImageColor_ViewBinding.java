/*
 * Binds the image colour screen's views to its activity by looking each one up in the given root
 * view. It stores four text labels and a list of four seek bars into the activity's fields, and
 * sends clicks on the save and restore buttons to the activity's onViewClicked. The constructor
 * must run on the UI thread after the layout is inflated, and unbind reverses all of it exactly
 * once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevImageColor_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  public VMyCam1214AcDevImageColor target;

  /**
   * Kept so unbind can still remove the click listener after the activity's fields are cleared.
   */
  public View saveView;

  public View restoreView;

  @UiThread
  public VMyCam1214AcDevImageColor_ViewBinding(VMyCam1214AcDevImageColor target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214AcDevImageColor_ViewBinding(final VMyCam1214AcDevImageColor target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted text names the field in that error.
    target.brightnessText = Utils.findRequiredViewAsType(source, R.id.tv__brightness, "field 'tv__brightness'", TextView.class);
    target.saturationText = Utils.findRequiredViewAsType(source, R.id.tv__saturation, "field 'tv__saturation'", TextView.class);
    target.contrastText = Utils.findRequiredViewAsType(source, R.id.tv__contrast, "field 'tv__contrast'", TextView.class);
    target.resolutionText = Utils.findRequiredViewAsType(source, R.id.tv__resolution, "field 'tv__resolution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id__save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__restore, "method 'onViewClicked'");
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // List order is brightness, saturation, contrast, resolution, so index 0 is the brightness bar
    // and index 3 the resolution bar.
    target.seekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.seek_brightness, "field 'seekBars'", AppCompatSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.seek_saturation, "field 'seekBars'", AppCompatSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.seek_contrast, "field 'seekBars'", AppCompatSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.seek_resolution, "field 'seekBars'", AppCompatSeekBar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214AcDevImageColor target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brightnessText = null;
    target.saturationText = null;
    target.contrastText = null;
    target.resolutionText = null;
    target.seekBars = null;

    // Removing the listeners drops the views' references to the inner listener objects, which hold
    // the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
