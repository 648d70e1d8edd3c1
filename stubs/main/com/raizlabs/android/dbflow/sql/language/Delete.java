// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// Delete, the DELETE statement: SQLite.delete(X.class).where(...).execute(), or Delete.table(X.class) for all rows.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;


public class Delete {

    /** Deletes every row of the table. */
    public static <TModel> void table(@NonNull Class<TModel> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> modelClass : tables) {
            table(modelClass);
        }
    }

    @NonNull
    public <TModel> From<TModel> from(@NonNull Class<TModel> table) {
        return new From<>(this, table);
    }
}
