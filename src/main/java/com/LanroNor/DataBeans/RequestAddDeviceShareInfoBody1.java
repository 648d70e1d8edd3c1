/*
 * Extends the library's share request body with a type, channels, a notify flag, a weekly
 * schedule, time ranges, alarm events and an id.
 */
package com.LanroNor.DataBeans;

import com.Player.web.request.RequestAddDeviceShareInfoBody;

import java.io.Serializable;
import java.util.List;

/**
 * 添加分享的设备需要的参数
 */
public class RequestAddDeviceShareInfoBody1 extends RequestAddDeviceShareInfoBody implements Serializable{

    public int type;
    public List<Integer> chs;   // 要分享的通道
    public int is_notify;      // 是否需要推送
    public int[] weeks;       // 指定星期
    /**
     * Each inner array holds one start and end pair.
     */
    public int[][] times;         // 开始时间和结束时间
    public int[] alarm_events;        // 指定事件
    public String id;
}
