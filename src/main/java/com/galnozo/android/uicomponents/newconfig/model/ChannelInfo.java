/*
 * Holds one channel's network and login settings. They are filled from a RespChConfig.ChData
 * response, from explicit values, or later by copyData from a VMyCam1214ReqRespV2.ChsData. delete
 * empties the address settings, after which isNull reports true because ip is empty. Transient
 * fields such as chName, isEdit and isChecked are skipped by Java serialization, so a deserialized
 * copy has them at their defaults.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;

import java.io.Serializable;
import java.util.List;

public class ChannelInfo implements Serializable {
    public transient int channel;
    public transient String chName;//CH01 CH02

    public transient String net_proto_name;
    public transient String conn_state_str;

    public transient boolean isEdit = false;
    public transient boolean isChecked= false;

    public String dns1;
    public String dns2;

    public ChannelInfo() {
    }

    @SuppressLint("DefaultLocale")
    public ChannelInfo(int i , RespChConfig.ChData ch,
                       List<RespChConfig.ProtocolAbility> protocols) {
        this.channel = i;
        // chName counts from 1 with at least two digits: index 0 gives CH01 and index 11 gives
        // CH12.
        this.chName = String.format("CH%02d", i + 1);
        // Only a non-null ip triggers the copy. The other wrapped fields of ch are then read
        // through .v without checks, so each must be present, and protocols must be non-null.
        if (ch != null && ch.ip != null) {
            this.onvif_ver = ch.onvif_ver.v;
            this.onvif_ch = ch.onvif_ch.v;
            this.dev_desc = ch.dev_desc.v;
            this.ip = ch.ip.v;
            this.main_domain = ch.main_domain.v;
            this.sub_domain = ch.sub_domain.v;
            this.mac = ch.mac.v;
            this.netmask = ch.netmask.v;
            this.gateway = ch.gateway.v;
            this.user_name = ch.user_name.v;
            this.user_passwd = ch.user_passwd.v;
            this.phy_name = ch.phy_name.v;
            this.proto_type = ch.proto_type.v;
            this.net_proto = ch.net_proto.v;
            this.video_port = ch.video_port.v;
            this.conn_state = ch.conn_state.v;

            // The first ability whose type equals proto_type supplies the name; with no match,
            // protocol_name stays null.
            for (RespChConfig.ProtocolAbility protocolAbility : protocols) {
                if (this.proto_type == protocolAbility.type.v) {
                    this.protocol_name = protocolAbility.name.v;
                    break;
                }
            }
        }
    }

    public int onvif_ver;
    public int onvif_ch;
    public String dev_desc;
    public String ip;
    public String main_domain;
    public String sub_domain;
    public String mac;
    public String netmask;
    public String gateway;
    public String user_name;
    public String user_passwd;
    public String phy_name;
    public int proto_type;
    public String protocol_name;
    public int net_proto;
    public int video_port;
    public int conn_state;

    /**
     * Sets every setting except chName, protocol_name, dns1 and dns2, which stay null.
     */
    public ChannelInfo(int channel, int onvif_ver, int onvif_ch, String dev_desc,
                       String ip, String main_domain, String sub_domain,
                       String mac, String netmask, String gateway, String user_name,
                       String user_passwd, String phy_name, int proto_type, int net_proto,
                       int video_port, int conn_state) {
        this.channel = channel;
        this.onvif_ver = onvif_ver;
        this.onvif_ch = onvif_ch;
        this.dev_desc = dev_desc;
        this.ip = ip;
        this.main_domain = main_domain;
        this.sub_domain = sub_domain;
        this.mac = mac;
        this.netmask = netmask;
        this.gateway = gateway;
        this.user_name = user_name;
        this.user_passwd = user_passwd;
        this.phy_name = phy_name;
        this.proto_type = proto_type;
        this.net_proto = net_proto;
        this.video_port = video_port;
        this.conn_state = conn_state;
    }

    /**
     * The one domain value fills both main_domain and sub_domain. channel, chName, phy_name,
     * conn_state, protocol_name and the transient fields keep their earlier values.
     */
    public void copyData(VMyCam1214ReqRespV2.ChsData chsData) {
        this.ip = chsData.ip;
        this.video_port = chsData.video_port;
        this.netmask = chsData.netmask;
        this.gateway = chsData.gateway;
        this.dns1 = chsData.dns1;
        this.dns2 = chsData.dns2;
        this.mac = chsData.mac;
        this.proto_type = chsData.proto_type;
        this.net_proto = chsData.net_proto;
        this.dev_desc = chsData.dev_desc;
        this.user_name = chsData.user_name;
        this.user_passwd = chsData.user_passwd;
        this.sub_domain = this.main_domain = chsData.domain;
        this.onvif_ver = chsData.onvif_ver;
        this.onvif_ch = chsData.onvif_ch;
    }

    /**
     * 删除IP地址
     */
    public void delete() {
        // Numeric settings go back to 1 and conn_state to 0, while dns1, dns2 and protocol_name
        // are left as they were.
        this.onvif_ver = 1;
        this.onvif_ch = 1;
        this.dev_desc = "";
        this.ip = "";
        this.main_domain = "";
        this.sub_domain = "";
        this.mac = "";
        this.netmask = "";
        this.gateway = "";
        this.user_name = "";
        this.user_passwd = "";
        this.phy_name = "";
        this.proto_type = 1;
        this.net_proto = 1;
        this.video_port = 1;
        this.conn_state = 0;
    }

    /**
     * TextUtils.isEmpty counts both null and the empty string, so a channel from the no-argument
     * constructor and one cleared by delete both report true.
     */
    public boolean isNull() {
        return TextUtils.isEmpty(this.ip);
    }

    @Override
    public String toString() {
        // Lists all fields except isEdit and isChecked.
        return "ChannelInfo{" +
                "channel=" + channel +
                ", chName='" + chName + '\'' +
                ", net_proto_name='" + net_proto_name + '\'' +
                ", conn_state_str='" + conn_state_str + '\'' +
                ", onvif_ver=" + onvif_ver +
                ", onvif_ch=" + onvif_ch +
                ", dev_desc='" + dev_desc + '\'' +
                ", ip='" + ip + '\'' +
                ", main_domain='" + main_domain + '\'' +
                ", sub_domain='" + sub_domain + '\'' +
                ", mac='" + mac + '\'' +
                ", netmask='" + netmask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_passwd='" + user_passwd + '\'' +
                ", phy_name='" + phy_name + '\'' +
                ", proto_type=" + proto_type +
                ", protocol_name='" + protocol_name + '\'' +
                ", net_proto=" + net_proto +
                ", video_port=" + video_port +
                ", conn_state=" + conn_state +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                '}';
    }
}
