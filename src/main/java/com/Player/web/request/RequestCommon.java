package com.Player.web.request;

import java.io.Serializable;

/**
 * Base of a request bean: the command number.
 */
public class RequestCommon implements Serializable {
    public int cmd;
}
