/*
 * Holds received source frames in arrival order, with a read cursor, and estimates the incoming
 * bitrate as frames arrive. Producers call addFrame. Consumers pull with nextFrame or
 * nextFrameAligned, which advance readIndex; the aligned form also trims old frames behind a key
 * frame far enough back. The seek methods only move readIndex to a frame matched by timestamp or
 * key-frame flag. Every cursor change made here goes through setReadIndex, which clamps at zero,
 * so head removals keep the cursor on the same frame unless it was already at the head.
 */
package app.log;

import com.Player.Source.TSourceFrame;

import java.util.LinkedList;

public class FrameBuffer {
    /**
     * Last computed rate in kilobits (1024 bits) per second over a three-second window; it stays 0
     * until the first window closes.
     */
    public int bitRate = 0;
    /**
     * Bytes summed in the current measurement window.
     */
    public int byteCount = 0;
    /**
     * Wall-clock milliseconds accumulated in the current window.
     */
    public long elapsedMs = 0;
    public LinkedList<TSourceFrame> frames;
    /**
     * Time of the previous addFrame; 0 means the next call starts a new window.
     */
    public long lastTimeMs = 0;
    /**
     * Position in frames of the next frame to hand out, kept at or above zero by setReadIndex.
     */
    public int readIndex = 0;
    /**
     * Selects the 10000 rather than the 28000 PTS distance in nextFrameAligned.
     */
    public boolean lowLatency = false;

    public FrameBuffer() {
        super();
        this.setReadIndex(0);
        this.frames = new LinkedList<TSourceFrame>();
    }

    public int getBitRate() {
        return this.bitRate;
    }

    /**
     * Reports whether the frame at readIndex is more than 25000 PTS units away from the head
     * frame. Returns false when the buffer is empty or the cursor sits on the last frame, which is
     * the same bound nextFrame uses.
     */
    public boolean hasThirtySecondPreview() {
        if (this.frames.isEmpty()) {
            return false;
        }

        TSourceFrame currentFrame = null;
        if (this.readIndex < this.size() - 1) {
            currentFrame = this.frames.get(this.readIndex);
        }

        TSourceFrame top = this.frames.getFirst();
        if (currentFrame != null && top != null) {

            if (Math.abs((currentFrame.iPTS - top.iPTS)) > (25 * 1000)) {
                return true;
            }
        }

        return false;
    }

    public void setLowLatency(boolean enabled) {
        this.lowLatency = enabled;
    }

    public int size() {
        return this.frames.size();
    }

    public void reset() {
        this.setReadIndex(0);
        this.frames.clear();
    }

    /**
     * Appends the frame and updates the bitrate window. Once accumulated time passes 3000 ms,
     * bitRate = byteCount*8/3072, so 384000 bytes gives 1000; the divisor is a fixed three
     * seconds, not the measured elapsedMs.
     */
    public void addFrame(TSourceFrame frame) {

        if (lastTimeMs == 0) {
            byteCount = 0;
            lastTimeMs = System.currentTimeMillis();
        }
        byteCount += frame.iLen;
        elapsedMs += System.currentTimeMillis() - lastTimeMs;

        lastTimeMs = System.currentTimeMillis();
        if (elapsedMs > (3000)) {
            bitRate = byteCount * 8 / (1024 * 3);
            // Zeroing lastTimeMs makes the next call restart the window, counting that call's
            // frame bytes but not its time interval.
            lastTimeMs = 0;
            elapsedMs = 0;
            byteCount = 0;

        }
        this.frames.add(frame);
    }

    /**
     * Returns the frame at readIndex and advances the cursor. The last frame in the list is never
     * returned, so null means either an empty buffer or a cursor already on the last frame.
     */
    public TSourceFrame nextFrame() {
        if (this.frames.isEmpty()) {
            return null;
        }

        TSourceFrame currentFrame = null;
        if (this.readIndex < this.size() - 1) {
            currentFrame = this.frames.get(this.readIndex);
            this.setReadIndex(this.readIndex + 1);
        }
        TSourceFrame top = this.frames.getFirst();

        return currentFrame;
    }

    /**
     * Takes the same cursor step as nextFrame, then trims history. Scanning back from the new
     * readIndex to the head, it finds the nearest key frame (Framekind 1) at least 10000
     * (lowLatency) or 28000 PTS units from the returned frame and drops every frame before it.
     */
    public TSourceFrame nextFrameAligned() {
        if (this.frames.isEmpty()) {
            return null;
        }

        TSourceFrame currentFrame = null;
        if (this.readIndex < this.size() - 1) {
            currentFrame = this.frames.get(this.readIndex);
            this.setReadIndex(this.readIndex + 1);
        }

        // 向前查找与当前帧时间戳相差足够远的关键帧，并移除其之前的帧
        int removetoindex = -1;
        if (currentFrame != null) {
            if (lowLatency) {
                // After the step readIndex is at most size-1, so starting the scan there keeps get
                // in range.
                for (int index = this.readIndex; index > -1; index--) {
                    TSourceFrame front = this.frames.get(index);

                    if (front.Framekind == 1) {
                        if (Math.abs(currentFrame.iPTS - front.iPTS) >= 10000) {
                            removetoindex = index;
                            break;
                        }
                    }

                }
            } else {
                for (int index = this.readIndex; index > -1; index--) {

                    TSourceFrame front = this.frames.get(index);

                    if (front.Framekind == 1) {

                        if (Math.abs(currentFrame.iPTS - front.iPTS) >= 28000) {
                            removetoindex = index;
                            break;
                        }
                    }

                }
            }

        }

        // A match at index 0 leaves nothing to drop. Example in normal mode: returned PTS 60000,
        // readIndex 50, key frame at index 20 with PTS 30000; 20 frames are removed and readIndex
        // becomes 30, still naming the same next frame.
        if (removetoindex > 0) {
            this.removeBefore(removetoindex);
        }
        return currentFrame;
    }

    public int getReadIndex() {
        return this.readIndex;
    }

    /**
     * Moves readIndex to the first frame from the head within 1500 PTS units of iTimeStamp; the
     * last frame is not examined. With no match the cursor stays and the PTS of the last frame
     * checked is returned; it returns 0 when there are fewer than two frames.
     */
    public int seekForwardTo(int iTimeStamp) {
        int tempCount = 0;
        TSourceFrame currentFrame = null;
        for (tempCount = 0; tempCount < this.size() - 1; tempCount++) {
            currentFrame = this.frames.get(tempCount);
            if (Math.abs(currentFrame.iPTS - iTimeStamp) < 1500) { // 容差：3/2s
                this.setReadIndex(tempCount);
                break;

            }
        }
        return currentFrame != null ? currentFrame.iPTS : 0;
    }

    /**
     * Points readIndex at the first key frame. If there is none, the cursor stays and the last
     * frame's PTS is returned; -1 comes back only for an empty buffer.
     */
    public int seekFirstKeyFrame() {
        TSourceFrame currentFrame = null;
        int iKeyIndex = 0;
        for (iKeyIndex = 0; iKeyIndex < this.size(); iKeyIndex++) {
            currentFrame = this.frames.get(iKeyIndex);
            if (currentFrame.Framekind == 1) {
                this.setReadIndex(iKeyIndex);
                break;
            }

        }
        return currentFrame != null ? currentFrame.iPTS : -1;
    }

    /**
     * Scans from the tail, so it picks the newest frame within 1500 units and also considers the
     * last frame. With no match it returns the head frame's PTS, and 0 when empty.
     */
    public int seekBackwardTo(int iTimeStamp) {
        int tempCount = this.size() - 1;
        TSourceFrame currentFrame = null;
        for (; tempCount > -1; tempCount--) {
            currentFrame = this.frames.get(tempCount);
            if (Math.abs(currentFrame.iPTS - iTimeStamp) < 1500) { // 容差：3/2s
                this.setReadIndex(tempCount);
                break;

            }
        }

        return currentFrame != null ? currentFrame.iPTS : 0;
    }

    /**
     * Moves the cursor to the newest key frame whose PTS lies strictly between 10000 and 40000
     * units from the frame at readIndex. readIndex only changes on the break, so that reference
     * frame is fixed for the whole scan and must exist. Without a match it returns the head
     * frame's PTS, or -1 when empty.
     */
    public int seekToPlayablePoint() {
        int tempCount = this.size() - 1;
        TSourceFrame currentFrame = null;
        for (; tempCount > -1; tempCount--) {
            currentFrame = this.frames.get(tempCount);
            TSourceFrame nextFrame = this.frames.get(this.readIndex);

            if (currentFrame.Framekind == 1) {
                if (Math.abs(currentFrame.iPTS - nextFrame.iPTS) > 10000
                        && Math.abs(currentFrame.iPTS - nextFrame.iPTS) < 40000
                        ) {
                    this.setReadIndex(tempCount);
                    break;
                }
            }

        }
        return currentFrame != null ? currentFrame.iPTS : -1;
    }

    public boolean isEmpty() {
        return this.frames.isEmpty();
    }

    /**
     * Removes the head and moves the cursor down so it stays on the same frame; LinkedList.remove
     * throws NoSuchElementException on an empty buffer.
     */
    public void dropFirst() {
        this.frames.remove();
        this.setReadIndex(this.readIndex - 1);
    }

    /**
     * Drops removetoindex head frames one by one, decrementing readIndex each time; a count above
     * the size throws once the list runs out.
     */
    public void removeBefore(int removetoindex) {
        for (int remove_index = 0; remove_index < removetoindex; remove_index++) {
            this.frames.remove();
            this.setReadIndex(this.readIndex - 1);
        }

    }

    /**
     * Negative values clamp to 0, so removals while the cursor is already at the head leave it
     * there.
     */
    public synchronized void setReadIndex(int readIndex) {
        this.readIndex = readIndex;
        if (readIndex < 0) {
            this.readIndex = 0;
        }

    }

    /**
     * Counts frames from the cursor to the tail, including the last frame that nextFrame
     * withholds.
     */
    public int remainingCount() {
        return this.frames.size() - this.readIndex;
    }
}
