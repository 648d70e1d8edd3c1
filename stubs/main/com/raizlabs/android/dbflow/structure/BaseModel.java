// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// BaseModel, the base of a table row that saves, inserts, updates, deletes and checks itself through its table's
// ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    public enum Action {
        SAVE, INSERT, UPDATE, DELETE, CHANGE
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Updates the row when it exists, else inserts it. */
    public boolean save() {
        return adapter().save(this);
    }

    public boolean save(@NonNull DatabaseWrapper databaseWrapper) {
        return adapter().save(this, databaseWrapper);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean delete(@NonNull DatabaseWrapper databaseWrapper) {
        return adapter().delete(this, databaseWrapper);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean update(@NonNull DatabaseWrapper databaseWrapper) {
        return adapter().update(this, databaseWrapper);
    }

    /** Returns the new row id, or -1 when the insert failed. */
    public long insert() {
        return adapter().insert(this);
    }

    public long insert(DatabaseWrapper databaseWrapper) {
        return adapter().insert(this, databaseWrapper);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public boolean exists(@NonNull DatabaseWrapper databaseWrapper) {
        return adapter().exists(this, databaseWrapper);
    }
}
