/*
 * Turns audio numbers into display text from the audio_no resource array, where the string at each
 * position belongs to the constant at that position. Mode0 carries -1 and the others carry 1 to 8.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum AudioNo {

    Mode0(-1),
    Mode1(1),
    Mode2(2),
    Mode3(3),
    Mode4(4),
    Mode5(5),
    Mode6(6),
    Mode7(7),
    Mode8(8);

    public int value;

    public static String getAudioNo(Context context, int index) {
        AudioNo[] audioNoSource = AudioNo.values();
        String[] array = context.getResources().getStringArray(R.array.audio_no);

        for (int i = 0; i < audioNoSource.length; i++) {
            // Matches on value, not position. 3 finds Mode3 at position 3 and returns array[3],
            // while -1 and any unknown number such as 9 both return array[0].
            if (index == audioNoSource[i].value) {
                return  array[i];
            }
        }
        return  array[0];
    }

    public static String[] getAudioNo(Context context, Integer[] index) {
        if (index != null) {
            String[] array = context.getResources().getStringArray(R.array.audio_no);
            String[] result = new String[index.length];
            for (int i = 0; i < index.length; i++) {
                for (int j = 0; j < array.length; j++) {
                    // Uses the same value match for each number, but an unmatched one leaves null
                    // in its slot instead of falling back to array[0].
                    if (index[i] == AudioNo.values()[j].value) {
                        result[i] = array[j];
                        break;
                    }
                }
            }
            return result;
        }

        return null;
    }

    AudioNo(int value) {
        this.value = value;
    }

    public static AudioNo[] allModes() {
        return new AudioNo[]{ Mode0, Mode1, Mode2, Mode3, Mode4,
                Mode5, Mode6, Mode7, Mode8};
    }
}
