/*
 * Generic, serializable variant that holds a typed array on top of the DataModel fields.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class ObjectArrayModel1<T> extends DataModel implements Serializable {
    public T[] v;
}
