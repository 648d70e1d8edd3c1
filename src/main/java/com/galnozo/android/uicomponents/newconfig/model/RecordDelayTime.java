/*
 * Maps delay time codes 1 to 8 to labels from the record_delay_time string array, one at a time or
 * in bulk.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum RecordDelayTime {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6),
    Mode7(7),
    Mode8(8);

    public int value;

    RecordDelayTime(int value) {
        this.value = value;
    }

    public static RecordDelayTime[] getAllDelayTimes() {
        return new RecordDelayTime[]{Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7, Mode8};
    }

    /**
     * Returns the label at the matching constant's position, so 3 gives array[2]. If the resource
     * does not hold exactly eight labels, or no constant matches, it returns the first label.
     */
    public static String getRecordDelayTime(Context context, int pos) {

        String[] array = context.getResources().getStringArray(R.array.record_delay_time);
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
     * Uses each code minus one as a label index without checking the constants, so {1, 9} with
     * eight labels gives {array[0], null}. A null input gives null.
     */
    public static String[] getRecordDelayTime(Context context, Integer[] pos) {
        if(pos == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.record_delay_time);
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
