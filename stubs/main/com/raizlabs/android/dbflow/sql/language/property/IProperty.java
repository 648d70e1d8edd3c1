// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// IProperty, a column of a table as the adapters list them and the query builder names them.
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;

public interface IProperty<P extends IProperty> {

    /** The backtick-quoted column name. */
    @NonNull
    String getQuery();

    Class<?> getTable();
}
