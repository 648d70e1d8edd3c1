/*
 * Turns the seven light-control codes, 1 to 7, into labels from the light_ctrl string array. The
 * single-code lookup matches by constant value, and the array lookup uses the code minus one as
 * the position. These give the same label because each constant's value is its position plus one.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum LightCtrl {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6),
    Mode7(7);

    public int value;

    LightCtrl(int value){
        this.value = value;
    }

    public static LightCtrl[] getAll(){
        return new LightCtrl[]{Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7};
    }

    public static String getLightCtrl(Context context, int value) {
        String[] lightCtrls = context.getResources().getStringArray(R.array.light_ctrl);
        // The code is searched for only when the label count equals seven constants. A count
        // mismatch or an unknown code returns the first label.
        if (lightCtrls.length == LightCtrl.values().length){
            for (int i = 0; i < LightCtrl.values().length; i++){
                if (value == LightCtrl.values()[i].value){
                    return lightCtrls[i];
                }
            }
        }
        return lightCtrls[0];
    }

    public static String[] getLightCtrls(Context context, Integer[] value) {
        if (value != null){
            String[] lightCtrls = context.getResources().getStringArray(R.array.light_ctrl);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < lightCtrls.length; j++){
                    // The code is used directly as a 1-based position: code 5 selects
                    // lightCtrls[4]. A code below 1 or above the label count leaves its slot null.
                    if (value[i] - 1 == j){
                        strValues[i] = lightCtrls[j];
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
