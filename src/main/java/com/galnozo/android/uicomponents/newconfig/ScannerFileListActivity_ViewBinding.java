/*
 * Binds ScannerFileListActivity's recyclerView field to the R.id.recyclerView view, looked up in
 * the activity's decor view unless another source view is passed. unbind clears both the field and
 * the target reference.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ScannerFileListActivity_ViewBinding implements Unbinder {
    public ScannerFileListActivity target;


    @UiThread
    public ScannerFileListActivity_ViewBinding(ScannerFileListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScannerFileListActivity_ViewBinding(ScannerFileListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ScannerFileListActivity target = this.target;
        // A second unbind throws, because the first one nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;

    }
}
