package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * The recording request. The pre-record and delay times only matter in the alarm modes (2 and 3).
 */
public class ReqRecordV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int record_mode; //录像模式: 0-关闭 / 1-定时录像 / 2-报警录像 / 3-定时+报警录像
    public int record_pre_time; //报警预录时间
    public int record_delay_time; //报警延时录像时间
    //以下为定时录像模式的时间表
    public int time_plan_index; //选择展出时间表的序号, 0代表是星期一, 1是星期二

    public int[] time_plan_value;
    /**
     * This is only filled in once a plan is selected, so it may be null.
     */
    public int[][] time_plan; //选择时间表后这里才会有时间表数据
}
