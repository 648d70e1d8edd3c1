/*
 * Generic, serializable model that holds a typed list on top of the DataModel fields.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;
import java.util.List;

public class ObjectListModel<T> extends DataModel implements Serializable {
    public List<T> v;
}
