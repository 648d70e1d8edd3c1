/*
 * Binds ChannelAlarmVparkingActivity's title button on top of the base bindings, routing its
 * clicks through a debouncing listener to onViewClicked2. unbind clears this listener and these
 * references before the base unbind, and throws if called twice.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmVparkingActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelAlarmVparkingActivity activity;
    public View titleButton;

    @UiThread
    public ChannelAlarmVparkingActivity_ViewBinding(ChannelAlarmVparkingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmVparkingActivity_ViewBinding(ChannelAlarmVparkingActivity target, View source) {
        super(target, source);
        this.activity = target;
        View view;
        // Throws if the layout lacks id_title_btn; the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        this.titleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity means unbind already ran.
        if (this.activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        this.titleButton.setOnClickListener(null);
        this.titleButton = null;
        super.unbind();
    }
}
