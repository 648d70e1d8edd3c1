/*
 * Describes one recorded-file entry as public fields: a type, two ids, a start and end time, a
 * lifecycle value and a creation time, plus thumbnail and alarm fields.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

/**
 * 设备录像查询
 */
public class VMyCam1214QueryFileResult implements Serializable {
    /**
     * type : 1
     * id : f74b0692bcd59c087650f827e3f056ed
     * user_id : 201708031324
     * start_time : 20170222T063000Z
     * end_time : 20170222T064136Z
     * lifecycle : 36500
     * create_time : 20170222T064136Z
     */

    public int type;
    public String id;
    public String user_id;
    public String start_time;
    public String end_time;
    public int lifecycle;
    public String create_time;
    /**
     * Unlike the public fields, alarmType is package-private, so code outside this package reaches
     * it only through its getter and setter.
     */
    String alarmType;
    // 缩略图的接口url和id
    public String thumb_url;
    public String thumb_id;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

}
