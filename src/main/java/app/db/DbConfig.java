/*
 * Database name and schema version; ModelListenerRegistry passes this class to
 * FlowManager.getDatabase to select the database.
 */
package app.db;

public class DbConfig {
    public static final String DATABASE_NAME = "VMyCam1214Base";
    public static final int DATABASE_VERSION = 6;

}
