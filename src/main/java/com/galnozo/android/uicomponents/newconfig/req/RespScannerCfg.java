/*
 * Holds the settings read under scanner_cfg in VMyCam1214ReqRespV2.ValueBean, with ReqScannerCfg
 * as the request counterpart. rule_area and ratio_min hold integer lists in IntArrayModel; the
 * other entries are single IntModel values.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespScannerCfg extends VMyCam1214BaseCommandModel  implements Serializable {

    public IntArrayModel rule_area;
    public IntModel rule_enable;
    public IntArrayModel ratio_min;
    public IntModel report_state;
    public IntModel osd_duration;
    public IntModel zoom_duration;
    public IntModel zoom_enable;
}
