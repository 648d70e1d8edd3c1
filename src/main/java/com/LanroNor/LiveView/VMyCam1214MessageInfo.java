package com.LanroNor.LiveView;

import java.io.Serializable;

/**
 * One alarm message of a device, as listed in the message screens and written to the local
 * event list (AlarmListCodec).
 */
public class VMyCam1214MessageInfo implements Serializable {
    public String id;
    public String alarmId;
    public String name;
    public int type;
    public String message;
    public String time;
    public boolean isNew;

    public String getId() {
        return id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public boolean isNew() {
        return isNew;
    }
}
