package app.log;

import app.playback.PlayerController;
import recorder.VideoRecorder;

/**
 * Replaces the built-in frame threads of a VideoRecorder with the caller's own source: bound to
 * the controller and renderer, then started, and told when playback begins.
 */
public interface ConnectListener {
    void bind(PlayerController controller, VideoRecorder recorder);

    void start(VideoRecorder recorder);

    void play(PlayerController controller);
}
