/*
 * Binds VMyCam1214MyShareActivity's recyclerView field to the view with id recyclerView. The
 * lookup uses the activity's decor view unless another root is given. unbind clears the field and
 * can run once; a second call throws IllegalStateException.
 */
package com.galnozo.android.uicomponents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MyShareActivity_ViewBinding implements Unbinder {
    public VMyCam1214MyShareActivity target;

    @UiThread
    public VMyCam1214MyShareActivity_ViewBinding(VMyCam1214MyShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214MyShareActivity_ViewBinding(VMyCam1214MyShareActivity bindTarget, View source) {
        target = bindTarget;
        // Throws if the layout has no view with that id or if the view is not a RecyclerView.
        bindTarget.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214MyShareActivity targetRef = target;
        if(targetRef == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        targetRef.recyclerView = null;
    }
}
