/*
 * Holds the channel light settings read under ch_light in VMyCam1214ReqRespV2.ValueBean, with
 * ReqLightV2 as the matching request group in VMyCam1214ReqSettingV2.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespLightV2 extends VMyCam1214BaseCommandModel implements Serializable {
    /**
     * Unlike the wrapped settings below, code is a primitive int, so it reads 0 when it is never
     * set.
     */
    public int code;

    public IntModel dtn_thld;
    public IntModel dtn_time;
    public IntModel light_brt;
    public IntModel light_ctrl;
    public IntModel light_mode;
    public IntModel light_off;
    public IntModel light_on;
    public IntModel light_ver;
    public IntModel ntd_thld;
    public IntModel ntd_time;
    public IntModel toggle_delay;
    public IntModel toggle_mode;
    public IntModel trigger_level;
}
