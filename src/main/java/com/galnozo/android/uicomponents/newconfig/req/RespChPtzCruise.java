/*
 * Cruise response generic over the route entry type T, so each kind of device can supply its own
 * route class; op and enable come as IntModel.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectListModel;

/**
 * @param <T> 线路列表中的某条线路，可能因为设备的不同而参数有所区别
 */
public class RespChPtzCruise<T> extends VMyCam1214BaseCommandModel {
    public int code;

    public IntModel op; //是否添加新线路
    public IntModel enable; //当前(是否启用)巡航
    public ObjectListModel<T> route; //巡航线路
}
