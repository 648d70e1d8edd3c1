/*
 * Keeps one device session and at most one open handle on it. connect always calls disconnect
 * first and then builds a new session. It returns 9 when DeviceClient.clientId is -1, 1 when V3
 * gives 0, 2 when F0 gives 0 or less, and 0 on success. The open methods replace any current
 * handle, and the getters return null until one is open.
 */
package app.playback;

import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;
import com.stream.SLinkLibProtocol;

public class RemoteSession {
    public SLinkLibProtocol session = null;
    public long handle = 0;

    public int connect(int deviceType, String host, int port, String username, String password) {
        disconnect();
        if (DeviceClient.clientId == -1) {
            return 9;
        }

        session = new SLinkLibProtocol();
        long camId = session.V3(deviceType, host, port, username, password, 0, 1);
        // On the 1 and 2 failures the new session is kept, so a later disconnect still tears it
        // down.
        if (camId == 0) {
            return 1;
        }

        if (session.F0() <= 0) {
            return 2;
        }

        return 0;
    }

    public void disconnect() {
        if (session == null) {
            return;
        }
        if (handle != 0) {
            session.f1(handle);
            handle = 0;
        }
        session.u1();
        session.J0();
        if (DeviceClient.clientId != -1) {
            session.d3();
        }
        session = null;
    }

    public TDevRecordType getRecordType() {
        if (session == null || handle == 0) {
            return null;
        }
        return session.T0(handle);
    }

    public TDevChannelInfo getChannelInfo() {
        if (session == null || handle == 0) {
            return null;
        }
        return session.O0(handle);
    }

    public int openByUrl(String url) {
        if (session == null) {
            return 1;
        }
        if (handle != 0) {
            session.f1(handle);
            handle = 0;
        }
        handle = session.I0(url);
        if (handle == 0) {
            return 2;
        }
        // U0 is called on each newly opened handle before 0 is returned, and its result is not
        // checked.
        session.U0(handle);
        return 0;
    }

    public int openByName(String name) {
        if (session == null) {
            return 1;
        }
        if (handle != 0) {
            session.f1(handle);
            handle = 0;
        }
        handle = session.r(name);
        if (handle == 0) {
            return 2;
        }
        session.U0(handle);
        return 0;
    }
}
