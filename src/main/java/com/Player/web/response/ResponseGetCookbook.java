package com.Player.web.response;

/**
 * Reply of the account API that the parser maps; its body is kept as parsed JSON.
 */
public class ResponseGetCookbook extends ResponseCommon {
    public Object b;
}
