/*
 * Turns the three light-strategy codes, 1 to 3, into labels from the light_strategy string array,
 * for one code or an array of codes. The resource's label order must follow the declaration order
 * of the constants, since each label is found by its constant's position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 红外策略
 */
public enum LightStrategy {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    LightStrategy(int value){
        this.value = value;
    }

    public static LightStrategy[] getAll(){
        return new LightStrategy[]{Mode1, Mode2, Mode3};
    }

    public static String getLightStrategy(Context context, int value) {
        String[] lightStrategys = context.getResources().getStringArray(R.array.light_strategy);
        // The search runs only when there is one label per constant. When that fails, or when the
        // code is unknown, the first label is the default.
        if (lightStrategys.length == LightStrategy.values().length){
            for (int i = 0; i < LightStrategy.values().length; i++){
                if (value == LightStrategy.values()[i].value){
                    return lightStrategys[i];
                }
            }
        }
        return lightStrategys[0];
    }

    public static String[] getLightStrategies(Context context, Integer[] value) {
        if (value != null){
            String[] lightStrategys = context.getResources().getStringArray(R.array.light_strategy);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < lightStrategys.length; j++){
                    // The constant at label position j supplies the value to compare; for example,
                    // code 3 matches Mode3 at j 2 and takes lightStrategys[2]. Unmatched codes are
                    // left null.
                    if (value[i] == LightStrategy.values()[j].value){
                        strValues[i] = lightStrategys[j];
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
