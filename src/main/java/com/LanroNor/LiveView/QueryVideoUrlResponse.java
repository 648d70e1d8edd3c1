/*
 * Serializable record of one event video, shaped like QueryFileUrlResponse plus a thumbnail URL
 * and an array of sub files.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryVideoUrlResponse implements Serializable {
    public String id;
    public String event_id;
    public int file_code;
    public int file_time;
    public int file_type;
    public int file_size;
    public String file_path;
    public String file_url;
    public String thumb_url;
    public int lifecycle;
    public String start_time;
    public String end_time;

    /**
     * Package-private with no accessor here; SubFile uses camelCase names, unlike the snake_case
     * fields above.
     */
    SubFile[] sub_files;

    public static class SubFile {
        public String fileId;
        public String filePath;
        public String fileUrl;
    }
}
