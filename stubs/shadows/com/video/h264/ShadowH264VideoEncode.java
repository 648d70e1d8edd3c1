// Stand-in (Robolectric shadow) for the native H.264 encoder (not served): frames pass through
// unchanged, as the simulated camera's frames are already in the stream format.
package com.video.h264;

import com.Player.TFrameInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(H264VideoEncode.class)
public class ShadowH264VideoEncode {
    private static long nextHandle = 1;

    @Implementation
    protected synchronized long VideoEncodeCreate(int width, int height, int depth) {
        return width > 0 && height > 0 ? nextHandle++ : 0;
    }

    @Implementation
    protected int VideoEncodeInput(long handle, byte[] in, int inSize, byte[] out, int outSize, TFrameInfo info) {
        int n = Math.min(inSize, outSize);
        System.arraycopy(in, 0, out, 0, n);
        if (info != null) {
            info.iLen = n;
            info.iPTS = System.currentTimeMillis();
        }
        return n;
    }

    @Implementation
    protected int VideoEncodeRelease(long handle) {
        return 0;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }
}
