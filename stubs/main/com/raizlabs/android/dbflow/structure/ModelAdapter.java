// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// ModelAdapter, the mapping of one model class to its table (written per table by the app) and the saving,
// inserting, updating and deleting of models through it, as DBFlow's ModelSaver does.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<TModel> {

    public static final long INSERT_FAILED = -1;

    private final DatabaseDefinition databaseDefinition;
    private ModelCache<TModel> modelCache;

    public ModelAdapter(@NonNull DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    @NonNull
    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    // ---- the mapping, written per table ----

    @NonNull
    public abstract Class<TModel> getModelClass();

    /** The quoted table name. */
    @NonNull
    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull TModel model, int start);

    public abstract void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull TModel model);

    public abstract void bindToInsertValues(@NonNull ContentValues contentValues, @NonNull TModel model);

    public abstract void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull TModel model);

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(@NonNull FlowCursor cursor, @NonNull TModel model);

    public abstract boolean exists(@NonNull TModel model, @NonNull DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(@NonNull TModel model);

    /** INSERT with every column. */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract TModel newInstance();

    // ---- defaults a table may override ----

    public void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(@NonNull ContentValues contentValues, @NonNull TModel model) {
        bindToInsertValues(contentValues, model);
    }

    public void bindToStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** The INSERT that save and insert run; an autoincrementing table leaves its id out. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public String getAutoIncrementingColumnName() {
        throw new InvalidDBConfiguration(String.format("This method may have been called in error. The model class %1s must contain an autoincrementing or single int/long primary key (if used in a ModelCache, this method may be called)", getModelClass()));
    }

    public Number getAutoIncrementingId(@NonNull TModel model) {
        throw new InvalidDBConfiguration(String.format("This method may have been called in error. The model class %1s must contain a single primary key (if used in a ModelCache, this method may be called)", getModelClass()));
    }

    /** Writes the id that the database gave a new row back into the model; tables without one ignore it. */
    public void updateAutoIncrement(@NonNull TModel model, @NonNull Number id) {
    }

    public boolean cachingEnabled() {
        return false;
    }

    public ModelCache<TModel> createModelCache() {
        return new SimpleMapCache<>();
    }

    public ModelCache<TModel> getModelCache() {
        if (modelCache == null) {
            modelCache = createModelCache();
        }
        return modelCache;
    }

    // ---- operations ----

    private DatabaseWrapper writableDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(@NonNull TModel model) {
        return exists(model, writableDatabase());
    }

    public boolean save(@NonNull TModel model) {
        return save(model, writableDatabase());
    }

    /** Updates the row when it exists and the update changes a row; otherwise inserts it. */
    public boolean save(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        boolean exists = exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            exists = insert(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    public void saveAll(@NonNull Collection<TModel> models) {
        saveAll(models, writableDatabase());
    }

    public void saveAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            save(model, wrapper);
        }
    }

    public long insert(@NonNull TModel model) {
        return insert(model, writableDatabase());
    }

    public long insert(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public void insertAll(@NonNull Collection<TModel> models) {
        DatabaseWrapper wrapper = writableDatabase();
        for (TModel model : models) {
            insert(model, wrapper);
        }
    }

    public boolean update(@NonNull TModel model) {
        return update(model, writableDatabase());
    }

    public boolean update(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public void updateAll(@NonNull Collection<TModel> models) {
        DatabaseWrapper wrapper = writableDatabase();
        for (TModel model : models) {
            update(model, wrapper);
        }
    }

    public boolean delete(@NonNull TModel model) {
        return delete(model, writableDatabase());
    }

    /** Deletes the model's row; an autoincrementing id goes back to 0, as for a model never saved. */
    public boolean delete(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            boolean success = statement.executeUpdateDelete() != 0;
            updateAutoIncrement(model, 0);
            return success;
        } finally {
            statement.close();
        }
    }

    public void deleteAll(@NonNull Collection<TModel> models) {
        deleteAll(models, writableDatabase());
    }

    public void deleteAll(@NonNull Collection<TModel> models, @NonNull DatabaseWrapper wrapper) {
        for (TModel model : models) {
            delete(model, wrapper);
        }
    }
}
