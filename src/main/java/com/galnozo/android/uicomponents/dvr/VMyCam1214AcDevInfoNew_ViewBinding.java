/*
 * Binds the check-version button of VMyCam1214AcDevInfoNew. The constructor looks the button up,
 * stores it on the activity and routes its debounced clicks to checkVersion; unbind undoes both.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevInfoNew_ViewBinding implements Unbinder {
  public VMyCam1214AcDevInfoNew target;

  public View checkVersionView;

  @UiThread
  public VMyCam1214AcDevInfoNew_ViewBinding(VMyCam1214AcDevInfoNew target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMyCam1214AcDevInfoNew_ViewBinding(final VMyCam1214AcDevInfoNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.id__btn_check_version, "field 'id__btn_check_version' and method 'checkVersion'");
    target.checkVersionButton = Utils.castView(view, R.id.id__btn_check_version, "field 'id__btn_check_version'", Button.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VMyCam1214AcDevInfoNew target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkVersionButton = null;

    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
  }
}
