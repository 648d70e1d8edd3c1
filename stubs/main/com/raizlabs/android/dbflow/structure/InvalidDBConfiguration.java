// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// InvalidDBConfiguration, thrown when a class is used as a table or database that no database holder registered.
package com.raizlabs.android.dbflow.structure;

public class InvalidDBConfiguration extends RuntimeException {

    public InvalidDBConfiguration() {
        super("No Databases were found. Did you create a Database Class?");
    }

    public InvalidDBConfiguration(String message) {
        super(message);
    }
}
