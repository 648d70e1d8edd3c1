/*
 * Maps video flip codes to labels from the flip_mode string array; the first constant uses -1
 * rather than 0.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum VideoFlipMode {
    Mode0(-1),
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4);

    public int value;

    VideoFlipMode(int value) {
        this.value = value;
    }

    public static VideoFlipMode[] getAllFlipModes() {
        return new VideoFlipMode[]{Mode0, Mode1, Mode2, Mode3, Mode4};
    }

    /**
     * With exactly five labels, returns the label at the matching constant's position; 2 gives
     * array[2] because Mode0 takes slot 0. An unmatched code or a different label count gives
     * array[0], the same as -1.
     */
    public static String getVideoFlipMode(Context context, int pos) {
        String[] array = context.getResources().getStringArray(R.array.flip_mode);
        if (array.length == values().length) {
            for (int i = 0; i < values().length; i++) {
                if (pos == values()[i].value) {
                    return array[i];
                }
            }
        }
        return array[0];
    }

    /**
     * Compares each code with constant values, so -1 maps to array[0] and 4 to array[4]. Codes
     * with no constant leave null, and a null input returns null.
     */
    public static String[] getVideoFlipModes(Context context, Integer[] pos) {
        if(pos == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.flip_mode);
        String[] ret = new String[pos.length];
        for (int i = 0; i < pos.length; i++) {
            for (int j = 0; j < array.length; j++) {
                if ((pos[i]) == values()[j].value) {
                    ret[i] = array[j];
                    break;
                }
            }
        }
        return ret;
    }
}
