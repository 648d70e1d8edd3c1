/*
 * Wraps an int array value with an optional two-dimensional array of allowed values. getIntRange
 * returns that array itself, or null when it is absent.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class IntArrayModel1 extends DataModel {
    public int[] v;
    public int[][] rg; //值不连续

    public int[][] getIntRange(){
        if (rg != null){
            return rg;
        } else {
            return null;
        }
    }

}
