/*
 * Adds an untyped object-array field to the DataModel fields.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class ObjectArrayModel extends DataModel {
    public Object[] v;
}
