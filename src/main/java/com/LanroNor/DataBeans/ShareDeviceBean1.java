/*
 * Adds a share id, a target user, channels, a share time and a weekly schedule to the library's
 * ShareDeviceBean.
 */
package com.LanroNor.DataBeans;

import com.Player.web.response.ShareDeviceBean;

import java.util.ArrayList;

/**
 * 共享设备信息
 */
public class ShareDeviceBean1 extends ShareDeviceBean {

    public String id;
    public String to_userid;
    public ArrayList<Integer> chs;
    public String share_time;
    public int[] weeks = {1, 2, 3, 4, 5, 6, 7};   //星期
    /**
     * By default every weekday from 1 to 7 is set, with one range from 0 to 86399, so a new bean
     * already holds one schedule entry.
     */
    public int[][] times = {{0, 86399}};  //开始和结束时间

}
