package com.Player.web.response;

/**
 * Reply of the user info query (cmd 208): the hosts of the user's server.
 */
public class ResponseQueryUserInfo extends ResponseCommon {
    public ResponseServerBody b;
}
