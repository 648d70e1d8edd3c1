/*
 * Maps pre-recording time codes 1 to 7 to labels from the record_pre_time string array, one at a
 * time or in bulk.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum RecordPreTime {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6),
    Mode7(7);

    public int value;

    RecordPreTime(int value) {
        this.value = value;
    }

    public static RecordPreTime[] getAllPreTimes() {
        return new RecordPreTime[]{Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7};
    }

    /**
     * Finds the constant with the given value and returns the label at its position, so 7 gives
     * array[6]. A label count other than seven, or an unmatched code, yields array[0].
     */
    public static String getRecordPreTime(Context context, int pos) {
        String[] array = context.getResources().getStringArray(R.array.record_pre_time);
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
     * Shifts each code down by one to index the labels, so {2, 0} gives {array[1], null}. The
     * result has the input's length, and a null input returns null.
     */
    public static String[] getRecordPreTime(Context context, Integer[] pos) {
        if(pos == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.record_pre_time);
        String[] ret = new String[pos.length];
        for (int i = 0; i < pos.length; i++) {
            for (int j = 0; j < array.length; j++) {
                if ((pos[i] -1) == j) {
                    ret[i] = array[j];
                    break;
                }
            }
        }
        return ret;
    }
}
