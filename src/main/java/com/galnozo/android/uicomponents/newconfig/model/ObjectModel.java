/*
 * Adds a single untyped object field to the DataModel fields.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class ObjectModel extends DataModel {
    public Object v;
}
