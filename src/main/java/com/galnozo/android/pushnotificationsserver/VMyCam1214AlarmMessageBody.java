/*
 * Nested part of an alarm record with a sound, a badge count and the alert holding the displayed
 * text.
 */
package com.galnozo.android.pushnotificationsserver;

import java.io.Serializable;

public class VMyCam1214AlarmMessageBody implements Serializable {
    private static final long serialVersionUID = 7911065643097681072L;
    public String sound;
    public int badge;
    public VMyCam1214AlarmMessageBodyAlert alert;
}
