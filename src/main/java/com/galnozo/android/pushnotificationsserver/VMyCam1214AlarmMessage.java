/*
 * Serializable alarm record: FcmMessageService fills its flat fields from FCM data, while
 * VMyCam1214MyIntentService builds it from JSON with Gson and reads its text from aps.alert.
 */
package com.galnozo.android.pushnotificationsserver;

import java.io.Serializable;

public class VMyCam1214AlarmMessage implements Serializable {

    private static final long serialVersionUID = 7911065643097681072L;

    public VMyCam1214AlarmMessageBody aps;
    public String AlarmId;
    public String CameraId;
    public int DevChNo;
    public String AlarmTime;
    public String CameraName;
    public int AlarmEvent;
    public String AlarmBigImg;
    public String AlarmSmallImg;
    public String DevUmid;
    public String body;
    public String title;
}
