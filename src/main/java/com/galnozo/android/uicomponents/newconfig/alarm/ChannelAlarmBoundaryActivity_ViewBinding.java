/*
 * Connects the title button of ChannelAlarmBoundaryActivity to its onViewClicked2 handler through
 * a debouncing click listener, and removes that listener when unbound.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBoundaryActivity_ViewBinding extends DeviceCommonActivity_ViewBinding {
    public ChannelAlarmBoundaryActivity target15;

    public View titleButtonView;
    /*
    绑定的对象，和布局文件对象
    */

    @UiThread
    public ChannelAlarmBoundaryActivity_ViewBinding(ChannelAlarmBoundaryActivity target) {
        // Uses the activity's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmBoundaryActivity_ViewBinding(final ChannelAlarmBoundaryActivity target15, View source) {
        super(target15, source);

        this.target15 = target15;

        // Throws if the layout lacks the title button, naming the handler in the message.
        View view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target15.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails because the target was already cleared.
        if (target15 == null) throw new IllegalStateException("Bindings already cleared.");

        target15 = null;

        titleButtonView.setOnClickListener(null);
        titleButtonView = null;

        super.unbind();
    }
}
