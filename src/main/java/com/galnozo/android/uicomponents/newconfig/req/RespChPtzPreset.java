/*
 * Preset response with a ui_mode flag that says whether presets apply, plus the list of preset
 * points held in an IntListModel.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntListModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;

public class RespChPtzPreset extends VMyCam1214BaseCommandModel {
    public int code;

    public IntModel ui_mode; //ui模式 0 并非 云台预置, 1，云台预置
    public IntListModel points; //预置的点列表
}
