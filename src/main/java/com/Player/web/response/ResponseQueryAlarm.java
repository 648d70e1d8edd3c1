package com.Player.web.response;

/**
 * Reply of the alarm list query (cmd 261).
 */
public class ResponseQueryAlarm extends ResponseCommon {
    public ResponseQueryAlarmBody b;
}
