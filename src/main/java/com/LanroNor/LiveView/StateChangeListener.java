package com.LanroNor.LiveView;

/**
 * States of the selected live window, reported by VMyCam1214PlayLayout to its screen.
 */
public interface StateChangeListener {
    void onRecordStateChanged(int index, boolean state);

    void onToolbarVisibilityChanged(int index, boolean state);

    void onPlayStateChanged(int index, int state, String token, String stream, int code);

    void onSwitchStateChanged(int index, boolean state);

    void onAudioStateChanged(int index, boolean state);

    void onValueChanged(int index, int state);

    void onTalkStateChanged(int index, boolean state);

    void onPrivacyStateChanged(int index, boolean state);

    void onTrackStateChanged(int index, boolean state);

    void onBatteryLow();

    void onAlarmStateChanged(int index, boolean state);

    void onDoubleScreenLinkChanged(int index, boolean state);

    void onLightLampStateChanged(int index, boolean state);
}
