/*
 * Finds the config-device ImageView under a root view and stores it in the QR setup activity's
 * imageView field. unbind clears that field again.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214QRSet3Activity_ViewBinding implements Unbinder {
    public VMyCam1214QRSet3Activity target;

    @UiThread
    public VMyCam1214QRSet3Activity_ViewBinding(VMyCam1214QRSet3Activity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214QRSet3Activity_ViewBinding(VMyCam1214QRSet3Activity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.id__gif_config_device, "field 'vmycam1214gif_config_device'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214QRSet3Activity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
