/*
 * Adapts an HlsDecode instance to the CameraApi interface. openLocal stores the source url and
 * PlayerController, then startPlayback builds a decoder from them with HlsDecode.g and checks it,
 * leaving state at 1 on success or at an error value. readSourceFrame, readAudioFrame, getPlayPos,
 * getBufferSize and isFeatureEnabled forward to that decoder while it is non-null, and closeCamera
 * drops it. Most other interface methods return fixed values (0, null, false or true) without
 * touching the decoder or state.
 */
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

public class HlsSourcePlayer implements CameraApi {
    /**
     * Null until startPlayback builds it and again after closeCamera; every forwarding method
     * checks it first and falls back to null or 0.
     */
    public HlsDecode decoder;
    /**
     * Set only by openLocal and read by startPlayback, so openLocal has to run before
     * startPlayback.
     */
    public String url;
    /**
     * Passed to HlsDecode.g together with url; like url, it is set only by openLocal.
     */
    public PlayerController listener;
    /**
     * Status code: startPlayback sets 5 while building, then 1, 3, -11 or the negated iRet;
     * closeCamera sets 2, stopPlayback 6 and forceIFrame 1.
     */
    public int state = 0;

    @Override
    public int startWithCode(String path) {
        // Reports 1 whatever path is given.
        return 1;
    }

    @Override
    public boolean setDeviceParams(String path, int timeout, PlayerController listener) {
        return false;
    }

    @Override
    public TSourceFrame readSourceFrame() {
        TSourceFrame frame = null;
        // The field is copied to a local so that closeCamera clearing it between the null check
        // and the call cannot lead to a NullPointerException here.
        HlsDecode d = decoder;
        if (d != null) {
            frame = d.c();
        }

        if (frame == null) {
            return null;
        } else {
            // A frame with iLen 0 is reported the same as no frame, so callers see only null or a
            // frame with a non-zero length.
            if (frame.iLen == 0) {
                return null;
            }

            return frame;
        }

    }

    @Override
    public TSourceFrame readAudioFrame() {
        TSourceFrame frame = null;
        HlsDecode d = decoder;
        if (d != null) {
            // Unlike readSourceFrame, iLen is not checked here, so a zero-length frame is passed
            // on as it comes.
            frame = d.e();
        }

        if (frame == null) {
            return null;
        }
        return frame;
    }

    @Override
    public int sendFrame(int i1, int i2, ByteBuffer frameBuffer, int i3) {
        // Ignores all its arguments and returns 0.
        return 0;
    }

    @Override
    public int takeSnapshot(TDevSnapShot pSnapShot) {
        return 0;
    }

    @Override
    public void stopTalk() {

    }

    /**
     * Empty; url changes only through openLocal.
     */
    public void setPath(String path) {

    }

    @Override
    public boolean openLocal(String source, final PlayerController listener) {
        // Only stores the source and listener for the next startPlayback; nothing is opened, and
        // the return value is always false.
        this.url = source;
        this.listener = listener;
        return false;
    }

    @Override
    public synchronized boolean startPlayback(int channel) {
        try {
            // Any previous decoder is dropped, so the following null check always passes and each
            // call builds a fresh decoder from the current url and listener.
            if (decoder != null) {
                decoder = null;
            }
            if (decoder == null) {
                // If HlsDecode.g or a later call throws, the catch returns false and state stays
                // at 5 unless a setStatus call already ran.
                state = 5;

                decoder = HlsDecode.g(listener, url);
            }
            // When decoder.a() returns 0 the result is state 3 and false, and the new decoder
            // stays in the field.
            if (decoder.a() == 0) {
                setStatus(3);
                return false;
            }
            HlsMediaInfo mi = decoder.b();
            // A source with neither audio nor video ends with state -11.
            if (mi.bHaveAudio == false && mi.bHaveVideo == false) {
                setStatus(-11);
                return false;
            }
            // A positive iRet is stored negated, for example iRet 4 gives state -4 and false; zero
            // or a negative value lets startup finish with state 1.
            int end = decoder.b().iRet;
            if (end > 0) {
                setStatus(-end);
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
    public void setStatus(int state) {
        this.state = state;
    }

    @Override
    public int getTransferMode() {
        return 0;
    }

    @Override
    public int getAudioState() {
        return 0;
    }

    @Override
    public int getTalkState() {
        return 0;
    }

    @Override
    public long getHandle() {
        return 0;
    }

    @Override
    public int getLinkState() {
        return 0;
    }

    @Override
    public int queryDeviceStatus() {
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
    public String getDeviceSerial() {
        return null;
    }

    @Override
    public synchronized void closeCamera() {

        // Sets state 2 and only drops the decoder reference; no other call is made on the decoder
        // first.
        try {
            setStatus(2);
            if (decoder != null) {
                decoder = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getPlayPos() {
        // Returns iMediaTime from decoder.b(), or 0 when there is no decoder or b() returns null.
        HlsDecode d = decoder;
        if (d != null) {
            HlsMediaInfo mi = d.b();
            if (mi != null) {
                return mi.iMediaTime;
            }
        }
        return 0;
    }

    @Override
    public int getFileDuration() {
        // Fixed 0; getPlayPos is the only method here that reports a time.
        return 0;
    }

    @Override
    public int getLinkedInfo() {
        return 0;
    }

    @Override
    public int getState() {
        // Holds whatever startPlayback, closeCamera, stopPlayback, forceIFrame or setStatus wrote
        // last.
        return state;
    }

    @Override
    public boolean connectCamera() {
        return false;
    }

    @Override
    public int getDevStatus() {
        return 0;
    }

    @Override
    public boolean startLive() {
        return false;
    }

    @Override
    public boolean openCamera() {
        // Reports true without doing any work, while connectCamera and startLive report false.
        return true;
    }

    @Override
    public boolean isFeatureEnabled(int timeMs, int mode) {

        // Passes timeMs to decoder.h when a decoder exists and ignores mode; the result is false
        // either way.
        if (decoder != null) {
            decoder.h(timeMs);
        }
        return false;
    }

    @Override
    public TDevCodec getCodec() {
        return null;
    }

    @Override
    public int setCodec(TDevCodec pCode) {
        return 0;
    }

    @Override
    public int startTalk(MediaTalkInfo pSetTalk) {
        return 0;
    }

    @Override
    public int getStreamType(int mode) {
        return 0;
    }

    @Override
    public void setTalkExtra(TalkExtraData data) {

    }

    @Override
    public int getCameraSettings(TCameraParam pCamera) {
        return 0;
    }

    @Override
    public int setAlarmProbe(TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return null;
    }

    @Override
    public int setMotionDetect(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int setParam(int cmd, int value) {
        return 0;
    }

    @Override
    public boolean playRecordFile(TRecFileInfo pRecFile, TDateTime pStartDateTime,
                               TDateTime EndDateTime) {
        // Ignores the record file and times; returns false without touching decoder or state.
        return false;
    }

    @Override
    public int getMotionDetect(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public byte[] requestBytes(int type, byte[] data) {
        // Returns null for every type and data.
        return null;
    }

    @Override
    public byte[] getFrameData(int length, int type, TMediaFrameInfo frameInfo) {
        // Returns null; frame data leaves this class only through readSourceFrame and
        // readAudioFrame.
        return null;
    }

    @Override
    public boolean setLoginParams(int handle, String address, String user, String password, int port, int channel, int streamType, PlayerController listener) {
        // Ignores all login arguments and returns false.
        return false;
    }

    @Override
    public boolean setLoginConfig(int m_Handle, String url, int len, String eventUrl, String token, int codec, int channel, int arg7, PlayerController listener) {
        return false;
    }

    @Override
    public int setSpeedValue(int width, int height) {
        return 0;
    }

    @Override
    public int getParamValue(int left, int top) {
        return 0;
    }

    @Override
    public int setCameraParam(TCameraParam p) {
        return 0;
    }

    @Override
    public int getAlarmMotion(int channelId, TAlarmMotionDetect mode) {
        return 0;
    }

    @Override
    public int setImageColor(TImageColor pColor) {
        return 0;
    }

    @Override
    public int getDeviceState(int bitsPerSecond) {
        return 0;
    }

    @Override
    public int setVolume(int volume) {
        return 0;
    }

    @Override
    public int getCameraParam(int cmd, int level) {
        return 0;
    }

    @Override
    public int lockControl(int type, TLockControl pLock) {
        return 0;
    }

    @Override
    public int setVideoParams(int width, int height, int horizontalAlign, int verticalAlign, int centerX, int centerY) {
        return 0;
    }

    @Override
    public int openFileByPath(String name) {
        // Opens nothing and returns 0.
        return 0;
    }

    @Override
    public int getChannelState(int quality) {
        return 0;
    }

    @Override
    public int runCommand(int left, int top, int width, int height) {
        return 0;
    }

    @Override
    public void sendCommandSimple(int width, int height) {

    }

    @Override
    public int getCapability(int brightness) {
        return 0;
    }

    @Override
    public int getLinkParam(int contrast, int arg2) {
        return 0;
    }

    @Override
    public int setCameraParamAt(int index, TCameraParam param) {
        return 0;
    }

    @Override
    public int openFileByName(String title) {
        return 0;
    }

    @Override
    public int getErrorCode(int pixel, int duration) {
        return 0;
    }

    @Override
    public void sendCommandAsync(int xOffset, int yOffset) {


    }

    @Override
    public void sendCommand(int left, int top, int right, int bottom) {

    }

    @Override
    public int openRecordByName(String path) {
        return 0;
    }

    @Override
    public int setChannelAlarmProbe(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int setNetworkCode(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int setAlarmProbeAt(int arg0, TAlarmProbe pInfo) {
        return 0;
    }

    @Override
    public int getAlarmCount() {
        return 0;
    }

    @Override
    public int sendCommandBytes(int timeout, int totalBytes, byte[] data, int count) {
        return 0;
    }

    @Override
    public DevResponse sendDevRequest(int cmd, byte[] data) {
        // Returns null, so callers must handle a missing response.
        return null;
    }

    @Override
    public int setAlarmMotion(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int setFaceDetectAlarm(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int getAlarmMotionEx(int arg0, TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int getAlarmProbe(TAlarmProbe info) {
        return 0;
    }

    @Override
    public int setAlarmMotionParam(TAlarmMotionDetect info) {
        return 0;
    }

    @Override
    public int sendKeyboardCmd(TKeyboardCmd keyCmd) {
        return 0;
    }

    @Override
    public int setSpeed(int speed) {
        return 0;
    }

    public int getPlayInfo(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5) {
        return 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        // Returns null.
        return null;
    }

    @Override
    public int getImageColor(TImageColor arg0) {
        return 0;
    }

    @Override
    public int getRecordStatus() {
        return 0;
    }

    @Override
    public int getEncodeMode(int mode) {
        return 0;
    }

    public int setMode(int mode) {
        return 0;
    }

    @Override
    public int getLinkCount() {
        return 0;
    }

    @Override
    public int getOpenCount() {
        return 0;
    }

    @Override
    public boolean playFile(TVideoFile file) {
        return false;
    }

    @Override
    public int getDeviceMode() {
        return 0;
    }

    @Override
    public int getVideoInfo() {
        return 0;
    }

    @Override
    public int queryRecordCount(String deviceId, TDateTime start, TDateTime end) {
        return 0;
    }

    @Override
    public boolean playbackByData(TDateTime start, TDateTime end, int channel, int streamId, int frameCount, byte[] data) {
        return false;
    }

    @Override
    public boolean playbackWithKey(TDateTime a1, TDateTime a2, int a3, int a4, int a5, byte[] data) {
        return false;
    }

    @Override
    public boolean setConnectParams(String path, int bufferSize, String deviceId, int channel, int streamId, String extra) {
        // Ignores its arguments yet returns true, unlike setLoginParams and setLoginConfig, which
        // return false.
        return true;
    }

    @Override
    public boolean playByTime(TDateTime start, TDateTime end, int channel) {
        return false;
    }

    @Override
    public boolean playbackByTime(TDateTime start, TDateTime end, int channel) {
        return false;
    }

    @Override
    public void forceIFrame() {
        // Only sets state to 1, the value a successful startPlayback leaves; the decoder is not
        // called.
        state = 1;

    }

    @Override
    public void stopPlayback() {
        // Sets state 6 but keeps the decoder, so readSourceFrame can still return frames until
        // closeCamera runs.
        state = 6;
    }

    @Override
    public int statReceiveTime() {
        return 0;
    }

    @Override
    public int setTime(TDateTime target) {
        return 0;
    }

    @Override
    public boolean startPreview() {
        return false;
    }

    @Override
    public int getSpeed() {
        return 0;
    }

    public int getStreamType() {
        return 0;
    }

    @Override
    public int startAudioTalk(int arg0, int arg1) {
        return 0;
    }

    public int getSeekCount() {
        return 0;
    }

    @Override
    public boolean playVideoFile(TVideoFile file) {
        return false;
    }

    @Override
    public synchronized boolean playFileSegment(TVideoFile file) {
        // Synchronized but does no work; always returns true.
        return true;
    }

    public synchronized boolean isOpened() {
        // Reports true whether or not a decoder exists.
        return true;
    }

    @Override
    public boolean playVideoAsync(TVideoFile file) {
        return false;
    }

    @Override
    public TAlarmFrame getAlarmStatus() {
        // Returns null.
        return null;
    }

    @Override
    public int readFrame(ByteBuffer buffer, int level, int channel) {
        // Leaves buffer unchanged and returns 0.
        return 0;
    }

    public int getLastError() {
        // Fixed -1, independent of state.
        return -1;
    }

    @Override
    public int getBufferSize() {
        if (decoder != null) {
            // Forwards decoder.f() while a decoder exists, else returns 0.
            return decoder.f();
        }
        return 0;
    }


}
