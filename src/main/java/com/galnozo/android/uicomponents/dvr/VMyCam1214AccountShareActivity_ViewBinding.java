/*
 * Binds the account-share screen's account field and confirm button to the activity and sends
 * confirm clicks to its onViewClicked through a debouncing listener. unbind empties both fields
 * and removes the listener, and it fails if called a second time.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AccountShareActivity_ViewBinding implements Unbinder {
  public VMyCam1214AccountShareActivity target;

  public View confirmBtnView;

  @UiThread
  public VMyCam1214AccountShareActivity_ViewBinding(VMyCam1214AccountShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214AccountShareActivity_ViewBinding(VMyCam1214AccountShareActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no such id or the view is not an EditText.
    target.shareUserEt = Utils.findRequiredViewAsType(source, R.id.shar_user_et, "field 'sharUserEt'", EditText.class);
    // The confirm view is stored so unbind can remove its listener. The scan button is not bound
    // here.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    this.confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VMyCam1214AccountShareActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the line after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUserEt = null;
    target.confirmBtn = null;

    // Removing the listener lets the button stop holding a reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
