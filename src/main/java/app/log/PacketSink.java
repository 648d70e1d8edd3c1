/*
 * Receives handle-tagged packets, either as typed byte payloads or as timestamped integer values.
 */
package app.log;

public interface PacketSink {
    void writePacket(long handle, int type, byte[] data, int length);

    void writeTimedPacket(long handle, int type, long timestamp, int value);
}
