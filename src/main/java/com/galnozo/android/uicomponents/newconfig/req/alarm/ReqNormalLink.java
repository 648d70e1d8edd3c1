/*
 * Normal link settings: time type, week and time lists, time plan, ptz_enable with preset_no, and
 * the alarm_out array.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import java.io.Serializable;

public class ReqNormalLink implements Serializable {

    public int time_type;
    public int[] week_list;
    public int[][] time_list;
    public int[][] time_plan;
    public int ptz_enable;
    public int preset_no;
    public int[] alarm_out;
}
