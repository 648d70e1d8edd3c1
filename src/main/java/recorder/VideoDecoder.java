package recorder;

import java.nio.ByteBuffer;

import media.PictureInfo;

/**
 * A video decoder: set up with a thread count or decode mode, fed frames, and read back as RGB or
 * YUV pictures.
 */
public interface VideoDecoder {
    void setLogEnabled(boolean on);

    void release();

    PictureInfo decodeFrame(ByteBuffer in, int inSize, ByteBuffer out, int outSize);

    PictureInfo toRgb(ByteBuffer data, int size);

    int init();

    int getHeight();

    int initWithMode(int mode);

    PictureInfo toYuv(ByteBuffer data);

    void setThreadCount(int count);

    int decodeFrameEx(ByteBuffer data, int size);

    int getWidth();
}
