package app.core;

import com.stream.SLinkLibProtocol;

/**
 * Opens the P2P connection of one device ahead of play, from its conn_params.
 */
public class PreconnectThread extends Thread {
    private final String connParams;

    public PreconnectThread(String connParams) {
        this.connParams = connParams;
    }

    @Override
    public void run() {
        new SLinkLibProtocol().createCameraFromInfo(connParams);
    }
}
