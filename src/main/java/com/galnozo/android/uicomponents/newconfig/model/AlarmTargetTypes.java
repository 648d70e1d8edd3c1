/*
 * Maps alarm target codes 1 and 2 to display strings from the target_types resource array, pairing
 * each string with the constant at the same position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum AlarmTargetTypes {

    Mode1(1),
    Mode2(2);

    public int value;

    AlarmTargetTypes(int value) {
        this.value = value;
    }

    public static AlarmTargetTypes[] allModes() {
        return new AlarmTargetTypes[]{ Mode1, Mode2};
    }

    public static String[] getAlarmTargetTypes(Context context, Integer[] mode) {
        if (mode != null) {
            String[] array = context.getResources().getStringArray(R.array.target_types);
            String[] result = new String[mode.length];
            for (int i = 0; i < mode.length; i++) {
                for (int j = 0; j < array.length; j++) {
                    // Matches by value, then takes the string at that constant's position: [2, 1]
                    // yields [array[1], array[0]]. An unknown code leaves a null entry, and a null
                    // input returns null.
                    if (mode[i] == values()[j].value) {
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
