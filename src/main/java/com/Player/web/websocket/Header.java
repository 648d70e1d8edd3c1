package com.Player.web.websocket;

import java.io.Serializable;

/**
 * Header of every cloud reply: e is the result code (200 OK), s the session id.
 */
public class Header implements Serializable {
    public int e;
    public String s;
}
