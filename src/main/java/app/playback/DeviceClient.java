package app.playback;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.Source.TSearchDev;
import com.stream.SLinkLibProtocol;

/**
 * The SDK handle kept by the application: sends device JSON commands (custom function 66051) to
 * the device named by a node's conn_params, over one cached session per conn_params. A reply with
 * ret -1 means the device could not be reached or refused the login. clientId is static and is -1
 * only when no P2P client could be created.
 */
public class DeviceClient {
    public static long clientId;

    public SLinkLibProtocol session = null;
    public String sessionParams = null;
    public int lastError = 0;
    public SLinkLibProtocol searcher = null;
    public int searchCount = 0;

    public void init() {
        release();
    }

    /**
     * Reuses the open session when it was made for the same conn_params; otherwise connects anew.
     * Returns null and keeps the connect error in lastError when the device does not answer or
     * refuses the login.
     */
    public synchronized SLinkLibProtocol connect(String connParams) {
        if (session != null && connParams != null && connParams.equals(sessionParams)) {
            return session;
        }
        releaseConnection();
        SLinkLibProtocol protocol = new SLinkLibProtocol();
        if (protocol.c3(connParams) == 0) {
            lastError = protocol.k3();
            return null;
        }
        long result = protocol.F0();
        if (result <= 0) {
            lastError = (int) result;
            protocol.d3();
            return null;
        }
        lastError = 0;
        session = protocol;
        sessionParams = connParams;
        return session;
    }

    public DevResponse sendSync(String connParams, int cmd, byte[] data) {
        SLinkLibProtocol protocol = connect(connParams);
        if (protocol == null) {
            return new DevResponse(-1, null);
        }
        DevResponse response = protocol.l(cmd, data);
        if (response.ret == -1) {
            releaseConnection();
        }
        return response;
    }

    public DevResponse callCustomFunc(String connParams, int cmd, byte[] data) {
        return sendSync(connParams, cmd, data);
    }

    public DevResponse sendCustomFunc(String connParams, int cmd, byte[] data) {
        return sendSync(connParams, cmd, data);
    }

    public DevResponse sendRequest(String connParams, int cmd, byte[] data) {
        return sendSync(connParams, cmd, data);
    }

    public DevResponse customRequest(String connParams, int cmd, byte[] data) {
        return sendSync(connParams, cmd, data);
    }

    public DevResponse sendCommand(String connParams, int cmd, byte[] data) {
        return sendSync(connParams, cmd, data);
    }

    /**
     * Fills the device's version number; 0 on success (its callers, the settings hubs, test ret == 0), otherwise the connect error.
     */
    public int getDevInfo(String connParams, DevInfo info) {
        SLinkLibProtocol protocol = connect(connParams);
        if (protocol == null) {
            return lastError;
        }
        info.usDevVerNo = protocol.getDevVersion();
        return 0;
    }

    public int getDevVersion(String connParams, DevInfo info) {
        return getDevInfo(connParams, info);
    }

    /**
     * Logs in with the old password and sets the new one: 1 on success, -102 when the old password
     * is wrong, other values for other failures.
     */
    public int changePassword(String connParams, String user, String oldPassword, String newPassword) {
        releaseConnection();
        SLinkLibProtocol protocol = connect(connParams);
        if (protocol == null) {
            return lastError;
        }
        int result = protocol.changePassword(user, oldPassword, newPassword);
        releaseConnection();
        return result;
    }

    /** Searches the LAN; the number of devices found. */
    public int getSearchDevCount(int round) {
        if (searcher == null) {
            searcher = new SLinkLibProtocol();
        }
        searchCount = searcher.V2(SLinkLibProtocol.searchWaitMillis);
        return searchCount;
    }

    public TSearchDev getSearchDev(int index) {
        if (searcher == null || index < 0 || index >= searchCount) {
            return null;
        }
        return searcher.Q2(index);
    }

    public void finishSearchRound() {
        searcher = null;
        searchCount = 0;
    }

    /** Opens the trace-log connection of the device with this MAC address. */
    public boolean connectByMac(String mac) {
        releaseConnection();
        SLinkLibProtocol protocol = new SLinkLibProtocol();
        if (!protocol.connectByMac(mac)) {
            return false;
        }
        session = protocol;
        sessionParams = null;
        return true;
    }

    /** The next trace-log line, or null without a MAC connection. */
    public String readLine() {
        SLinkLibProtocol protocol = session;
        return protocol == null ? null : protocol.readTraceLine();
    }

    public synchronized void releaseConnection() {
        if (session != null) {
            session.u1();
            session.J0();
            session.d3();
            session = null;
        }
        sessionParams = null;
    }

    public void disconnect() {
        releaseConnection();
    }

    public void releaseAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                releaseConnection();
            }
        }).start();
    }

    public void release() {
        releaseConnection();
        finishSearchRound();
    }
}
