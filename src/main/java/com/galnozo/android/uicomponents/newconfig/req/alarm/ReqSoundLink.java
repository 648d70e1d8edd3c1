/*
 * Sound link settings: enable flag, time type, week and time lists, audio number, play count and
 * time plan.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import java.io.Serializable;

public class ReqSoundLink implements Serializable {

    public int enable;
    public int time_type;
    public int[] week_list;
    public int[][] time_list;
    public int audio_no;
    public int play_count;
    public int[][] time_plan;
}
