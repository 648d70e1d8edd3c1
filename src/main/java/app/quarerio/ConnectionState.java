package app.quarerio;

/** Set while the app switches its P2P transport server (to the camera's AP and back). */
public class ConnectionState {
    public static volatile boolean switchingServer;
}
