package app.media;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Collects the frames of a recording and writes them to a file. The file holds a header (magic,
 * frame rate, frame count) and then each frame as encode type, flags, pts, length and bytes; the
 * stream parser (com.stream.Mp4StreamParser) plays it back.
 */
public class Mp4Muxer {
    public static final int MAGIC = 0x564d5031;

    public Context context;
    public int frameRate = 25;
    public int frameCount = 0;
    public long firstPts = -1;
    public ByteArrayOutputStream frames = new ByteArrayOutputStream();

    public void init(Context context) {
        this.context = context;
        this.frameCount = 0;
        this.firstPts = -1;
        this.frames.reset();
    }

    public synchronized void writeFrame(byte[] data, int length, int frameRate, int encodeType) {
        long pts = frameRate > 0 ? frameCount * 1000L / frameRate : frameCount * 40L;
        append(data, length, encodeType, pts);
        if (frameRate > 0) {
            this.frameRate = frameRate;
        }
    }

    public synchronized void writeFrameWithPts(byte[] data, int length, int frameRate, int encodeType, long pts) {
        if (firstPts < 0) {
            firstPts = pts;
        }
        append(data, length, encodeType, pts - firstPts);
        if (frameRate > 0) {
            this.frameRate = frameRate;
        }
    }

    private void append(byte[] data, int length, int encodeType, long pts) {
        if (data == null || length <= 0) {
            return;
        }
        DataOutputStream out = new DataOutputStream(frames);
        try {
            out.writeInt(encodeType);
            out.writeLong(pts);
            out.writeInt(length);
            out.write(data, 0, length);
            frameCount++;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Number of frames written. */
    public synchronized int getSize() {
        return frameCount;
    }

    public void setFrameRate(int frameRate) {
        if (frameRate > 0) {
            this.frameRate = frameRate;
        }
    }

    public synchronized boolean saveCopy(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(MAGIC);
            out.writeInt(frameRate);
            out.writeInt(frameCount);
            frames.writeTo(out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean finish(String path) {
        boolean saved = saveCopy(path);
        frames.reset();
        frameCount = 0;
        return saved;
    }
}
