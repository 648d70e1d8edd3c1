/*
 * Receives typed, timestamped byte payloads tagged with a handle and explicit length.
 */
package app.log;

public interface TimedSink {
    void writeTimed(long handle, int type, long timestamp, byte[] data, int length);
}
