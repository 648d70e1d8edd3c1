// Stand-in for the DatabaseDefinition that DBFlow's annotation processor generates for the app's database class
// app.db.DbConfig (no annotation processor runs here): the database DbConfig.DATABASE_NAME at version
// DbConfig.DATABASE_VERSION, with the tables whose ModelAdapters the app writes in app.db and app.model, and the
// app's PresetMigration (adds the preset title column) registered for the current version.
package com.raizlabs.android.dbflow.config;

import androidx.annotation.NonNull;

import app.db.DbConfig;
import app.db.IgnoreDeviceAdapter;
import app.db.PresetMigration;
import app.db.SearchLabelAdapter;
import app.model.CommonSettingAdapter;
import app.model.PrePointAdapter2;

public final class DbConfigVMyCam1214Base_Database extends DatabaseDefinition {

    public DbConfigVMyCam1214Base_Database(DatabaseHolder holder) {
        addMigration(DbConfig.DATABASE_VERSION, new PresetMigration());
        addModelAdapter(new IgnoreDeviceAdapter(this), holder);
        addModelAdapter(new SearchLabelAdapter(this), holder);
        addModelAdapter(new PrePointAdapter2(this), holder);
        addModelAdapter(new CommonSettingAdapter(this), holder);
    }

    @NonNull
    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return DbConfig.class;
    }

    @NonNull
    @Override
    public String getDatabaseName() {
        return DbConfig.DATABASE_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return DbConfig.DATABASE_VERSION;
    }

    @Override
    public boolean isForeignKeysSupported() {
        return false;
    }
}
