package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * The request counterpart of RespCameraSettingV2. wd_level and wd_mode carry WdLevel and WdMode
 * codes.
 */
public class ReqCameraSettingV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int pf_mode; //工频干扰消除模式, 0(禁用),1,2
    public int ircut_mode; //0-auto / 1-day / 2-night
    public int flip_mode; //0-不翻转/1-镜像/2-垂直/3-镜像垂直
    public int wd_level; //宽动态级别
    public int wd_mode; //宽动态模式
    public int bl_mode; //背光模式, 0-HLC/1-BLC/2-Off
    public int light_strategy; //灯光模式, 0-随模式自动切换/1-日夜均不开/2-日均不开夜全开/3-日夜均全开
}
