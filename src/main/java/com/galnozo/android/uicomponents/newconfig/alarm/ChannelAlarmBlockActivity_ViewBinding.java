/*
 * Connects the title button of ChannelAlarmBlockActivity to its onViewClicked2 handler and removes
 * that connection again on unbind, on top of the bindings the base class sets up.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBlockActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {

    public ChannelAlarmBlockActivity target;

    public View titleButton;

    @UiThread
    public ChannelAlarmBlockActivity_ViewBinding(ChannelAlarmBlockActivity target) {
        // Uses the window's decor view as the root in which views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmBlockActivity_ViewBinding(final ChannelAlarmBlockActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButton = view;
        // The debouncing listener drops clicks that come too close together, so a double tap does
        // not send the save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked2(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener stops the button from calling the activity after unbinding.
        titleButton.setOnClickListener(null);
        titleButton = null;
        super.unbind();
    }
}
