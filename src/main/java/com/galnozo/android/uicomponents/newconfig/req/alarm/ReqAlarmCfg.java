/*
 * Carries a single enable flag on top of the inherited command model.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqAlarmCfg extends VMyCam1214BaseCommandModel implements Serializable {

    public int enable;
}
