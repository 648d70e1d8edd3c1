package com.Player.web.response;

/**
 * Reply of the device list (cmd 231).
 */
public class ResponseDevList extends ResponseCommon {
    public ResponseDevListBody b;
    public boolean isRootDir;
    public boolean isDevListCache;
}
