package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * The time settings request. gmt_offset is sent as an absolute value, so its sign is carried
 * elsewhere.
 */
public class ReqTimeV2 extends VMyCam1214BaseCommandModel implements Serializable {

    public int gmt_offset; //设备时区值(整数, 即配置文件中的gmt_offset的绝对值), 如果为负, 则乘以-1
    /**
     * Seconds, not milliseconds.
     */
    public long gmt_time; //设备时间戳, 精确到秒, 获取当前时间戳值: System.currentTimeMillis() / 1000
    public String ntp_addr; //NTP地址
    public int ntp_state; //是否启用NTP自动更新时间, 0-手动同步时间 / 1-自动同步时间
    public int ntp_intvl; //NTP同步间隔

    public int dst_state; //是否启用夏令时
    public int dst_offset; //夏令时偏移值
    public int sync_all; //同步模式
    public int sync_intvl; //同步间隔
    public int[] dst_start_gmt; //夏令时开始时间
    public int[] dst_start_week; //夏令时开始周
    public int[] dst_end_gmt; //夏令时结束时间
    public int[] dst_end_week; //夏令时结束周
    public int dst_mode; //夏令时模式, 1-按月日来设置夏令时/2-自动设置夏令时
    /**
     * Defaults to 1 when it is not set.
     */
    public int tzone_id = 1; //时区ID(来自"/v2/time/tzone_id"接口)
    public int date_format; //设备时区的日期显示格式 (来自config.json中的date_format)
}
