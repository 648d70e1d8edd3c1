/*
 * Fixed-size circular queue of TSourceFrame objects. push writes at writeIndex and pop or poll
 * (identical) read at readIndex, both wrapping modulo capacity. size is derived from the two
 * indices alone.
 */
package app.log;

import com.Player.Source.TSourceFrame;

public class FrameRingBuffer {
    public int writeIndex;
    public int readIndex;
    public int capacity;
    public TSourceFrame[] frames;

    public FrameRingBuffer(int size) {
        this.capacity = size;
        this.frames = new TSourceFrame[size];
        this.readIndex = 0;
        this.writeIndex = 0;
    }


    /**
     * One slot always stays empty to tell full from empty, so at most capacity-1 frames fit;
     * pushing onto a full buffer drops the frame without notice.
     */
    public void push(TSourceFrame frame) {
        if ((writeIndex + 1) % capacity != readIndex) {
            frames[writeIndex] = frame;
            writeIndex = (writeIndex + 1) % capacity;
        }

    }

    public TSourceFrame pop() {
        if (size() == 0) {
            return null;
        } else {
            TSourceFrame frame = frames[readIndex];
            readIndex = (readIndex + 1) % capacity;
            return frame;
        }
    }

    public TSourceFrame poll() {
        if (size() == 0) {
            return null;
        } else {
            TSourceFrame frame = frames[readIndex];
            readIndex = (readIndex + 1) % capacity;
            return frame;
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public int size() {
        // Adding capacity keeps the sum non-negative after wraparound: capacity 8, write 2, read 6
        // gives (2+8-6)%8 = 4.
        return (writeIndex + capacity - readIndex) % capacity;
    }

    public void clear() {
        // Only the indices are reset; old frame references stay in the array until they are
        // overwritten.
        readIndex = 0;
        writeIndex = 0;
    }
}
