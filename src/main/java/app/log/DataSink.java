/*
 * Receives media output either as typed frames split over four byte arrays or as raw chunks given
 * by offset and length.
 */
package app.log;

public interface DataSink {
    void writeFrame(int type, int length, byte[] data0, byte[] data1, byte[] data2, byte[] data3);

    void writeChunk(byte[] data, int offset, int length);
}
