/*
 * Binds the tab bar and title bar of the playback activity into its fields, searching either a
 * given view or, by default, the window's decor view. unbind clears both fields and the stored
 * target, so it may run once only.
 */
package com.galnozo.android.uicomponents.realview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class VMyCam1214PlayBackActivity_ViewBinding implements Unbinder {
    public VMyCam1214PlayBackActivity target;

    @UiThread
    public VMyCam1214PlayBackActivity_ViewBinding(VMyCam1214PlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214PlayBackActivity_ViewBinding(VMyCam1214PlayBackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, using the description string in the
        // message.
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.titleLayout = Utils.findRequiredView(source,
                R.id.id__title_layout, "field 'title_layout'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, and a second call finds it null and
        // throws.
        VMyCam1214PlayBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.titleLayout = null;
    }
}
