/*
 * A single integer setting whose choices are either the explicit list rg or the inclusive range
 * minv to maxv. getIntRange and getStringRange list those choices, and getSelect finds v's
 * position among them so a picker can preselect it. rg takes priority whenever it is set.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class IntModel extends DataModel {
    public int v;
    public Integer[] rg; //值不连续
    public Object[][] rv;

    /**
     * Returns v's index among the choices; for example, v 5 in {1, 5, 10} gives 1. When v is not
     * found or there are no choices, 0 is returned, so the first item ends up selected.
     */
    public int getSelect(){
        Integer[] intRanges = this.getIntRange();
        if (intRanges != null){
            for (int i = 0; i < intRanges.length; i++){
                if (this.v == intRanges[i]){
                    return i;
                }
            }
        }

        return 0;
    }

    public String[] getStringRange(){
        if (rg != null){
            String[] stringValues = new String[rg.length];
            for (int i = 0; i < rg.length; i++){
                stringValues[i] = String.valueOf(rg[i]);
            }
            return stringValues;
        }

        if ((maxv != 0 && minv != 0) && (maxv > minl)){
            String[] stringValues = new String[maxv - this.minv + 1 ];
            // With minv 2 and maxv 4 this gives {"2", "3", "4"}. Unlike IntArrayModel, this model
            // returns null when the check fails, so callers must handle null.
            for (int i = 0; i < maxv - this.minv + 1; i++){
                stringValues[i] = String.valueOf(this.minv + i);
            }
            return stringValues;
        } else {
            return null;
        }
    }

    /**
     * Gives the same choices as getStringRange but as boxed integers. The explicit list is
     * returned as the same array, so any change to the result also changes rg.
     */
    public Integer[] getIntRange(){
        if (rg != null){
            return rg;
        }

        if ((maxv != 0 && minv != 0) && (maxv > minl)){
            Integer[] intValues = new Integer[maxv - this.minv + 1 ];
            for (int i = 0; i < maxv - this.minv + 1; i++){
                intValues[i] = this.minv + i;
            }
            return intValues;
        } else {
            return null;
        }
    }

}
