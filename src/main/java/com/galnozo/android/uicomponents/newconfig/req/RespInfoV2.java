/*
 * Holds the device information group that VMyCam1214ReqRespV2.ValueBean exposes as its info field,
 * on top of the shared command model base. Every value sits in a wrapper model type rather than a
 * primitive, so an entry that is never populated stays null.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespInfoV2 extends VMyCam1214BaseCommandModel implements Serializable {

    public IntModel alarm_in_num;
    public IntModel alarm_out_num;
    public IntModel ch_num;
    public StringModel dev_model;
    public IntModel dev_type_id;
    /**
     * dns is the only list-valued entry here, held as a StringArrayModel; every other network and
     * firmware value is a single StringModel or IntModel.
     */
    public StringArrayModel dns;
    public StringModel lan_addr;
    public StringModel gateway;
    public StringModel netmask;
    public StringModel wifi_ssid;
    public StringModel fw_build;
    public StringModel fw_ver;
    public StringModel iccid;
    public StringModel imei;
    public StringModel net_operator;
    public IntModel net_type;
    public IntModel signal_rssi;
    public StringModel p2p_ver;
    public StringModel serial;
    public StringModel uid;
    public StringModel vendor_custom_flag;
}
