package com.galnozo.android.datastorage;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * DBFlow model of one saved device search (table SearchLabel: id autoincrement, label); its
 * adapter is app.db.SearchLabelAdapter.
 */
public class SearchLabel extends BaseModel implements Serializable {

    public long id;

    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
