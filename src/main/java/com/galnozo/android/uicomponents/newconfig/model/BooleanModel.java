/*
 * Adds a single boolean value v to the int fields inherited from DataModel.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class BooleanModel extends DataModel {
    public boolean v;
}
