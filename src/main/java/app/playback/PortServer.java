/*
 * Holds one native port-server handle and forwards port add, delete and state-check calls to
 * static SLinkLibProtocol functions with it. A zero handle means no server. In that state each
 * call returns 0 without touching the native side, so createPortServer must succeed before the
 * others do anything.
 */
package app.playback;

import com.stream.SLinkLibProtocol;

public class PortServer {
    public long handle = 0;

    public int addPort(String addr) {
        if (handle != 0) {
            return SLinkLibProtocol.DNPAddPort(handle, addr);
        }
        return 0;
    }

    public int addPortByChannel(String addr, int channel) {
        if (handle != 0) {
            return SLinkLibProtocol.DNPAddPortByChNo(handle, addr, channel);
        }
        return 0;
    }

    public int checkServerState() {
        if (handle != 0) {
            return SLinkLibProtocol.DNPCheckSrvConnState(handle);
        }
        return 0;
    }

    /**
     * The returned handle is stored as is; a zero return leaves the object in the no-server state.
     */
    public long createPortServer(String host, int port, String accessKey, String secretKey) {
        handle = SLinkLibProtocol.DNPCreatePortServer(host, port, accessKey, secretKey);
        return handle;
    }

    public int deletePort(int portId) {
        if (portId > 0 && handle != 0) {
            return SLinkLibProtocol.DNPDelPort(handle, portId);
        }
        return 0;
    }

    /**
     * The handle is reset after destroy, so calling this again returns 0.
     */
    public int destroyPortServer() {
        System.out.println("jiPortSrvHandle is " + handle);
        if (handle != 0) {
            int ret = SLinkLibProtocol.DNPDestroyPortServer(handle);
            handle = 0;
            return ret;
        }
        return 0;
    }
}
