// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// FlowManager, the entry point: init(FlowConfig) loads the database holder that DBFlow's annotation processor
// writes (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder, found by name) and any holders the config
// adds, then getDatabase / getDatabaseForTable / getModelAdapter / getContext look them up.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Set;

public class FlowManager {

    private static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    static FlowConfig config;

    private static GlobalDatabaseHolder globalDatabaseHolder = new GlobalDatabaseHolder();

    private static final Set<Class<? extends DatabaseHolder>> loadedModules = new HashSet<>();

    /** Every holder's tables and databases, in one place. */
    private static class GlobalDatabaseHolder extends DatabaseHolder {

        void add(DatabaseHolder holder) {
            databaseDefinitionMap.putAll(holder.databaseDefinitionMap);
            databaseNameMap.putAll(holder.databaseNameMap);
            databaseClassLookupMap.putAll(holder.databaseClassLookupMap);
        }
    }

    public static void init(@NonNull Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    /**
     * Loads the database holders and, when the config says so, opens every database. A new Context (a new
     * Application, as each Robolectric test starts) closes the databases of the old one first.
     */
    public static synchronized void init(@NonNull FlowConfig flowConfig) {
        if (config != null && config.getContext() != flowConfig.getContext()) {
            close();
        }
        config = flowConfig;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends DatabaseHolder> defaultHolderClass =
                    (Class<? extends DatabaseHolder>) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME);
            loadDatabaseHolder(defaultHolderClass);
        } catch (ClassNotFoundException e) {
            Log.w("FlowManager", "Could not find the default GeneratedDatabaseHolder");
        }
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders()) {
            loadDatabaseHolder(holderClass);
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.getWritableDatabase();
            }
        }
    }

    private static void loadDatabaseHolder(Class<? extends DatabaseHolder> holderClass) {
        if (loadedModules.contains(holderClass)) {
            return;
        }
        try {
            DatabaseHolder databaseHolder = holderClass.newInstance();
            globalDatabaseHolder.add(databaseHolder);
            loadedModules.add(holderClass);
        } catch (Throwable e) {
            throw new RuntimeException("Cannot load " + holderClass, e);
        }
    }

    @NonNull
    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must provide a valid FlowConfig instance. We recommend calling"
                    + " init() in your application class.");
        }
        return config.getContext();
    }

    @NonNull
    public static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("Configuration is not initialized. Please call init(FlowConfig) in"
                    + " your application class.");
        }
        return config;
    }

    private static void checkDatabaseHolder() {
        if (config == null || loadedModules.isEmpty()) {
            throw new InvalidDBConfiguration("The global database holder is not initialized. Ensure you call "
                    + "FlowManager.init() before accessing the database.");
        }
    }

    @NonNull
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        checkDatabaseHolder();
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new InvalidDBConfiguration("Database: " + databaseClass.getName() + " is not a registered Database."
                    + " Did you forget the @Database annotation?");
        }
        return databaseDefinition;
    }

    @NonNull
    public static DatabaseDefinition getDatabase(String databaseName) {
        checkDatabaseHolder();
        DatabaseDefinition database = globalDatabaseHolder.getDatabase(databaseName);
        if (database == null) {
            throw new InvalidDBConfiguration("The specified database " + databaseName + " was not found. "
                    + "Did you forget the @Database annotation?");
        }
        return database;
    }

    @NonNull
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        checkDatabaseHolder();
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new InvalidDBConfiguration("Model object: " + table.getName() + " is not registered with a Database."
                    + " Did you forget an annotation?");
        }
        return databaseDefinition;
    }

    @NonNull
    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    @NonNull
    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    @NonNull
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        ModelAdapter<TModel> modelAdapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (modelAdapter == null) {
            throw new InvalidDBConfiguration("Model object: " + modelClass.getName() + " is not registered with a"
                    + " Database. Did you forget an annotation?");
        }
        return modelAdapter;
    }

    @NonNull
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    /** Closes every database; the next use opens it again. */
    public static synchronized void close() {
        for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
            databaseDefinition.close();
        }
    }

    /** Closes every database, deletes their files and forgets the config and holders: init starts again. */
    public static synchronized void destroy() {
        for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
            databaseDefinition.destroy();
        }
        config = null;
        globalDatabaseHolder = new GlobalDatabaseHolder();
        loadedModules.clear();
    }
}
