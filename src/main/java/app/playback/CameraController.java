/*
 * Wraps one native protocol object per instance for camera set-up work: reading search and Wi-Fi
 * access point results by index, creating a client, creating a camera session, and pushing Wi-Fi
 * settings to a device. The static clientId is shared by all instances; createClient stores it,
 * and connectWifiAp does nothing unless it is non-zero. The two multi-step methods follow one
 * order: create the camera, require a positive F0 result, run the one request, then call u1 and J0
 * before returning that request's result. If F0 is not positive, Y3 is called instead and 0 is
 * returned.
 */
package app.playback;

import app.log.Logger;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.SLinkLibProtocol;

public class CameraController {
    public SLinkLibProtocol protocol = null;
    /**
     * Written only by createClient and read by connectWifiAp and by the log line in setWifiConfig;
     * being static, one value serves every instance.
     */
    public static long clientId;

    public CameraController() {
        protocol = new SLinkLibProtocol();
    }

    public TSearchDev getSearchDev(int index) {
        return protocol.Q2(index);
    }

    public TWifiApInfor getWifiApInfo(int index) {
        return protocol.e(index);
    }

    /**
     * Returns the w0 result only when both steps succeed; a zero camera id and a non-positive F0
     * result both give 0, so the return value alone does not tell the two failures apart.
     */
    public long setWifiConfig(String host, int port, int deviceType, String username, String password,
            TDevWifiInfor wifiInfo) {
        Logger.info("CameraSetWIFIConfig", "ClientID is " + clientId + ",iVendorId" + deviceType
                + ",sDevAddr" + host + "，iDevPort" + port);

        // Passes a fixed 0 and 1 as mode and param, the same pair connectWifiAp uses.
        long camId = createCamera(deviceType, host, port, username, password, 0, 1);
        if (camId != 0) {
            long result = protocol.F0();
            if (result > 0) {
                Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig CreateCamera success...."
                        + "sDevAddr:" + host + ",sDevUserName:" + username + ",iDevPort:" + port);
                long wifiResult = protocol.w0(wifiInfo);
                protocol.u1();
                protocol.J0();
                return wifiResult;
            } else {
                Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...." + result);
                protocol.Y3();
            }
        } else {
            Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...." + camId);
        }
        return 0;
    }

    public int getStatusCode() {
        return protocol.u2();
    }

    /**
     * Returns -2 without a native call when protocol is null; createCameraAlt makes the identical
     * V3 call.
     */
    public long createCamera(int deviceType, String host, int port, String username, String password,
            int mode, int param) {
        if (protocol == null) {
            return -2;
        }
        return protocol.V3(deviceType, host, port, username, password, mode, param);
    }

    /**
     * Synchronized on this instance only, while the X3 result overwrites the static clientId seen
     * by every instance.
     */
    public synchronized long createClient(String server, int param) {
        if (protocol == null) {
            return -2;
        }
        clientId = protocol.X3(server, param);
        return clientId;
    }

    /**
     * Returns 0 without any native call while clientId is 0, which is its value until createClient
     * has stored a non-zero id.
     */
    public long connectWifiAp(int deviceType, String host, int port, String username, String password) {
        if (clientId != 0) {
            long camId = createCameraAlt(deviceType, host, port, username, password, 0, 1);
            if (camId != 0) {
                Logger.info("CameraSearchWifiAp", "CreateCamera success...." + "address:" + host
                        + ",sDevUserName" + username);
                long result = protocol.F0();
                if (result > 0) {
                    Logger.info("CameraSearchWifiAp", "Camera_Connect success...");
                    long wifiResult = protocol.h0();
                    protocol.u1();
                    protocol.J0();
                    return wifiResult;
                } else {
                    Logger.error("CameraSearchWifiAp", "CameraSearchWifiAp Camera_Connect fail...." + result);
                    protocol.Y3();
                }
            } else {
                Logger.error("CameraSearchWifiAp", "CameraSearchWifiAp CreateCamera fail....");
            }
        }
        return 0;
    }

    public int getSearchCount() {
        return protocol.X2();
    }

    public int getDevCount(int timeout) {
        return protocol.V2(timeout);
    }

    /**
     * Worked cases: a 16-character serial such as "abcdefghijklmnop" gives VENDOR_ID_XM whatever
     * its letters. "Xm12" gives VENDOR_ID_XM from its first two characters. "XM12" matches none of
     * the three spellings checked here, so it gives VENDOR_ID_DEFAULT.
     */
    public int getVendorType(String serial) {
        if (serial.length() == 16) {
            return Constants.VENDOR_ID_XM;
        } else if (serial.substring(0, 2).contains("xm") || serial.substring(0, 2).contains("Xm")
                || serial.substring(0, 2).contains("xM")) {
            return Constants.VENDOR_ID_XM;
        } else {
            return Constants.VENDOR_ID_DEFAULT;
        }
    }

    public long createCameraAlt(int deviceType, String host, int port, String username, String password,
            int mode, int param) {
        if (protocol == null) {
            return -2;
        }
        return protocol.V3(deviceType, host, port, username, password, mode, param);
    }

    public long createCameraWithSearch(int vendorId, String addr, String username, String password, int port, int devType) {
        if (protocol == null) {
            return -2;
        }
        return protocol.W3(vendorId, addr, username, password, port, devType);
    }

    /**
     * Reports 0 after calling Y3 whatever Y3 did; -2 only means protocol is null.
     */
    public int stopCamera() {
        if (protocol == null) {
            return -2;
        }
        protocol.Y3();
        return 0;
    }

    public int getRunState() {
        if (protocol == null) {
            return -2;
        }
        return protocol.Z3();
    }

    /**
     * Unlike the other null checks here, a null protocol gives 0 rather than -2.
     */
    public int getResult() {
        if (protocol == null) {
            return 0;
        }
        return protocol.R3();
    }
}
