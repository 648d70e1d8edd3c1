package com.LanroNor.CoreClasses;

import android.app.Application;

/**
 * Base application: keeps the running instance so code without a Context can reach it.
 */
public class VMyCam1214CommonApplication extends Application {

    private static VMyCam1214CommonApplication instance;

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
