package com.Player.web.response;

/**
 * Reply of the alarm settings query (cmd 216).
 */
public class ResponseQueryAlarmSettings extends ResponseCommon {
    public ResponseQueryAlarmSettingsBody b;
}
