/*
 * Models the envelope of a reply: Operation, Request_Type and Result as plain ints, plus a
 * ValueBean whose fields each hold one typed settings group from this package. ResponseData
 * carries generic results such as channel entries, file pages and a raw protocol value, which
 * getProtocols turns into a list with fastjson on demand. Each nested class implements
 * Serializable, which Java serialization of the outer object needs for every non-null nested
 * value.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class VMyCam1214ReqRespV2 extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    /**
     * Result appears only on replies; VMyCam1214ReqV2, VMyCam1214ReqSettingV2 and
     * VMyCam1214ReqServiceV2 carry Operation and Request_Type but no Result. Being a primitive, it
     * reads 0 until set.
     */
    private int Result;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Any group that is not populated stays null, so callers must null-check the field they expect
     * before reading it.
     */
    public static class ValueBean implements Serializable {

        public String k;
        public ResponseData data;
        public RespInfoV2 info;
        public RespFirewareV2 firmware;
        public RespTimeV2 time;
        public RespDiskV2 disk;
        public RespWifiConfig wifi_cfg;
        public RespScannerCfg scanner_cfg;
        public RespAutoMaint auto_maint;
        public RespChSoundV2 ch_sound;
        public RespCameraSettingV2 ch_lens;
        public RespLightV2 ch_light;
        public RespAlarmConfig ch_alarm_push;
        public RespRepelConfig ch_repel_cfg;
        public RespRecordV2 ch_record;
        /**
         * ch_record and ch_record_disk share RespRecordV2, so it is the field read, not the type,
         * that tells the two groups apart.
         */
        public RespRecordV2 ch_record_disk;
        public RespChAboutV2 ch_info;

        public RespChList ch_list;
        public RespChEncodeV2 ch_video_encode;
        public RespChUseSceneV2 ch_use_scene;
        public RespOSDV2 ch_osd;

        public RespChConfig ch_cfg;
        public RespChPtzPreset ch_ptz_preset;
        /**
         * RespRoutes is the type argument here, fixing the route entry type of the cruise group.
         */
        public RespChPtzCruise<RespRoutes> ch_ptz_cruise;

        /**
         * The nine alarm groups share RespAlarmCommon, mirroring the nine ReqAlarmCommon fields in
         * VMyCam1214ReqSettingV2.ValueBean.
         */
        public RespAlarmCommon ch_alarm_absent;
        public RespAlarmCommon ch_alarm_areain;
        public RespAlarmCommon ch_alarm_block;
        public RespAlarmCommon ch_alarm_boundary;
        public RespAlarmCommon ch_alarm_motion;
        public RespAlarmCommon ch_alarm_human;
        public RespAlarmCommon ch_alarm_staying;
        public RespAlarmCommon ch_alarm_vparking;
        public RespAlarmCommon ch_alarm_vretrograde;

    }

    /**
     * reboot, page_num and count are primitives that read 0 when absent, while chs_data and files
     * stay null rather than empty.
     */
    public static class ResponseData implements Serializable{

        public int reboot;
        public String search_id;
        public ObjectModel proto_ability;
        public List<ChsData> chs_data;
        public List<FileData> files;
        public int page_num;
        public int count;


        /**
         * Parses the raw proto_ability value into protocol entries; returns an empty list when absent.
         */
        public List<RespChConfig.ProtocolAbility> getProtocols() {
            // obj stays null unless proto_ability and its v member are both non-null; the toString
            // text of v is what gets parsed.
            Object obj = null;
            // list starts as an empty ArrayList, so a null proto_ability, a null v or a
            // JSONException all return that empty list rather than null.
            List<RespChConfig.ProtocolAbility> list = new ArrayList<>();
            try {
                if (proto_ability != null) {
                    obj = proto_ability.v;
                }
                if (obj != null) {
                    // JSON.parseArray reads the text as a JSON array of ProtocolAbility objects,
                    // and its result replaces the empty list.
                    list = JSON.parseArray(obj.toString(), RespChConfig.ProtocolAbility.class);
                }
            } catch (JSONException e) {
                Logger.error("RespChConfig","proto_ability error,获取协议列表异常");
            }
            return list;
        }
    }

    /**
     * One entry of chs_data, made of flat string and int fields; isChecked is a plain boolean that
     * defaults to false.
     */
    public static class ChsData implements Serializable{

        public String ip;
        public String mac;
        public String netmask;
        public String gateway;
        public String dns1;
        public String dns2;
        public String domain;
        public int video_port;
        public int onvif_ver;
        public int net_proto;
        public String dev_name;
        public String dev_desc;
        public String soft_ver;
        public int conn_num;
        public int dev_type;
        public int quickadd_state;
        public int proto_type;
        public int bind_state;
        public String user_name;
        public String user_passwd;
        public int onvif_ch;
        public String protocol_name;
        public boolean isChecked;

    }

    /**
     * One entry of the files list, with an id, a channel number and name, and barcode number and
     * time as text.
     */
    public static class FileData implements Serializable{

        public int id;
        public String chn_name;
        public int chn;
        public String barcode_num;
        public String barcode_time;

    }
}
