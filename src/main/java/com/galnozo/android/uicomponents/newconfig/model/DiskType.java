/*
 * Converts disk type codes either to text from the disk_types resource array or back to a
 * constant. Codes are not contiguous: -1, then 1 to 4, then 100 to 102.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum  DiskType {

    DISK_UNKNOWN(-1),
    DISK_LOCAL_NORMAL(1),
    DISK_LOCAL_ESTA(2),
    DISK_NET(3),
    DISK_LOCAL_RAID(4),
    DISK_U(100),
    DISK_CD(101),
    DISK_CD_SATA(102);

    public int value;

    DiskType(int value) {
        this.value = value;

    }

    public static DiskType[] allModes() {
        return new DiskType[] { DISK_UNKNOWN, DISK_LOCAL_NORMAL, DISK_LOCAL_ESTA,
        DISK_NET, DISK_LOCAL_RAID, DISK_U,
        DISK_CD, DISK_CD_SATA };
    }

    public static String getDiskType(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.disk_types);

        // With eight strings, 100 finds DISK_U at position 5 and returns array[5], while a gap
        // value such as 50 returns array[0].
        if (array.length == DiskType.values().length) {
            for (int j = 0; j < DiskType.values().length; j++) {
                if (mode == DiskType.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];

    }

    public static DiskType getDiskType1(Context context, int modes) {
        String[] array = context.getResources().getStringArray(R.array.disk_types);
        // The resource array is read only to check its length. If it does not hold eight strings,
        // every code, even a valid one, yields DISK_UNKNOWN.
        if (array.length == DiskType.values().length) {
            for (int j = 0; j < DiskType.values().length; j++) {
                if (modes == DiskType.values()[j].value) {
                    return DiskType.values()[j];
                }
            }
        }

        return DISK_UNKNOWN;
    }


}
