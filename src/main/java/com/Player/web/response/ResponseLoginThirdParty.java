package com.Player.web.response;

/**
 * Reply of third-party login (cmd 204).
 */
public class ResponseLoginThirdParty extends ResponseCommon {
    public ResponseLoginThirdPartyBody b;
}
