/*
 * Turns the six quality codes, 1 to 6, into labels from the quality string array, for one code or
 * for an array of codes. A label is found by its constant's position in declaration order. The
 * resource array must therefore list its labels in the same order as the constants.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 编码质量
 */
public enum EncodeQuality {
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6);

    public int value;

    EncodeQuality(int value){
        this.value = value;
    }

    public static EncodeQuality[] getAll(){
        return new EncodeQuality[]{Mode1, Mode2, Mode3, Mode4, Mode5, Mode6};
    }

    public static String getEncodeQualityMode(Context context, int value) {
        String[] qualityModes = context.getResources().getStringArray(R.array.quality);
        // The search runs only when there is exactly one label per constant. If the counts differ,
        // or no constant has this code, the first label is returned; for example, code 9 yields
        // qualityModes[0].
        if (qualityModes.length == EncodeQuality.values().length){
            for (int i = 0; i < EncodeQuality.values().length; i++){
                if (value == EncodeQuality.values()[i].value){
                    return qualityModes[i];
                }
            }
        }
        return qualityModes[0];
    }

    public static String[] getEncodeQualityMode(Context context, Integer[] value) {
        if (value != null){
            String[] qualityModes = context.getResources().getStringArray(R.array.quality);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < qualityModes.length; j++){
                    // A code is matched against each constant's value, and the label at that
                    // constant's position is used; for example, code 4 matches Mode4 at j 3. An
                    // unmatched code leaves its slot null and does not fall back to the first
                    // label as the single-value overload does.
                    if (value[i] == EncodeQuality.values()[j].value){
                        strValues[i] = qualityModes[j];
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
