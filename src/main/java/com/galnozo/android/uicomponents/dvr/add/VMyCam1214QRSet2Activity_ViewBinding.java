/*
 * Looks up the QR image view of VMyCam1214QRSet2Activity and wires the heard button to its
 * onViewClicked through a debounced listener; unbind clears the field and the listener.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214QRSet2Activity_ViewBinding implements Unbinder {
    public VMyCam1214QRSet2Activity target;

    public View heardButton;

    @UiThread
    public VMyCam1214QRSet2Activity_ViewBinding(VMyCam1214QRSet2Activity target) {
        // Binds against the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214QRSet2Activity_ViewBinding(final VMyCam1214QRSet2Activity target, View source) {
        this.target = target;

        target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.id__iv_qrcode, "field 'vmycam1214iv_qr_code'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.id__heard_bi_btn, "method 'onViewClicked'");
        heardButton = view;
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
        VMyCam1214QRSet2Activity target = this.target;
        {
            // A second unbind throws, because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.qrCodeImage = null;

        // Dropping the listener releases the anonymous class's reference to the activity.
        heardButton.setOnClickListener(null);
        heardButton = null;
    }
}
