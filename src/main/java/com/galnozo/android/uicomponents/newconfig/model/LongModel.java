/*
 * Adds a single long field to the shared DataModel fields.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class LongModel extends DataModel {
    public long v;
}
