/*
 * Turns the two mode codes, 1 and 2, into display labels taken from the dst_mode string array.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 执行夏令时模式
 */
public enum DstMode {
    DstMode_Week(1),
    DstMode_Date(2);

    public int value;

    DstMode(int value){
        this.value = value;
    }

    public static DstMode[] getAll(){
        return new DstMode[]{DstMode_Week, DstMode_Date};
    }

    public static String[] getDstMode(Context context, Integer[] value) {
        if (value != null){
            String[] dstModes = context.getResources().getStringArray(R.array.dst_mode);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < dstModes.length; j++){
                    // Codes start at 1, so code 2 picks label index 1. A code with no matching
                    // position, such as 0 or one past the end of the array, leaves its slot null.
                    if (value[i] - 1 == j){
                        strValues[i] = dstModes[j];
                        break;
                    }
                }
            }
            return strValues;
        } else {
            return null;
        }
    }
}
