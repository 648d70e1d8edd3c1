package com.Player.web.response;

/**
 * Reply of the server lookup, also kept in the local cache with the user and the hour it was
 * fetched.
 */
public class ResponseServer extends ResponseCommon {
    public ResponseServerBody b;
    public String userName;
    public String host;
    public int month;
    public int day;
    public int hour;
    public boolean isSelect;
    public boolean loginIsThirdParty;
}
