/*
 * A DataModel whose value v is an array of strings.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class StringArrayModel extends DataModel {
    public String[] v;
}
