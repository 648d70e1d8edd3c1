/*
 * Wires the title button to onViewClicked2 through a debouncing click listener, on top of the base
 * class's bindings, and clears that wiring again in unbind.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmSoundLinkActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelAlarmSoundLinkActivity activity;

    public View titleButton;

    @UiThread
    public ChannelAlarmSoundLinkActivity_ViewBinding(ChannelAlarmSoundLinkActivity activity) {
        // Uses the window's decor view as the root for view lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmSoundLinkActivity_ViewBinding(final ChannelAlarmSoundLinkActivity activity, View view) {
        super(activity, view);

        this.activity = activity;

        View view1;

        // Throws, naming the handler method, if the title button is not in the view.
        view1 = Utils.findRequiredView(view, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButton = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked2(v);
			}
		});
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears activity.
        if (activity == null)
			throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        titleButton.setOnClickListener(null);
		titleButton = null;

        // Base bindings are released after this class's own.
        super.unbind();
    }
}
