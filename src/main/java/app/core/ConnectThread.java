/*
 * Runs a camera connection on its own thread: passes the device id to c3 on a new SLinkLibProtocol
 * and, only when the returned handle is nonzero, calls F0 and logs its result.
 */
package app.core;

import app.log.Logger;

import com.stream.SLinkLibProtocol;

public class ConnectThread extends Thread {
    public String deviceId;

    public ConnectThread(String deviceId){
        this.deviceId=deviceId;
    }

    @Override
    public void run() {
        SLinkLibProtocol sLinkLibProtocol = new SLinkLibProtocol();
        long camera_handle = sLinkLibProtocol.c3(deviceId);
        if (camera_handle != 0){
            long connect = sLinkLibProtocol.F0();
            Logger.i("CreateCamera", deviceId + "-->Camera_Connect :" + connect);
        }
        super.run();
    }
}
