/*
 * Volume response that mirrors ReqChSoundV2, with the microphone and speaker volumes wrapped in
 * IntModel beside a plain int code.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespChSoundV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;

    public IntModel mic_volume;
    public IntModel spk_volume;
}
