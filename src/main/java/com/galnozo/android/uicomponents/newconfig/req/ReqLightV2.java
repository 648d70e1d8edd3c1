package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * The light settings request. The thresholds and durations control switching between day and
 * night.
 */
public class ReqLightV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int light_mode; //灯光模式: 0-见光开关(自动) / 1-定时灯(时间表) / 2-常亮灯 / 3-不亮(定时闪烁) / 4-PIR(人体感应)
    public int light_ctrl; //灯光控制: 0-关闭 / 1-常开 / 2-自动调光
    public int light_brt; //灯光亮度: 范围0-255, 值越小越暗, 越大越亮 (light_mode为2-常亮灯时的亮度)
    public int light_ver;//灯光版本
    public int dtn_thld;//白天转夜晚阈值
    public int ntd_thld;//夜晚转白天阈值
    public int dtn_time;//白天转夜晚持续时间
    public int ntd_time;//夜晚转白天持续时间

    /**
     * An int field that holds an HH:MM time. The encoding is not shown here.
     */
    public int light_on; //白天定时灯/人体感应灯开启时间(HH:MM)
    public int light_off;//白天定时灯/人体感应灯关闭时间(HH:MM)

    public int toggle_mode; //切换模式
    public int toggle_delay; //切换延时

    public int trigger_level;//灯开启和关闭的灵敏程度（临界值）
}
