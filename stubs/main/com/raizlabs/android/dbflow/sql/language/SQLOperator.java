// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// SQLOperator, one condition of a WHERE clause. The stand-in writes each value as a "?" placeholder and adds the
// value to the argument list that the query then binds.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(@NonNull StringBuilder query, @NonNull List<Object> args);
}
