package com.Player.web.response;

import java.io.Serializable;

/**
 * Reply of the open/IoT API: code (200 OK), msg and the data of the call (kept as parsed JSON).
 */
public class ResponseNewBaseDictionary implements Serializable {
    public int code;
    public String msg;
    public Object data;
}
