/*
 * Binds the title text view of VMyCam1214AcAlarmEvent, using the window's decor view when no root
 * is given, and clears it on unbind; unbinding twice throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcAlarmEvent_ViewBinding implements Unbinder {
    public VMyCam1214AcAlarmEvent target;

    @UiThread
    public VMyCam1214AcAlarmEvent_ViewBinding(VMyCam1214AcAlarmEvent target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214AcAlarmEvent_ViewBinding(VMyCam1214AcAlarmEvent target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214AcAlarmEvent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
