/*
 * Connects AcAlarmTimer to its layout with ButterKnife. The constructor looks up seven start
 * labels, seven end labels, seven enable switches and the save button. It routes their clicks to
 * setStartTime, setEndTime, setEnable and setDeviceAlarm, and it fills the activity's tvStarts,
 * tvEnds and scEnables arrays in row order 0 to 6. Each clicked view is kept in a field so that
 * unbind can detach its listener later. Binding needs the layout already in place, since every
 * lookup is required, and unbind may run only once per binding.
 */
package com.galnozo.android.uicomponents.dvr;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import top.kdzn.vmycam.android.R;

public class AcAlarmTimer_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public AcAlarmTimer target;

    /**
     * Kept only so unbind can remove the click listener; the same views are also placed in
     * tvStarts by index.
     */
    public View startTimeView0;
    public View startTimeView1;
    public View startTimeView2;
    public View startTimeView3;
    public View startTimeView4;
    public View startTimeView5;
    public View startTimeView6;
    /**
     * End-time labels, held for the same reason and wired to setEndTime.
     */
    public View endTimeView0;
    public View endTimeView1;
    public View endTimeView2;
    public View endTimeView3;
    public View endTimeView4;
    public View endTimeView5;
    public View endTimeView6;
    /**
     * Enable switches, wired to setEnable.
     */
    public View enableSwitchView0;
    public View enableSwitchView1;
    public View enableSwitchView2;
    public View enableSwitchView3;
    public View enableSwitchView4;
    public View enableSwitchView5;
    public View enableSwitchView6;
    /**
     * Save button, wired to setDeviceAlarm.
     */
    public View saveButtonView;

    /**
     * Binds against the activity's whole window, so the content view must already be set;
     * otherwise the required lookups below throw.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(AcAlarmTimer target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView throws IllegalStateException naming the field or method if an id is
     * absent, so a layout missing any of the 22 ids fails here rather than on a later click.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(final AcAlarmTimer target, View source) {
        this.target = target;

        View view;
        // The description string only feeds that error message.
        view = Utils.findRequiredView(source, R.id.tv_start0, "method 'setStartTime'");
        startTimeView0 = view;
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, before its posted reset runs, so a double tap does not open two time dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so setStartTime can match its id against tvStarts.
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start1, "method 'setStartTime'");
        startTimeView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start2, "method 'setStartTime'");
        startTimeView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start3, "method 'setStartTime'");
        startTimeView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start4, "method 'setStartTime'");
        startTimeView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start5, "method 'setStartTime'");
        startTimeView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start6, "method 'setStartTime'");
        startTimeView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        // End labels follow the same pattern; setEndTime matches the clicked id against tvEnds.
        view = Utils.findRequiredView(source, R.id.tv_end0, "method 'setEndTime'");
        endTimeView0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end1, "method 'setEndTime'");
        endTimeView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end2, "method 'setEndTime'");
        endTimeView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end3, "method 'setEndTime'");
        endTimeView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end4, "method 'setEndTime'");
        endTimeView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end5, "method 'setEndTime'");
        endTimeView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end6, "method 'setEndTime'");
        endTimeView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        // Switch clicks go to setEnable; a compound button flips its checked state before this
        // listener runs, so setEnable reads the new state.
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch0, "method 'setEnable'");
        enableSwitchView0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to SwitchCompat and throws, naming the method
                // and parameter, if the view is of another type.
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch1, "method 'setEnable'");
        enableSwitchView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch2, "method 'setEnable'");
        enableSwitchView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch3, "method 'setEnable'");
        enableSwitchView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch4, "method 'setEnable'");
        enableSwitchView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch5, "method 'setEnable'");
        enableSwitchView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.vmcid1214_toggle_action_switch6, "method 'setEnable'");
        enableSwitchView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        // The save button takes no view parameter.
        view = Utils.findRequiredView(source, R.id.vmcid1214_btn_save, "method 'setDeviceAlarm'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDeviceAlarm();
            }
        });

        // Array order sets the row index used throughout AcAlarmTimer: tvStarts[i], tvEnds[i],
        // scEnables[i] and time plan entry i must describe the same day. arrayFilteringNull drops
        // null entries, but required lookups never return null, so each array has seven elements.
        target.tvStarts = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_start0, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start6, "field 'tvStarts'", TextView.class));
        // The same views as endTimeView0 to endTimeView6, gathered here for indexed access.
        target.tvEnds = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_end0, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end1, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end3, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end4, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end5, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end6, "field 'tvEnds'", TextView.class));
        // Switches are looked up as SwitchCompat; the lookup throws if a view is of another class.
        target.scEnables = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch0, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch1, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch2, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch3, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch4, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch5, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.vmcid1214_toggle_action_switch6, "field 'scEnables'", SwitchCompat.class));
    }

    /**
     * Releases the bound references; it may be called at most once, and an override must call this
     * method.
     */
    @Override
    @CallSuper
    public void unbind() {
        AcAlarmTimer target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's row arrays are null, so its handlers that read them, such as
        // populateTimePlan or the dialog confirm, must not run afterwards.
        target.tvStarts = null;
        target.tvEnds = null;
        target.scEnables = null;

        // Each listener is removed before its field is cleared, so none of these views calls back
        // into the released activity.
        startTimeView0.setOnClickListener(null);
        startTimeView0 = null;
        startTimeView1.setOnClickListener(null);
        startTimeView1 = null;
        startTimeView2.setOnClickListener(null);
        startTimeView2 = null;
        startTimeView3.setOnClickListener(null);
        startTimeView3 = null;
        startTimeView4.setOnClickListener(null);
        startTimeView4 = null;
        startTimeView5.setOnClickListener(null);
        startTimeView5 = null;
        startTimeView6.setOnClickListener(null);
        startTimeView6 = null;
        endTimeView0.setOnClickListener(null);
        endTimeView0 = null;
        endTimeView1.setOnClickListener(null);
        endTimeView1 = null;
        endTimeView2.setOnClickListener(null);
        endTimeView2 = null;
        endTimeView3.setOnClickListener(null);
        endTimeView3 = null;
        endTimeView4.setOnClickListener(null);
        endTimeView4 = null;
        endTimeView5.setOnClickListener(null);
        endTimeView5 = null;
        endTimeView6.setOnClickListener(null);
        endTimeView6 = null;
        enableSwitchView0.setOnClickListener(null);
        enableSwitchView0 = null;
        enableSwitchView1.setOnClickListener(null);
        enableSwitchView1 = null;
        enableSwitchView2.setOnClickListener(null);
        enableSwitchView2 = null;
        enableSwitchView3.setOnClickListener(null);
        enableSwitchView3 = null;
        enableSwitchView4.setOnClickListener(null);
        enableSwitchView4 = null;
        enableSwitchView5.setOnClickListener(null);
        enableSwitchView5 = null;
        enableSwitchView6.setOnClickListener(null);
        enableSwitchView6 = null;
        // The save button is released last, in the same way.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

    }
}
