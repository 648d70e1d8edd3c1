/*
 * Maps area codes 1 and 2 to text from the area_types1 resource array, for one code or for a whole
 * array. Both methods pair the j-th string with the j-th constant.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum  AreaTypes {

    Mode1(1),
    Mode2(2);

    public int value;

    AreaTypes(int value) {
        this.value = value;
    }

    public static AreaTypes[] allModes() {
        return new AreaTypes[]{ Mode1, Mode2};
    }

    public static String getAreaType(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.area_types1);
        // Searches only when the resource has exactly one string per constant. Otherwise, or when
        // no constant matches, it returns the first string, so 2 gives array[1] and 7 gives
        // array[0].
        if (array.length == AreaTypes.values().length) {
            for (int j = 0; j < AreaTypes.values().length; j++) {
                if (mode == AreaTypes.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];
    }

    public static String[] getAreaTypes(Context context, Integer[] mode) {
        if (mode != null) {
            String[] array = context.getResources().getStringArray(R.array.area_types1);
            String[] result = new String[mode.length];
            for (int i = 0; i < mode.length; i++) {
                for (int j = 0; j < array.length; j++) {
                    // Unlike getAreaType, an unknown code here leaves a null entry instead of the
                    // first string, and a null input returns null.
                    if (mode[i] == AreaTypes.values()[j].value) {
                        result[i] = array[j];
                        break;
                    }
                }
            }
            return result;
        }
        return null;
    }

}
