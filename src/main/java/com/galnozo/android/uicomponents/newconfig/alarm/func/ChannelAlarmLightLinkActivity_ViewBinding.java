/*
 * Binds the activity's title button so that a click calls `onViewClicked2`, which saves the
 * settings. butterknife's `DebouncingOnClickListener` drops rapid repeat clicks. `unbind` detaches
 * that listener before the base bindings are released.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.Keep;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmLightLinkActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelAlarmLightLinkActivity target;

    public View titleBtn;

    @Keep
    public ChannelAlarmLightLinkActivity_ViewBinding(ChannelAlarmLightLinkActivity target) {
        // Uses the window's decor view as the root for finding the button.
        this(target, target.getWindow().getDecorView());
    }

    @Keep
    public ChannelAlarmLightLinkActivity_ViewBinding(final ChannelAlarmLightLinkActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked2(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second `unbind` throws, because the first one clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        titleBtn.setOnClickListener(null);
        titleBtn = null;

        super.unbind();
    }
}
