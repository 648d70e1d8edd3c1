/*
 * Alarm configuration response: events holds typed AlarmPushInfo entries, while time_daynight
 * keeps untyped Object entries, both wrapped in ObjectArrayModel1.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.AlarmPushInfo;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel1;

import java.io.Serializable;

public class RespAlarmConfig extends VMyCam1214BaseCommandModel implements Serializable {

    public ObjectArrayModel1<AlarmPushInfo> events;
    public ObjectArrayModel1<Object> time_daynight;
}
