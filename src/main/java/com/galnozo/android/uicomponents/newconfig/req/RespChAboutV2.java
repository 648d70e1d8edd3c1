/*
 * Device information response: model, firmware version, serial and build come as StringModel,
 * while the channel count and the alarm input and output counts come as IntModel, next to a plain
 * int code.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespChAboutV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;

    public StringModel dev_model;
    public StringModel fw_ver;
    public StringModel serial;
    public StringModel fw_build;
    public IntModel ch_num;
    public IntModel alarm_in_num;
    public IntModel alarm_out_num;
}
