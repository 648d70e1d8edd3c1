package com.Player.web.response;

/**
 * Reply of add node (cmd 232).
 */
public class ResponseAddNode extends ResponseCommon {
    public ResponseAddNodeBody b;
}
