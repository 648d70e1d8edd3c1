/*
 * Lists push settings per event: each Events entry has its own enable flag, event type, time type
 * and boxed cus_time array, so entries can be switched independently.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqAlarmPush extends VMyCam1214BaseCommandModel implements Serializable {

    public Events[] events;

    public static class Events implements Serializable {
        public int enable;
        public int event_type;
        public int time_type;
        public Integer[] cus_time;
    }
}
