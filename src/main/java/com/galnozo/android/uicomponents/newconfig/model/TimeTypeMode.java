/*
 * Maps alarm time type codes 1 to 3 to labels from the alarm_time_type string array, one at a time
 * or in bulk.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum TimeTypeMode {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    TimeTypeMode(int value) {
        this.value = value;
    }

    public static TimeTypeMode[] getAllTimeTypeModes() {
        return new TimeTypeMode[]{Mode1, Mode2, Mode3};
    }

    /**
     * Returns the label at the matching constant's position when the resource has exactly three
     * labels, so 3 gives array[2]; otherwise it returns array[0].
     */
    public static String getTimeTypeMode(Context context, int pos) {
        String[] array = context.getResources().getStringArray(R.array.alarm_time_type);
        if (array.length == values().length) {
            for (int i = 0; i < values().length; i++) {
                if (pos == values()[i].value) {
                    return array[i];
                }
            }
        }
        return array[0];
    }

    /**
     * Compares each code with constant values rather than shifting it, pairing label j with
     * constant j, so {2, 5} gives {array[1], null}. A null input returns null.
     */
    public static String[] getTimeTypeMode(Context context, Integer[] pos) {
        if(pos == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.alarm_time_type);
        String[] ret = new String[pos.length];
        for (int i = 0; i < pos.length; i++) {
            for (int j = 0; j < array.length; j++) {
                if ((pos[i]) == values()[j].value) {
                    ret[i] = array[j];
                    break;
                }
            }
        }
        return ret;
    }
}
