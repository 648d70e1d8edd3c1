package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.LongModel;

/**
 * The response form of ReqAutoMaint. Each field is wrapped in a model type.
 */
public class RespAutoMaint extends VMyCam1214BaseCommandModel {
    public int code;
    public IntModel maint_mode; //维护模式: 0-不维护, 1-每周, 2-每月, 3-每年
    public IntArrayModel maint_week; //每周维护日期, 选项1-7, 代表周一至周日
    public IntArrayModel maint_month; //每月维护日期, 选项1-31
    public LongModel maint_date; //每年维护日期, 选项1-12, 代表1-12月
    public IntModel maint_time; //维护时间, 选项0-1440, 代表1天的分钟数, 比如0为0:00, 60为1:00, 1440为24:00
}
