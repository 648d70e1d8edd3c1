/*
 * Reports a successful smart-track save to the rest of the app. saveAlarmConfig calls onSuccess on
 * its worker thread, so onSuccess posts updateSmartTrack to the smart-track switch's view queue.
 * The event carries this screen's play node and the enable value read from the static alarmConfig
 * when it runs. Errors are ignored.
 */
package com.galnozo.android.uicomponents.dvr;

import event.NodeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import app.core2.ApiCallbacks;

public class SmartTrackCallback implements ApiCallbacks.ResultCallback<Integer, Integer> {
    public final AcVMyCam1214MultiAlarmSettings settings;
    public SmartTrackCallback(AcVMyCam1214MultiAlarmSettings settings) {
        this.settings = settings;
    }

    private void updateSmartTrack() {
        EventBus.getDefault().post(
                new NodeRefreshEvent(AcVMyCam1214MultiAlarmSettings.getPlayNode(settings)).setSmartTrack(
                        AcVMyCam1214MultiAlarmSettings.alarmConfig.getValue().getSmartTrack().getEnable()));
    }

    @Override
    public void onError(Integer value) {}

    @Override
    public void onSuccess(Integer value) {
        AcVMyCam1214MultiAlarmSettings.getSmartTrackSwitch(settings).post(this::updateSmartTrack);
    }
}
