/*
 * Maps the five maintenance mode codes 1 to 5 to strings in the auto_maint_mode resource array,
 * pairing the string at each position with the constant at the same position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum AutoMaintMode {

    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5);

    public int value;

    AutoMaintMode(int value) {
        this.value = value;
    }

    public static AutoMaintMode[] allModes() {
        return new AutoMaintMode[]{ Mode1, Mode2, Mode3, Mode4, Mode5};
    }


    public static String getAutoMaintMode(Context context, int mode) {
        String[] array = context.getResources().getStringArray(R.array.auto_maint_mode);
        // Searches only when the resource holds exactly five strings. Since code n sits at
        // position n-1, 3 gives array[2], while an unknown code or a resource of another length
        // gives array[0].
        if (array.length == AutoMaintMode.values().length) {
            for (int j = 0; j < AutoMaintMode.values().length; j++) {
                if (mode == AutoMaintMode.values()[j].value) {
                    return array[j];
                }
            }
        }

        return array[0];
    }

    public static String[] getgetAutoMaintMode(Context context, Integer[] mode) {
        if (mode != null) {
            String[] array = context.getResources().getStringArray(R.array.auto_maint_mode);
            String[] result = new String[mode.length];
            for (int i = 0; i < mode.length; i++) {
                for (int j = 0; j < array.length; j++) {
                    // Converts each code with the same positional match but leaves null for an
                    // unknown one; a null input returns null.
                    if (mode[i] == AutoMaintMode.values()[j].value) {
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
