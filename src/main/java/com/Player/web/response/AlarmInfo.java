package com.Player.web.response;

import java.io.Serializable;

/**
 * One alarm message of the alarm list (cmd 261).
 */
public class AlarmInfo implements Serializable {
    public String id;
    public String alarm_id;
    public String dev_id;
    public int alarm_event;
    public String alarm_time;
    public String alarm_small_img;
    public int file_source_type;
    public String link_img_id;
    public String link_video_id;
    public String file_url;
    public String event_id;
    public int alarm_in_num;
    public int alarm_out_num;
}
