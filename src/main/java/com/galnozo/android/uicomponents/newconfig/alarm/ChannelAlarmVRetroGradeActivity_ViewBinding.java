/*
 * Adds one binding to those of the base class: the title button calls the activity's
 * onViewClicked2 through a debouncing click listener. The unbind method clears that listener and
 * the references before unbinding the base, and throws if bindings were already cleared.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity_ViewBinding;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmVRetroGradeActivity_ViewBinding extends DeviceCommonActivity_ViewBinding  {
    public ChannelAlarmVRetroGradeActivity target;

    public View titleButton;

    @UiThread
    public ChannelAlarmVRetroGradeActivity_ViewBinding(ChannelAlarmVRetroGradeActivity target) {
        // The window's decor view serves as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmVRetroGradeActivity_ViewBinding(final ChannelAlarmVRetroGradeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the button is absent; the text names the bound method for
        // that error.
        view = Utils.findRequiredView(source, R.id.id_title_btn, "method 'onViewClicked2'");
        titleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        titleButton.setOnClickListener(null);
        titleButton = null;

        super.unbind();
    }
}
