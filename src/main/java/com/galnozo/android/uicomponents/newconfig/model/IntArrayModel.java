/*
 * Integer-array setting whose list of allowed values is either given directly in rg or built from
 * the inherited minv and maxv bounds.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class IntArrayModel extends DataModel {
    public int[] v;
    public Integer[] rg; //值不连续

    public Integer[] getIntRange(){
        if (rg != null){
            return rg;
        }

        if ((maxv != 0 && minv != 0) && (maxv > minl)){
            // The range includes both ends: with minv 3 and maxv 6 it holds four entries, {3, 4,
            // 5, 6}. When the check fails, an empty array is returned, never null.
            Integer[] intValues = new Integer[maxv - this.minv + 1 ];
            for (int i = 0; i < maxv - this.minv + 1; i++){
                intValues[i] = this.minv + i;
            }
            return intValues;
        } else {
            return new Integer[0];
        }
    }

}
