/*
 * Butter Knife view binding that finds the title button in the activity's view tree and routes its
 * clicks, through a debouncing listener, to onViewClicked2, which saves the alarm settings.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmHumanActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelAlarmHumanActivity activity;

    public View titleButton;


    @UiThread
    public ChannelAlarmHumanActivity_ViewBinding(ChannelAlarmHumanActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmHumanActivity_ViewBinding(final ChannelAlarmHumanActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // Other view(s) binding.
        titleButton = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        // The debouncing listener drops extra clicks that arrive in quick succession, so rapid
        // taps do not send several save requests.
        titleButton.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                activity.onViewClicked2(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity means unbind already ran, so a second call fails instead of passing
        // silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        // The listener is removed so the button no longer holds a reference back to the activity.
        titleButton.setOnClickListener(null);
        titleButton = null;
        super.unbind();
    }
}
