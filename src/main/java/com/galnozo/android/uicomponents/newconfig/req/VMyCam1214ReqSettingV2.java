/*
 * Builds a settings request: a new instance defaults Operation to 131 and Request_Type to 1, the
 * same Operation as VMyCam1214ReqV2 but with Request_Type 1 instead of 0. ValueBean carries
 * channel, stream and keys like the VMyCam1214ReqV2 body, plus one typed field per settings group,
 * mostly matching the Resp classes that VMyCam1214ReqRespV2.ValueBean reads back. Groups left
 * unset stay null.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCfg;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmPush;

import java.io.Serializable;

public class VMyCam1214ReqSettingV2 extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation = 131;
    private int Request_Type = 1;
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

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        public int channel;
        public int stream;
        /**
         * keys has no default, so it stays null unless the caller assigns an array.
         */
        public String[] keys;

        public ReqAlarmCommon ch_alarm_absent;
        public ReqAlarmCommon ch_alarm_areain;
        public ReqAlarmCommon ch_alarm_block;
        public ReqAlarmCommon ch_alarm_boundary;
        public ReqAlarmCommon ch_alarm_motion;
        public ReqAlarmCommon ch_alarm_human;
        public ReqAlarmCommon ch_alarm_staying;
        public ReqAlarmCommon ch_alarm_vparking;
        public ReqAlarmCommon ch_alarm_vretrograde;
        /**
         * alarm_cfg has no field of the same name in VMyCam1214ReqRespV2.ValueBean, unlike every
         * other group here.
         */
        public ReqAlarmCfg alarm_cfg;
        public ReqAlarmPush ch_alarm_push;
        public ReqAutoMaint auto_maint;
        public ReqChSoundV2 ch_sound;
        public ReqChCruise ch_ptz_cruise;
        public ReqRepelConfig ch_repel_cfg;
        public ReqCameraSettingV2 ch_lens;
        public ReqLightV2 ch_light;
        public ReqChUseSceneV2 ch_use_scene;
        public ReqScannerCfg scanner_cfg;
        public ReqOSDV2 ch_osd;
        public ReqChEncodeV2 ch_video_encode;
        public ReqChCfg ch_cfg;
        /**
         * ReqRecordV2 serves both ch_record and ch_record_disk, as RespRecordV2 does on the reply
         * side.
         */
        public ReqRecordV2 ch_record;
        public ReqRecordV2 ch_record_disk;
        public ReqTimeV2 time;
    }
}
