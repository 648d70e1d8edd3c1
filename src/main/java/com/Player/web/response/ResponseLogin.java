package com.Player.web.response;

/**
 * Reply of login (cmd 202).
 */
public class ResponseLogin extends ResponseCommon {
    public ResponseLoginBody b;
}
