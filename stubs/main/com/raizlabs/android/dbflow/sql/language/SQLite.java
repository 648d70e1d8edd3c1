// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// SQLite, the entry of the query builder: SQLite.select().from(X.class).where(...).queryList(), selectCountOf,
// delete(X.class).where(...).execute().
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    @NonNull
    public static Select select(IProperty... properties) {
        return new Select(false, properties);
    }

    @NonNull
    public static Select selectCountOf(IProperty... properties) {
        return new Select(true, properties);
    }

    @NonNull
    public static <TModel> From<TModel> delete(@NonNull Class<TModel> table) {
        return new Delete().from(table);
    }

    @NonNull
    public static Delete delete() {
        return new Delete();
    }
}
