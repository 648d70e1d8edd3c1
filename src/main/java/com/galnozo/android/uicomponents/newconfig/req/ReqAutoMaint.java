package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * The request body for auto maintenance. Which of week, month or date applies depends on
 * maint_mode.
 */
public class ReqAutoMaint extends VMyCam1214BaseCommandModel implements Serializable {
    public int maint_mode; //维护模式: 0-不维护, 1-每周, 2-每月, 3-每年
    public int[] maint_week; //每周维护日期, 选项1-7, 代表周一至周日
    public List<Integer> maint_month; //每月维护日期, 选项1-31
    public long maint_date; //每年维护日期, 选项1-12, 代表1-12月
    /**
     * For example, 90 is 1:30.
     */
    public int maint_time; //维护时间, 选项0-1440, 代表1天的分钟数, 比如0为0:00, 60为1:00, 1440为24:00
}
