/*
 * Declares a single callback, onRelaunch, that takes no arguments and returns nothing.
 */
package app.core;

public interface StatusCallback {
    void onRelaunch();
}
