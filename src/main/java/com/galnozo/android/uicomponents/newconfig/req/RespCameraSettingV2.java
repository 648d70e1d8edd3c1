/*
 * Camera image settings response that mirrors ReqCameraSettingV2 field for field, but wraps each
 * value in an IntModel, with a separate plain int code beside them.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespCameraSettingV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;
    public IntModel pf_mode; //工频干扰消除模式, 0(禁用),1,2
    public IntModel ircut_mode; //0-auto / 1-day / 2-night
    public IntModel flip_mode; //0-不翻转/1-镜像/2-垂直/3-镜像垂直
    public IntModel wd_level; //宽动态级别
    public IntModel wd_mode; //宽动态模式
    public IntModel bl_mode; //背光模式, 0-HLC/1-BLC/2-Off
    public IntModel light_strategy; //灯光模式, 0-随模式自动切换/1-日夜均不开/2-日均不开夜全开/3-日夜均全开
}
