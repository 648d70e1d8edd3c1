/*
 * Request body carrying the microphone and speaker volume values, both plain ints, for one
 * settings command.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqChSoundV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int mic_volume; //调节范围0-100, 值越小越安静, 越大越响亮
    public int spk_volume;
}
