/*
 * Maps wide-dynamic level codes 1-3 to labels from the wd_level string array, pairing each label
 * with the constant at the same declaration position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum WdLevel {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    public static String getWdLevel(Context context, int type) {
        String[] arr = context.getResources().getStringArray(R.array.wd_level);
        // With a length mismatch the positions cannot be paired, so the first label is returned;
        // unknown codes also fall back to it.
        if (arr.length != values().length) {
            return arr[0];
        }
        for (int i = 0; i < values().length; i++) {
            // Code 2 matches Mode2 at index 1 and returns arr[1].
            if (type == values()[i].value) {
                return arr[i];
            }
        }
        return arr[0];
    }


    public static String[] getWdLevel(Context context,Integer[] typeArray) {
        if(typeArray != null){
            String[] arr = context.getResources().getStringArray(R.array.wd_level);
            String[] outputArr = new String[typeArray.length];
            for (int i = 0; i < typeArray.length; i++) {
                for (int j = 0; j < arr.length; j++) {
                    // Unmatched codes leave a null slot in the output; for example {3, 1} yields
                    // {arr[2], arr[0]}, and a null input array returns null.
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

    WdLevel(int type) {
        this.value = type;
    }

    public static WdLevel[] getLevels() {
        return new WdLevel[]{Mode1, Mode2, Mode3};
    }
}
