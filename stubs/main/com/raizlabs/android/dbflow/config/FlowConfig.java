// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// FlowConfig, what FlowManager.init takes: the application Context, whether to open every database at once, and
// any database holders beside the generated one.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FlowConfig {

    private final Context context;
    private final boolean openDatabasesOnInit;
    private final Set<Class<? extends DatabaseHolder>> databaseHolders;

    FlowConfig(Builder builder) {
        context = builder.context;
        openDatabasesOnInit = builder.openDatabasesOnInit;
        databaseHolders = Collections.unmodifiableSet(builder.databaseHolders);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    @NonNull
    public Set<Class<? extends DatabaseHolder>> databaseHolders() {
        return databaseHolders;
    }

    public static class Builder {

        final Context context;
        boolean openDatabasesOnInit;
        final Set<Class<? extends DatabaseHolder>> databaseHolders = new HashSet<>();

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @NonNull
        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        @NonNull
        public Builder addDatabaseHolder(@NonNull Class<? extends DatabaseHolder> databaseHolderClass) {
            databaseHolders.add(databaseHolderClass);
            return this;
        }

        @NonNull
        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
