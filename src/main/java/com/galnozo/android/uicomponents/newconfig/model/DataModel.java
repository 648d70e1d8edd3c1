/*
 * Serializable base of eight int fields, which BooleanModel extends with a boolean value v.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class DataModel implements Serializable {
    public int rw;
    public int et;
    public int maxv;
    public int t;
    public int maxl;
    public int minl;
    public int minv;
    public int maxr;
}
