/*
 * Usage-scene response that mirrors ReqChUseSceneV2, with us_mode wrapped in IntModel next to a
 * plain code.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

public class RespChUseSceneV2 extends VMyCam1214BaseCommandModel {
    public int code;

    public IntModel us_mode;// 使用模式 0:室外, 1:室内
}
