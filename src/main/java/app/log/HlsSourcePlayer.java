package app.log;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.TalkExtraData;
import com.video.hls.HlsDecode;

import app.playback.PlayerController;

import java.nio.ByteBuffer;

/**
 * Adapter that exposes an HLS stream through the CameraApi contract; only open, frame reads, seek,
 * current time and buffer length reach the decoder, every other member returns a fixed value.
 */
public class HlsSourcePlayer implements CameraApi {
    public HlsDecode decoder;
    public String url;
    public PlayerController listener;
    /**
     * Values written here: 5 while the decoder is being built, 1 once opened or marked ready, 2
     * after stop, 6 after markClosed, 3 when decoder.a() returns 0, -11 when the stream has
     * neither audio nor video, and minus iRet when iRet is positive.
     */
    public int state = 0;

    @Override
    public int checkPath(String path) {
        return 1;
    }

    @Override
    public boolean openPath(String path, int timeout, PlayerController listener) {
        return false;
    }

    @Override
    public TSourceFrame readFrame() {
        // Returns null when no decoder exists, when the decoder gives none, or when the frame has
        // zero length, so callers only need a null check.
        TSourceFrame frame = null;
        if (decoder != null) {
            frame = decoder.c();
        }

        if (frame == null) {
            return null;
        } else {
            // A frame whose iLen is 0 counts as no frame, so an empty buffer is never passed on to
            // the caller.
            if (frame.iLen == 0) {
                return null;
            }

            return frame;
        }

    }

    @Override
    public TSourceFrame getVideoFrame() {
        // Unlike readFrame, this does not check iLen, so a zero-length frame is returned as it is.
        TSourceFrame frame = null;
        if (decoder != null) {
            frame = decoder.e();
        }

        if (frame == null) {
            return null;
        }
        return frame;
    }

    @Override
    public int readFrameBuffer(int i1, int i2, ByteBuffer frameBuffer, int i3) {
        return 0;
    }

    @Override
    public int snapshot(TDevSnapShot pSnapShot) {
        return 0;
    }

    @Override
    public void reset() {

    }

    public void setPath(String path) {

    }

    @Override
    public boolean setSource(String source, final PlayerController listener) {
        // The source and listener are only stored here; open() reads both later, so this must be
        // called before open().
        this.url = source;
        this.listener = listener;
        return false;
    }

    /**
     * Synchronized with stop() so the decoder field is never swapped while a stop is in progress.
     */
    @Override
    public synchronized boolean open(int channel) {
        try {
            // Any earlier decoder is dropped, so each open builds a fresh decoder from the current
            // url.
            if (decoder != null) {
                decoder = null;
            }
            if (decoder == null) {
                state = 5;

                // If setSource was never called, url and listener are still null when they are
                // passed here.
                decoder = HlsDecode.g(listener, url);
            }
            // Checks run in order, and the first failure sets its own negative or error state and
            // returns false; state becomes 1 only if all of them pass.
            if (decoder.a() == 0) {
                setState(3);
                return false;
            }
            HlsMediaInfo mi = decoder.b();
            if (mi.bHaveAudio == false && mi.bHaveVideo == false) {
                setState(-11);
                return false;
            }
            // A positive iRet is stored as a negative state, for example iRet 4 gives state -4, so
            // it cannot clash with the positive lifecycle states.
            int end = decoder.b().iRet;
            if (end > 0) {
                setState(-end);
                return false;
            }

            state = 1;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public int getQuality() {
        return 0;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public TDevNodeInfor getNodeInfo() {
        return null;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return null;
    }

    @Override
    public TMp4FileInfo getMp4Info(String source) {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public synchronized void stop() {

        try {
            // State is set to 2 before the decoder is released, so a reader that sees the decoder
            // as null also sees the stopped state.
            setState(2);
            if (decoder != null) {
                decoder = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCurrentTime() {
        if (decoder != null) {
            // Returns 0 when there is no decoder or no media info, which cannot be told apart from
            // a real time of 0.
            HlsMediaInfo mi = decoder.b();
            if (mi != null) {
                return mi.iMediaTime;
            }
        }
        return 0;
    }

    @Override
    public int getTotalFrames() {
        return 0;
    }

    @Override
    public int getFrameCount() {
        return 0;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        // Always reports true, even before open; seek itself does nothing while decoder is null.
        return true;
    }

    @Override
    public boolean seek(int timeMs, int mode) {

        if (decoder != null) {
            // The seek is passed on, but the method returns false in every case, so callers cannot
            // use the result to judge success.
            decoder.h(timeMs);
        }
        return false;
    }

    @Override
    public TDevCodec getCodecInfo() {
        return null;
    }

    @Override
    public int setCodec(TDevCodec pCode) {
        return 0;
    }

    @Override
    public int setTalkInfo(MediaTalkInfo pSetTalk) {
        return 0;
    }

    @Override
    public int setTalkMode(int mode) {
        return 0;
    }

    @Override
    public void setTalkExtra(TalkExtraData data) {

    }

    @Override
    public int setCamera(TCameraParam pCamera) {
        return 0;
    }

    @Override
    public int probeAlarm(TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public TDevAlarmEvent getAlarmInfo() {
        return null;
    }

    @Override
    public int setMotionConfig(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int setChannel(int cmd, int value) {
        return 0;
    }

    @Override
    public boolean queryRecord(TRecFileInfo pRecFile, TDateTime pStartDateTime,
                               TDateTime EndDateTime) {
        return false;
    }

    @Override
    public int getMotionConfig(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public byte[] encode(int type, byte[] data) {
        return null;
    }

    @Override
    public byte[] getFrameData(int length, int type, TMediaFrameInfo frameInfo) {
        return null;
    }

    @Override
    public boolean openStream(int handle, String address, String user, String password, int port, int channel, int streamType, PlayerController listener) {
        return false;
    }

    @Override
    public boolean openStreamEx(int m_Handle, String url, int len, String eventUrl, String token, int codec, int channel, int arg7, PlayerController listener) {
        return false;
    }

    @Override
    public int setSize(int width, int height) {
        return 0;
    }

    @Override
    public int setPosition(int left, int top) {
        return 0;
    }

    @Override
    public int setCameraParam(TCameraParam p) {
        return 0;
    }

    @Override
    public int setMotionMode(int channelId, TAlarmMotionDetect mode) {
        return 0;
    }

    @Override
    public int setColor(TImageColor pColor) {
        return 0;
    }

    @Override
    public int setRate(int bitsPerSecond) {
        return 0;
    }

    @Override
    public int setVolume(int volume) {
        return 0;
    }

    @Override
    public int setSpeedLevel(int cmd, int level) {
        return 0;
    }

    @Override
    public int setLock(int type, TLockControl pLock) {
        return 0;
    }

    @Override
    public int setRegion(int width, int height, int horizontalAlign, int verticalAlign, int centerX, int centerY) {
        return 0;
    }

    @Override
    public int setName(String name) {
        return 0;
    }

    @Override
    public int setQuality(int quality) {
        return 0;
    }

    @Override
    public int setWindow(int left, int top, int width, int height) {
        return 0;
    }

    @Override
    public void setZoom(int width, int height) {

    }

    @Override
    public int setBrightness(int brightness) {
        return 0;
    }

    @Override
    public int setContrast(int contrast, int arg2) {
        return 0;
    }

    @Override
    public int setCameraParamIndex(int index, TCameraParam param) {
        return 0;
    }

    @Override
    public int setTitle(String title) {
        return 0;
    }

    @Override
    public int setPixel(int pixel, int duration) {
        return 0;
    }

    @Override
    public void setOffset(int xOffset, int yOffset) {


    }

    @Override
    public void setRect(int left, int top, int right, int bottom) {

    }

    @Override
    public int setUrlPath(String path) {
        return 0;
    }

    @Override
    public int startProbe(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int stopProbe(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int setProbe(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int getAlarmCount() {
        return 0;
    }

    @Override
    public int write(int timeout, int totalBytes, byte[] data, int count) {
        return 0;
    }

    @Override
    public DevResponse sendDevCommand(int cmd, byte[] data) {
        return null;
    }

    @Override
    public int setMotionSettings(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int getMotionState(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int setMotion(int arg0, TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int getProbeInfo(TAlarmProbe info) {
        return 0;
    }

    @Override
    public int getMotionInfo(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int sendKeyCmd(TKeyboardCmd keyCmd) {
        return 0;
    }

    @Override
    public int setPlaySpeed(int speed) {
        return 0;
    }

    public int getPlayInfo(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5) {
        return 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        return null;
    }

    @Override
    public int getColor(TImageColor arg0) {
        return 0;
    }

    @Override
    public int getBrightness() {
        return 0;
    }

    @Override
    public int setPlayMode(int mode) {
        return 0;
    }

    public int setMode(int mode) {
        return 0;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public int getPlayState() {
        return 0;
    }

    @Override
    public boolean isFile(TVideoFile file) {
        return false;
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public int getLayerCount() {
        return 0;
    }

    @Override
    public int queryByTime(String deviceId, TDateTime start, TDateTime end) {
        return 0;
    }

    @Override
    public boolean queryFrames(TDateTime start, TDateTime end, int channel, int streamId, int frameCount, byte[] data) {
        return false;
    }

    @Override
    public boolean queryRange(TDateTime a1, TDateTime a2, int a3, int a4, int a5, byte[] data) {
        return false;
    }

    @Override
    public boolean openMp4(String path, int bufferSize, String deviceId, int channel, int streamId, String extra) {
        return true;
    }

    @Override
    public boolean hasRecords(TDateTime start, TDateTime end, int channel) {
        return false;
    }

    @Override
    public boolean hasData(TDateTime start, TDateTime end, int channel) {
        return false;
    }

    /**
     * Sets the same state 1 that a successful open() sets, without checking the decoder.
     */
    @Override
    public void markReady() {
        state = 1;

    }

    @Override
    public void markClosed() {
        state = 6;
    }

    @Override
    public int getAudioChannels() {
        return 0;
    }

    @Override
    public int seekTime(TDateTime target) {
        return 0;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public int getRate() {
        return 0;
    }

    public int getStreamType() {
        return 0;
    }

    @Override
    public int getVolume(int arg0, int arg1) {
        return 0;
    }

    public int getSeekCount() {
        return 0;
    }

    @Override
    public boolean canOpenFile(TVideoFile file) {
        return false;
    }

    @Override
    public synchronized boolean openFileSync(TVideoFile file) {
        return true;
    }

    public synchronized boolean isOpened() {
        return true;
    }

    @Override
    public boolean isFileReady(TVideoFile file) {
        return false;
    }

    @Override
    public TAlarmFrame getAlarmFrame() {
        return null;
    }

    @Override
    public int write(ByteBuffer buffer, int level, int channel) {
        return 0;
    }

    public int getLastError() {
        return -1;
    }

    @Override
    public int getBufferLength() {
        if (decoder != null) {
            // Returns 0 while no decoder exists.
            return decoder.f();
        }
        return 0;
    }


}
