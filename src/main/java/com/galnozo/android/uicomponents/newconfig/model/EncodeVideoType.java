/*
 * Turns the two video-type codes into labels from the video_types string array, for one code or
 * for an array of codes. Labels are paired with constants by declaration order, so code 1 goes
 * with the first label and code 2 with the second.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * 视频类型
 */
public enum EncodeVideoType {
    Mode1(1),
    Mode2(2);

    public int value;

    EncodeVideoType(int value){
        this.value = value;
    }

    public static EncodeVideoType[] getAll(){
        return new EncodeVideoType[]{Mode1, Mode2};
    }

    public static String getEncodeVideoType(Context context, int value) {
        String[] videoTypes = context.getResources().getStringArray(R.array.video_types);
        // The search runs only when the label count equals the number of constants. Otherwise, or
        // when the code is neither 1 nor 2, the first label is the fallback.
        if (videoTypes.length == EncodeVideoType.values().length){
            for (int i = 0; i < EncodeVideoType.values().length; i++){
                if (value == EncodeVideoType.values()[i].value){
                    return videoTypes[i];
                }
            }
        }
        return videoTypes[0];
    }

    public static String[] getEncodeVideoType(Context context, Integer[] value) {
        if (value != null){
            String[] videoTypes = context.getResources().getStringArray(R.array.video_types);
            String[] strValues = new String[value.length];
            for (int i = 0; i < value.length; i++){
                for (int j = 0; j < videoTypes.length; j++){
                    // The inner loop walks the label positions and compares each constant's value
                    // there. A code that matches no constant, such as 3, leaves a null in the
                    // result instead of a fallback label.
                    if (value[i] == EncodeVideoType.values()[j].value){
                        strValues[i] = videoTypes[j];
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
