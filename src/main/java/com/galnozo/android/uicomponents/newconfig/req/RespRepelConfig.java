/*
 * Holds three integer alarm settings, each in an IntModel, read under ch_repel_cfg in
 * VMyCam1214ReqRespV2.ValueBean; ReqRepelConfig is its request counterpart.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespRepelConfig extends VMyCam1214BaseCommandModel implements Serializable {

    public IntModel alarm_sound;
    public IntModel alarm_light;
    public IntModel alarm_duration;
}
