package com.Player.web.response;

public class ResponseDeviceSuperPasswordInfo extends ResponseCommon {
    public ResponseDeviceSuperPasswordInfoBody b;
}
