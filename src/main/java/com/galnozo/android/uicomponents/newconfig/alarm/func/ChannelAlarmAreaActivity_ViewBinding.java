/*
 * Butter Knife binding for ChannelAlarmAreaActivity. The constructor looks up five views in the
 * source view and stores them in the activity's fields. It then attaches debounced click listeners
 * to five controls, and every listener forwards to onViewClicked2, which switches on the view id.
 * unbind clears the activity's fields, detaches the listeners and drops its own references, and it
 * may run only once per binding.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.galnozo.android.uicomponents.newconfig.view.AlarmAreaView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmAreaActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    public ChannelAlarmAreaActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    public View viewBtnClear;
    public View viewBtnSave;
    public View viewAreaId;
    public View viewAreaType;
    public View viewBtnSwitch;

    @UiThread
    public ChannelAlarmAreaActivity_ViewBinding(ChannelAlarmAreaActivity target) {
        // Binds against the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAlarmAreaActivity_ViewBinding(final ChannelAlarmAreaActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has a different type; the string names the
        // field in that error message.
        target.alarmAreaView = Utils.findRequiredViewAsType(source, R.id.id__area, "field 'alarmAreaView'", AlarmAreaView.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.id__playLayout, "field 'playLayout'", VMyCam1214PlayLayout.class);
        target.tvAreaId = Utils.findRequiredViewAsType(source, R.id.tv_show_value, "field 'tvAreaId'", TextView.class);
        target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_show_value1, "field 'tvAreaType'", TextView.class);
        target.llAreaLine = Utils.findRequiredViewAsType(source, R.id.ll_area_line, "field 'llAreaLine'", LinearLayout.class);
        View view;
        // All five controls call the same handler, so onViewClicked2 must recognise each of these
        // ids.
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked2'");
        viewBtnClear = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, which limits repeated saves from double taps.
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
        view = Utils.findRequiredView(source, R.id.ll_area_id, "method 'onViewClicked2'");
        viewAreaId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area_type, "method 'onViewClicked2'");
        viewAreaType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onViewClicked2'");
        viewBtnSwitch = view;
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
        ChannelAlarmAreaActivity target = this.target;
        // A second call fails fast instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that reads them later must not
        // run past unbind.
        target.alarmAreaView = null;
        target.playLayout = null;
        target.tvAreaId = null;
        target.tvAreaType = null;
        target.llAreaLine = null;


        // Removing the listeners stops the views from keeping references to the activity.
        viewBtnClear.setOnClickListener(null);
        viewBtnClear = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewAreaId.setOnClickListener(null);
        viewAreaId = null;
        viewAreaType.setOnClickListener(null);
        viewAreaType = null;
        viewBtnSwitch.setOnClickListener(null);
        viewBtnSwitch = null;
    }
}
