/*
 * Stores a per-node ignore flag as a DBFlow model: a node id string paired with a boolean, and it
 * is Serializable so instances can be passed around whole.
 */
package com.galnozo.android.datastorage;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class IgnoreDevice extends BaseModel implements Serializable {

    public String dwNodeId;

    public boolean isIgnore;

    //no arg  construct
    public IgnoreDevice() {
        // Repeats the field's default of false, so a model made with no arguments is never ignored
        // until setIgnore or the other constructor says otherwise.
        isIgnore = false;
    }

    //two arg construct
    public IgnoreDevice(String dwNodeId, boolean isIgnore) {
        this.dwNodeId = dwNodeId;
        this.isIgnore = isIgnore;
    }

    //getter and setter
    public String getDwNodeId() {
        return dwNodeId;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setDwNodeId(String dwNodeId) {
        this.dwNodeId = dwNodeId;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }
}
