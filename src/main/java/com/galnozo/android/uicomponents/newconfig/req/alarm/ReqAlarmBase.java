/*
 * Holds the alarm settings shared by each detector request: an enable flag, a level and the
 * normal, light and sound link blocks.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqAlarmBase extends VMyCam1214BaseCommandModel implements Serializable {

    public int enable;
    public int level;
    public ReqNormalLink normal_link;
    public ReqLightLink light_link;
    public ReqSoundLink sound_link;
}
