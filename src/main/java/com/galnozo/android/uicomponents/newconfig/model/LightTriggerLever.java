/*
 * Turns the three trigger-level codes, 1 to 3, into labels from the trigger_level string array.
 * The single-code lookup compares constant values, and the array lookup uses the code minus one as
 * the position. The two agree because the values run 1 to 3 in declaration order.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 触发电平
 */
public enum LightTriggerLever {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    LightTriggerLever(int value){
        this.value = value;
    }

    public static LightTriggerLever[] getAll(){
        return new LightTriggerLever[]{Mode1, Mode2, Mode3};
    }

    public static String getLightTriggerLever(Context context, int value) {
        String[] lightLevers = context.getResources().getStringArray(R.array.trigger_level);
        // values() here is this enum's own constant list. Unless there are exactly three labels,
        // or when the code matches nothing, the first label is returned.
        if (lightLevers.length == values().length){
            for (int i = 0; i < values().length; i++){
                if (value == values()[i].value){
                    return lightLevers[i];
                }
            }
        }
        return lightLevers[0];
    }

    public static String[] getLightTriggerLever(Context context, Integer[] value) {
        if (value != null){
            String[] lightLevers = context.getResources().getStringArray(R.array.trigger_level);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < lightLevers.length; j++){
                    // For example, code 2 gives position 1 and lightLevers[1]. A code with no
                    // position in the array leaves null.
                    if (value[i] - 1 == j){
                        strValues[i] = lightLevers[j];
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
