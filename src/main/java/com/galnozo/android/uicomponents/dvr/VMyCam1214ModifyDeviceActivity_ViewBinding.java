/*
 * Binds the views of VMyCam1214ModifyDeviceActivity's layout into the activity's fields and wires
 * two clickable views to its onViewClicked handler, in the ButterKnife style. The constructor
 * looks up each required view by id in a source view, casts it to the field's type and stores it
 * on the target. It also keeps the stream and save views in this object so their listeners can be
 * removed later. unbind reverses this once: it clears the target reference, nulls every bound
 * field and detaches both click listeners. Bind after the layout is inflated, and call unbind at
 * most once.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class VMyCam1214ModifyDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null and uses that null to reject a
   * second call.
   */
  public VMyCam1214ModifyDeviceActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the stream view.
   */
  public View tvStreamView;

  /**
   * Kept only so unbind can remove the click listener set on the save button.
   */
  public View btSaveView;

  @UiThread
  public VMyCam1214ModifyDeviceActivity_ViewBinding(VMyCam1214ModifyDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214ModifyDeviceActivity_ViewBinding(final VMyCam1214ModifyDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from source or the view is not of the given class. A layout change that drops
    // or retypes any of these views therefore fails here, at bind time, rather than later.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.id__et_dev_name, "field 'vmycam1214etDevName'", EditText.class);
    target.umidEdit = Utils.findRequiredViewAsType(source, R.id.id__et_umid, "field 'vmycam1214etUmid'", EditText.class);
    target.umidLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_umid, "field 'vmycam1214llUmid'", LinearLayout.class);
    target.userEdit = Utils.findRequiredViewAsType(source, R.id.id__et_uname, "field 'vmycam1214etUname'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.id__et_pwd, "field 'vmycam1214etPwd'", EditText.class);
    // The stream view is both a field and a click source, so it is first found untyped, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.id__tv_stream, "field 'vmycam1214tvStream' and method 'onViewClicked'");
    target.streamText = Utils.castView(view, R.id.id__tv_stream, "field 'vmycam1214tvStream'", TextView.class);
    tvStreamView = view;
    // DebouncingOnClickListener filters quick repeat clicks. Both click sources go to the same
    // onViewClicked, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.optionOff = Utils.findRequiredViewAsType(source, R.id.id__channel_1, "field 'vmycam1214channel1'", TextView.class);
    target.optionMotion = Utils.findRequiredViewAsType(source, R.id.id__channel_4, "field 'vmycam1214channel4'", TextView.class);
    target.optionAlarm = Utils.findRequiredViewAsType(source, R.id.id__channel_8, "field 'vmycam1214channel8'", TextView.class);
    target.optionAlarmMotion = Utils.findRequiredViewAsType(source, R.id.id__channel_9, "field 'vmycam1214channel9'", TextView.class);
    target.optionContinuous = Utils.findRequiredViewAsType(source, R.id.id__channel_16, "field 'vmycam1214channel16'", TextView.class);
    target.optionTimer = Utils.findRequiredViewAsType(source, R.id.id__channel_25, "field 'vmycam1214channel25'", TextView.class);
    target.optionSchedule = Utils.findRequiredViewAsType(source, R.id.id__channel_36, "field 'vmycam1214channel36'", TextView.class);
    target.optionEvent = Utils.findRequiredViewAsType(source, R.id.id__channel_64, "field 'vmycam1214channel64'", TextView.class);
    target.optionManual = Utils.findRequiredViewAsType(source, R.id.id__channel_128, "field 'vmycam1214channel128'", TextView.class);
    target.cameraOnlyLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_channel, "field 'vmycam1214llChannel'", LinearLayout.class);
    // Same two-step pattern as the stream view: one lookup serves the saveButton field, the stored
    // btSaveView and the listener.
    view = Utils.findRequiredView(source, R.id.id__bt_save, "field 'vmycam1214btSave' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.id__bt_save, "field 'vmycam1214btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.id__rl_uname, "field 'vmycam1214rlUname'", RelativeLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.id__rl_pwd, "field 'vmycam1214rlPwd'", RelativeLayout.class);
    target.streamLayout = Utils.findRequiredViewAsType(source, R.id.id__rl_stream, "field 'vmycam1214rlStream'", RelativeLayout.class);
    target.ipLayout = Utils.findRequiredViewAsType(source, R.id.id__ll_ip_port, "field 'vmycam1214llIpPort'", LinearLayout.class);
    target.ipEdit = Utils.findRequiredViewAsType(source, R.id.id__et_ip_address, "field 'vmycam1214etIp'", EditText.class);
    target.portEdit = Utils.findRequiredViewAsType(source, R.id.id__et_port, "field 'vmycam1214etPort'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214ModifyDeviceActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw instead of running
    // again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, and code that reads these fields
    // after unbind gets null.
    target.nameEdit = null;
    target.umidEdit = null;
    target.umidLayout = null;
    target.userEdit = null;
    target.passwordEdit = null;
    target.streamText = null;
    target.optionOff = null;
    target.optionMotion = null;
    target.optionAlarm = null;
    target.optionAlarmMotion = null;
    target.optionContinuous = null;
    target.optionTimer = null;
    target.optionSchedule = null;
    target.optionEvent = null;
    target.optionManual = null;
    target.cameraOnlyLayout = null;
    target.saveButton = null;
    target.confirmPasswordLayout = null;
    target.passwordLayout = null;
    target.streamLayout = null;
    target.ipLayout = null;
    target.ipEdit = null;
    target.portEdit = null;

    // Listeners are detached through the stored views, because the target's fields are already
    // null at this point.
    tvStreamView.setOnClickListener(null);
    tvStreamView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
