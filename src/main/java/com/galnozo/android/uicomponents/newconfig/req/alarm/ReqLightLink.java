/*
 * Light link settings: enable flag, time type, week and time lists, time plan, play count and
 * alarm duration.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import java.io.Serializable;

public class ReqLightLink implements Serializable {

    public int enable;
    public int time_type;
    public int[] week_list;
    public int[][] time_list;
    public int play_count;
    public int[][] time_plan;
    public int alarm_duration;
}
