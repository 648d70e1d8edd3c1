/*
 * Binds the image control activity's views to its fields: two row layouts and five switches, each
 * found by id in the given root view. Every switch is also given a click listener that calls the
 * activity's onViewClicked, which lets a click trigger a save. The constructor runs on the UI
 * thread after the layout exists. unbind clears the fields and the listeners and may be called
 * only once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevImageControl_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses the null to reject a second call.
   */
  public VMyCam1214AcDevImageControl target;

  /**
   * The five view fields keep the switch views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View pictureFlipView;

  public View mirrorFlipView;

  public View showTimeView;

  public View showNameView;

  public View inversionView;

  @UiThread
  public VMyCam1214AcDevImageControl_ViewBinding(VMyCam1214AcDevImageControl target) {
    // Searches the whole window, so all ids below must exist in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214AcDevImageControl_ViewBinding(final VMyCam1214AcDevImageControl target,
      View source) {
    this.target = target;

    View view;
    target.flipLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_flip, "field 'id__ll_flip'", LinearLayout.class);
    target.inversionLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_inversion, "field 'id__ll_inversion'", LinearLayout.class);
    // Throws when the id is missing; the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.id__switch_picture_flip, "field 'vmycam1214switch_picture_flip' and method 'onViewClicked'");
    // castView throws when the found view is not a SwitchCompat, so the field is never a wrongly
    // typed view.
    target.pictureFlipSwitch = Utils.castView(view, R.id.id__switch_picture_flip, "field 'vmycam1214switch_picture_flip'", SwitchCompat.class);
    pictureFlipView = view;
    // The debouncing listener drops rapid repeat taps, which limits repeated save threads from one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mirror, show time, show name and inversion switches repeat the same lookup, cast, store
    // and listener steps.
    view = Utils.findRequiredView(source, R.id.id__switch_mirror_flip, "field 'vmycam1214switch_mirror_flip' and method 'onViewClicked'");
    target.mirrorFlipSwitch = Utils.castView(view, R.id.id__switch_mirror_flip, "field 'vmycam1214switch_mirror_flip'", SwitchCompat.class);
    mirrorFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__switch_show_time, "field 'id__switch_show_time' and method 'onViewClicked'");
    target.showTimeSwitch = Utils.castView(view, R.id.id__switch_show_time, "field 'id__switch_show_time'", SwitchCompat.class);
    showTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__switch_show_name, "field 'id__switch_show_name' and method 'onViewClicked'");
    target.showNameSwitch = Utils.castView(view, R.id.id__switch_show_name, "field 'id__switch_show_name'", SwitchCompat.class);
    showNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__switch_inversion, "field 'id__switch_inversion' and method 'onViewClicked'");
    target.inversionSwitch = Utils.castView(view, R.id.id__switch_inversion, "field 'id__switch_inversion'", SwitchCompat.class);
    inversionView = view;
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
    VMyCam1214AcDevImageControl target = this.target;
    // Calling unbind twice throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.flipLayout = null;
    target.inversionLayout = null;
    target.pictureFlipSwitch = null;
    target.mirrorFlipSwitch = null;
    target.showTimeSwitch = null;
    target.showNameSwitch = null;
    target.inversionSwitch = null;

    // Removing each listener drops the view's reference to the activity held by the listener.
    pictureFlipView.setOnClickListener(null);
    pictureFlipView = null;
    mirrorFlipView.setOnClickListener(null);
    mirrorFlipView = null;
    showTimeView.setOnClickListener(null);
    showTimeView = null;
    showNameView.setOnClickListener(null);
    showNameView = null;
    inversionView.setOnClickListener(null);
    inversionView = null;
  }
}
