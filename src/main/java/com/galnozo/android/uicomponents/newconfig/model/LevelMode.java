/*
 * Turns the three level codes, 1 to 3, into labels from the level_type string array, for one code
 * or for an array of codes. A label is chosen by its constant's position in declaration order, so
 * code 3 shows the third label.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 分级
 */
public enum LevelMode {
    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    LevelMode(int value){
        this.value = value;
    }

    public static LevelMode[] getAll(){
        return new LevelMode[]{Mode1, Mode2, Mode3};
    }

    public static String getLevelMode(Context context, int value) {
        String[] levelModes = context.getResources().getStringArray(R.array.level_type);
        // The lookup runs only when there is one label per constant. Otherwise, or for an unknown
        // code such as 0, the first label is returned.
        if (levelModes.length == LevelMode.values().length){
            for (int i = 0; i < LevelMode.values().length; i++){
                if (value == LevelMode.values()[i].value){
                    return levelModes[i];
                }
            }
        }
        return levelModes[0];
    }

    public static String[] getLevelMode(Context context, Integer[] value) {
        if (value != null){
            String[] levelModes = context.getResources().getStringArray(R.array.level_type);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < levelModes.length; j++){
                    // Each code is compared with the value of the constant at label position j;
                    // for example, code 2 matches Mode2 at j 1. Codes with no match leave null
                    // entries.
                    if (value[i] == LevelMode.values()[j].value){
                        strValues[i] = levelModes[j];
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
