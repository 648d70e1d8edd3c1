/*
 * Title and body of an alarm; an alarm is handled only when its body is non-empty.
 */
package com.galnozo.android.pushnotificationsserver;

import java.io.Serializable;

public class VMyCam1214AlarmMessageBodyAlert implements Serializable {

    private static final long serialVersionUID = 338345599901643267L;

    public String body;
    public String title;
}
