package app.playback;

/**
 * Told when a playback ends by itself or is cut off.
 */
public interface EventListener {
    void onFinished();

    void onInterrupted();
}
