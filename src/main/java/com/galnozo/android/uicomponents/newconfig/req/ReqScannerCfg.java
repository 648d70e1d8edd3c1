/*
 * Smart-scan settings object; unlike the other requests it is plain Serializable and does not
 * extend the base command model.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import java.io.Serializable;

public class ReqScannerCfg implements Serializable {
    public int rule_enable; //智能扫描是否开启
    public int osd_duration; //OSD持续时间
    public int zoom_enable; //长焦电机开关
    public int zoom_duration; //长焦持续时间
    public int[] rule_area; //扫描规则范围
    public int report_state; //上报使能状态
}
