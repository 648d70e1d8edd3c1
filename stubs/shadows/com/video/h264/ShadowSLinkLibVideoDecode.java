// Stand-in (Robolectric shadow) for the native H.264 decoder libSLinkLibVideoDecode (not served):
// it decodes the frames of the simulated camera (com.stream.SimCamera) into pictures.
package com.video.h264;

import com.stream.SimCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(SLinkLibVideoDecode.class)
public class ShadowSLinkLibVideoDecode {
    /** One decoder: the last picture it decoded, as ARGB pixels. */
    static class Decoder {
        int width;
        int height;
        int number;
        int[] argb;
    }

    private static final Map<Long, Decoder> decoders = new HashMap<>();
    private static long nextHandle = 1;

    private static synchronized long create() {
        long handle = nextHandle++;
        decoders.put(handle, new Decoder());
        return handle;
    }

    private static synchronized Decoder get(long handle) {
        return decoders.get(handle);
    }

    /** Decodes one frame; the picture size in RGB565 bytes, or 0 when no picture came out. */
    private static int decode(long handle, byte[] data, int len) {
        Decoder decoder = get(handle);
        if (decoder == null || !SimCamera.isFrame(data, len)) {
            return 0;
        }
        int width = SimCamera.frameWidth(data);
        int height = SimCamera.frameHeight(data);
        int[] argb = new int[width * height];
        SimCamera.render(data, argb, width, height);
        synchronized (decoder) {
            decoder.width = width;
            decoder.height = height;
            decoder.argb = argb;
            decoder.number++;
        }
        return width * height * 2;
    }

    private static int rgb565(int argb) {
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        return ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
    }

    /** Writes the last picture in RGB565 (little endian, as Bitmap.Config.RGB_565 copies it). */
    private static int toRgb565(long handle, byte[] out) {
        Decoder decoder = get(handle);
        if (decoder == null || decoder.argb == null || out == null) {
            return 0;
        }
        synchronized (decoder) {
            int n = Math.min(decoder.argb.length, out.length / 2);
            for (int i = 0; i < n; i++) {
                int v = rgb565(decoder.argb[i]);
                out[2 * i] = (byte) v;
                out[2 * i + 1] = (byte) (v >> 8);
            }
            return n * 2;
        }
    }

    private static void toRgb(long handle, byte[] out, int bytesPerPixel, boolean bgr) {
        Decoder decoder = get(handle);
        if (decoder == null || decoder.argb == null || out == null) {
            return;
        }
        synchronized (decoder) {
            int n = Math.min(decoder.argb.length, out.length / bytesPerPixel);
            for (int i = 0; i < n; i++) {
                int p = decoder.argb[i];
                byte r = (byte) (p >> 16);
                byte g = (byte) (p >> 8);
                byte b = (byte) p;
                int at = i * bytesPerPixel;
                out[at] = bgr ? b : r;
                out[at + 1] = g;
                out[at + 2] = bgr ? r : b;
                if (bytesPerPixel == 4) {
                    out[at + 3] = (byte) 0xff;
                }
            }
        }
    }

    @Implementation
    protected static long L264Decode_Init() {
        return create();
    }

    @Implementation
    protected static long L264Decode_InitEx(int threadCount) {
        return create();
    }

    @Implementation
    protected static long L264Decode_InitExEx(int connectMode, int mediaMode) {
        return create();
    }

    @Implementation
    protected static int L264Decode_End(long handle) {
        synchronized (ShadowSLinkLibVideoDecode.class) {
            return decoders.remove(handle) != null ? 0 : -1;
        }
    }

    @Implementation
    protected static int L264Decode_DecodeFrame(long handle, byte[] data, int len, byte[] out, int outLen, int flag) {
        if (decode(handle, data, len) <= 0) {
            return 0;
        }
        return toRgb565(handle, out);
    }

    @Implementation
    protected static int L264Decode_DecodeFrameEx(long handle, byte[] data, int len) {
        return decode(handle, data, len);
    }

    @Implementation
    protected static int GetPictureWidth(long handle) {
        Decoder decoder = get(handle);
        return decoder == null ? 0 : decoder.width;
    }

    @Implementation
    protected static int GetPictureHeight(long handle) {
        Decoder decoder = get(handle);
        return decoder == null ? 0 : decoder.height;
    }

    @Implementation
    protected static int GetPictureNum(long handle) {
        Decoder decoder = get(handle);
        return decoder == null ? 0 : decoder.number;
    }

    /** 1: RGB picture. */
    @Implementation
    protected static int GetPictureType(long handle) {
        return get(handle) == null ? 0 : 1;
    }

    /** Writes the picture as YUV 4:2:0 planar. */
    @Implementation
    protected static void L264GetYUV(long handle, byte[] out) {
        Decoder decoder = get(handle);
        if (decoder == null || decoder.argb == null || out == null) {
            return;
        }
        synchronized (decoder) {
            int w = decoder.width;
            int h = decoder.height;
            int uAt = w * h;
            int vAt = uAt + (w / 2) * (h / 2);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = decoder.argb[y * w + x];
                    int r = (p >> 16) & 0xff;
                    int g = (p >> 8) & 0xff;
                    int b = p & 0xff;
                    int lum = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
                    if (y * w + x < out.length) {
                        out[y * w + x] = (byte) lum;
                    }
                    if (y % 2 == 0 && x % 2 == 0) {
                        int c = (y / 2) * (w / 2) + x / 2;
                        if (vAt + c < out.length) {
                            out[uAt + c] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                            out[vAt + c] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                        }
                    }
                }
            }
        }
    }

    /** Converts to the pixel format: 0 RGB565, 1 RGB888, 2 RGB32, 3 BGR888, 4 BGR32. */
    @Implementation
    protected static int L264YUV2RGB(long handle, byte[] bits, int pixfmt) {
        switch (pixfmt) {
            case 1:
                toRgb(handle, bits, 3, false);
                break;
            case 2:
                toRgb(handle, bits, 4, false);
                break;
            case 3:
                toRgb(handle, bits, 3, true);
                break;
            case 4:
                toRgb(handle, bits, 4, true);
                break;
            default:
                return toRgb565(handle, bits);
        }
        return 0;
    }

    @Implementation
    protected static void YUV2RGB565(long handle, byte[] out) {
        toRgb565(handle, out);
    }

    @Implementation
    protected static void YUV2RGB555(long handle, byte[] out) {
        toRgb565(handle, out);
    }

    @Implementation
    protected static void YUV2RGB444(long handle, byte[] out) {
        toRgb565(handle, out);
    }

    @Implementation
    protected static void YUV2RGB888(long handle, byte[] out) {
        toRgb(handle, out, 3, false);
    }

    @Implementation
    protected static void YUV2RGB32(long handle, byte[] out) {
        toRgb(handle, out, 4, false);
    }

    @Implementation
    protected static void YUV2BGR888(long handle, byte[] out) {
        toRgb(handle, out, 3, true);
    }

    @Implementation
    protected static void YUV2BGR32(long handle, byte[] out) {
        toRgb(handle, out, 4, true);
    }

    /** Converts a YUV 4:2:0 picture to RGB565. */
    @Implementation
    protected static int yuv420PDecodeToRGB565(byte[] yuv, byte[] out, int width, int height) {
        int uAt = width * height;
        int vAt = uAt + (width / 2) * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (y / 2) * (width / 2) + x / 2;
                int yy = (yuv[y * width + x] & 0xff) - 16;
                int u = (yuv[uAt + c] & 0xff) - 128;
                int v = (yuv[vAt + c] & 0xff) - 128;
                int r = clamp((298 * yy + 409 * v + 128) >> 8);
                int g = clamp((298 * yy - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * yy + 516 * u + 128) >> 8);
                int p = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
                int at = 2 * (y * width + x);
                if (at + 1 < out.length) {
                    out[at] = (byte) p;
                    out[at + 1] = (byte) (p >> 8);
                }
            }
        }
        return width * height * 2;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    @Implementation
    protected static void load_ffmpeg(String path) {
    }

    @Implementation
    protected static void openFFmpegLog(int on) {
    }
}
