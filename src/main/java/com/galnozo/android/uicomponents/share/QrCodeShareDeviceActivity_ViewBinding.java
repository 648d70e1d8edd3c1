/*
 * Looks up llQrCode and imgQrCode under the given root, stores them in the activity's fields, and
 * sends save-button clicks to onViewClicked. The button view is kept only so unbind can remove its
 * listener. The one-argument constructor searches the window's decor view. unbind marks the
 * binding cleared first, so a second call throws IllegalStateException, then it nulls both
 * activity fields.
 */
package com.galnozo.android.uicomponents.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class QrCodeShareDeviceActivity_ViewBinding implements Unbinder {
  public QrCodeShareDeviceActivity target;

  public View btnSave;

  @UiThread
  public QrCodeShareDeviceActivity_ViewBinding(QrCodeShareDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeShareDeviceActivity_ViewBinding(final QrCodeShareDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.llQrCode, "field 'llQrCode'", LinearLayout.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.imgQrCode, "field 'imgQrCode'", ImageView.class);
    // The button has no field in the activity, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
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
    QrCodeShareDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQrCode = null;
    target.imgQrCode = null;

    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
