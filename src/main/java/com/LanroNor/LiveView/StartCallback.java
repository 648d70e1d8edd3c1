package com.LanroNor.LiveView;

/**
 * Told when a playback window has closed its previous stream and is ready to open a new one.
 */
public interface StartCallback {
    void onStart(LiveVideoView view);
}
