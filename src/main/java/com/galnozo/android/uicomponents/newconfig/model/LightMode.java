/*
 * Turns the four light-mode codes, 1 to 4, into labels from the light_mode string array. Single
 * codes are matched by constant value, and arrays of codes by 1-based position, which agree
 * because the values run 1 to 4 in declaration order.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 灯光模式
 */
public enum LightMode {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4);

    public int value;

    LightMode(int value){
        this.value = value;
    }

    public static LightMode[] getAll(){
        return new LightMode[]{Mode1, Mode2, Mode3, Mode4};
    }

    public static String getLightMode(Context context, int value) {
        String[] lightModes = context.getResources().getStringArray(R.array.light_mode);
        // Requires exactly four labels before searching. Without them, or for a code outside 1 to
        // 4, the first label is returned.
        if (lightModes.length == LightMode.values().length){
            for (int i = 0; i < LightMode.values().length; i++){
                if (value == LightMode.values()[i].value){
                    return lightModes[i];
                }
            }
        }
        return lightModes[0];
    }

    public static String[] getLightModes(Context context, Integer[] value) {
        if (value != null){
            String[] lightModes = context.getResources().getStringArray(R.array.light_mode);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < lightModes.length; j++){
                    // For example, code 3 gives index 2 and so lightModes[2]. A code outside the
                    // array's range has no matching j and stays null.
                    if (value[i] - 1 == j){
                        strValues[i] = lightModes[j];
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
