/*
 * Holds ap_list and the current wifi ssid and password read under wifi_cfg in
 * VMyCam1214ReqRespV2.ValueBean. ap_list is an ObjectArrayModel, so its element shape is not fixed
 * by this class.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespWifiConfig extends VMyCam1214BaseCommandModel implements Serializable {

    public ObjectArrayModel ap_list;
    public StringModel cur_wifi_pwd;
    public StringModel cur_wifi_ssid;
}
