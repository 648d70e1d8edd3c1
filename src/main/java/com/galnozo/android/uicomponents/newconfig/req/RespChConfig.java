/*
 * Channel configuration response whose four fields carry raw JSON arrays inside ObjectModel
 * wrappers; each getter turns one of them into a typed list of the matching nested class. Every
 * getter follows one pattern: start from an empty list, read the wrapper's v value, parse its
 * string form with fastjson, and on a JSONException log a message and return the empty list. The
 * getters do not depend on each other and reparse on every call, so nothing is cached and they can
 * be called in any order.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class RespChConfig extends VMyCam1214BaseCommandModel implements Serializable {
    public ObjectModel chs_data;
    public ObjectModel onvif_vers;
    public ObjectModel proto_ability;
    public ObjectModel if_ability;

    /**
     * Returns one ChData per channel; for example a v whose text is a two-element JSON array
     * yields two entries, while a missing chs_data or a null v yields the empty list.
     */
    public List<ChData> getChData() {
        List<ChData> chDataList = new ArrayList<>();
        try {
            if (this.chs_data != null) {
                Object obj = this.chs_data.v;
                if (obj != null) {
                    // The string form of v is what gets parsed, so v has to print as JSON array
                    // text; only JSONException is caught, and other runtime errors propagate to
                    // the caller.
                    chDataList = JSON.parseArray(obj.toString(), ChData.class);
                }
            }
        } catch (JSONException e) {
            Logger.error("RespChConfig", "chs_data error,获取通道数据异常");
        }
        return chDataList;
    }

    /**
     * Same pattern as getChData, applied to onvif_vers and producing OnvifVer entries.
     */
    public List<OnvifVer> getOnvifVer() {
        List<OnvifVer> onvifVersList = new ArrayList<>();
        try {
            if (this.onvif_vers != null) {
                Object obj = this.onvif_vers.v;
                if (obj != null) {
                    onvifVersList = JSON.parseArray(obj.toString(), OnvifVer.class);
                }
            }
        } catch (JSONException e) {
            Logger.error("RespChConfig", "onvif_vers error,获取协议列表异常");
        }
        return onvifVersList;
    }

    public List<ProtocolAbility> getProtocols() {
        List<ProtocolAbility> protocolAbilityList = new ArrayList<>();
        try {
            if (this.proto_ability != null) {
                Object obj = this.proto_ability.v;
                if (obj != null) {
                    protocolAbilityList = JSON.parseArray(obj.toString(), ProtocolAbility.class);
                }
            }
        } catch (JSONException e) {
            Logger.error("RespChConfig", "proto_ability error,获取协议列表异常");
        }
        return protocolAbilityList;
    }

    /**
     * Same pattern applied to if_ability, producing the network adapter entries.
     */
    public List<NetAdapterAbility> getNetAdapter() {
        List<NetAdapterAbility> netAdapterAbilityList = new ArrayList<>();
        try {
            if (this.if_ability != null) {
                Object obj = this.if_ability.v;
                if (obj != null) {
                    netAdapterAbilityList = JSON.parseArray(obj.toString(), NetAdapterAbility.class);
                }
            }
        } catch (JSONException e) {
            Logger.error("RespChConfig", "if_ability error,获取网卡列表异常");
        }
        return netAdapterAbilityList;
    }

    /**
     * Per-channel entry parsed from chs_data; channel is a plain int, while every other field
     * stays wrapped in IntModel or StringModel.
     */
    public static class ChData implements Serializable {

        public int channel;
        public IntModel net_proto; //网络类型
        public StringModel ip;
        public StringModel netmask;
        public StringModel gateway;
        public StringModel user_name;
        public StringModel user_passwd;
        public StringModel dev_desc;
        public IntModel conn_state;
        public StringModel mac;
        public IntModel onvif_ch;
        public IntModel onvif_ver;
        public IntModel video_port;
        public StringModel phy_name;
        public StringModel main_domain;
        public StringModel sub_domain;
        public IntModel proto_type;
    }

    /**
     * Protocol and ONVIF version entries have the same shape, a name paired with a numeric type.
     */
    public static class ProtocolAbility implements Serializable {
        public StringModel name;
        public IntModel type;
    }

    public static class OnvifVer implements Serializable {
        public StringModel name;
        public IntModel type;
    }

    public static class NetAdapterAbility implements Serializable {

        public IntModel phy_idx; //序号
        public StringModel if_name;
        public StringModel if_desc;
    }
}
