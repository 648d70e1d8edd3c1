package com.Player.web.response;

/**
 * Reply of the shared-device list (cmd 239).
 */
public class ResponseGetShareDeviceList extends ResponseCommon {
    public ResponseGetShareDeviceListBody b;
}
