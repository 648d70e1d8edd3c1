package com.Player.web.response;

/**
 * Reply of the password reset (cmd 211).
 */
public class ResponseResetPwd extends ResponseCommon {
}
