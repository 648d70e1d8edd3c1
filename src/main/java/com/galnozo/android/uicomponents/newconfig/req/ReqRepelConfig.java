package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * The deter-alarm request. Its codes are listed per field.
 */
public class ReqRepelConfig extends VMyCam1214BaseCommandModel implements Serializable {
    public int alarm_duration; //报警持续时间(秒)
    public int alarm_light; //0-无报警光 / 1-WHITE慢闪 / 2-WHITE快闪 / 3-RED常亮 / 4-RED慢闪 / 5-WHITE常亮 / 6-RED双闪
    public int alarm_sound; //0-无报警音 / 1-警笛 / 2-警铃 / 3-哔哔 / 4-喇叭
}
