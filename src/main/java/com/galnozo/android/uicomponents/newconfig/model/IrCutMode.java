/*
 * Turns the two IR-cut mode codes into labels from the ir_cut_mode string array, for one code or
 * for an array of codes. Results follow the order of labels in that resource.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 夜晚滤红外模式
 */
public enum  IrCutMode {
    Mode1(1),
    Mode2(2);

    public int value;

    IrCutMode(int value){
        this.value = value;
    }

    /**
     * Builds a new array on each call, so a caller can reorder or change it without affecting the
     * enum.
     */
    public static IrCutMode[] getAll(){
        return new IrCutMode[]{Mode1, Mode2};
    }

    public static String getIrCutMode(Context context, int value) {
        String[] irCutModes = context.getResources().getStringArray(R.array.ir_cut_mode);
        if (irCutModes.length == LightStrategy.values().length){
            for (int i = 0; i < LightStrategy.values().length; i++){
                if (value == LightStrategy.values()[i].value){
                    return irCutModes[i];
                }
            }
        }
        // When no code matches, or the label count differs from the number of constants checked,
        // the first label is the fallback.
        return irCutModes[0];
    }

    public static String[] getIrCutMode(Context context, Integer[] value) {
        if (value != null){
            String[] irCutModes = context.getResources().getStringArray(R.array.ir_cut_mode);
            // One slot is made per input code, and a code that finds no match stays null.
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < irCutModes.length; j++){
                    if (value[i] == LightStrategy.values()[j].value){
                        strValues[i] = irCutModes[j];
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
