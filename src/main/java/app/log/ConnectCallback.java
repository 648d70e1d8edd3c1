package app.log;

/**
 * Told when the session of a PlayerController connects; handle is the camera handle.
 */
public interface ConnectCallback {
    void onConnected(long handle);
}
