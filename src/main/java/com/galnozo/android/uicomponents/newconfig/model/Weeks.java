/*
 * Numbers the weekdays from Monday 1 to Sunday 7 and resolves a day number to its label in the
 * weeks string array by declaration position.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum Weeks {
    Mon(1),
    Tue(2),
    Wed(3),
    Thu(4),
    Fri(5),
    Sat(6),
    Sun(7);

    public int value;

    Weeks(int type) {
        this.value = type;
    }

    public static Weeks[] getWeeks() {
        return new Weeks[]{Mon, Tue, Wed, Thu, Fri, Sat, Sun};
    }

    public static String getWeek(Context context, int type) {
        String[] arr = context.getResources().getStringArray(R.array.weeks);
        if (arr.length != values().length) {
            return arr[0];
        }
        for (int i = 0; i < values().length; i++) {
            // For example 7 matches Sun at index 6 and returns arr[6]; 0 or 8 falls back to
            // arr[0].
            if (type == values()[i].value) {
                return arr[i];
            }
        }
        return arr[0];
    }
}
