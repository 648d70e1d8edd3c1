/*
 * Callback reporting an outcome as a success flag plus a message.
 */
package app.playback;

public interface ResultListener {
    void onResult(boolean success, String message);
}
