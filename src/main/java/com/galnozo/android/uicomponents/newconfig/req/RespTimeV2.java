/*
 * Holds the ntp, dst, gmt offset and date format settings read under the time key of
 * VMyCam1214ReqRespV2.ValueBean and written back through ReqTimeV2 in VMyCam1214ReqSettingV2.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.LongModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespTimeV2 extends VMyCam1214BaseCommandModel implements Serializable {

    public IntModel ntp_state;
    public StringModel ntp_addr;
    public IntModel ntp_intvl;
    public IntModel dst_state;
    public IntModel dst_mode;
    public IntModel dst_offset;
    /**
     * The dst start and end points each come as integer lists in two forms, one pair named gmt and
     * one named week.
     */
    public IntArrayModel dst_start_gmt;
    public IntArrayModel dst_end_gmt;
    public IntArrayModel dst_start_week;
    public IntArrayModel dst_end_week;
    public IntModel gmt_offset;
    /**
     * gmt_time is the only LongModel here, so it can carry values beyond the int range of the
     * other entries.
     */
    public LongModel gmt_time;
    public IntModel date_format;
}
