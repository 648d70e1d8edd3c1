/*
 * Maps record time mode codes 1 to 4 to labels from the record_time_type string array, one at a
 * time or in bulk.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum RecordTimeMode {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4);

    public int value;

    RecordTimeMode(int value) {
        this.value = value;
    }

    public static RecordTimeMode[] getAllTimeModes() {
        return new RecordTimeMode[]{Mode1, Mode2, Mode3, Mode4};
    }

    /**
     * Matches the code against the constants only when the resource has four labels, returning
     * array[value - 1], so 2 gives array[1]; in any other case it gives array[0].
     */
    public static String getRecordTimeMode(Context context, int pos) {
        String[] array = context.getResources().getStringArray(R.array.record_time_type);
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
     * Converts codes one by one using index pos[i] - 1. Slots whose index falls outside the labels
     * stay null, and a null array returns null.
     */
    public static String[] getRecordTimeMode(Context context, Integer[] pos) {
        if(pos == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.record_time_type);
        String[] ret = new String[pos.length];
        for (int i = 0; i < pos.length; i++) {
            for (int j = 0; j < array.length; j++) {
                if ((pos[i] - 1) == j) {
                    ret[i] = array[j];
                    break;
                }
            }
        }
        return ret;
    }
}
