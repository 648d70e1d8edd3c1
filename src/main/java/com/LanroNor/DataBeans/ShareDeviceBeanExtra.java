/*
 * Holds editable share settings: chosen channels, a permission list, an edit flag that defaults to
 * false, and the same default schedule as ShareDeviceBean1.
 */
package com.LanroNor.DataBeans;

import java.io.Serializable;
import java.util.List;

public class ShareDeviceBeanExtra implements Serializable {

    public String id;
    public List<Integer> chs;
    public List<Integer> permissionList;
    public boolean isEdit = false;
    public int[] weeks = {1, 2, 3, 4, 5, 6, 7};   //星期
    public int[][] times = {{0, 86399}};  //开始和结束时间
}
