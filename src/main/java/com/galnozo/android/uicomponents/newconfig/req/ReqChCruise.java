/*
 * Cruise request holding the enable flag, an op value and the route as an ordered array of
 * ReqRoutes points.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqChCruise extends VMyCam1214BaseCommandModel implements Serializable {
    public int enable; //1-启用巡航/0-禁用巡航
    public int op;
    public ReqRoutes[] route;
}
