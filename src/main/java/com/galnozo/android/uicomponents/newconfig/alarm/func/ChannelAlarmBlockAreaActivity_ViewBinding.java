/*
 * Butter Knife binding for ChannelAlarmBlockAreaActivity. The constructor stores the area view and
 * the play layout in the activity's fields. It then attaches debounced click listeners to the
 * clear and save buttons, and both forward to onViewClicked2. unbind clears the fields and
 * listeners, and it throws if it is called twice.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBlockAreaActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ChannelAlarmBlockAreaActivity target;

    public View viewBtnClear;
    public View viewBtnSave;

    @UiThread
    public ChannelAlarmBlockAreaActivity_ViewBinding(ChannelAlarmBlockAreaActivity target) {
        // Binds against the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmBlockAreaActivity_ViewBinding(final ChannelAlarmBlockAreaActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type; the string names the field
        // in that error.
        target.alarmBlockAreaView = Utils.findRequiredViewAsType(source, R.id.id__area, "field 'alarmBlockAreaView'", AlarmBlockAreaView.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
        View view;
        // Both buttons share one handler, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked2'");
        viewBtnClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked2'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelAlarmBlockAreaActivity target = this.target;
        // A second unbind fails instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alarmBlockAreaView = null;
        target.playLayout = null;


        // Detaching the listeners stops the buttons from keeping references to the activity.
        viewBtnClear.setOnClickListener(null);
        viewBtnClear = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
