/*
 * Maps disk state codes to text from the disk_states resource array, pairing each string with the
 * constant at the same position. DISK_STATE_UNKNOWN carries -1 and the other twelve run from 1 to
 * 12, so a known code n sits at position n.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum DiskState {

    DISK_STATE_UNKNOWN(-1),
    DISK_STATE_DELETING(1),  //磁盘正在删除中
    DISK_STATE_OFFLINE(2),          //磁盘脱机
    DISK_STATE_READY(3),             //磁盘准备好
    DISK_STATE_NEED_INIT(4),          //磁盘需要初始化
    DISK_STATE_ERROR(5),             //磁盘错误
    DISK_STATE_NORMAL(6),            //磁盘正常
    DISK_STATE_RAID_NEED_FORMAT(7),   //raid磁盘需要格式化
    DISK_STATE_RAID_ERROR(8),        //raid阵列错误
    DISK_STATE_RAID_NORMAL(9),       //raid阵列正常
    DISK_STATE_FORMATTING(10),        //磁盘正在格式化
    DISK_STATE_RECORDING(11),         //磁盘工作中
    DISK_STATE_NOT_FOUND(12);         //磁盘未找到

    public int value;

    DiskState(int value) {
        this.value = value;
    }

    /**
     * Follows the declaration order, as values() does, so positions here match the resource
     * strings.
     */
    public static DiskState[] allModes() {
        return new DiskState[]{
                DISK_STATE_UNKNOWN,
                DISK_STATE_DELETING,   //磁盘正在删除中
                DISK_STATE_OFFLINE,  //磁盘脱机
                DISK_STATE_READY,    //磁盘准备好
                DISK_STATE_NEED_INIT,          //磁盘需要初始化
                DISK_STATE_ERROR,            //磁盘错误
                DISK_STATE_NORMAL,           //磁盘正常
                DISK_STATE_RAID_NEED_FORMAT,     //raid磁盘需要格式化
                DISK_STATE_RAID_ERROR,          //raid阵列错误
                DISK_STATE_RAID_NORMAL ,        //raid阵列正常
                DISK_STATE_FORMATTING,
                DISK_STATE_RECORDING,
                DISK_STATE_NOT_FOUND
        };
    }

    public static String getDiskState(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.disk_states);

        // Requires exactly thirteen strings. Code 6 returns array[6], while -1, 0 or 13, or a
        // resource of another length, all return array[0].
        if (array.length == DiskState.values().length) {
            for (int j = 0; j < DiskState.values().length; j++) {
                if (mode == DiskState.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];

    }

}
