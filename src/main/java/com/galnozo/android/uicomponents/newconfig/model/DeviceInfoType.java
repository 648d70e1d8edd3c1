/*
 * Maps device status codes to text in the device_types resource array, where the string at each
 * position belongs to the constant declared at that position. DEVICE_UNKNOWN carries -1 and the
 * rest run from 12 to 23.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum DeviceInfoType {

    DEVICE_UNKNOWN(-1),
    DEVICE_DELETING(12),  //磁盘正在删除中
    DEVICE_OFFLINE(13),          //磁盘脱机
    DEVICE_READY(14),             //磁盘准备好
    DEVICE_NEED_INIT(15),          //磁盘需要初始化
    DEVICE_ERROR(16),             //磁盘错误
    DEVICE_NORMAL(17),            //磁盘正常
    DEVICE_RAID_NEED_FORMAT(18),   //raid磁盘需要格式化
    DEVICE_RAID_ERROR(19),        //raid阵列错误
    DEVICE_RAID_NORMAL(20),       //raid阵列正常
    DEVICE_FORMATTING(21),
    DEVICE_RAID_ERROR1(22),
    DEVICE_RAID_NORMAL2(23);

    public int value;

    DeviceInfoType(int value) {
        this.value = value;
    }

    /**
     * Returns the constants in declaration order, the same order as values(), so positions here
     * line up with the resource strings.
     */
    public static DeviceInfoType[] allModes() {
        return new DeviceInfoType[]{
                DEVICE_UNKNOWN,
                DEVICE_DELETING,   //磁盘正在删除中
                DEVICE_OFFLINE,  //磁盘脱机
                DEVICE_READY,    //磁盘准备好
                DEVICE_NEED_INIT,          //磁盘需要初始化
                DEVICE_ERROR,            //磁盘错误
                DEVICE_NORMAL,           //磁盘正常
                DEVICE_RAID_NEED_FORMAT,     //raid磁盘需要格式化
                DEVICE_RAID_ERROR,          //raid阵列错误
                DEVICE_RAID_NORMAL ,        //raid阵列正常
                DEVICE_FORMATTING,
                DEVICE_RAID_ERROR1,
                DEVICE_RAID_NORMAL2
        };
    }

    public static String getDeviceInfoType(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.device_types);

        // The lookup needs exactly thirteen strings. 17 finds DEVICE_NORMAL at position 6 and
        // returns array[6]. An unknown code such as 5, or a resource of another length, returns
        // array[0], the entry at DEVICE_UNKNOWN's position.
        if (array.length == DeviceInfoType.values().length) {
            for (int j = 0; j < DeviceInfoType.values().length; j++) {
                if (mode == DeviceInfoType.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];

    }


}
