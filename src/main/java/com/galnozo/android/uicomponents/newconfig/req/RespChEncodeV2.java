/*
 * Encoding response that mirrors ReqChEncodeV2 field for field, with the numeric values as
 * IntModel and resolution and codec as StringModel, plus a plain int code.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespChEncodeV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;
    public IntModel video_type;
    public StringModel resolution;
    public StringModel video_encode;
    public IntModel iframe_interval;
    public IntModel frame_rate;
    public IntModel bit_type;
    public IntModel bit_rate;
    public IntModel quality;
}
