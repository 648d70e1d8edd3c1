package com.galnozo.android.uicomponents;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.kdzn.vmycam.android.R;

/**
 * Binds the six setting switches and the container row to the activity and routes their clicks to
 * it. Each view with a listener is kept in a field so unbind() can detach that listener later.
 */
public class VMyCam1214NativeSettingActivity_ViewBinding implements Unbinder {
    public VMyCam1214NativeSettingActivity target;

    public View switchPlayFluentView;
    public View switchNoDisturbView;
    public View switchAlarmSoundView;
    public View switchAudioNoiseReduceView;
    public View switchPlayScaleView;
    public View switchShowFramerateView;

    /**
     * Binds against the window's decor view, so every id below must already be in the activity's
     * content view when this runs.
     */
    @UiThread
    public VMyCam1214NativeSettingActivity_ViewBinding(VMyCam1214NativeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VMyCam1214NativeSettingActivity_ViewBinding(final VMyCam1214NativeSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a SwitchCompat. The description string is only used in those exception
        // messages.
        view = Utils.findRequiredView(source, R.id.id__switch_play_fluent, "field 'vmycam1214switch_play_fluent' and method 'onViewClicked'");
        target.playFluentSwitch = Utils.castView(view, R.id.id__switch_play_fluent, "field 'vmycam1214switch_play_fluent'", SwitchCompat.class);
        switchPlayFluentView = view;
        // The debouncing listener ignores further clicks on bound views until the main thread
        // posts its reset, so a fast double tap is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__switch_no_disturb, "field 'vmycam1214switch_no_disturb' and method 'onViewClicked'");
        target.noDisturbSwitch = Utils.castView(view, R.id.id__switch_no_disturb, "field 'vmycam1214switch_no_disturb'", SwitchCompat.class);
        switchNoDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__switch_alarm_sound, "field 'vmycam1214switch_alarm_sound' and method 'onViewClicked'");
        target.alarmSoundSwitch = Utils.castView(view, R.id.id__switch_alarm_sound, "field 'vmycam1214switch_alarm_sound'", SwitchCompat.class);
        switchAlarmSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__switch_audio_noise_reduce, "field 'vmycam1214switch_audio_noise_reduce' and method 'onViewClicked'");
        target.audioNoiseReduceSwitch = Utils.castView(view, R.id.id__switch_audio_noise_reduce, "field 'vmycam1214switch_audio_noise_reduce'", SwitchCompat.class);
        switchAudioNoiseReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.switch_play_scale, "field 'switch_play_scale' and method 'onViewClicked'");
        target.playScaleSwitch = Utils.castView(view, R.id.switch_play_scale, "field 'switch_play_scale'", SwitchCompat.class);
        switchPlayScaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.switch_show_framerate, "field 'switch_show_framerate' and method 'onViewClicked'");
        target.showFramerateSwitch = Utils.castView(view, R.id.switch_show_framerate, "field 'switch_show_framerate'", SwitchCompat.class);
        switchShowFramerateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The container row sends its clicks to onViewClicked1, not to the switches' handler.
        view = Utils.findRequiredView(source, R.id.ll_close_all_alarm, "field 'switch_show_framerate' and method 'onViewClicked'");
        target.settingsContainer = (LinearLayout) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call finds null and throws instead of touching views twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        VMyCam1214NativeSettingActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.playFluentSwitch = null;
            target.noDisturbSwitch = null;
            target.alarmSoundSwitch = null;
            target.audioNoiseReduceSwitch = null;
            target.playScaleSwitch = null;
            target.showFramerateSwitch = null;
            switchPlayFluentView.setOnClickListener(null);
            this.switchPlayFluentView = null;
            switchNoDisturbView.setOnClickListener(null);
            this.switchNoDisturbView = null;
            switchAlarmSoundView.setOnClickListener(null);
            this.switchAlarmSoundView = null;
            switchAudioNoiseReduceView.setOnClickListener(null);
            this.switchAudioNoiseReduceView = null;
            switchPlayScaleView.setOnClickListener(null);
            this.switchPlayScaleView = null;
            switchShowFramerateView.setOnClickListener(null);
            this.switchShowFramerateView = null;
        }

    }
}
