/*
 * Connects the title button of a WifiConfigActivity to its onViewClicked2 method through a
 * debounced click listener, on top of the base binding. unbind removes that listener and the held
 * references, then lets the base class clear its own bindings.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class WifiConfigActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public WifiConfigActivity target;

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        titleButton.setOnClickListener(null);
        titleButton = null;
        super.unbind();
    }

    @UiThread
    public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
        super(target, source);
        this.target=target;
        View view;
        view=Utils.findRequiredView(source,R.id.id_title_btn,"method 'onViewClicked2'");
        titleButton=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    public View titleButton;
}
