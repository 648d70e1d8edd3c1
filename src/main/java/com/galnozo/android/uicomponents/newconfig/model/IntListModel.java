/*
 * Integer setting carried as lists, with emaxv defaulting to 128, eminv to 1 and maxs to 0.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.util.List;

public class IntListModel extends DataModel {
    public List<Integer> rg;
    public List<Integer> v;

    public int emaxv = 128;
    public int eminv = 1;
    public int maxs;
}
