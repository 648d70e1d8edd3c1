// Stand-in for the database holder that DBFlow's annotation processor generates from the app's @Database class
// (no annotation processor runs here, and the app's classes carry no DBFlow annotations): FlowManager.init loads
// it by this name, and it registers the app's one database, DbConfig (see DbConfigVMyCam1214Base_Database).
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new DbConfigVMyCam1214Base_Database(this);
    }
}
