/*
 * Play-count choices where -1 means looping play and 1 to 10 mean a fixed count that is shown as
 * the number itself. Unlike the other mode enums, labels are built in code from the constants'
 * values, and only the loop text is read from resources. Both lookups show -1 as that loop text.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum PlayCountMode {
    /**
     * Mode0 is declared first, so label index 0 is the loop text, which is also the single-value
     * fallback.
     */
    Mode0(-1),
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6),
    Mode7(7),
    Mode8(8),
    Mode9(9),
    Mode10(10);

    public int value;

    PlayCountMode(int value){
        this.value = value;
    }

    public static PlayCountMode[] getAll(){
        return new PlayCountMode[]{Mode0, Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7, Mode8, Mode9, Mode10};
    }

    public static String getPlayCountMode(Context context, int value) {
        String[] playCountModes = new String[PlayCountMode.values().length];
        for (int i = 0; i < PlayCountMode.values().length; i++) {
            playCountModes[i] = String.valueOf(PlayCountMode.values()[i].value);
        }
        // Replaces the "-1" label with the play_loop string. For example, value 3 matches Mode3 at
        // index 3 and returns "3", while value 0 or 11 matches nothing and returns the loop text.
        playCountModes[0] = context.getResources().getString(R.string.play_loop);
        if (playCountModes.length == PlayCountMode.values().length){
            for (int i = 0; i < PlayCountMode.values().length; i++){
                if (value == PlayCountMode.values()[i].value){
                    return playCountModes[i];
                }
            }
        }
        return playCountModes[0];
    }

    /**
     * Labels come from the input values themselves, and a loop value is shown as the loop text.
     * Each value is then matched against the constants, and its own label is used.
     */
    public static String[] getPlayCountMode(Context context, Integer[] value) {
        if (value != null){
            String loopText = context.getResources().getString(R.string.play_loop);
            String[] playCountModes = new String[value.length];
            for (int j = 0; j < value.length; j++){
                // Labels are built by input position, so playCountModes[j] describes value[j]; for
                // example, -1 becomes the loop text and 7 becomes "7".
                playCountModes[j] = value[j] == Mode0.value ? loopText : String.valueOf(value[j]);
            }
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < PlayCountMode.values().length; j++){
                    if (value[i] == PlayCountMode.values()[j].value){
                        // The label at the input's own index i is used, not the matching
                        // constant's index j. A value outside -1 and 1 to 10, such as 0, matches
                        // no constant and stays null, so {-1, 3, 0} gives {loop text, "3", null}.
                        strValues[i] = playCountModes[i];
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
