package com.Player.web.response;

/**
 * Reply of the device state query (cmd 235 / 237).
 */
public class ResponseDevState extends ResponseCommon {
    public ResponseDevStateBody b;
}
