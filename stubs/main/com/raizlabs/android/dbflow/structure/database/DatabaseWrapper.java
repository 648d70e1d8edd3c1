// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// DatabaseWrapper, the database handle that adapters, queries, migrations and transactions work on.
package com.raizlabs.android.dbflow.structure.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DatabaseWrapper {

    void execSQL(@NonNull String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    @NonNull
    DatabaseStatement compileStatement(@NonNull String rawQuery);

    @NonNull
    FlowCursor rawQuery(@NonNull String query, @Nullable String[] selectionArgs);
}
