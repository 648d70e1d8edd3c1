package com.Player.web.response;

/**
 * Older form of the server lookup reply.
 */
public class ResponseServer1 extends ResponseCommon {
    public ResponseServerBody b;
}
