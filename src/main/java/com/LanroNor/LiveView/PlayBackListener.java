package com.LanroNor.LiveView;

/**
 * States of the playback window, reported by VMyCam1214PlayBackLayout to its screen.
 */
public interface PlayBackListener {
    void onRecordListResult(int layoutId, int checkId, String recordDate, String result, int currentPage);

    void onStatusChanged(int layoutId, boolean status);

    void onPlayStateChanged(int layoutId, boolean status);

    void onStateChanged(int layoutId, boolean status);

    void onAudioStateChanged(int layoutId, boolean audio);

    void onRecordStateChanged(int layoutId, boolean status);

    void onStreamTypeChanged(int layoutId, int streamType);
}
