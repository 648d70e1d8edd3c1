/*
 * Binds the fragment's personal-center text view from a given root view and clears it on unbind;
 * calling unbind a second time throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class TrafficFragment_ViewBinding implements Unbinder {
    public TrafficFragment target;

    @UiThread
    public TrafficFragment_ViewBinding(TrafficFragment target, View source) {
        this.target = target;
        // Throws when the root view has no view with this id.
        target.vmycam1214tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.id__tv_personal_center, "field 'vmycam1214tvPersonalCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vmycam1214tvPersonalCenter = null;
    }
}
