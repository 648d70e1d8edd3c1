/*
 * Lists the recording type codes and turns an array of codes into display labels from the rec_type
 * string resource.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.content.Context;

import top.kdzn.vmycam.android.R;

public enum RecType {
    M_0(0),
    M_1(1),
    M_2(2),
    M_3(3),
    M_4(4),
    M_1002(1002),
    M_1005(1005);

    public int value;

    RecType(int value) {
        this.value = value;
    }

    public static RecType[] getAllTypes() {
        return new RecType[]{M_0,M_1,M_2,M_3,M_4,M_1002,M_1005};
    }

    /**
     * Pairs each code with the label at its constant's position; for example, 1002 is the sixth
     * constant and yields array[5]. Codes with no constant get the unknown string, and a null
     * input gives null.
     */
    public static String[] getRecTypes(Context context, int[] index){
        if(index == null){
            return null;
        }
        String[] array = context.getResources().getStringArray(R.array.rec_type);
        String[] ret = new String[index.length];
        for (int i = 0; i < index.length; i++) {
            for (int j = 0; j < values().length; j++) {
                if(index[i] == values()[j].value){
                    ret[i] = array[j];
                    break;
                }
            }
            if(ret[i] == null){
                ret[i] = context.getString(R.string.unknown);
            }
        }
        return ret;
    }
}
