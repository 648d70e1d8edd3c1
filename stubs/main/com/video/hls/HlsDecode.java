// Stand-in for the vendor's native HLS decoder (not served): it reads a cloud clip through the
// stream parser stand-in (com.stream.Mp4StreamParser), which takes file and http(s) URLs.
package com.video.hls;

import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;
import com.stream.Mp4StreamParser;
import com.stream.SimCamera;

import java.nio.ByteBuffer;

public class HlsDecode {
    public final Object listener;
    public final String url;
    public final Mp4StreamParser parser = new Mp4StreamParser();
    public final ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
    public int opened;

    private HlsDecode(Object listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    /** Creates a decoder for a URL. */
    public static HlsDecode g(Object listener, String url) {
        return new HlsDecode(listener, url);
    }

    /** Opens and starts the clip; 0 when it cannot be read. */
    public int a() {
        if (opened == 0 && url != null && parser.prepare(url, 0, null, null, 0, 0) > 0 && parser.play() > 0) {
            opened = 1;
        }
        return opened;
    }

    /** Media information of the clip; iRet 0 when it is open. */
    public HlsMediaInfo b() {
        HlsMediaInfo info = new HlsMediaInfo();
        info.iRet = opened == 1 ? 0 : 1;
        info.bHaveVideo = !parser.video.isEmpty();
        info.bHaveAudio = !parser.audio.isEmpty();
        info.iVideoWidth = SimCamera.FRAME_WIDTH;
        info.iVideoHeight = SimCamera.FRAME_HEIGHT;
        info.iVideoFrameRate = parser.frameRate;
        info.iMediaTime = parser.getPlayedTime();
        return info;
    }

    private TSourceFrame copy(TSourceFrame frame) {
        if (frame.iLen == 0) {
            return frame;
        }
        frame.iData = new byte[frame.iLen];
        buffer.position(0);
        buffer.get(frame.iData, 0, frame.iLen);
        return frame;
    }

    /** The next video frame (iLen 0 when none is due). */
    public synchronized TSourceFrame c() {
        return copy(parser.getVideoFrame(buffer));
    }

    /** The next audio frame. */
    public synchronized TSourceFrame e() {
        return copy(parser.getAudioFrame(buffer));
    }

    /** Frames left to play. */
    public int f() {
        return Math.max(0, parser.video.size() - parser.getPlayedTime() * parser.frameRate);
    }

    /** Seeks to a time in milliseconds. */
    public void h(long timeMs) {
        com.Player.Source.Date_Time t = new com.Player.Source.Date_Time();
        long s = timeMs / 1000;
        t.hour = (byte) (s / 3600);
        t.minute = (byte) (s / 60 % 60);
        t.second = (byte) (s % 60);
        parser.seek(t);
    }
}
