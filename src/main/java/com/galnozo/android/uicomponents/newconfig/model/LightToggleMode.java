/*
 * Turns the five light-toggle codes, 1 to 5, into labels from the light_toggle_mode string array.
 * The single-code form searches constants by value. The array form treats each code as a 1-based
 * label position, which gives the same label because the values run 1 to 5 in order.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 灯光切换模式
 */
public enum LightToggleMode {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5);

    public int value;

    LightToggleMode(int value){
        this.value = value;
    }

    public static LightToggleMode[] getAll(){
        return new LightToggleMode[]{Mode1, Mode2, Mode3, Mode4, Mode5};
    }

    public static String getLightToggleMode(Context context, int value) {
        String[] lightToggleModes = context.getResources().getStringArray(R.array.light_toggle_mode);
        // The search runs only with exactly five labels. A different label count, or a code such
        // as 0 or 6, returns the first label.
        if (lightToggleModes.length == LightToggleMode.values().length){
            for (int i = 0; i < LightToggleMode.values().length; i++){
                if (value == LightToggleMode.values()[i].value){
                    return lightToggleModes[i];
                }
            }
        }
        return lightToggleModes[0];
    }

    public static String[] getLightToggleModes(Context context, Integer[] value) {
        if (value != null){
            String[] lightToggleModes = context.getResources().getStringArray(R.array.light_toggle_mode);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < lightToggleModes.length; j++){
                    // Code 1 maps to lightToggleModes[0] and code 5 to lightToggleModes[4].
                    // Because only positions inside the label array can match, an out-of-range
                    // code yields null rather than an exception.
                    if (value[i] - 1 == j){
                        strValues[i] = lightToggleModes[j];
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
