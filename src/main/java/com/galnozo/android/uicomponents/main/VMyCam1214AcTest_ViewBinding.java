/*
 * Binds the title text view and the grid layout of VMyCam1214AcTest, using the window's decor view
 * when no root is given. unbind nulls both fields and can run only once, since a second call
 * throws IllegalStateException.
 */
package com.galnozo.android.uicomponents.main;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcTest_ViewBinding implements Unbinder {
    public VMyCam1214AcTest target;

    @UiThread
    public VMyCam1214AcTest_ViewBinding(VMyCam1214AcTest target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214AcTest_ViewBinding(VMyCam1214AcTest target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.id__title, "field 'vmycam1214title'", TextView.class);
        // Throws when the layout lacks the grid id, so fillGrid never receives null from here.
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214AcTest target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.gridLayout = null;
    }
}
