/*
 * Turns the three PF switch-mode codes, 1 to 3, into labels from the pf_mode string array, for one
 * code or an array of codes. Each label is paired with a constant by position, so the resource
 * order must match the declaration order.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * PF切换模式
 */
public enum PFMode {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    PFMode(int value){
        this.value = value;
    }

    public static PFMode[] getAll(){
        return new PFMode[]{Mode1, Mode2, Mode3};
    }

    public static String getPFMode(Context context, int value) {
        String[] pfModes = context.getResources().getStringArray(R.array.pf_mode);
        // The lookup needs exactly one label per constant. Otherwise, or when no constant has the
        // code, the first label comes back.
        if (pfModes.length == PFMode.values().length){
            for (int i = 0; i < PFMode.values().length; i++){
                if (value == PFMode.values()[i].value){
                    return pfModes[i];
                }
            }
        }
        return pfModes[0];
    }

    public static String[] getPFMode(Context context, Integer[] value) {
        if (value != null){
            String[] pfModes = context.getResources().getStringArray(R.array.pf_mode);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < pfModes.length; j++){
                    // The constant at position j is checked against the code; for example, code 1
                    // matches Mode1 at j 0 and takes pfModes[0]. Codes that match no constant stay
                    // null.
                    if (value[i] == PFMode.values()[j].value){
                        strValues[i] = pfModes[j];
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
