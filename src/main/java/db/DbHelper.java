package db;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import app.db.DbConfig;

/**
 * Opens the app's database (DbConfig.DATABASE_NAME) once DBFlow is set up, so its tables are
 * created and pending migrations run at start rather than on the first query.
 */
public class DbHelper {

    public static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
        FlowManager.getDatabase(DbConfig.DATABASE_NAME).getWritableDatabase();
    }
}
