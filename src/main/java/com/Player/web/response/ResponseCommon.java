package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.io.Serializable;

/**
 * Reply of the account API: header h; subclasses add their body b.
 */
public class ResponseCommon implements Serializable {
    public Header h;
    public boolean isLocalLogin;
}
