package com.valnelin.android.mqtt;

/**
 * A callback to handle log messages
 */
public interface MqttLogListener {
    /**
     * Called for a debug log message.
     *
     * @param tag Tag of message log
     * @param msg Log message
     */
    void logDebug(String tag, String msg);

    /**
     * Called for a warning log message.
     *
     * @param tag Tag of message log
     * @param msg Log message
     */
    void logWarning(String tag, String msg);

    /**
     * Called for an error log message.
     *
     * @param tag Tag of message log
     * @param msg Log message
     * @param e   Exception that caused the error
     */
    void logError(String tag, String msg, Exception e);

}
