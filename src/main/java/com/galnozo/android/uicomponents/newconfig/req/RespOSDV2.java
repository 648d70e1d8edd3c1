/*
 * Holds the OSD settings read under ch_osd in VMyCam1214ReqRespV2.ValueBean; ReqOSDV2 carries the
 * matching group in VMyCam1214ReqSettingV2.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespOSDV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;

    public IntModel time_show;
    public IntModel time_format;
    public StringModel title_content;
    public IntModel title_show;
    public IntModel time_style;
    public IntModel time_position;
    /**
     * Both font sizes are StringModel text, while the neighbouring show, style and position
     * entries are IntModel, so readers must handle them as strings.
     */
    public StringModel main_font_size;
    public StringModel sub_font_size;
    public IntModel title_position;
    public StringModel multi_title_content;
    public IntModel multi_title_show;
    public IntModel multi_title_position;
}
