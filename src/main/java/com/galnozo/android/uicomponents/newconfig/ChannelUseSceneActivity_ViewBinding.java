/*
 * Connects the title button of ChannelUseSceneActivity to its onViewClicked2 handler through
 * butterknife, on top of the base class bindings. unbind detaches the listener, and it may only
 * run once.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelUseSceneActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelUseSceneActivity activity;

    public View titleButton;

    @UiThread
    public ChannelUseSceneActivity_ViewBinding(ChannelUseSceneActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelUseSceneActivity_ViewBinding(final ChannelUseSceneActivity target, View source) {
        super(target, source);
        activity = target;

        View view;
        // findRequiredView throws if id_title_btn is absent, and the description string names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButton = view;
        // The debouncing listener drops rapid repeat taps, so one press triggers at most one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because activity is already null.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // The listener is detached before the base bindings are released.
        titleButton.setOnClickListener(null);
        titleButton = null;

        super.unbind();
    }
}
