/*
 * Maps wide-dynamic mode codes 1, 3 and 4 to labels from the wd_mode string array by declaration
 * position, so the codes are not array indices.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum WdMode {
    Mode1(1),
    Mode3(3),
    Mode4(4);

    public int value;

    public static String getWdMode(Context context, int type) {
        String[] arr = context.getResources().getStringArray(R.array.wd_mode);
        if (arr.length != values().length) {
            return arr[0];
        }
        for (int i = 0; i < values().length; i++) {
            // For example code 3 matches Mode3 at index 1 and returns arr[1]; code 2 has no
            // constant and falls back to arr[0].
            if (type == values()[i].value) {
                return arr[i];
            }
        }
        return arr[0];
    }


    public static String[] getWdMode(Context context,Integer[] typeArray) {
        if(typeArray != null){
            String[] arr = context.getResources().getStringArray(R.array.wd_mode);
            String[] outputArr = new String[typeArray.length];
            for (int i = 0; i < typeArray.length; i++) {
                for (int j = 0; j < arr.length; j++) {
                    // Each requested code is looked up on its own; codes other than 1, 3 and 4
                    // leave their output slot null, and a null input array returns null.
                    if (typeArray[i] == values()[j].value) {
                        outputArr[i] = arr[j];
                        break;
                    }
                }
            }
            return outputArr;
        }
        return null;
    }

    WdMode(int type) {
        this.value = type;
    }

    public static WdMode[] getModes() {
        return new WdMode[]{Mode1, Mode3, Mode4};
    }
}
