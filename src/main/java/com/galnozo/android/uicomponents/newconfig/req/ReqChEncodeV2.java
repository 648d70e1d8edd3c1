/*
 * Request body for channel video encoding, with numeric type, frame, bit-rate and quality values,
 * and resolution and codec given as strings.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqChEncodeV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int video_type;
    public String resolution;
    public String video_encode;
    public int iframe_interval;
    public int frame_rate;
    public int bit_type;
    public int bit_rate;
    public int quality;
}
