/*
 * Serializable record of one stored file for an event: its ids, numeric code, time, type and size,
 * path and URL, lifecycle, and start and end times as strings.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryFileUrlResponse implements Serializable {
    public String id;
    public String event_id;
    public int file_code;
    public int file_time;
    public int file_type;
    public int file_size;
    public String file_path;
    public String file_url;
    public int lifecycle;
    public String start_time;
    public String end_time;

}
