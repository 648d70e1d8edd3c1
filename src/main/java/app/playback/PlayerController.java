/*
 * Drives one camera or media session behind Android image views. A start method flags the
 * controller busy, binds a VideoRecorder to the views, and builds or reuses a CameraApi session
 * (CameraController, StreamPlayer or HlsSourcePlayer) whose blocking connect runs on a worker
 * thread. A successful worker posts to uiHandler, which starts the recorder and clears busy and
 * closed. closeStream and closeStreamAsync undo this, guarded by releasing and by locking the
 * session object that several workers also lock; retryTask and pendingOpen let a start asked for
 * during an asynchronous close run once it completes. Most other methods forward to the current
 * session and return a fixed fallback without one.
 */
package app.playback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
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
import com.Player.web.request.ConnectInfo;
import com.stream.Mp4StreamParser;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.log.AlarmCallback;
import app.log.AlarmListener;
import app.log.CameraApi;
import app.log.CameraController;
import app.log.ConnectCallback;
import app.log.ConnectListener;
import app.log.HlsSourcePlayer;
import app.log.FileListListener;
import app.log.FileListResult;
import app.log.Logger;
import app.log.PacketSink;
import app.log.RecordStats;
import app.log.ResultCallback;
import app.log.StateListener;
import app.log.StreamPlayer;
import app.log.TypeNames;
import app.log.VideoCallCallback;
import app.settings.DebugFlags;
import app.settings.PlaybackSettings;
import recorder.SnapCallback;
import recorder.SnapListener;
import recorder.VideoSizeListener;
import recorder.VideoRecorder;

/**
 * State is shared through plain fields between the caller's thread, the start workers, the two
 * handlers and the progress timer. The start methods and both close methods are synchronized on
 * this instance. Several workers also lock the session object, so a close, which takes the same
 * lock, waits for a connect still in progress, and the reverse.
 */
public class PlayerController {
    public static final byte PTZ_CMD_6 = 6;
    public static final byte PTZ_CMD_5 = 5;
    public static final byte PTZ_CMD_7 = 7;
    public static final byte PTZ_CMD_8 = 8;
    public static final byte PTZ_CMD_13 = 13;
    public static final byte PTZ_CMD_14 = 14;
    public static final int TALK_CODEC_20 = 20;
    public static final int TALK_CODEC_21 = 21;
    public static final int TALK_CODEC_23 = 23;
    public static final int TALK_CODEC_24 = 24;
    public static final int TALK_CODEC_25 = 25;
    public static final int TALK_CODEC_26 = 26;
    public static final int CMD_39 = 39;
    public static final int CMD_15 = 15;
    public static final int CMD_16 = 16;
    public static final int MESSAGE_102 = 102;
    public static final int STREAM_TYPE_0 = 0;
    public static final int STREAM_TYPE_1 = 1;
    public static final int TALK_MODE_DEFAULT = -1;
    public static final int TALK_MODE_0 = 0;
    public static final int TALK_MODE_1 = 1;
    public static final int TALK_MODE_2 = 2;
    public static final int TALK_MODE_3 = 3;
    public static final int TALK_MODE_4 = 4;
    public static final int TALK_MODE_5 = 5;
    public static final int PLAY_MODE_0 = 0;
    public static final int PLAY_MODE_1 = 1;
    public static final int PLAY_MODE_2 = 2;
    public static final int PLAY_MODE_3 = 3;
    /**
     * Shared by every controller; startMode copies it when an instance is built, so a later change
     * only reaches controllers created afterwards.
     */
    public static int defaultMode = 1;
    public static int defaultSpeed = 4;
    public static boolean autoReconnect = true;
    /**
     * Static, so the sink set through setPacketSink is seen by every controller at once.
     */
    public static PacketSink packetSink;
    public static int maxRetry = 7;
    public static int connectMode = 2;
    public static int qualityLevel = 75;
    public static int frameLimit = 10;
    public static int timeoutMs = 30000;
    public static final byte CONTROL_CMD_0 = 0;
    public static final byte CONTROL_CMD_1 = 1;
    public static final byte CONTROL_CMD_4 = 4;
    public static final byte PTZ_CMD_0 = 0;
    public static final byte PTZ_CMD_11 = 11;
    public static final byte PTZ_CMD_12 = 12;
    public static final byte PTZ_CMD_9 = 9;
    public static final byte PTZ_CMD_10 = 10;
    public static final byte PTZ_CMD_35 = 35;
    public static final byte PTZ_CMD_36 = 36;
    public static final byte PTZ_CMD_37 = 37;
    public static final byte PTZ_CMD_38 = 38;
    public static int[][] resolutions = {{944, 1080, 1920, 1080}, {1280, 1944, 2560, 1944}, {1920, 2160, 3840, 2160}};
    public StateListener stateListener;
    public PlaybackSettings.PlaybackListener playbackListener;
    /**
     * Set by restart, connectDevice and openRemoteFile before they look at releasing, and cleared
     * at the start of either close. Because closeStreamAsync clears it first and tests it only
     * after the camera is closed, only a start asked for after that close began gets replayed.
     */
    public boolean pendingOpen;
    /**
     * Claimed by the guarded workers (open, connectDevice, openRemoteFile, playVideoFile) while
     * they hold the session lock; a worker that finds it already set gives up and clears busy.
     * Only the two close methods reset it, so a second guarded start on the same controller does
     * nothing until a close has run.
     */
    public boolean startGuard;
    public EventListener eventListener;
    public VideoSizeListener streamConfig;
    /**
     * Holds a re-run of the last restart, connectDevice or openRemoteFile call with its original
     * arguments; closeStreamAsync fires it through mainHandler when pendingOpen is still set after
     * its close.
     */
    public Listener retryTask;
    public ConnectListener connectListener;
    public ConnectCallback dataListener;
    public String filePath;
    public SnapListener snapListener;
    public TVideoFile videoFile;
    public TDevCodec codec;
    public boolean seeked;
    public VideoRecorder renderController;
    public TalkExtraData talkExtra;
    public ImageView viewMain;
    public TDevNodeInfor nodeInfo;
    public ImageView viewSub;
    public FileListListener fileListListener;
    public ControlView controlView;
    public Timer progressTimer;
    public AlarmListener alarmListener;
    public String caption;
    public String subCaption;
    public String remark;
    public int index;
    public AlarmCallback alarmCallback;
    /**
     * Cleared when a close begins. getSessionState reports 0 while it is true and 2 once it is
     * false and no session exists; nothing shown here sets it back to true.
     */
    public boolean active = true;
    public CameraApi session = null;
    public boolean enabled = true;
    public float playSpeed = 3.0F;
    /**
     * Set by a start method before it launches its worker, so a second start called meanwhile
     * returns at once with true. It is cleared on failure, at the end of most workers, and by
     * uiHandler after a successful connect.
     */
    public boolean busy = false;
    public boolean stopped = false;
    /**
     * Chooses the talk codec id in startTalkWithStream and startTalkBlocking: 3, 4 and 5 select
     * 23, 26 and 20, and any other value, the default -1 included, selects 21.
     */
    public int talkMode = -1;
    public int layer = 0;
    public int encodeType = 0;
    public boolean paused = false;
    public boolean looping = false;
    public boolean syncAudio = true;
    /**
     * Set by pausePlayback and cleared by resumePlayback, by a close, and by openSpecial and
     * startTimePlaybackEx. While it is set, getState reports 6 unless the session itself reports
     * 11.
     */
    public boolean playbackPaused = false;
    public int region = 0;
    public int bufferSize = 6;
    public int xPos = 0;
    public int typeCode = 0;
    public int level = 2;
    public String tag = "";
    public boolean loop = false;
    public boolean recording = false;
    public boolean reconnecting = false;
    public boolean downloading = false;
    public boolean talking = false;
    /**
     * Set only after openVideoCall succeeds; closeStream uses it to stop the talk before closing
     * the camera, and stopTalk clears it.
     */
    public boolean talkOpened = false;
    public boolean reservedFlag = false;
    public boolean customFlag = false;
    public boolean spareFlag = false;
    public String snapshotName = "";
    public int talkChannel = 6;
    public int streamType = 1;
    public boolean extraOption = false;
    public int playMode = 0;
    public String playTag = "";
    public int frameBytes = 0;
    public int bitRate = 0;
    /**
     * Start of the current bit-rate window in milliseconds; 0 means getNextFrame opens a new
     * window and resets frameBytes on its next call.
     */
    public long lastTime = 0L;
    /**
     * Milliseconds gathered in the current bit-rate window; getNextFrame recomputes bitRate and
     * starts over once this passes 4000.
     */
    public long elapsed = 0L;
    /**
     * Handle of the open record search returned by queryRecordCount, with 0 meaning none;
     * getFrame, getRecordTotal and getRecordPosition refuse to use the session while it is 0.
     */
    public int frameHandle = 0;
    public int startMode = PlayerController.defaultMode;
    public boolean prepared = false;
    public int customValue = 0;
    public boolean printFrames = false;
    public boolean hasPreview = false;
    public int maxFrames = 100;
    public int version = 0;
    public String versionName = "Unknow";
    public int audioSampleRate = 8000;
    public int talkSampleRate = 8000;
    public int audioFrameSize = 640;
    /**
     * Set when a close finishes and cleared by every start and by uiHandler; getState reports 4
     * while it is set, just after releasing.
     */
    public boolean closed = false;
    public boolean firstStart = true;
    /**
     * True from the moment a close begins until the camera is closed. Start methods refuse to
     * launch while it is set, getState reports 7, and a second close called meanwhile does
     * nothing.
     */
    public boolean releasing = false;
    public boolean trackLink = false;
    public boolean linkTracked = false;
    public boolean loadDeviceInfo = false;
    public boolean restartPending = false;
    public boolean refreshNodeInfo = false;
    public boolean autoResume = true;
    public int retryCount = 0;
    /**
     * Cleared when the open() worker begins. While false, getState turns session state 2 into 10
     * and getSessionState turns session state 1 into 5, so isConnected stays false until something
     * sets it.
     */
    public boolean streamReady = false;
    public int maxRecordSeconds = 1200;
    public boolean widthLocked = false;
    public String deviceName = "";
    public StreamPlayer streamPlayer = null;
    public SnapCallback snapCallback = null;
    public static int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    public RecordStats sessionHolder;
    public boolean recordActive = false;
    public boolean autoTalk = false;
    public int frameCounter = 0;
    public boolean soundOn = true;
    public int progress = 0;
    public boolean playbackMode = false;
    public String recordLabel = "";
    public boolean talkSound = true;
    public int bufferLimit = 16384;
    /**
     * Passed to session.startPlayback by the open() worker as that call's retry count.
     */
    public int retryLimit = 1;
    public boolean standby = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller, so
     * construction needs a looper thread such as the main thread; closeStreamAsync posts retry
     * replays here so they run on that thread.
     */
    public Handler mainHandler = new Handler();
    /**
     * Bound like mainHandler to the constructing thread's looper. Workers send it an empty message
     * after a successful connect, which moves starting the recorder off the worker thread.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Reads the recorder field at delivery time, so a close that nulled it before the
            // message arrived leaves nothing to start; busy is cleared again below so it also
            // drops in that case.
            VideoRecorder recorder = PlayerController.this.renderController;
            if (recorder != null) {
                recorder.start3();
                PlayerController.this.closed = false;
                PlayerController.this.busy = false;
            }
            PlayerController.this.busy = false;
            super.handleMessage(message);
        }
    };
    public String recordFileName = "";
    public long startTime = 0L;
    public boolean pendingSnapshot = false;
    public boolean pendingRecord = false;
    public int fps = 0;
    /**
     * Picture file that open() shows in viewMain before connecting, and where a close of a live
     * stream saves the last picture; an empty value skips showing it.
     */
    public String coverImagePath = "";
    public long lastFrameTime = 0L;
    public Context context;
    public String snapshotDir;
    public String recordDir;

    /**
     * Works out the snapshot and record directories from the context's base path; the path setters
     * can replace both later.
     */
    public PlayerController(Context context) {
        this.context = context;
        this.snapshotDir = getSnapshotDir(context);
        this.recordDir = getRecordDir(context);
    }

    /**
     * Same as the context constructor but also fixes playMode, which picks the session type in
     * open() and decides whether several start methods build a new session.
     */
    public PlayerController(Context context, int playMode) {
        this.context = context;
        this.playMode = playMode;
        this.snapshotDir = getSnapshotDir(context);
        this.recordDir = getRecordDir(context);
    }

    /**
     * Leaves context, snapshotDir and recordDir null until they are set by hand or through the
     * path setters.
     */
    public PlayerController() {}

    public static void setPacketSink(PacketSink sink) {
        PlayerController.packetSink = sink;
    }

    public static String getSnapshotDir(Context context) {
        // Appends to the base path from DebugFlags; a base of app gives app/snapshot/, and
        // getRecordDir likewise gives app/videorecord/.
        return DebugFlags.getBasePath(context) + "/snapshot/";
    }

    public static String getRecordDir(Context context) {
        return DebugFlags.getBasePath(context) + "/videorecord/";
    }

    public int queryCodec(TDevCodec devCodec) {
        // Like most forwarding methods here, it copies the session field into a local once, so a
        // close on another thread that nulls the field between the check and the call cannot make
        // the call hit null.
        CameraApi current = this.session;
        if (current != null) {
            return current.setCodec(devCodec);
        }
        return -1;
    }

    public int getTalkState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getTalkState();
        }
        return -1;
    }

    public void sendControl(int cmd, int param) {
        // Shorthand for sendPtzCmd with the last two parameters 0, so it gets the same
        // control-view routing in play mode 3.
        sendPtzCmd(cmd, param, 0, 0);
    }

    public boolean isConnected() {
        // Compares the remapped state, not the raw session state: while streamReady is false a
        // session state of 2 reads as 10, so this returns false until the stream is ready.
        // pauseStream and resumeStream rely on it.
        return getState() == 2;
    }

    public int lockControl(int channel, TLockControl lockControl) {
        CameraApi current = this.session;
        if (current != null) {
            return current.lockControl(channel, lockControl);
        }
        return -1;
    }

    public int getChannelState(int channel) {
        CameraApi current = this.session;
        if (current != null) {
            return current.getChannelState(channel);
        }
        return -1;
    }

    public void sendPtzCmd(int cmd, int param1, int param2, int param3) {
        // Exceptions from the session or the control view are printed and swallowed, so a caller
        // gets no failure signal.
        try {
            CameraApi current = this.session;
            if (current == null) {
                return;
            }
            // Play mode 3 with a control view and enabled false splits the commands: the listed
            // ones go to the view with only param1, and the rest still go to the device with all
            // three parameters. In every other case the device gets the command.
            if (this.playMode == 3) {
                ControlView view = this.controlView;
                if (view != null && !this.enabled) {
                    // these commands are handled by the control view itself
                    if (cmd != 0 && cmd != 9 && cmd != 10 && cmd != 11 && cmd != 12 && cmd != 35 && cmd != 36
                            && cmd != 37 && cmd != 38) {
                        current.sendCommand(cmd, param1, param2, param3);
                        return;
                    }
                    view.handleControl(cmd, param1);
                    return;
                }
            }
            current.sendCommand(cmd, param1, param2, param3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isStandby() {
        return this.standby;
    }

    public int setImageColor(TImageColor imageColor) {
        CameraApi current = this.session;
        if (current != null) {
            return current.setImageColor(imageColor);
        }
        return -1;
    }

    public int getVideoParam(int param) {
        CameraApi current = this.session;
        if (current != null) {
            return current.getStreamType(param);
        }
        return -1;
    }

    public int controlDevice(int cmd, int param1, int param2, int param3) {
        // Returns the session's result, or -1 both when there is no session and when the call
        // throws, so a -1 from the device cannot be told apart from those cases.
        try {
            CameraApi current = this.session;
            if (current == null) {
                return -1;
            }
            return current.runCommand(cmd, param1, param2, param3);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public int getLinkState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getLinkState();
        }
        return -1;
    }

    public int queryDateRecords(TDateTime dateTime) {
        CameraApi current = this.session;
        if (current != null) {
            return current.setTime(dateTime);
        }
        return -1;
    }

    public void sendDeviceControl(int cmd, int param) {
        // Fire-and-forget form of controlDevice with the last two parameters 0; a failure is only
        // printed.
        try {
            CameraApi current = this.session;
            if (current == null) {
                return;
            }
            current.runCommand(cmd, param, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int openVideoCall(VideoCallCallback callback) {
        // Clears talking before the call starts; a successful video call is recorded in
        // talkOpened, not in talking.
        this.talking = false;
        // Returns 1 once the worker is launched, not once the call is open. The outcome reaches
        // callback from the worker thread as (info, 1) on success or (null, code) on failure.
        // Without a session the callback gets (null, -1) on the caller's thread.
        if (this.session != null) {
            new Thread() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.log("openVideoCall", "openVideoCall ....");
                    MediaTalkInfo info = new MediaTalkInfo();
                    info.iAudioCodecId = 30;
                    info.iVideoCodecId = 10;
                    int result = PlayerController.this.session.startTalk(info);
                    Logger.log("StartPPTAudio",
                            "openVideoCall  startPPtRet=" + result + ",coast time="
                            + (System.currentTimeMillis() - currentTimeMillis) + "," + info.toString());
                    // Only a result of exactly 1 counts as success; any other result stops the
                    // partly opened talk before it is reported.
                    if (result == 1) {
                        PlayerController.this.talkOpened = true;
                        if (callback != null) {
                            callback.onResult(info, 1);
                        }
                    } else {
                        // Re-reads the field, since a close on another thread may have nulled the
                        // session while startTalk was blocking.
                        if (PlayerController.this.session != null) {
                            PlayerController.this.session.stopTalk();
                        }
                        if (callback != null) {
                            callback.onResult(null, result);
                        }
                    }
                }
            }.start();
            return 1;
        }
        Logger.log("openVideoCall", "openVideoCall .........fail 3333\n");
        if (callback != null) {
            callback.onResult(null, -1);
        }
        return -1;
    }

    public int getAudioState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getAudioState();
        }
        return -1;
    }

    public void resumeStream() {
        // Only a connected session is told to resume, but paused is cleared in any case, so the
        // open() and connectDevice workers send the same resume command after a later connect.
        if (isConnected()) {
            sendAudioCmd(1, 1);
        }
        this.paused = false;
    }

    public void setBufferLimit(int bufferLimit) {
        this.bufferLimit = bufferLimit;
    }

    public int takeSnapshotTo(String path, TDevSnapShot devSnapShot) {
        CameraApi current = this.session;
        if (current != null) {
            return current.takeSnapshot(devSnapShot);
        }
        return -1;
    }

    public int switchStream(int streamtype) {
        // Returns 1 whenever a session and cached node info exist, whatever the device answered;
        // only a 0 from switchCameraChannel updates both stored stream types. Without either it
        // returns -1 and changes nothing.
        if (this.session != null) {
            TDevNodeInfor info = this.nodeInfo;
            if (info != null) {
                if (switchCameraChannel(info.iChNo, streamtype) == 0) {
                    this.nodeInfo.streamtype = streamtype;
                    this.streamType = streamtype;
                }
                return 1;
            }
        }
        return -1;
    }

    public void pausePlayback() {
        // Without a session playbackPaused is left as it was, so getState does not switch to 6.
        CameraApi current = this.session;
        if (current != null) {
            current.stopPlayback();
            this.playbackPaused = true;
        }
    }

    public void setTalkSampleRate(int talkSampleRate) {
        this.talkSampleRate = talkSampleRate;
    }

    public int takeSnapshot(TDevSnapShot devSnapShot) {
        CameraApi current = this.session;
        if (current != null) {
            return current.takeSnapshot(devSnapShot);
        }
        return -1;
    }

    public int switchCameraChannel(int channel, int stream) {
        int result;
        // Yields the session's setParam result, or -1 when no session exists.
        if (this.session != null) {
            result = this.session.setParam(channel, stream);
        } else {
            result = -1;
        }
        return result;
    }

    public boolean restart() {
        // Installs a retry task that calls restart again and marks pendingOpen before the
        // releasing check, so a restart asked for during closeStreamAsync is replayed when that
        // close finishes.
        if (this.retryTask != null) {
            this.retryTask = null;
            System.gc();
        }
        this.retryTask = new Listener() {
            @Override
            public void onFinished() {
                PlayerController.this.restart();
            }
        };
        this.pendingOpen = true;
        if (this.releasing) {
            return false;
        }
        // Returns false while releasing or when getState reports 1; otherwise progress is reset to
        // 0 and the result is open()'s, which is also true when a start is already running.
        int state = getState();
        this.progress = 0;
        if (state == 1) {
            return false;
        }
        return open();
    }

    public void setAudioFrameSize(int audioFrameSize) {
        this.audioFrameSize = audioFrameSize;
    }

    public void setAlarmCallback(AlarmCallback alarmCallback) {
        this.alarmCallback = alarmCallback;
    }

    public TDevAlarmEvent getNextAlarmEvent() {
        // Read one event per call after queryAlarmTypes succeeds; collectDeviceInfo loops on it
        // until it returns null.
        CameraApi current = this.session;
        if (current != null) {
            return current.getAlarmEvent();
        }
        return null;
    }

    public synchronized boolean openVideoFile(TVideoFile file) {
        // playVideoFile is itself synchronized on this instance, so the nested lock is taken again
        // by the same thread and cannot deadlock.
        return playVideoFile(file);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSnapCallback(SnapCallback snapCallback) {
        this.snapCallback = snapCallback;
    }

    public void pauseStream() {
        // Mirrors resumeStream: the pause command goes out only while connected, but paused is set
        // in any case, so a later connect skips the resume command.
        if (isConnected()) {
            sendAudioCmd(0, 1);
        }
        this.paused = true;
    }

    public synchronized boolean startLive(int type, String address, int port, String deviceId, String password,
            int channel, int stream) {
        // Returns true only when another start is already in progress; otherwise false, whether
        // the worker was launched or refused. A session that getSessionState reports as 1 is
        // closed on this thread first, and the result arrives through uiHandler.
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            if (getSessionState() == 1) {
                closeStream();
            }
            this.closed = false;
            this.deviceName = "";
            // This early return clears busy first, so later start calls are accepted again.
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            // The recorder outlives a start unless a close nulled it; it is rebound to viewMain
            // and to the size listener on every start.
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            (this.session = new CameraController()).setLoginConfig(type, address, port, deviceId, password, channel,
                    stream, this.streamType, this);
            // startPreview blocks, so it runs on a worker. On success busy stays set until
            // uiHandler handles the message; on failure it is cleared here, which lets a retry in.
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session.startPreview()) {
                        Handler handler = PlayerController.this.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                        PlayerController controller = PlayerController.this;
                        // These follow-up steps run after the message is posted, so the recorder
                        // may already be starting while node info, link state and device lists are
                        // fetched on this worker.
                        if (controller.refreshNodeInfo) {
                            controller.nodeInfo = controller.getNodeInfo();
                        }
                        if (controller.trackLink) {
                            controller.linkTracked = true;
                            controller.getLinkState();
                        }
                        if (controller.loadDeviceInfo) {
                            // Passes the address as the key that collectDeviceInfo hands to
                            // fileListListener with the gathered lists.
                            controller.collectDeviceInfo(address, deviceId);
                        }
                    } else {
                        PlayerController.this.busy = false;
                    }
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public void setLoopWithTag(boolean loop, String tag) {
        this.loop = loop;
        this.tag = tag;
    }

    public void setFileListListener(FileListListener fileListListener) {
        this.fileListListener = fileListListener;
    }

    public int setStreamFps(int fps) {
        // Stores fps and forwards it to the session's getEncodeMode; without a session only the
        // stored value changes and 0 is returned.
        this.fps = fps;
        CameraApi current = this.session;
        if (current != null) {
            return current.getEncodeMode(fps);
        }
        return 0;
    }

    /**
     * Only play mode 0 builds a new session here. In other modes the existing session is used
     * as-is, and the worker clears busy without starting when there is none.
     */
    public synchronized boolean openFile(int type, String address, int port, String user, String password, int channel,
            int stream, TVideoFile file) {
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            // Stored before the releasing check, so a refused call still replaces the file that a
            // later worker or toRecFileInfo caller would see.
            this.videoFile = file;
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            this.closed = false;
            this.deviceName = "";
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                (this.session = new CameraController()).setLoginConfig(type, address, port, user, password, channel,
                        stream, this.streamType, this);
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session != null
                            && PlayerController.this.session.playVideoAsync(PlayerController.this.videoFile)) {
                        Handler handler = PlayerController.this.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        PlayerController.this.busy = false;
                    }
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public void setRecording(boolean recording) {
        // Turning recording on first asks the session for a key frame through prepareRecord.
        if (recording) {
            prepareRecord();
        }
        // When recording was already on and the recorder has no muxer, the alarm listener gets
        // onSnapshot(false, "", null) before the flag is overwritten; reconnecting is cleared
        // afterwards in every case.
        if (this.recording) {
            VideoRecorder recorder = this.renderController;
            if (recorder != null && recorder.muxer == null) {
                AlarmListener listener = this.alarmListener;
                if (listener != null) {
                    listener.onSnapshot(false, "", null);
                }
            }
        }
        this.recording = recording;
        this.reconnecting = false;
    }

    public void setControlView(ControlView controlView) {
        this.controlView = controlView;
    }

    public TRecFileInfo toRecFileInfo(TVideoFile file) {
        // Field-by-field copy from the TVideoFile layout into TRecFileInfo; file must not be null,
        // or the first read throws.
        TRecFileInfo info = new TRecFileInfo();
        info.iEndDay = file.eday;
        info.iEndHour = file.ehour;
        info.iEndMonth = file.emonth;
        info.iEndMinute = file.eminute;
        info.iEndSecond = file.esecond;
        info.iEndYear = file.eyear;
        info.sFileName = file.FileName;
        info.iFileSize = file.nFileSize;
        info.iFileType = file.nFileType;
        info.iParam1 = file.nParam1;
        info.iParam2 = file.nParam2;
        info.iBeginDay = file.sday;
        info.iBeginHour = file.shour;
        info.iBeginMinute = file.sminute;
        info.iBeginMonth = file.smonth;
        info.iBeginSecond = file.ssecond;
        info.iBeginYear = file.syear;
        return info;
    }

    public int getState() {
        // Checks run in priority order: releasing gives 7, closed gives 4, then the session's own
        // state is filtered. Example: session state 2 with streamReady false gives 10; session
        // state 5 while playbackPaused gives 6; -201 and -222 collapse to 0, as does having no
        // session.
        if (this.releasing) {
            return 7;
        }
        if (this.closed) {
            return 4;
        }
        CameraApi current = this.session;
        int state = 0;
        if (current != null) {
            int cameraState = current.getState();
            if (cameraState != 11 && this.playbackPaused) {
                return 6;
            }
            if (cameraState == 2 && !this.streamReady) {
                return 10;
            }
            if (cameraState != -201 && cameraState != -222) {
                state = cameraState;
            }
        }
        return state;
    }

    public void setRecordingWithTag(boolean recording, String tag) {
        // Same as setRecording plus storing tag, except that reconnecting is cleared before the
        // listener call instead of after it.
        if (recording) {
            prepareRecord();
        }
        this.reconnecting = false;
        if (this.recording) {
            VideoRecorder recorder = this.renderController;
            if (recorder != null && recorder.muxer == null) {
                AlarmListener listener = this.alarmListener;
                if (listener != null) {
                    listener.onSnapshot(false, "", null);
                }
            }
        }
        this.recording = recording;
        this.tag = tag;
    }

    // reads the frame rate from names like "..._fps25.mp4" or "name_25.mp4"
    public final void applyFpsFromName(TMp4FileInfo info, String fileName) {
        // Only the last underscore-separated part is parsed, and the plain-number form needs
        // exactly one underscore. Example: a part of fps25.mp4 with frameCount 250 gives 250 / 25
        // * 1000 = 10000 ms; frameCount 10 gives 400, raised to the 1000 ms minimum. A
        // NumberFormatException is printed and leaves info unchanged.
        if (fileName.contains("_")) {
            String[] parts = fileName.split("_");
            int last = parts.length - 1;
            if (parts[last].startsWith("fps")) {
                try {
                    String part = parts[last];
                    // The digits start after the three-letter prefix; the end index comes from a
                    // lower-cased copy of the same length, so an .MP4 ending is found as well,
                    // though the fps prefix itself must be lower case.
                    int intValue = Integer.valueOf(part.substring(3, part.toLowerCase().indexOf(".mp4")));
                    // setStreamFps runs before the duration is worked out, so the session's
                    // getEncodeMode receives the rate even for a file that is not playing.
                    setStreamFps(intValue);
                    if ((info.duration = (int) (info.frameCount * 1.0 / intValue * 1000.0)) < 1000) {
                        info.duration = 1000;
                    }
                    info.fps = intValue;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (parts.length == 2) {
                try {
                    String part = parts[last];
                    int intValue = Integer.valueOf(part.substring(0, part.toLowerCase().indexOf(".mp4")));
                    setStreamFps(intValue);
                    if ((info.duration = (int) (info.frameCount * 1.0 / intValue * 1000.0)) < 1000) {
                        info.duration = 1000;
                    }
                    info.fps = intValue;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getOption(int option, int param) {
        CameraApi current = this.session;
        if (current != null) {
            return current.getParamValue(option, param);
        }
        return -1;
    }

    public int sendAudioCmd(int cmd, int param) {
        // Returns -1 once stopped is set and -22 without a session, otherwise the session's
        // getLinkParam result. Callers here pass (1, 1) to resume and (0, 1) to pause.
        if (this.stopped) {
            return -1;
        }
        CameraApi current = this.session;
        if (current != null) {
            return current.getLinkParam(cmd, param);
        }
        return -22;
    }

    public void setSavePath(String path) {
        // Adds a trailing slash when missing, so recs becomes recs/ and recs/ stays as it is; a
        // null path throws.
        this.recordDir = !path.endsWith("/") ? path + "/" : path;
    }

    public void setPlaybackListener(boolean playbackMode, PlaybackSettings.PlaybackListener listener) {
        // Turning the mode off keeps the listener stored earlier rather than clearing it.
        this.playbackMode = playbackMode;
        if (playbackMode) {
            this.playbackListener = listener;
        }
    }

    public int getCurrentFrames() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getBufferSize();
        }
        return 0;
    }

    public synchronized boolean startPlayback(String host, int port, String user, int channel, int stream,
            String password) {
        // Mode 0 reaches a camera through host, port and credentials; any other mode plays
        // filePath through a StreamPlayer. Returns true only when already busy, false otherwise;
        // the outcome arrives through uiHandler.
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                (this.session = new CameraController()).setConnectParams(host, port, user, channel, stream, password);
            } else {
                (this.session = new StreamPlayer(this.streamType)).openLocal(this.filePath, this);
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session.connectCamera()) {
                        Handler handler = PlayerController.this.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        PlayerController.this.busy = false;
                    }
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public void setRecordPathAndName(String path, String fileName) {
        this.recordDir = !path.endsWith("/") ? path + "/" : path;
        this.recordFileName = fileName;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public String getDeviceName() {
        // Caches the session's serial; every start and close resets deviceName to empty, so the
        // next call asks the session again.
        if (this.session != null && TextUtils.isEmpty(this.deviceName)) {
            this.deviceName = this.session.getDeviceSerial();
        }
        return this.deviceName;
    }

    public synchronized boolean openRecordFile(TVideoFile file) {
        // Fire-and-forget: no busy flag, no handler message, and false in every case; without a
        // session nothing happens.
        if (this.session != null) {
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    PlayerController.this.session.playVideoFile(file);
                }
            }).start();
        }
        return false;
    }

    public void setRecordPathAndLabel(String path, String label) {
        this.recordDir = !path.endsWith("/") ? path + "/" : path;
        this.recordLabel = label;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public String getVideoTypeName() {
        // Without a recorder the name for type 0 is returned, matching getVideoType's fallback of
        // 0.
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return TypeNames.nameOf(recorder.getVideoType());
        }
        return TypeNames.nameOf(0);
    }

    public synchronized boolean connectDevice(int protocol, String address, String user, String password, int channel,
            int stream) {
        try {
            // Unlike startLive, the retry task and pendingOpen are set up before the releasing and
            // busy checks, so a call that arrives during closeStreamAsync is replayed after it.
            // Returns true only when already busy.
            if (this.retryTask != null) {
                this.retryTask = null;
                System.gc();
            }
            this.retryTask = new Listener() {
                @Override
                public void onFinished() {
                    PlayerController.this.connectDevice(protocol, address, user, password, channel, stream);
                }
            };
            this.pendingOpen = true;
            if (this.releasing) {
                return false;
            }
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.closed = false;
            this.deviceName = "";
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            // Play mode 3 renders into both views; every other mode uses viewMain alone.
            if (this.playMode == 3) {
                this.renderController.setPreviews(this, this.viewMain, this.viewSub);
            } else {
                this.renderController.setPreview(this, this.viewMain);
            }
            this.renderController.setListener(this.streamConfig);
            (this.session = new CameraController()).setLoginParams(protocol, address, user, password, channel, stream,
                    this.streamType, this);
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    // The worker locks whichever session object it sees at that moment, so a close
                    // holding the same lock waits until openCamera returns, and the reverse.
                    if (PlayerController.this.session != null) {
                        synchronized (PlayerController.this.session) {
                            PlayerController controller = PlayerController.this;
                            if (controller.startGuard) {
                                controller.busy = false;
                                return;
                            }
                            controller.startGuard = true;
                            if (controller.session != null) {
                                if (PlayerController.this.session.openCamera()) {
                                    if (controller.refreshNodeInfo) {
                                        controller.nodeInfo = controller.getNodeInfo();
                                    }
                                    // A pause made before the connect finished is honoured by not
                                    // sending the resume command.
                                    if (!PlayerController.this.paused) {
                                        PlayerController.this.sendAudioCmd(1, 1);
                                    }
                                    Handler handler = PlayerController.this.uiHandler;
                                    if (handler != null) {
                                        handler.sendMessage(handler.obtainMessage());
                                    }
                                } else {
                                    PlayerController.this.busy = false;
                                }
                            }
                        }
                    }
                    // Cleared here on every path, success included, so busy may drop before
                    // uiHandler handles the posted message.
                    PlayerController.this.busy = false;
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public void setRecordPaths(String path, String fileName, String label) {
        this.recordDir = !path.endsWith("/") ? path + "/" : path;
        this.recordFileName = fileName;
        this.recordLabel = label;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getVideoType() {
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return recorder.getVideoType();
        }
        return 0;
    }

    public synchronized boolean connectDeviceAuto(String address, String user, String password, int channel,
            int stream) {
        // The protocol comes from the address through getProtocolType, so an address of fewer than
        // two characters that is not 16 long throws inside it.
        return connectDevice(getProtocolType(address), address, user, password, channel, stream);
    }

    public int setWindow(int maxRecordSeconds, boolean widthLocked) {
        // Stores both values and reports 1 in every case; the session is not told.
        this.maxRecordSeconds = maxRecordSeconds;
        this.widthLocked = widthLocked;
        return 1;
    }

    public void setSnapListener(SnapListener snapListener) {
        this.snapListener = snapListener;
    }

    public int getRenderRate() {
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return recorder.getFps();
        }
        return 0;
    }

    public synchronized boolean openRemoteFile(String address, String user, String password, int channel, int stream,
            TVideoFile file) {
        try {
            // Same retry and guard handling as connectDevice, but the worker plays videoFile. Only
            // play mode 0 builds a fresh session, with the protocol derived from the address;
            // other modes reuse the current one and clear busy if there is none.
            if (this.retryTask != null) {
                this.retryTask = null;
                System.gc();
            }
            this.retryTask = new Listener() {
                @Override
                public void onFinished() {
                    PlayerController.this.openRemoteFile(address, user, password, channel, stream, file);
                }
            };
            this.pendingOpen = true;
            if (this.releasing) {
                return false;
            }
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.videoFile = file;
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                (this.session = new CameraController()).setLoginParams(getProtocolType(address), address, user,
                        password, channel, stream, this.streamType, this);
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session != null) {
                        synchronized (PlayerController.this.session) {
                            PlayerController controller = PlayerController.this;
                            if (controller.startGuard) {
                                controller.busy = false;
                                return;
                            }
                            controller.startGuard = true;
                            if (controller.session != null) {
                                if (PlayerController.this.session.playFile(PlayerController.this.videoFile)) {
                                    Handler handler = PlayerController.this.uiHandler;
                                    if (handler != null) {
                                        handler.sendMessage(handler.obtainMessage());
                                    }
                                } else {
                                    PlayerController.this.busy = false;
                                }
                            }
                        }
                    }
                    PlayerController.this.busy = false;
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public String getVersionString() {
        // Splits the version into three parts: 123 gives v1.2.3 and 1205 gives v12.0.5. With no
        // positive version the last computed name, at first Unknow, is returned.
        if (this.version > 0) {
            this.versionName = "v" + this.version / 100 + "." + this.version % 100 / 10 + "." + this.version % 10;
        }
        return this.versionName;
    }

    public synchronized boolean openRemoteFileDefault(String address, String user, String password, int channel,
            TVideoFile file) {
        // Same as openRemoteFile with stream fixed to 1.
        return openRemoteFile(address, user, password, channel, 1, file);
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setStreamConfig(VideoSizeListener streamConfig) {
        this.streamConfig = streamConfig;
    }

    public int getMaxFrames() {
        return this.maxFrames;
    }

    /**
     * releasing is checked a second time after the session is built, so a close that starts
     * meanwhile stops the worker from being launched. busy is cleared on that path.
     */
    public synchronized boolean openCameraStream(String host, int port, String user, int channel, int stream,
            String password) {
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                (this.session = new CameraController()).setConnectParams(host, port, user, channel, stream, password);
            } else {
                (this.session = new StreamPlayer(this.streamType)).openLocal(this.filePath, this);
            }
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            // Unlike the guarded workers, this one neither locks the session nor checks
            // startGuard; openCamera's result alone decides between the handler message and
            // clearing busy.
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session.openCamera()) {
                        Handler handler = PlayerController.this.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        PlayerController.this.busy = false;
                    }
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalk() {
        // Uses param -1 and clears talkExtra, through startTalkWithParam.
        return startTalkWithParam(-1);
    }

    public String getTypeName() {
        // typeCode is reset to 0 first, so without a session the name for 0 is returned rather
        // than the type seen last.
        this.typeCode = 0;
        CameraApi current = this.session;
        if (current != null) {
            this.typeCode = current.getDeviceMode();
        }
        return TypeNames.nameOf(this.typeCode);
    }

    /**
     * Only play mode 0 does anything. Other modes clear busy and return false.
     */
    public synchronized boolean openSearch(int type, String address, int port, String user, String password,
            int channel, TDateTime start, TDateTime end, int recordType) {
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            if (getSessionState() == 1) {
                closeStream();
            }
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            // The search session is built with stream -1 rather than a caller-chosen stream; the
            // worker then plays the time range through playByTime.
            if (this.playMode == 0) {
                (this.session = new CameraController()).setLoginConfig(type, address, port, user, password, channel,
                        -1, this.streamType, this);
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        if (PlayerController.this.session.playByTime(start, end, recordType)) {
                            Handler handler = PlayerController.this.uiHandler;
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage());
                            }
                        } else {
                            PlayerController.this.busy = false;
                        }
                    }
                }).start();
                return false;
            }
            this.busy = false;
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalkWithParam(int param) {
        // Clears talkExtra first, so no extra data from an earlier startVoiceTalk is passed to the
        // new talk.
        this.talkExtra = null;
        return startTalkWithStream(param, true, null);
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public int getDeviceType() {
        // Unlike getTypeName, without a session the type seen last is kept and returned.
        CameraApi current = this.session;
        if (current != null) {
            this.typeCode = current.getDeviceMode();
        }
        return this.typeCode;
    }

    public synchronized boolean openSearchEx(int type, String address, int port, String user, String password,
            int channel, TDateTime start, TDateTime end, int recordType, int flags, int length, byte[] data) {
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            if (getSessionState() == 1) {
                closeStream();
            }
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            // The mode-0 path mirrors openSearch but hands the extra flags, length and data to
            // playbackByData; other modes return false without launching a worker.
            if (this.playMode == 0) {
                (this.session = new CameraController()).setLoginConfig(type, address, port, user, password, channel,
                        -1, this.streamType, this);
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        if (PlayerController.this.session.playbackByData(start, end, recordType, flags, length, data)) {
                            Handler handler = PlayerController.this.uiHandler;
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage());
                            }
                        } else {
                            PlayerController.this.busy = false;
                        }
                    }
                }).start();
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalkWithStream(int param, boolean withSound, ResultCallback callback) {
        // Returns 1 once the worker is launched, not once the talk is open; the real result
        // reaches callback from the worker thread. With withSound true, talking is set right away
        // and reset if the talk fails.
        this.talkSound = withSound;
        if (withSound) {
            this.talking = true;
        }
        Logger.log("StartPPTAudio", "StartPPTAudio .........00000000000000\n");
        if (this.session != null) {
            new Thread() {
                @Override
                public void run() {
                    // Example: talkMode 4 selects codec 26, while talkMode 2 and the default -1
                    // both keep 21.
                    int mode = PlayerController.this.talkMode;
                    int codecId = 21;
                    if (mode != 2) {
                        if (mode == 3) {
                            codecId = 23;
                        } else if (mode == 4) {
                            codecId = 26;
                        } else if (mode == 5) {
                            codecId = 20;
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.log("StartPPTAudio", "StartPPTAudio ....1111111111....." + codecId);
                    // Hands the session the current talkExtra, which is null when called through
                    // startTalkWithParam or startTalkDefault.
                    PlayerController.this.session.setTalkExtra(PlayerController.this.talkExtra);
                    int result = PlayerController.this.session.startAudioTalk(codecId, param);
                    Logger.log("StartPPTAudio",
                            "StartPPTAudio  startPPtRet=" + result + ",coast time="
                            + (System.currentTimeMillis() - currentTimeMillis));
                    // Any positive result is success here; zero or a negative value clears talking
                    // and stops the talk. Audio capture starts only when withSound is true.
                    if (result <= 0) {
                        PlayerController.this.talking = false;
                        if (PlayerController.this.session != null) {
                            PlayerController.this.session.stopTalk();
                        }
                    } else {
                        VideoRecorder recorder = PlayerController.this.renderController;
                        if (recorder != null && withSound) {
                            recorder.startAudioCapture();
                        }
                    }
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }.start();
            Logger.log("StartPPTAudio", "StartPPTAudio sucess.........\n");
            return 1;
        }
        Logger.log("StartPPTAudio", "StartPPTAudio .........fail 3333\n");
        // Without a session the callback gets -1 on the caller's thread and the method returns -1.
        if (callback != null) {
            callback.onResult(-1);
        }
        return -1;
    }

    public void setProgress(int progress) {
        // Example: setProgress(30) starts the timer, which counts up to 60 in steps of one; any
        // value of 60 or more cancels it. The value is stored and passed to stateListener
        // whichever branch runs.
        if (progress == 30) {
            startProgressTimer();
        }
        if (progress >= 60) {
            Timer timer = this.progressTimer;
            if (timer != null) {
                timer.cancel();
                this.progressTimer = null;
            }
        }
        this.progress = progress;
        StateListener listener = this.stateListener;
        if (listener != null) {
            listener.onStateChanged(this, progress);
        }
    }

    public int getBitRate() {
        return this.bitRate;
    }

    /** The session's play position in epoch seconds; 0 once the stream is closed. */
    public int getPlayPos() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getPlayPos();
        }
        return 0;
    }

    public boolean queryRecords(TDateTime start, TDateTime end) {
        CameraApi current = this.session;
        if (current != null) {
            // Asks for record type 0 in the given range and returns the session's answer, or false
            // without a session.
            return current.playbackByTime(start, end, 0);
        }
        return false;
    }

    public int startVoiceTalk(TalkExtraData talkExtraData, ResultCallback callback) {
        // Keeps the extra data so the talk worker passes it to the session before starting the
        // talk.
        this.talkExtra = talkExtraData;
        return startTalkWithStream(-1, true, callback);
    }

    public void setDeviceCallback(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    public int getTalkChannel() {
        return this.talkChannel;
    }

    public synchronized boolean openSpecial(TDateTime start, TDateTime end, int recordType) {
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.playbackPaused = false;
            // Setting stopped makes sendAudioCmd refuse with -1 and keeps closeStream from saving
            // the cover from here on. Nothing shown here clears it again.
            this.stopped = true;
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            // Reuses an existing session and points it at filePath, unlike the mode-0 starts that
            // always build a new one.
            if (this.session == null) {
                this.session = new CameraController();
            }
            this.session.setDeviceParams(this.filePath, this.streamType, this);
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session != null) {
                        synchronized (PlayerController.this.session) {
                            PlayerController controller = PlayerController.this;
                            if (controller.startGuard) {
                                controller.busy = false;
                                return;
                            }
                            // The worker stops the current recorder and closes the camera before
                            // starting the time playback, so a running view is replaced in place.
                            // It checks startGuard but does not claim it, so it still runs after a
                            // guarded start without a close in between.
                            VideoRecorder recorder = controller.renderController;
                            if (recorder != null) {
                                recorder.stop();
                            }
                            if (PlayerController.this.session != null) {
                                PlayerController.this.session.closeCamera();
                            }
                            if (PlayerController.this.session.playbackByTime(start, end, recordType)) {
                                Handler handler = PlayerController.this.uiHandler;
                                if (handler != null) {
                                    handler.sendMessage(handler.obtainMessage());
                                }
                            } else {
                                PlayerController.this.busy = false;
                            }
                        }
                    }
                    PlayerController.this.busy = false;
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalkDefault(ResultCallback callback) {
        this.talkExtra = null;
        return startTalkWithStream(-1, true, callback);
    }

    public void setStandby(boolean standby) {
        this.standby = standby;
    }

    public boolean isTalking() {
        return this.talking;
    }

    public synchronized boolean startTimePlaybackEx(TDateTime start, TDateTime end, int recordType, int flags,
            int length, byte[] data) {
        // Same flow as openSpecial with the key data passed to playbackWithKey, except that
        // stopped is left alone and the worker does not lock the session.
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.playbackPaused = false;
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.session == null) {
                this.session = new CameraController();
            }
            this.session.setDeviceParams(this.filePath, this.streamType, this);
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    PlayerController controller = PlayerController.this;
                    if (controller.startGuard) {
                        controller.busy = false;
                        return;
                    }
                    VideoRecorder recorder = controller.renderController;
                    if (recorder != null) {
                        recorder.stop();
                    }
                    if (PlayerController.this.session != null) {
                        PlayerController.this.session.closeCamera();
                    }
                    if (PlayerController.this.session.playbackWithKey(start, end, recordType, flags, length, data)) {
                        Handler handler = PlayerController.this.uiHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        PlayerController.this.busy = false;
                    }
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalkNow(int param) {
        // Blocking variant with sound: the talk result comes back directly instead of through a
        // callback.
        return startTalkBlocking(param, true);
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public synchronized boolean playRecordSegment(TVideoFile file, TDateTime start, TDateTime end) {
        try {
            // Overwrites the start and end fields of file with the given times, casting years and
            // months to short and the rest to byte. In play mode 0 the record playback then starts
            // on the caller's thread rather than on a worker. The return is false in every case
            // except an ongoing start.
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.videoFile = file;
            file.syear = (short) start.iYear;
            file.smonth = (short) start.iMonth;
            file.sday = (byte) start.iDay;
            file.shour = (byte) start.iHour;
            file.sminute = (byte) start.iMinute;
            file.ssecond = (byte) start.iSecond;
            file.eyear = (short) end.iYear;
            file.emonth = (short) end.iMonth;
            file.eday = (byte) end.iDay;
            file.ehour = (byte) end.iHour;
            file.eminute = (byte) end.iMinute;
            file.esecond = (byte) end.iSecond;
            if (getSessionState() == 1) {
                closeStream();
            }
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                (this.session = new CameraController()).setDeviceParams(this.filePath, this.streamType, this);
                TRecFileInfo info = toRecFileInfo(file);
                if (this.session.playRecordFile(info, start, end)) {
                    Handler handler = this.uiHandler;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage());
                    }
                } else {
                    this.busy = false;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int startTalkBlocking(int param, boolean withSound) {
        // Blocks the caller for the device round trip. Only a result of exactly 1 counts as
        // success, while the asynchronous variant accepts any positive result. On success audio
        // capture starts even when withSound is false; withSound only decides whether talking is
        // set.
        this.talkSound = withSound;
        CameraApi current = this.session;
        if (current != null) {
            int mode = this.talkMode;
            int codecId = 21;
            if (mode != 2) {
                if (mode == 3) {
                    codecId = 23;
                } else if (mode == 4) {
                    codecId = 26;
                } else if (mode == 5) {
                    codecId = 20;
                }
            }
            int result = current.startAudioTalk(codecId, param);
            if (result == 1) {
                if (withSound) {
                    this.talking = true;
                }
                VideoRecorder recorder = this.renderController;
                if (recorder != null) {
                    recorder.startAudioCapture();
                }
            } else {
                this.talking = false;
                // Uses the field rather than the local copy; a close on another thread during
                // startAudioTalk could have nulled it by now.
                this.session.stopTalk();
            }
            return result;
        }
        return -1;
    }

    public void setConnectCallback(ConnectCallback connectCallback) {
        this.dataListener = connectCallback;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public byte[] getFrame(int index, TMediaFrameInfo frameInfo) {
        // Returns null without a session or while no record search is open; otherwise the frame at
        // index within the search that frameHandle names.
        CameraApi current = this.session;
        if (current == null) {
            return null;
        }
        int handle = this.frameHandle;
        if (handle == 0) {
            return null;
        }
        return current.getFrameData(handle, index, frameInfo);
    }

    public synchronized void closeStream() {
        // Counters and flags are reset even when nothing else happens. The teardown runs only when
        // no close is in progress and a session exists; it holds the session lock, so it waits for
        // a worker still inside its locked connect.
        this.startGuard = false;
        this.pendingOpen = false;
        this.bitRate = 0;
        this.elapsed = 0L;
        this.lastTime = 0L;
        this.deviceName = "";
        this.reconnecting = false;
        if (!this.releasing && this.session != null) {
            // When link tracking ran during a start, a separate thread calls getAudioState once
            // and the mark is cleared, so a second close does not repeat it.
            if (this.trackLink && this.linkTracked) {
                new Thread() {
                    @Override
                    public void run() {
                        PlayerController.this.getAudioState();
                    }
                }.start();
                this.linkTracked = false;
            }
            this.releasing = true;
            try {
                this.active = false;
                VideoRecorder recorder = this.renderController;
                if (recorder != null) {
                    // a live stream (not a time playback) leaves its last picture as the cover
                    if (!this.stopped) {
                        recorder.saveLastPicture(this.coverImagePath);
                    }
                    recorder.stop();
                    this.renderController = null;
                }
                CameraApi current = this.session;
                if (current != null) {
                    synchronized (current) {
                        // Re-reads the field under the lock, since a worker or another close may
                        // have changed it while this thread waited.
                        CameraApi locked = this.session;
                        if (locked != null) {
                            if (this.talkOpened && locked != null) {
                                locked.stopTalk();
                            }
                            this.playbackPaused = false;
                            this.session.closeCamera();
                            this.closed = true;
                            this.session = null;
                            this.codec = null;
                            this.bitRate = 0;
                            this.releasing = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isReconnecting() {
        return this.reconnecting;
    }

    public byte[] sendData(int cmd, byte[] data) {
        CameraApi current = this.session;
        if (current != null) {
            return current.requestBytes(cmd, data);
        }
        return null;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public int getRecordTotal() {
        // -333 without a session, -1 with no open search, otherwise the session's figure for the
        // handle in frameHandle.
        CameraApi current = this.session;
        if (current == null) {
            return -333;
        }
        int handle = this.frameHandle;
        if (handle == 0) {
            return -1;
        }
        return current.getCapability(handle);
    }

    public synchronized void closeStreamAsync() {
        // Does the recorder part on the caller's thread and the camera close on a new thread, so
        // the caller does not block. releasing stays true until that thread finishes, which makes
        // starts called meanwhile refuse or, for those with a retry task, wait for the replay.
        this.startGuard = false;
        this.pendingOpen = false;
        this.bitRate = 0;
        this.elapsed = 0L;
        this.lastTime = 0L;
        this.deviceName = "";
        this.reconnecting = false;
        if (!this.releasing && this.session != null) {
            if (this.trackLink && this.linkTracked) {
                new Thread() {
                    @Override
                    public void run() {
                        PlayerController.this.getAudioState();
                    }
                }.start();
                this.linkTracked = false;
            }
            this.releasing = true;
            try {
                this.active = false;
                VideoRecorder recorder = this.renderController;
                if (recorder != null) {
                    // a live stream (not a time playback) leaves its last picture as the cover
                    if (!this.stopped) {
                        recorder.saveLastPicture(this.coverImagePath);
                    }
                    recorder.stop();
                    this.renderController = null;
                }
                new Thread() {
                    @Override
                    public void run() {
                        if (PlayerController.this.session != null) {
                            CameraApi current = PlayerController.this.session;
                            synchronized (current) {
                                if (PlayerController.this.session != null) {
                                    PlayerController controller = PlayerController.this;
                                    controller.playbackPaused = false;
                                    controller.session.closeCamera();
                                    controller.closed = true;
                                    controller.session = null;
                                    controller.codec = null;
                                    controller.bitRate = 0;
                                }
                                PlayerController controller = PlayerController.this;
                                controller.releasing = false;
                                // a connect that was requested while closing is started again
                                if (controller.pendingOpen) {
                                    // Posting to mainHandler runs the replay on the constructing
                                    // thread, so the start method is called from there and not
                                    // from this closing thread.
                                    controller.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PlayerController.this.retryTask != null) {
                                                PlayerController.this.retryTask.onFinished();
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // With no session left, only the releasing flag is undone, and no
                            // pending start is replayed.
                            PlayerController.this.releasing = false;
                        }
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startProgressTimer() {
        // Replaces any running timer. It ticks every 500 ms after a 500 ms delay, and each tick
        // raises progress by one through setProgress until 60, where setProgress cancels the
        // timer. From 30 that takes 30 ticks, about 15 seconds. Ticks run on the Timer's own
        // thread, so stateListener is called from there.
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer = null;
        }
        this.progressTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                PlayerController controller = PlayerController.this;
                int value = controller.progress;
                if (value < 60) {
                    value++;
                    controller.progress = value;
                    controller.setProgress(value);
                } else {
                    Timer running = controller.progressTimer;
                    if (running != null) {
                        running.cancel();
                        PlayerController.this.progressTimer = null;
                    }
                }
            }
        };
        this.progressTimer.schedule(task, 500L, 500L);
    }

    public DevResponse getDevResponse(int cmd, byte[] data) {
        // Sends the request and returns the session's parsed reply, or null without a session.
        CameraApi current = this.session;
        if (current != null) {
            return current.sendDevRequest(cmd, data);
        }
        return null;
    }

    public TMp4FileInfo getMp4FileInfo(String path) {
        // Returns null for a null or empty path and when the parser yields nothing. Otherwise the
        // frame rate encoded in the name is applied, which also passes it to the session through
        // setStreamFps.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Mp4StreamParser parser = new Mp4StreamParser();
        TMp4FileInfo info = parser.getFileInfo(path);
        if (info != null) {
            applyFpsFromName(info, path);
        }
        return info;
    }

    public int getRecordPosition() {
        // -333 without a session, -1 with no open search, otherwise the session's getEncodeMode
        // answer for the search handle.
        CameraApi current = this.session;
        if (current == null) {
            return -333;
        }
        int handle = this.frameHandle;
        if (handle == 0) {
            return -1;
        }
        return current.getEncodeMode(handle);
    }

    public void stopTalk() {
        // Talk state is reset and audio capture stopped even when no session exists, so the flags
        // cannot stay set after the session is gone.
        CameraApi current = this.session;
        if (current != null) {
            current.stopTalk();
        }
        this.talkExtra = null;
        this.talkOpened = false;
        this.talking = false;
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            recorder.stopAudioCapture();
        }
    }

    public final boolean open() {
        // Returns true both when the worker is launched and when a start is already running, and
        // false only on an exception, unlike the other start methods that return false after
        // launching.
        try {
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.bitRate = 0;
            this.elapsed = 0L;
            this.lastTime = 0L;
            this.closed = false;
            this.deviceName = "";
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            if (this.playMode == 3) {
                this.renderController.setPreviews(this, this.viewMain, this.viewSub);
            } else {
                this.renderController.setPreview(this, this.viewMain);
            }
            this.renderController.setListener(this.streamConfig);
            // The saved cover is shown before the connection, decoded on the handler's thread; an
            // empty path or a missing file skips this.
            if (!TextUtils.isEmpty(this.coverImagePath) && new File(this.coverImagePath).exists()) {
                Handler handler = this.uiHandler;
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PlayerController.this.viewMain != null) {
                                PlayerController.this.viewMain.setImageBitmap(
                                        BitmapFactory.decodeFile(PlayerController.this.coverImagePath));
                            }
                        }
                    });
                }
            }
            // Modes 0 and 3 reuse or create a CameraController pointed at filePath, mode 2 builds
            // an HlsSourcePlayer, and any other mode builds a StreamPlayer for the current stream
            // type.
            int mode = this.playMode;
            if (mode == 0) {
                if (this.session == null) {
                    this.session = new CameraController();
                }
                this.session.setDeviceParams(this.filePath, this.streamType, this);
            } else if (mode == 3) {
                if (this.session == null) {
                    this.session = new CameraController();
                }
                this.session.setDeviceParams(this.filePath, this.streamType, this);
            } else if (mode == 2) {
                (this.session = new HlsSourcePlayer()).openLocal(this.filePath, this);
            } else {
                (this.session = new StreamPlayer(this.streamType)).openLocal(this.filePath, this);
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    PlayerController controller = PlayerController.this;
                    // Cleared before the connect, so getState and getSessionState hold back the
                    // connected states until it is set again.
                    controller.streamReady = false;
                    if (controller.session != null) {
                        synchronized (PlayerController.this.session) {
                            if (controller.startGuard) {
                                controller.busy = false;
                                return;
                            }
                            controller.startGuard = true;
                            if (controller.session != null) {
                                boolean connected = PlayerController.this.session.startPlayback(
                                        PlayerController.this.retryLimit);
                                new StringBuilder().append(PlayerController.this.session.getHandle()).append("--")
                                        .append(PlayerController.this.filePath);
                                if (connected) {
                                    Handler handler = PlayerController.this.uiHandler;
                                    if (handler != null) {
                                        handler.sendMessage(handler.obtainMessage());
                                    }
                                    if (controller.refreshNodeInfo) {
                                        controller.nodeInfo = controller.getNodeInfo();
                                    }
                                    // A pause made while connecting is honoured by not sending the
                                    // resume command.
                                    if (!PlayerController.this.paused) {
                                        PlayerController.this.sendAudioCmd(1, 1);
                                    }
                                } else {
                                    PlayerController.this.busy = false;
                                }
                            }
                        }
                    }
                    PlayerController.this.busy = false;
                }
            }).start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public int queryAlarmTypes(String deviceId) {
        CameraApi current = this.session;
        if (current != null) {
            return current.openRecordByName(deviceId);
        }
        return -1;
    }

    public TSourceFrame getLastFrame() {
        CameraApi current = this.session;
        if (current != null) {
            return current.readAudioFrame();
        }
        return null;
    }

    // returns 0 when the search was opened, 1 when it failed
    public int searchRecords(String name, TDateTime start, TDateTime end) {
        // Play mode 0 replaces the session with a fresh one aimed at filePath on every call.
        // Without a session the result is 333. An earlier search handle is passed to getEncodeMode
        // and reset before the new query stores its own handle.
        if (this.playMode == 0) {
            (this.session = new CameraController()).setDeviceParams(this.filePath, this.streamType, this);
        }
        CameraApi current = this.session;
        if (current == null) {
            return 333;
        }
        int handle = this.frameHandle;
        if (handle != 0) {
            current.getEncodeMode(handle);
            this.frameHandle = 0;
        }
        // The new handle from queryRecordCount is stored in frameHandle; 0 means the search did
        // not open.
        if ((this.frameHandle = this.session.queryRecordCount(name, start, end)) == 0) {
            return 1;
        }
        return 0;
    }

    public final synchronized boolean playVideoFile(TVideoFile file) {
        try {
            // The guarded worker: only the first worker to claim startGuard plays the file, and
            // busy is cleared at the end on every path.
            if (this.busy) {
                return true;
            }
            this.busy = true;
            this.videoFile = file;
            if (this.releasing) {
                this.busy = false;
                return false;
            }
            this.closed = false;
            if (this.renderController == null) {
                this.renderController = new VideoRecorder();
            }
            this.renderController.setPreview(this, this.viewMain);
            this.renderController.setListener(this.streamConfig);
            if (this.playMode == 0) {
                if (this.session == null) {
                    this.session = new CameraController();
                }
                // In other play modes the existing session is used as it is; with none, the worker
                // clears busy without playing.
                this.session.setDeviceParams(this.filePath, this.streamType, this);
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (PlayerController.this.session != null) {
                        synchronized (PlayerController.this.session) {
                            PlayerController controller = PlayerController.this;
                            if (controller.startGuard) {
                                controller.busy = false;
                                return;
                            }
                            controller.startGuard = true;
                            if (controller.session != null) {
                                if (PlayerController.this.session.playVideoFile(PlayerController.this.videoFile)) {
                                    Handler handler = PlayerController.this.uiHandler;
                                    if (handler != null) {
                                        handler.sendMessage(handler.obtainMessage());
                                    }
                                } else {
                                    PlayerController.this.busy = false;
                                }
                            }
                        }
                    }
                    PlayerController.this.busy = false;
                }
            }).start();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.busy = false;
            return false;
        }
    }

    public TAlarmFrame getAlarmFrame() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getAlarmStatus();
        }
        return null;
    }

    public TDevChannelInfo getNextChannel() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getChannelInfo();
        }
        return null;
    }

    /**
     * Closes the search and the camera, then drops the whole session reference. frameHandle
     * keeps its old value.
     */
    public void closeRecordSearch() {
        CameraApi current = this.session;
        if (current == null) {
            return;
        }
        int handle = this.frameHandle;
        if (handle == 0) {
            return;
        }
        current.getEncodeMode(handle);
        current.closeCamera();
        this.session = null;
    }

    public int getProtocolType(String address) {
        // A 16-character address always counts as XM; otherwise the first two characters decide,
        // in any mix of case. Example: XM1234 and xmabc give XM, ab1234 gives DEFAULT. An address
        // shorter than two characters makes substring throw, and null throws at once.
        if (address.length() == 16) {
            return ConnectType.XM;
        }
        if (!address.substring(0, 2).contains("xm") && !address.substring(0, 2).contains("XM")
                && !address.substring(0, 2).contains("Xm") && !address.substring(0, 2).contains("xM")) {
            return ConnectType.DEFAULT;
        }
        return ConnectType.XM;
    }

    /**
     * The probe and camera-parameter setters and getters below build a fresh session for the given
     * address, closing whatever session was active before replacing it; the motion setter, like
     * its getter, keeps the playing session.
     */
    public long setMotionDetect(String address, TAlarmMotionDetect motionDetect) {
        // Reuses the current session if there is one, re-pointing it at the address, so a playing
        // stream's session is retargeted rather than replaced.
        if (this.session == null) {
            this.session = new CameraController();
        }
        this.session.setDeviceParams(address, this.streamType, this);
        return this.session.setMotionDetect(motionDetect);
    }

    public TDevRecordType getNextRecordType() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getRecordType();
        }
        return null;
    }

    public int queryChannels(String deviceId) {
        // A 0 answer opens the channel listing that getNextChannel then reads one entry per call;
        // collectDeviceInfo needs 0 to go on.
        CameraApi current = this.session;
        if (current != null) {
            return current.openFileByPath(deviceId);
        }
        return -1;
    }

    public long setMotionDetectAt(int channel, String address, TAlarmMotionDetect motionDetect) {
        // Same reuse as setMotionDetect, with the channel passed to getAlarmMotionEx.
        if (this.session == null) {
            this.session = new CameraController();
        }
        this.session.setDeviceParams(address, this.streamType, this);
        return this.session.getAlarmMotionEx(channel, motionDetect);
    }

    public TSourceFrame getNextFrame() {
        // The first call after a reset opens a new measuring window instead of counting time since
        // the last frame.
        if (this.lastTime == 0L) {
            this.frameBytes = 0;
            this.lastTime = System.currentTimeMillis();
        }
        CameraApi current = this.session;
        TSourceFrame frame;
        if (current != null) {
            frame = current.readSourceFrame();
            if (frame != null) {
                if (this.printFrames) {
                }
                // encodeType follows the most recent frame, and frameBytes adds up its length for
                // the bit rate.
                this.encodeType = frame.EncodeType;
                this.frameBytes += frame.iLen;
            }
        } else {
            frame = null;
        }
        // Time is added even when no frame was read, so the window ends after about four seconds
        // of calls either way.
        this.elapsed += System.currentTimeMillis() - this.lastTime;
        this.lastTime = System.currentTimeMillis();
        // the bit rate is recomputed about every four seconds
        if (this.elapsed > 4000L) {
            // frameBytes * 8 / 4096 is the bit count divided by 4 × 1024, about kilobits per
            // second for a four-second window; 512000 bytes gives 1000.
            this.bitRate = this.frameBytes * 8 / 4096;
            this.lastTime = 0L;
            this.frameBytes = 0;
            this.elapsed = 0L;
        }
        return frame;
    }

    public int queryRecordTypes(String deviceId) {
        CameraApi current = this.session;
        if (current != null) {
            return current.openFileByName(deviceId);
        }
        return -1;
    }

    public long setChannelMotionDetect(String address, String user, String password, int channel,
            TAlarmMotionDetect motionDetect) {
        (this.session = new CameraController()).setLoginParams(getProtocolType(address), address, user, password,
                channel, 1, this.streamType, this);
        return this.session.getAlarmMotion(channel, motionDetect);
    }

    public boolean hasPreview() {
        return this.hasPreview;
    }

    public synchronized void refresh() {}

    public long setAlarmProbe(String address, TAlarmProbe alarmProbe) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.setAlarmProbe(alarmProbe);
    }

    public boolean isPrintFrames() {
        return this.printFrames;
    }

    public void prepareRecord() {
        // Asks the session for a key frame so a recording can begin on one; without a session it
        // does nothing.
        CameraApi current = this.session;
        if (current == null) {
            return;
        }
        current.forceIFrame();
    }

    public long setAlarmProbeAt(int channel, String address, TAlarmProbe alarmProbe) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.setAlarmProbeAt(channel, alarmProbe);
    }

    public int getChannelCount() {
        CameraApi current = this.session;
        if (current == null) {
            return 0;
        }
        return current.getVideoInfo();
    }

    public void resumePlayback() {
        // Calls forceIFrame and clears playbackPaused; without a session the flag stays as it was.
        CameraApi current = this.session;
        if (current != null) {
            current.forceIFrame();
            this.playbackPaused = false;
        }
    }

    public long setChannelAlarmProbe(String address, String user, String password, int channel,
            TAlarmProbe alarmProbe) {
        closeStream();
        (this.session = new CameraController()).setLoginParams(getProtocolType(address), address, user, password,
                channel, 1, this.streamType, this);
        return this.session.setChannelAlarmProbe(channel, alarmProbe);
    }

    public int getVideoCount() {
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return recorder.getFrameCount();
        }
        return 0;
    }

    public boolean seek(int seconds, int mode) {
        // The session's answer is returned either way. In play mode 100 the recorder's time offset
        // and start time follow the target, so 90 seconds sets a start of 90000 ms and seeked
        // stays untouched; in other modes only a true answer sets seeked.
        CameraApi current = this.session;
        if (current != null) {
            boolean result = current.isFeatureEnabled(seconds, mode);
            VideoRecorder recorder = this.renderController;
            if (recorder != null && this.playMode == 100) {
                recorder.timeOffset = seconds;
                recorder.setStartTime(seconds * 1000);
            } else if (result) {
                this.seeked = true;
            }
            return result;
        }
        return false;
    }

    public long setCameraParam(String address, TCameraParam cameraParam) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.setCameraParam(cameraParam);
    }

    public int getDecodeMode() {
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return recorder.getDecodeMode();
        }
        return 0;
    }

    public int readStream(int type, int size, ByteBuffer buffer, int offset) {
        // Hands the buffer region to the session and returns its result, or -1 without a session.
        CameraApi current = this.session;
        if (current != null) {
            return current.sendFrame(type, size, buffer, offset);
        }
        return -1;
    }

    public long setCameraParamAt(int channel, String address, TCameraParam cameraParam) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.setCameraParamAt(channel, cameraParam);
    }

    public int getRenderLayer() {
        VideoRecorder recorder = this.renderController;
        if (recorder != null) {
            return recorder.getRenderLayer();
        }
        return 0;
    }

    public int waitAndQuery(String name) {
        // Waits 35 ms before asking, returning 0 without a session and 1 if the wait or the query
        // throws, interruption included.
        try {
            if (this.session == null) {
                return 0;
            }
            Thread.sleep(35L);
            return this.session.openRecordByName(name);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public AlarmCallback getAlarmCallback() {
        return this.alarmCallback;
    }

    public int queryVideoInfoNum(int type, String address, int port, String user, String password, int channel,
            int stream) {
        (this.session = new CameraController()).setLoginConfig(type, address, port, user, password, channel, stream,
                this.streamType, this);
        return this.session.getVideoInfo();
    }

    public int getCustomValue() {
        return this.customValue;
    }

    public int readInto(ByteBuffer buffer, int offset, int size) {
        // Any positive result becomes 1, while zero and negative results pass through unchanged;
        // -1 without a session.
        CameraApi current = this.session;
        if (current != null) {
            int result = current.readFrame(buffer, offset, size);
            if (result <= 0) {
                return result;
            }
            return 1;
        }
        return -1;
    }

    public long getHandle() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getHandle();
        }
        return -1L;
    }

    public TDevCodec getCodec() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getCodec();
        }
        return null;
    }

    public synchronized int getSessionState() {
        // State 1 while streamReady is false reads as 5. Without a session the answer is 0 before
        // any close and 2 after one, because active is cleared when a close begins.
        CameraApi current = this.session;
        if (current != null) {
            if (current.getState() == 1 && !this.streamReady) {
                return 5;
            }
            return this.session.getState();
        }
        if (this.active) {
            return 0;
        }
        return 2;
    }

    public void setPath(String path) {
        // Adds a trailing slash when missing and clears snapshotName, so a name set earlier with
        // setSnapshotPathAndName is dropped.
        this.snapshotDir = !path.endsWith("/") ? path + "/" : path;
        this.snapshotName = "";
    }

    public ControlView getControlView() {
        return this.controlView;
    }

    public int getImageColor(TImageColor imageColor) {
        CameraApi current = this.session;
        if (current != null) {
            return current.getImageColor(imageColor);
        }
        return -1;
    }

    public boolean isStreaming() {
        return this.streamReady;
    }

    public boolean isSoundOn() {
        return this.soundOn;
    }

    public int getSpeed() {
        // Truncates toward zero, so the default 3.0 gives 3 and 2.5 would give 2.
        return (int) this.playSpeed;
    }

    public int getEventValue() {
        return 0;
    }

    public void setSnapshotPathAndName(String path, String name) {
        this.snapshotDir = !path.endsWith("/") ? path + "/" : path;
        this.snapshotName = name;
    }

    // gathers the channels, record types and alarm types of a device and hands them to the listener
    public final void collectDeviceInfo(String key, String deviceId) {
        // Runs three phases in a fixed order, channels, record types and alarm types, each opened
        // by its query and then drained one item per call until null. The listener is called only
        // after all three phases finish.
        List<TDevChannelInfo> channels = new ArrayList<>();
        List<TDevRecordType> recordTypes = new ArrayList<>();
        List<TDevAlarmEvent> alarmTypes = new ArrayList<>();
        // Each phase needs its query to answer 0; any other answer ends the collection without
        // notifying the listener and discards what was gathered.
        if (queryChannels(deviceId) != 0) {
            return;
        }
        while (true) {
            TDevChannelInfo channelInfo = getNextChannel();
            if (channelInfo == null) {
                if (queryRecordTypes(deviceId) != 0) {
                    return;
                }
                while (true) {
                    TDevRecordType recordType = getNextRecordType();
                    if (recordType == null) {
                        if (queryAlarmTypes(deviceId) != 0) {
                            return;
                        }
                        while (true) {
                            TDevAlarmEvent alarmEvent = getNextAlarmEvent();
                            if (alarmEvent == null) {
                                FileListResult result = new FileListResult();
                                result.channels = channels;
                                result.alarmTypes = alarmTypes;
                                result.recordTypes = recordTypes;
                                FileListListener listener = this.fileListListener;
                                if (listener != null) {
                                    listener.onFileList(key, result);
                                }
                                return;
                            }
                            // Stores a copy made by copyOf rather than the object the session
                            // returned; the channel and record-type loops do the same.
                            alarmTypes.add(TDevAlarmEvent.copyOf(alarmEvent));
                        }
                    }
                    recordTypes.add(TDevRecordType.copyOf(recordType));
                }
            }
            channels.add(TDevChannelInfo.copyOf(channelInfo));
        }
    }

    public int sendKeyboardCmd(TKeyboardCmd keyboardCmd) {
        CameraApi current = this.session;
        if (current != null) {
            return current.sendKeyboardCmd(keyboardCmd);
        }
        return -1;
    }

    public int getCapability() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getOpenCount();
        }
        return 0;
    }

    public void setX(int xPos) {
        this.xPos = xPos;
    }

    public long getTimeStamp() {
        VideoRecorder recorder = this.renderController;
        if (recorder == null) {
            return 0L;
        }
        return recorder.getStartTime();
    }

    public int setOption(int option, int value) {
        CameraApi current = this.session;
        if (current != null) {
            return current.setSpeedValue(option, value);
        }
        return -1;
    }

    public void bindView(String address, int streamType, ImageView imageView) {
        this.filePath = address;
        // The stream type comes from the parsed address when it parses; if parsing throws, the
        // stream type passed in is used instead.
        try {
            this.streamType = ConnectInfo.changetoConnectInfo(address).DevStreamNo;
        } catch (Exception e) {
            this.streamType = streamType;
        }
        this.viewMain = imageView;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getPercent(int type, int param) {
        // 150 is returned without a session, so the answer cannot be told apart from a session
        // that answers 150.
        CameraApi current = this.session;
        if (current == null) {
            return 150;
        }
        return current.getCameraParam(type, param);
    }

    public void bindViews(String address, int streamType, ImageView imageView, ImageView imageView2) {
        this.filePath = address;
        try {
            this.streamType = ConnectInfo.changetoConnectInfo(address).DevStreamNo;
        } catch (Exception e) {
            this.streamType = streamType;
        }
        this.viewMain = imageView;
        this.viewSub = imageView2;
    }

    public void setFrame(int width, int height) {
        try {
            CameraApi current = this.session;
            if (current == null) {
                return;
            }
            current.getCameraParam(width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int setVideoParams(int param1, int param2, int param3, int param4, int param5, int param6) {
        // Like getPercent, 150 without a session.
        CameraApi current = this.session;
        if (current == null) {
            return 150;
        }
        return current.setVideoParams(param1, param2, param3, param4, param5, param6);
    }

    public void bindViewOnly(String address, ImageView imageView) {
        // Unlike bindView there is no fallback: a parse failure propagates to the caller, and
        // filePath is already replaced by then.
        this.filePath = address;
        this.streamType = ConnectInfo.changetoConnectInfo(address).DevStreamNo;
        this.viewMain = imageView;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getRetryLimit() {
        return this.retryLimit;
    }

    public int sendBytes(int cmd, int param, byte[] data, int length) {
        // 150 without a session, otherwise the session's result for sending length bytes of data.
        CameraApi current = this.session;
        if (current == null) {
            return 150;
        }
        return current.sendCommandBytes(cmd, param, data, length);
    }

    public int getStatusAt(int index) {
        CameraApi current = this.session;
        if (current != null) {
            return current.getDeviceState(index);
        }
        return -1;
    }

    public void setTalking(boolean talking) {
        // Starts or stops audio capture to match the flag, so turning talking off stops capture
        // even when no talk was opened.
        this.talking = talking;
        if (talking) {
            VideoRecorder recorder = this.renderController;
            if (recorder != null) {
                recorder.startAudioCapture();
            }
        } else {
            VideoRecorder recorder = this.renderController;
            if (recorder != null) {
                recorder.stopAudioCapture();
            }
        }
    }

    public int getStreamType() {
        return this.streamType;
    }

    public TDevNodeInfor getNodeInfo() {
        // Returns the session's current node info, or null without a session; it does not update
        // the cached nodeInfo field.
        CameraApi current = this.session;
        TDevNodeInfor info;
        if (current != null) {
            info = current.getNodeInfo();
            if (info != null) {
                info.toString();
            }
        } else {
            info = null;
        }
        return info;
    }

    public int getLineState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getLinkState();
        }
        return -1;
    }

    public void setShowPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public SnapListener getSnapListener() {
        return this.snapListener;
    }

    public long getMotionDetect(String address, TAlarmMotionDetect motionDetect) {
        // Same reuse as setMotionDetect: an existing session is re-pointed at the address before
        // reading.
        if (this.session == null) {
            this.session = new CameraController();
        }
        this.session.setDeviceParams(address, this.streamType, this);
        return this.session.getMotionDetect(motionDetect);
    }

    public int getRecordState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getRecordStatus();
        }
        return -1;
    }

    public void setPrintFrames(boolean printFrames) {
        this.printFrames = printFrames;
    }

    public AlarmListener getAlarmListener() {
        return this.alarmListener;
    }

    public long getChannelMotionDetect(String address, String user, String password, int channel,
            TAlarmMotionDetect motionDetect) {
        // Unlike setChannelMotionDetect, an existing session is reused, logged in with stream 1
        // and read through getMotionDetect.
        if (this.session == null) {
            this.session = new CameraController();
        }
        this.session.setLoginParams(getProtocolType(address), address, user, password, channel, 1, this.streamType,
                this);
        return this.session.getMotionDetect(motionDetect);
    }

    public int getAlarmState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getAlarmCount();
        }
        return -1;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public ConnectListener getConnectListener() {
        return this.connectListener;
    }

    public long getAlarmProbe(String address, TAlarmProbe alarmProbe) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.getAlarmProbe(alarmProbe);
    }

    public int getPtzState() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getLinkCount();
        }
        return -1;
    }

    public void setCustomFlag(boolean customFlag) {
        this.customFlag = customFlag;
    }

    public int getNodeStreamType() {
        // Needs both a session and cached node info; after a close the session is gone, so -1 is
        // returned even though nodeInfo is kept.
        if (this.session != null) {
            TDevNodeInfor info = this.nodeInfo;
            if (info != null) {
                return info.streamtype;
            }
        }
        return -1;
    }

    public long getChannelAlarmProbe(String address, String user, String password, int channel,
            TAlarmProbe alarmProbe) {
        closeStream();
        (this.session = new CameraController()).setLoginParams(getProtocolType(address), address, user, password,
                channel, 1, this.streamType, this);
        return this.session.setChannelAlarmProbe(channel, alarmProbe);
    }

    public int getDeviceStatus() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getDevStatus();
        }
        return -1;
    }

    public int readStatus(int type, int param) {
        // Returns -1 without a session and also when the call throws, since result keeps its
        // starting value.
        int result = -1;
        try {
            CameraApi current = this.session;
            if (current == null) {
                return -1;
            }
            result = current.getCameraParam(type, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isPlaybackMode() {
        return this.playbackMode;
    }

    public long getCameraParam(String address, TCameraParam cameraParam) {
        closeStream();
        (this.session = new CameraController()).setDeviceParams(address, this.streamType, this);
        return this.session.getCameraSettings(cameraParam);
    }

    public int getAlarmCount() {
        CameraApi current = this.session;
        if (current != null) {
            return current.getAlarmCount();
        }
        return -1;
    }

    public void setCustomValue(int customValue) {
        this.customValue = customValue;
    }

    public boolean needsRefresh() {
        // True for any state outside the listed set. Example: 6 from a paused playback gives true,
        // while 10 from a session not yet streaming gives false.
        int state = getState();
        return state != 0 && state != 1 && state != 2 && state != 4 && state != 10 && state != 7 && state != -101
                && state != -102 && state != 111;
    }
}
