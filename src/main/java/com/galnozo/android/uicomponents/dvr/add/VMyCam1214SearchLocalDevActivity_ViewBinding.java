/*
 * Finds the device list RecyclerView and the SwipeRefreshLayout under a root view and assigns them
 * to the search activity's fields. unbind nulls both fields.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

public class VMyCam1214SearchLocalDevActivity_ViewBinding implements Unbinder {
    public VMyCam1214SearchLocalDevActivity target;

    @UiThread
    public VMyCam1214SearchLocalDevActivity_ViewBinding(VMyCam1214SearchLocalDevActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214SearchLocalDevActivity_ViewBinding(VMyCam1214SearchLocalDevActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id__rv_dev, "field 'vmycam1214mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id__srl, "field 'vmycam1214srl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214SearchLocalDevActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        // Once this is null, loadDevices' success callback returns early instead of touching the
        // views.
        target.swipeRefreshLayout = null;
    }
}
