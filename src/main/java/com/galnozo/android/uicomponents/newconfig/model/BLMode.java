/*
 * Maps the three mode codes 1 to 3 to text from the bl_mode resource array, singly or as an array,
 * pairing each string with the constant at the same position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum BLMode {

    Mode1(1),
    Mode2(2),
    Mode3(3);

    public int value;

    public static String getBLMode(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.bl_mode);
        // Requires exactly three strings. Code n sits at position n-1, so 2 gives array[1], while
        // 0 or 9 falls back to array[0], the same text as code 1.
        if (array.length == BLMode.values().length) {
            for (int j = 0; j < BLMode.values().length; j++) {
                if (mode == BLMode.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];
    }

    public static String[] getBLMode(Context context, Integer[] mode) {
        if (mode != null) {
            String[] array = context.getResources().getStringArray(R.array.bl_mode);
            String[] result = new String[mode.length];
            for (int i = 0; i < mode.length; i++) {
                for (int j = 0; j < array.length; j++) {
                    // Each code is matched the same way, but an unknown code leaves null rather
                    // than array[0]; a null input returns null.
                    if (mode[i] == BLMode.values()[j].value) {
                        result[i] = array[j];
                        break;
                    }
                }
            }
            return result;
        }
        return null;
    }

    BLMode(int value) {
        this.value = value;
    }

    public static BLMode[] allModes() {
        return new BLMode[]{ Mode1, Mode2, Mode3};
    }
}
