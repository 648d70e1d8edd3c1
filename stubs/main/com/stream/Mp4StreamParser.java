// Stand-in for the vendor's native MP4/stream reader (not served). It plays the recordings the app
// makes (app.media.Mp4Muxer files) from a local path, a file:// URL or an http(s):// URL (e.g. a
// cloud clip served by the cloud stand-in): frames come out paced by their timestamps and the play
// rate (100 = normal speed).
package com.stream;

import com.Player.Source.Date_Time;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TSourceFrame;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Mp4StreamParser {
    public static final int MAGIC = 0x564d5031;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_ENDED = 3;
    public static final int STATE_ERROR = -1;

    /** One frame of a recording file. */
    public static class Frame {
        public int encodeType;
        public long pts;
        public byte[] data;
    }

    public final List<Frame> video = new ArrayList<>();
    public final List<Frame> audio = new ArrayList<>();
    public int frameRate = 25;
    public int state = STATE_IDLE;
    public int playRate = 100;
    public String source;
    private int videoAt;
    private int audioAt;
    private long startClock;
    private long startPts;
    private long pausedAt;

    /** Reads a recording; false when it cannot be read or is no recording. */
    public boolean load(String path) {
        video.clear();
        audio.clear();
        try (InputStream in = open(path)) {
            DataInputStream data = new DataInputStream(in);
            if (data.readInt() != MAGIC) {
                return false;
            }
            frameRate = data.readInt();
            int count = data.readInt();
            for (int i = 0; i < count; i++) {
                Frame frame = new Frame();
                frame.encodeType = data.readInt();
                frame.pts = data.readLong();
                frame.data = new byte[data.readInt()];
                data.readFully(frame.data);
                (SimCamera.isFrame(frame.data, frame.data.length) ? video : audio).add(frame);
            }
            source = path;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static InputStream open(String path) throws IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new java.io.ByteArrayInputStream(out.toByteArray());
            } finally {
                connection.disconnect();
            }
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return new FileInputStream(new File(path));
    }

    /** Opens the source; 1 on success, -1 when it cannot be read. */
    public int prepare(String url, int port, String user, String password, int mode, int protocol) {
        if (url == null || !load(url)) {
            state = STATE_ERROR;
            return -1;
        }
        state = STATE_IDLE;
        return 1;
    }

    public int play() {
        if (state == STATE_ERROR) {
            return -1;
        }
        videoAt = 0;
        audioAt = 0;
        startPts = 0;
        startClock = System.currentTimeMillis();
        state = STATE_PLAYING;
        return 1;
    }

    public void stop() {
        if (state == STATE_PLAYING) {
            pausedAt = position();
            state = STATE_PAUSED;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            startPts = pausedAt;
            startClock = System.currentTimeMillis();
            state = STATE_PLAYING;
        }
    }

    public int setPlayRate(int rate) {
        long now = position();
        playRate = rate > 0 ? rate : 100;
        startPts = now;
        startClock = System.currentTimeMillis();
        return 0;
    }

    /** Current position in milliseconds of the recording. */
    private long position() {
        if (state == STATE_PAUSED) {
            return pausedAt;
        }
        return startPts + (System.currentTimeMillis() - startClock) * playRate / 100;
    }

    /** Seeks to a time of day counted from the start of the recording. */
    public void seek(Date_Time time) {
        long ms = ((time.hour * 60L + time.minute) * 60L + time.second) * 1000L;
        startPts = ms;
        startClock = System.currentTimeMillis();
        videoAt = indexAt(video, ms);
        audioAt = indexAt(audio, ms);
        if (state == STATE_ENDED) {
            state = STATE_PLAYING;
        }
    }

    private static int indexAt(List<Frame> frames, long ms) {
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i).pts >= ms) {
                return i;
            }
        }
        return frames.size();
    }

    private TSourceFrame next(List<Frame> frames, boolean isVideo, ByteBuffer buffer) {
        TSourceFrame out = new TSourceFrame();
        int at = isVideo ? videoAt : audioAt;
        if (state != STATE_PLAYING || at >= frames.size()) {
            if (state == STATE_PLAYING && isVideo && at >= frames.size()) {
                state = STATE_ENDED;
            }
            return out;
        }
        Frame frame = frames.get(at);
        if (frame.pts > position()) {
            return out;
        }
        buffer.position(0);
        buffer.put(frame.data, 0, Math.min(frame.data.length, buffer.capacity()));
        out.iLen = frame.data.length;
        out.iPTS = (int) frame.pts;
        out.EncodeType = frame.encodeType;
        if (isVideo) {
            out.Framekind = frame.data.length > 16 && frame.data[16] == 1 ? 1 : 0;
            out.iVideoFrameRate = frameRate;
            out.iVideoWidth = SimCamera.frameWidth(frame.data);
            out.iVideoHeight = SimCamera.frameHeight(frame.data);
            out.dwPlayPos = (int) (frame.pts / 1000);
            videoAt++;
        } else {
            audioAt++;
        }
        return out;
    }

    /** The next video frame into buffer; iLen 0 when none is due. */
    public TSourceFrame getVideoFrame(ByteBuffer buffer) {
        return next(video, true, buffer);
    }

    public TSourceFrame getAudioFrame(ByteBuffer buffer) {
        return next(audio, false, buffer);
    }

    public int getState() {
        return state;
    }

    public int getChannelCount() {
        return 1;
    }

    /** Seconds played. */
    public int getPlayedTime() {
        return (int) (Math.min(position(), duration()) / 1000);
    }

    /** Length of the recording in seconds. */
    public int getTotalTime() {
        return (int) (duration() / 1000);
    }

    private long duration() {
        return video.isEmpty() ? 0 : video.get(video.size() - 1).pts + 1000L / Math.max(1, frameRate);
    }

    public TMp4FileInfo getMp4FileInfo(String clientId) {
        return source == null ? null : info();
    }

    public TMp4FileInfo getFileInfo(String path) {
        return load(path) ? info() : null;
    }

    private TMp4FileInfo info() {
        TMp4FileInfo info = new TMp4FileInfo();
        info.sFileName = source;
        info.duration = (int) (duration() / 1000);
        info.frameCount = video.size();
        info.fps = frameRate;
        info.iVideoCodecId = SLinkLibProtocol.ENCODE_VIDEO;
        info.iAudioCodecId = SLinkLibProtocol.ENCODE_AUDIO_PCM;
        return info;
    }

    public void setParams(int channel, int speed, int mode) {
        if (speed > 0) {
            setPlayRate(speed);
        }
    }

    public void setAudioParams(int channel, int id, int mode) {
    }

    public void close() {
        state = STATE_IDLE;
    }

    public void release() {
        video.clear();
        audio.clear();
        source = null;
    }
}
