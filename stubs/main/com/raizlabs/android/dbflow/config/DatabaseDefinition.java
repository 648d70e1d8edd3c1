// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// DatabaseDefinition, one database: its name, version, tables (ModelAdapters) and migrations, its open helper,
// and its transactions (beginTransactionAsync runs on the database's own transaction thread).
package com.raizlabs.android.dbflow.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class DatabaseDefinition {

    private final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<String, Class<?>> modelTableNames = new HashMap<>();

    private FlowSQLiteOpenHelper openHelper;
    private ExecutorService transactionExecutor;

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelTableNames.put(modelAdapter.getTableName(), modelAdapter.getModelClass());
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrationMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrationMap.put(version, list);
        }
        list.add(migration);
    }

    @NonNull
    public Map<Integer, List<Migration>> getMigrations() {
        return migrationMap;
    }

    @NonNull
    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    @Nullable
    public Class<?> getModelClassForName(String tableName) {
        return modelTableNames.get(tableName);
    }

    @NonNull
    public abstract Class<?> getAssociatedDatabaseClassFile();

    @NonNull
    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    public boolean isInMemory() {
        return false;
    }

    @NonNull
    public String getDatabaseExtensionName() {
        return "db";
    }

    @NonNull
    public String getDatabaseFileName() {
        return getDatabaseName() + "." + getDatabaseExtensionName();
    }

    @NonNull
    public synchronized FlowSQLiteOpenHelper getHelper() {
        if (openHelper == null) {
            openHelper = new FlowSQLiteOpenHelper(this);
        }
        return openHelper;
    }

    /** Opens the database (creating or upgrading it first) and returns it. */
    @NonNull
    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    @NonNull
    public Transaction.Builder beginTransactionAsync(@NonNull ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    public void executeTransaction(@NonNull ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        try {
            database.beginTransaction();
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The single thread that runs this database's asynchronous transactions in order. */
    @NonNull
    public synchronized ExecutorService getTransactionExecutor() {
        if (transactionExecutor == null) {
            transactionExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return transactionExecutor;
    }

    /** Closes the database; the next use opens it again. */
    public synchronized void close() {
        if (transactionExecutor != null) {
            transactionExecutor.shutdown();
            transactionExecutor = null;
        }
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    /** Closes the database and deletes its file. */
    public void destroy() {
        close();
        FlowManager.getContext().deleteDatabase(getDatabaseFileName());
    }
}
