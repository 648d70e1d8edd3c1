/*
 * Plays an MP4 stream through Mp4StreamParser behind the CameraApi interface; most interface
 * methods are stubs that return fixed values. A caller first stores url and callback with
 * openLocal, then startPlayback builds a fresh parser, prepares it with the stored connection
 * fields and starts play. Frames are polled with readSourceFrame and readAudioFrame, which copy
 * bytes out of preallocated video and audio buffers after each parser get call. Speed, seek and
 * position calls forward to the parser while one exists. closeCamera or destroy release the parser
 * and drop the buffers, after which the frame readers return null. ServerAddress separately splits
 * a host:port/path string.
 */
package app.log;

import app.playback.PlayerController;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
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
import com.stream.Mp4StreamParser;

import java.nio.ByteBuffer;

public class StreamPlayer implements CameraApi {
    /**
     * Value that frameState is reset to on each frame read and on close.
     */
    private static final int NIL = 0x00;
    /**
     * Capacity of the video buffer, 1 MiB, from which readSourceFrame copies iLen bytes.
     */
    private static final int INITSIZE = 1024*1024;
    /**
     * Audio buffer capacity, 20 KiB.
     */
    private static final int INITAUDIOSIZE = 20*1024;
    /**
     * Audio frames longer than this are returned without data copied, unless their EncodeType is
     * 10.
     */
    private static final int MAX_AUDIO_FRAME_SIZE = 10 * 1024;
    public int frameState = NIL;
    /**
     * Passed to parser.prepare and to the setParams and setAudioParams calls; changed through
     * setMode.
     */
    public int mode = 0;
    /**
     * Passed unchanged to parser.prepare.
     */
    public int protocol = 1;
    public int streamType;
    /**
     * Cached result of parser.getChannelCount, refreshed by getVideoInfo and kept after the parser
     * is gone.
     */
    public int channelCount = 0;
    /**
     * Rate sent to parser.setPlayRate; 100 by default, replaced by setSpeed or by a nonzero
     * callback.frameCounter in startPlayback.
     */
    public int playRate = 100;
    /**
     * Allocated by startPlayback and nulled on close; a null buffer makes readSourceFrame return
     * null.
     */
    public ByteBuffer videoBuffer = null;
    public ByteBuffer audioBuffer = null;
    /**
     * Created in startPlayback and released and nulled by closeCamera or destroy. Forwarding
     * methods check it for null, while the frame readers test the buffers instead.
     */
    public Mp4StreamParser parser = null;

    /**
     * Set by openLocal and passed to parser.prepare along with port, user and password.
     */
    public String url = null;

    public int port = 0;
    public String user = null;
    public String password = null;

    public String deviceId = null;
    /**
     * Status that getState reports when no parser exists or when the value is -11; it starts at
     * 104 and becomes 2 after a close.
     */
    public int errorCode = 104;
    /**
     * Supplies frameCounter to startPlayback, so it must be set, through openLocal, before that
     * call.
     */
    public PlayerController callback;
    public boolean running = true;

    /**
     * Stores the stream type only; no parser or buffers exist until startPlayback.
     */
    public StreamPlayer(int iType){
        this.streamType = iType;
    }

    @Override
    public void setStatus(int isetErrorCode) {
        // getState reports this code only when no parser exists or the code is -11.
        errorCode = isetErrorCode;
    }

    /**
     * Like most CameraApi methods here, a stub that returns a constant without touching the parser
     * or buffers.
     */
    @Override
    public int sendFrame(int channelId, int uiType, ByteBuffer pBuffer, int iTimeout) {
        return 0;
    }

    public void noOp(String hostName) {
    }

    @Override
    public int setCameraParam(TCameraParam param) {
        return 0;
    }

    @Override
    public int getCameraSettings(TCameraParam param) {
        return 0;
    }

    @Override
    public int getTransferMode() {
        return 0;
    }

    @Override
    public int startWithCode(String name) {
        return 0;
    }

    @Override
    public byte[] getFrameData(int channelId, int streamType, TMediaFrameInfo frameInfo) {
        return null;
    }

    @Override
    public int setSpeedValue(int channelId, int bitrate) {
        return 0;
    }

    @Override
    public int setNetworkCode(int channelId, TAlarmProbe probe) {
        return 0;
    }

    @Override
    public long getHandle()
    {
        return 0L;
    }

    @Override
    public int setVideoParams(int channelId, int quality, int quality1, int pId, int fps, int resolution) {
        return 0;
    }

    public int configureChannel(int channelId, int quality, int quality1, int pId, int fps, int resolution) {
        return 0;
    }

    @Override
    public boolean playFile(TVideoFile videoFile) {
        return false;
    }

    /**
     * Stub that returns 1 rather than 0 and ignores the path.
     */
    @Override
    public int openFileByPath(String path) {
        return 1;
    }

    @Override
    public boolean setLoginParams(final int streamType, final String address, final String fileName, final String path, final int id, int streamId, int channelId, PlayerController callback) {
        return false;
    }

    @Override
    public byte[] requestBytes(int channelId, byte[] buffer) {
        return null;
    }

    @Override
    public boolean playbackByData(TDateTime startTime, TDateTime endTime, int streamId, int channelId, int bufferSize, byte[] buffer) {
        return false;
    }

    @Override
    public int getTalkState() {
        return 0;
    }

    @Override
    public TDevCodec getCodec() {
        return null;
    }


    /**
     * Restarts playback from scratch. closeCamera first drops any previous parser and buffers, so
     * normally a new parser is created below.
     */
    @Override
    public synchronized boolean startPlayback(final int type) {
        try {
            closeCamera();

            videoBuffer = ByteBuffer.allocate(INITSIZE);
            audioBuffer = ByteBuffer.allocate(INITAUDIOSIZE);

            if (parser == null) {
                parser = new Mp4StreamParser();

            }

            if (parser == null) {
                setStatus(3);
                return false;
            } else {


                // A prepare result of 0 or less aborts with false, leaving errorCode at the 2 that
                // closeCamera set.
                int iPrepare = parser.prepare(url, port, user, password, mode,protocol);

                if (iPrepare <= 0) {
                    return false;
                } else {
                    // Fixed pauses before reading the rate and after play. The method holds the
                    // object lock throughout, so synchronized callers such as readSourceFrame wait
                    // meanwhile.
                    Thread.sleep(200);


                    // A nonzero frameCounter replaces the playRate field and is pushed to the
                    // parser before play; a null callback throws here and the catch turns that
                    // into false.
                    int playRate = this.callback.frameCounter;
                    if (0 != playRate) {
                        this.playRate = playRate;
                        parser.setPlayRate(this.playRate);
                    }
                    // A play result of 0 or less reports failure, but the prepared parser is kept.
                    int play_result = parser.play();


                    if (play_result <= 0) {
                        return false;
                    } else {
                    }

                    Thread.sleep(200);

                    return true;
                }
            }

        } catch (Exception ex) {
            // Any exception, including an interrupted sleep, is printed and reported as false.
            ex.printStackTrace();
            return false;
        }

    }


    @Override
    public int queryDeviceStatus() {
        return 0;
    }

    public void setMode(int mode) {
        // Takes effect on the next startPlayback or parameter call, since mode is read only then.
        this.mode = mode;


    }

    @Override
    public int readFrame(ByteBuffer headerBuffer, int headerSize, int dataSize) {
        return 0;
    }

    @Override
    public int sendCommandBytes(int streamType, int channelId, byte[] buffer, int length) {
        return 0;
    }

    public int getZero(int size) {
        return 0;
    }

    /**
     * Asks the parser for the next video frame with the shared buffer rewound to 0, then copies
     * iLen bytes from the buffer start into a new iData array. A zero iLen means no frame is ready
     * and yields null, as does a closed player, since closing nulls videoBuffer.
     */
    @Override
    public synchronized TSourceFrame readSourceFrame() {
        if (videoBuffer != null) {
            videoBuffer.position(0);
            TSourceFrame tmpSourceFrame = parser.getVideoFrame(videoBuffer);
            if (tmpSourceFrame.iLen == 0) {
                return null;
            }

            this.frameState = NIL;
            // A fresh array per frame means the returned frame does not alias videoBuffer, which
            // is reused on the next call.
            tmpSourceFrame.iData = new byte[tmpSourceFrame.iLen];

            int videoLenght = tmpSourceFrame.iLen;
            {
                if (videoBuffer != null) {
                    // get copies from the current position, so the buffer is rewound to read the
                    // frame from its start.
                    videoBuffer.position(0);
                    videoBuffer.get(tmpSourceFrame.iData, 0, videoLenght);
                } else {
                    return null;
                }
            }


            return tmpSourceFrame;
        }
        return null;
    }

    @Override
    public int getState() {
        // A value of -11 in errorCode overrides the parser's state; otherwise a live parser's
        // state wins and errorCode is only a fallback.
        if (errorCode == -11) {
            return errorCode;
        }
        if (parser != null) {
            return parser.getState();
        }

        return errorCode;
    }

    @Override
    public boolean setDeviceParams(String devIP, int iDevPort, PlayerController apiDelegate) {
        return false;
    }

    @Override
    public void stopTalk() {

    }

    @Override
    public String getDeviceSerial() {
        return null;
    }

    @Override
    public int getDeviceState(int size) {
        return 0;
    }

    @Override
    public boolean playbackWithKey(TDateTime startTime, TDateTime endTime, int sessionId, int streamType, int deviceId, byte[] devInfo) {
        return false;
    }


    @Override
    public int getVideoInfo() {
        // Without a parser the last cached count is returned, which is 0 before any parser
        // existed.
        if (parser != null) {
            channelCount = parser.getChannelCount();

        }
        return channelCount;

    }

    @Override
    public boolean playVideoFile(TVideoFile videoFile) {
        return false;
    }

    @Override
    public void sendCommand(int width, int height, int widthConstraint, int heightConstraint) {

    }

    @Override
    public boolean playByTime(TDateTime startTime, TDateTime endTime, int sessionId) {
        return false;
    }

    @Override
    public int getStreamType(int dwChannel) {
        return 0;
    }

    @Override
    public void stopPlayback() {
        // Only stops the parser; unlike closeCamera, it leaves the parser and both buffers
        // allocated.
        if (parser != null) {
            parser.stop();

        }

    }

    @Override
    public void forceIFrame() {
        if (parser != null) {
            // Forwards to parser.resume and does nothing without a parser.
            parser.resume();
        }
    }

    @Override
    public int setParam(int streamType, int deviceChannel) {
        return 0;
    }

    @Override
    public boolean playFileSegment(TVideoFile videoFile) {
        return false;
    }

    @Override
    public TAlarmFrame getAlarmStatus() {
        return null;
    }

    @Override
    public int setAlarmProbeAt(int type, TAlarmProbe probe) {
        return 0;
    }

    @Override
    public int setChannelAlarmProbe(int type, TAlarmProbe probe) {
        return 0;
    }

    @Override
    public synchronized boolean playVideoAsync(TVideoFile videoFile) {
        // Stub that reports success without acting.
        return true;
    }

    @Override
    public boolean connectCamera() {
        return false;
    }

    @Override
    public boolean startLive() {
        return false;
    }

    @Override
    public boolean playbackByTime(TDateTime startTime, TDateTime endTime, int sessionId) {
        return false;
    }

    @Override
    public int setFaceDetectAlarm(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int getDevStatus() {
        return 0;
    }

    @Override
    public boolean startPreview() {
        return false;
    }

    @Override
    public int getLinkedInfo() {

        return 0;
    }

    @Override
    public int getParamValue(int type, int devId) {
        return 0;
    }

    @Override
    public int getCameraParam(int streamType, int level) {
        return 0;
    }

    @Override
    public boolean openLocal(String url, PlayerController callback) {
        // Stores the callback and url for the next startPlayback and returns false without opening
        // anything.
        this.callback = callback;
        this.url = url;
        return false;
    }

    @Override
    public int setSpeed(int level) {
        // The level is kept in playRate even without a parser, but startPlayback only pushes a
        // rate to a new parser when callback.frameCounter is nonzero. The result is the parser's
        // return value, or 0 without a parser.
        this.playRate = level;
        if (parser != null) {
            return parser.setPlayRate(playRate);
        }
        return 0;
    }

    @Override
    public boolean openCamera() {
        // Returns true without connecting; playback only begins in startPlayback.
        return true;
    }

    @Override
    public int getPlayPos() {
        if (parser != null) {
            // Played time in the parser's own units; 0 without a parser.
            return parser.getPlayedTime();
        }
        return 0;
    }

    @Override
    public int getFileDuration() {
        if (parser != null) {
            // Total time as the parser reports it; 0 without a parser.
            return parser.getTotalTime();
        }
        return 0;
    }

    @Override
    public int getRecordStatus() {
        return 0;
    }

    @Override
    public int getLinkParam(int type, int device) {
        return 0;
    }

    @Override
    public int getAlarmProbe(TAlarmProbe probe) {
        return 0;
    }

    @Override
    public DevResponse sendDevRequest(int fd, byte[] ioctl) {
        return null;
    }

    @Override
    public int getAlarmMotion(int channelId, TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int lockControl(int channelId, TLockControl lockControl) {
        return 0;
    }

    @Override
    public void setTalkExtra(TalkExtraData talkExtraData) {

    }

    @Override
    public TMp4FileInfo getMp4Info(String clientId) {
        if (parser != null) {
            // Delegates to the parser with the client id; null without a parser.
            return parser.getMp4FileInfo(clientId);
        }
        return null;
    }

    @Override
    public int setAlarmProbe(TAlarmProbe probe) {
        return 0;
    }

    @Override
    public int openFileByName(String clientId) {
        return 0;
    }

    @Override
    public int getErrorCode(int channelId, int mode) {
        return 0;
    }

    @Override
    public int getLinkCount() {
        return 0;
    }

    @Override
    public int getLinkState() {
        return 0;
    }

    @Override
    public int getAudioState() {
        return 0;
    }

    @Override
    public boolean setConnectParams(String path, int streamType, String devId, int channelId, int type, String respond) {
        // Stub that reports success without storing any of its arguments.
        return true;
    }

    @Override
    public int setImageColor(TImageColor color) {
        return 0;
    }

    @Override
    public TSourceFrame readAudioFrame() {
        // Audio counterpart of readSourceFrame, using audioBuffer. Exceptions are caught and yield
        // null, including the one from calling a missing parser while audioBuffer is still set.
        try {
            if (audioBuffer != null) {
                audioBuffer.position(0);
                TSourceFrame tmpSourceFrame = parser.getAudioFrame(audioBuffer);
                if (tmpSourceFrame.iLen == 0) {
                    return null;
                }
                this.frameState = NIL;
                if (audioBuffer != null) {
                    audioBuffer.position(0);
                    // Frames over 10 KiB with an EncodeType other than 10 are returned with their
                    // length, but this method copies nothing into iData. An EncodeType 10 frame
                    // longer than the 20 KiB buffer makes get throw, which ends in null.
                    if (tmpSourceFrame.iLen > MAX_AUDIO_FRAME_SIZE && tmpSourceFrame.EncodeType != 10) {
                    } else {
                        tmpSourceFrame.iData = new byte[tmpSourceFrame.iLen];

                        int audioLenght = tmpSourceFrame.iLen;
                        audioBuffer.get(tmpSourceFrame.iData, 0, audioLenght);
                    }

                    return tmpSourceFrame;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    public int getImageColor(TImageColor color) {
        return 0;
    }

    @Override
    public int setAlarmMotionParam(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int getOpenCount() {
        return 0;
    }

    @Override
    public void sendCommandSimple(int channelId, int speed) {
        try {
            if (parser != null) {
                // Passes channelId, speed and the stored mode to parser.setParams; failures are
                // only printed.
                parser.setParams(channelId, speed, mode);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int startTalk(MediaTalkInfo talkInfo) {

        return 0;
    }

    @Override
    public int setCodec(TDevCodec devCodec) {
        return 0;
    }

    public synchronized boolean isReady() {
        // Always true; being synchronized, it waits for any running startPlayback or close to
        // finish.
        return true;
    }

    @Override
    public void sendCommandAsync(int channelId, int pId) {
        try {
            if (parser != null) {
                // Same pattern as sendCommandSimple, but through setAudioParams with pId and the
                // stored mode.
                parser.setAudioParams(channelId, pId, mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getAlarmMotionEx(int motionId, TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return null;
    }

    @Override
    public int getMotionDetect(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int setAlarmMotion(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int setMotionDetect(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public boolean setLoginConfig(int streamType, String server, int serverPort, final String user, String password, int port, int channelId, int type, PlayerController callback) {
        return false;
    }

    @Override
    public int getAlarmCount() {
        return 0;
    }

    @Override
    public int getDeviceMode() {
        return 0;
    }

    @Override
    public int runCommand(int channelId, int format, int durationLimit, int sizeLimit) {
        return 0;
    }

    @Override
    public int getBufferSize() {
        return 0;
    }

    @Override
    public int openRecordByName(String fileName) {
        return 0;
    }

    @Override
    public int getChannelState(int dwChannel) {
        return 0;
    }

    public void sendParams(int streamType, int channelId, int mode) {
        try {
            if (parser != null) {
                // Unlike sendCommandSimple, the caller supplies mode; the parameter shadows the
                // field.
                parser.setParams(streamType, channelId, mode);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getCapability(int mode) {
        return 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        return null;
    }

    @Override
    public int setCameraParamAt(int type, TCameraParam param) {
        return 0;
    }

    @Override
    public int getEncodeMode(int level) {
        return 0;
    }

    @Override
    public int startAudioTalk(int streamType, int channelId) {
        return 0;
    }

    @Override
    public int statReceiveTime() {
        return 0;
    }

    public int getInvalidValue() {
        return -1;
    }

    public int getDefaultValue() {
        return 0x05;
    }

    @Override
    public boolean playRecordFile(TRecFileInfo recFileInfo, TDateTime startTime, TDateTime endTime) {
        return false;
    }

    @Override
    public int takeSnapshot(TDevSnapShot snapShot) {
        return 0;
    }

    @Override
    public int getSpeed() {
        return 0;
    }

    public int getRecordState() {
        return 0;
    }

    @Override
    public int queryRecordCount(String clientId, TDateTime startTime, TDateTime endTime) {
        return 0;
    }

    @Override
    public TDevNodeInfor getNodeInfo() {
        return null;
    }

    @Override
    public int sendKeyboardCmd(TKeyboardCmd cmd) {
        return 0;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return null;
    }

    @Override
    public int setVolume(int type) {
        return 0;
    }

    @Override
    public int setTime(TDateTime dateTime) {
        return 0;
    }

    // 第一个参数为秒数，第二个参数未使用
    @Override
    public boolean isFeatureEnabled(int position, int type) {

        // Splits the seconds into hours, minutes and seconds; for example 3725 gives 1, 2 and 5.
        long secondCount = position;
        long hourcount = secondCount / 3600;
        long minutecount = (secondCount % 3600) / 60;
        long secondcount = secondCount % 60;

        Date_Time pTime = new Date_Time();
        pTime.year = 0;
        pTime.month = 0;
        pTime.day = 0;

        // Hours wrap modulo 24, so 90000 seconds seeks to 01:00:00; the date fields stay 0.
        pTime.hour = (byte) (hourcount % 24);
        pTime.minute = (byte) minutecount;
        pTime.second = (byte) secondcount;
        pTime.minsecond = 0;

        // Returns true whenever a parser exists, whatever seek does; it returns false only without
        // a parser.
        if (parser != null) {
            parser.seek(pTime);
        } else {
            return false;
        }

        return true;
    }

    public int getVideoSize() {
        return 0;
    }

    /**
     * Same teardown as closeCamera: it closes and releases the parser, sets status 2 and drops
     * both buffers so frame reads return null. Repeated calls only reset the status and fields,
     * since the parser is already null.
     */
    public synchronized void destroy() {
        try {
            frameState = NIL;
            if (parser != null) {
                parser.close();
                parser.release();
                parser = null;
            }
            setStatus(2);
            videoBuffer = null;
            audioBuffer = null;
            frameState = NIL;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public synchronized void closeCamera() {
        try {
            frameState = NIL;
            if (parser != null) {
                parser.close();
                parser.release();
                parser = null;
            }
            setStatus(2);
            videoBuffer = null;
            audioBuffer = null;
            frameState = NIL;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits an address of the form host[:port][/path] with no scheme; the port defaults to 80 and
     * the path to "/".
     */
    public static class ServerAddress {
        public boolean hasAuth = false;

        public String host;
        public int port;
        public String path;

        public ServerAddress(String address) {

            int hostEnd;
            int pathEnd;

            // Only the first ':' and the first '/' are used; for example "cam:8080/a/b" gives host
            // "cam", port 8080 and path "/a/b".
            int colonIndex = address.indexOf(':');
            int slashIndex = address.indexOf('/');

            if (colonIndex == -1)
            // 没有找到 ':'
            {
                port = 80;
                if (slashIndex == -1)
                // 没有找到 '/'，表明address中没有相对路径，所有内容都被视为host
                {
                    path = "/";
                    host = address;
                } else
                // 找到了 '/'，使用 '/' 界定 host 位置，并为 path 赋值。
                {
                    // The path keeps its leading '/'; for example "cam/live" gives host "cam",
                    // port 80 and path "/live".
                    path = address.substring(slashIndex);
                    host = address.substring(0, slashIndex);
                }
                return;
            }
            // 找到 ':'
            hostEnd = colonIndex;
            host = address.substring(0, hostEnd);
            // Steps past the colon so the port text starts after it.
            hostEnd++;
            if (slashIndex == -1)
            // 没有相对路径
            {
                // A non-numeric port makes parseInt throw NumberFormatException, which the
                // constructor does not catch.
                port = Integer.parseInt(address.substring(hostEnd));
                path = "/";
                return;
            }
            // 有相对路径
            pathEnd = slashIndex;
            port = Integer.parseInt(address.substring(hostEnd, pathEnd));
            path = address.substring(pathEnd);

        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getPath() {
            return path;
        }

    }


}
