/*
 * Callback with a single no-argument method, onFinished, for signalling completion.
 */
package app.playback;

public interface Listener {
    void onFinished();
}
