package com.LanroNor.LiveView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TDateTime;
import com.Player.Source.TalkExtraData;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.CoreClasses.DataContract;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.File;

import app.core2.ApiCallbacks;
import app.log.AlarmListener;
import app.log.Logger;
import app.playback.PlayerController;
import app.quarerio.DeviceDataStore;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SdCardUtil;
import top.kdzn.vmycam.android.R;

/**
 * One live window of VMyCam1214PlayLayout: the picture of one channel drawn by its own
 * PlayerController, a status line, a REC mark and a loading wheel. Once the stream plays, the
 * window asks the device (custom function 66051) for its abilities (Op 109), privacy (Op 117),
 * channel alarms with smart track (Op 112) and, for a double screen, the link state (Op 120), and
 * tells the layout through the event handler (what 1 light, 2 privacy, 4 smart track, 5 double
 * screen).
 */
public class VideoCanvas {
    public static final int MSG_LIGHT = 1;
    public static final int MSG_PRIVACY = 2;
    public static final int MSG_TRACK = 4;
    public static final int MSG_DOUBLE_SCREEN = 5;

    public Context context;
    public RelativeLayout rootLayout;
    public ImageView frameView;
    public CustomFrameView customFrameView;
    public TextView stateText;
    public TextView decodeLabel;
    public TextView recLabel;
    public ProgressBar loadingBar;
    public PlayerController player;
    public ZoomController renderer;
    public CanvasInfo stateHolder = new CanvasInfo();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler callbackHandler;
    public Handler eventHandler;
    public VMyCam1214PlayLayout.SnapCallListener snapCallListener;

    public VMyCam1214PlayNode playNode;
    public String deviceName = "";
    public String connParams;
    public String route;
    public String parentNodeId;
    public String imagePath;
    public String recordPath;
    public int channel;
    public int streamType = 1;
    public int displayIndex;
    public int lastState = -1;
    public boolean keepAlive = false;
    public int pendingChannel = 0;
    public long timestamp = 0;
    public long elapsedTime = 0;
    public TDateTime startTime;
    public TAlarmSetInfor alarmSetInfo;
    public boolean keepRatio;
    public boolean doubleScreen;
    public boolean abilityQueried = false;

    public VMyCam1214DevAbilityLevel abilityLevel;
    public DevPrivacy privacyState;
    public MultiChannelAlarm multiChannelAlarm;
    public DevDoubleScreen doubleScreenState;

    public VideoCanvas(int width, int height, Context context, boolean keepRatio, boolean doubleScreen) {
        this.context = context;
        this.keepRatio = keepRatio;
        this.doubleScreen = doubleScreen;
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        rootLayout.setPadding(1, 1, 1, 1);
        rootLayout.setBackgroundResource(R.drawable.vmycam1214_video_nor_bg);

        frameView = new ImageView(context);
        frameView.setScaleType(keepRatio ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        rootLayout.addView(frameView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        customFrameView = new CustomFrameView(context);
        rootLayout.addView(customFrameView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        stateText = new TextView(context);
        stateText.setTextColor(context.getResources().getColor(R.color.vmycam1214_color_white));
        stateText.setTextSize(10f);
        stateText.setSingleLine();
        stateText.setGravity(Gravity.CENTER);
        stateText.setText(R.string.rs_eady);
        RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(stateText, stateParams);

        decodeLabel = new TextView(context);
        decodeLabel.setTextSize(10f);
        decodeLabel.setText("HW");
        decodeLabel.setTextColor(context.getResources().getColor(R.color.vmycam1214_color_white));
        decodeLabel.setVisibility(View.GONE);
        RelativeLayout.LayoutParams decodeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        decodeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        decodeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rootLayout.addView(decodeLabel, decodeParams);

        recLabel = new TextView(context);
        recLabel.setTextColor(ColorStateList.valueOf(0xFFFF0000));
        recLabel.setText("●REC");
        recLabel.setTextSize(15f);
        recLabel.setPadding(0, 2, 7, 0);
        recLabel.setVisibility(View.GONE);
        RelativeLayout.LayoutParams recParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        recParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        recParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootLayout.addView(recLabel, recParams);

        loadingBar = new ProgressBar(context);
        loadingBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(loadingBar, loadingParams);

        player = new PlayerController(context);
        player.refreshNodeInfo = true;
        renderer = ZoomController.create(frameView);
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public void setLayoutMargin(int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        params.setMarginStart(x);
        params.leftMargin = x;
        params.topMargin = y;
        rootLayout.setLayoutParams(params);
    }

    public void setLayoutSize(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        rootLayout.setLayoutParams(params);
    }

    public void setFrameEnabled(boolean enabled) {
        if (!enabled) {
            customFrameView.clearShapes();
        }
        customFrameView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusIconVisible(boolean visible) {
        decodeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDisplayMode(int index) {
        this.displayIndex = index;
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public void setEventHandler(Handler handler) {
        this.eventHandler = handler;
    }

    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setPlayNode(VMyCam1214PlayNode node) {
        this.playNode = node;
        if (node != null) {
            this.deviceName = node.getName();
        }
    }

    /**
     * Binds the window to a channel; the stream is opened later by applyPlayMode.
     */
    public void startPlay(String name, String connParams, String route, boolean showLoading, int streamType,
                          VMyCam1214PlayNode node, VMyCam1214PlayLayout.SnapCallListener snapCallListener) {
        this.deviceName = name == null ? "" : name;
        this.connParams = connParams;
        this.route = TextUtils.isEmpty(route) ? this.deviceName : route;
        this.streamType = streamType;
        this.playNode = node;
        this.snapCallListener = snapCallListener;
        this.channel = node != null ? node.getDev_ch_no() : 0;
        this.abilityQueried = false;
        this.abilityLevel = null;
        this.privacyState = null;
        this.multiChannelAlarm = null;
        this.doubleScreenState = null;
        this.imagePath = PlayNodeUtil.getSnapDir() + this.route.replace(PlayNodeUtil.ROUTE_SEPARATOR, "/") + "/";
        this.recordPath = PlayNodeUtil.getVideoDir() + this.route.replace(PlayNodeUtil.ROUTE_SEPARATOR, "/") + "/";
        player.setPath(imagePath);
        player.setSavePath(recordPath);
        player.setStreamType(streamType);
        player.bindView(connParams, streamType, frameView);
        // the stream's last picture is kept where the device cards read it, and shows while it connects
        player.setCoverImagePath(node != null ? node.getImgThumbPath() : "");
        if (showLoading) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A window is ready once it has a channel to play.
     */
    public boolean isReady() {
        return playNode != null && !TextUtils.isEmpty(connParams);
    }

    public int checkPlayState() {
        final int state = player.getState();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onStateChecked(state);
            }
        });
        return state;
    }

    public final void onStateChecked(int state) {
        loadingBar.setVisibility(state == 1 || state == 10 ? View.VISIBLE : View.GONE);
        if (state == 2) {
            refreshRecLabel();
            if (!abilityQueried) {
                abilityQueried = true;
                queryDeviceStates();
            }
        }
    }

    public boolean isLive() {
        return player.getState() == 2;
    }

    public boolean isPlaying() {
        return isLive();
    }

    /**
     * Opens the stream: live, or the recording from startTime when a playback time was set.
     */
    public void applyPlayMode() {
        if (!isReady()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.VISIBLE);
            }
        });
        player.bindView(connParams, streamType, frameView);
        if (pendingChannel == 1 && startTime != null) {
            pendingChannel = 0;
            TDateTime end = new TDateTime();
            end.iYear = startTime.iYear;
            end.iMonth = startTime.iMonth;
            end.iDay = startTime.iDay;
            end.iHour = 23;
            end.iMinute = 59;
            end.iSecond = 59;
            player.openSpecial(startTime, end, 0);
        } else {
            pendingChannel = 0;
            player.open();
        }
    }

    public void startPlayback() {
        applyPlayMode();
    }

    public void stopAndReconnect() {
        if (player.isRecording()) {
            player.setRecording(false);
        }
        if (player.isTalking()) {
            player.stopTalk();
        }
        player.closeStream();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
                recLabel.setVisibility(View.GONE);
            }
        });
    }

    public void close() {
        stopAndReconnect();
    }

    /**
     * Stops the stream off the UI thread and tells the callback on that thread when done.
     */
    public void stopAsync(final CompletionCallback<VideoCanvas> callback) {
        new Thread() {
            @Override
            public void run() {
                stopAndReconnect();
                if (callback != null) {
                    callback.onComplete(VideoCanvas.this);
                }
            }
        }.start();
    }

    public void reconnectAsync() {
        new Thread() {
            @Override
            public void run() {
                player.closeStream();
                applyPlayMode();
            }
        }.start();
    }

    public void restartPlay() {
        player.restart();
    }

    public void refreshPlayback() {
        player.resumePlayback();
    }

    public void flushPlayer() {
        player.resumePlayback();
    }

    /**
     * Frees the window of its channel (the channel moves to another window).
     */
    public void resetPlayer() {
        player.closeStreamAsync();
        playNode = null;
        connParams = null;
        keepAlive = false;
        abilityQueried = false;
        abilityLevel = null;
        privacyState = null;
        multiChannelAlarm = null;
        doubleScreenState = null;
        frameView.setImageBitmap(null);
        stateText.setText(R.string.rs_eady);
        loadingBar.setVisibility(View.GONE);
        recLabel.setVisibility(View.GONE);
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void saveElapsedTime() {
        elapsedTime = player.getTimeStamp();
    }

    public long getPlayTime() {
        return player.getTimeStamp();
    }

    public void setSelectedBackground(boolean selected) {
        rootLayout.setBackgroundResource(selected ? R.drawable.vmycam1214_video_sel_bg : R.drawable.vmycam1214_video_nor_bg);
    }

    public void setStateText(String text) {
        stateText.setText(text);
    }

    public String getStatusText() {
        int[] stats = getStreamStats();
        if (stats == null) {
            return "";
        }
        return stats[0] + "fps " + stats[1] + "kbps";
    }

    public int[] getStreamStats() {
        if (player.sessionHolder == null) {
            return new int[]{player.fps, 0};
        }
        long elapsedMs = player.sessionHolder.endTime - player.sessionHolder.startTime;
        int kbps = elapsedMs > 0 ? (int) (player.sessionHolder.byteCount * 8 / elapsedMs) : 0;
        return new int[]{player.sessionHolder.getFps(), kbps};
    }

    public int getStreamType() {
        return player.getStreamType();
    }

    public void switchCameraChannel(int stream) {
        streamType = stream;
        player.switchStream(stream);
    }

    public void setScreenScale(boolean keepRatio) {
        this.keepRatio = keepRatio;
        renderer.setEnabled(keepRatio);
    }

    public boolean isPtzSingle() {
        return isReady() && isLive();
    }

    /** Whether the window's sound plays. */
    public boolean isPaused() {
        return player.isSoundOn();
    }

    public void setPaused(boolean soundOn) {
        player.soundOn = soundOn;
    }

    /** Sound of the stream: muted pauses the audio, otherwise it plays. */
    public void setStreamEnabled(boolean mute) {
        if (mute) {
            player.pauseStream();
        } else {
            player.resumeStream();
        }
    }

    // ---------------------------------------------------------------- talk

    public boolean isStreaming() {
        return player.isTalking();
    }

    /** Sound of the window on or off (the selected window's sound button). */
    public void setTalking(boolean soundOn) {
        player.soundOn = soundOn;
    }

    public void setIntercom(boolean on) {
        if (on) {
            if (!player.isTalking()) {
                player.startTalk();
            }
        } else if (player.isTalking()) {
            player.stopTalk();
        }
    }

    public void startAudioChannel(boolean on, int activeType, int type) {
        if (!on) {
            setIntercom(false);
            return;
        }
        player.talkMode = activeType;
        player.startTalkWithParam(type);
    }

    public void startTalk(boolean begin, TalkExtraData extraData) {
        if (begin) {
            player.startVoiceTalk(extraData, null);
        } else if (player.isTalking()) {
            player.stopTalk();
        }
    }

    // ---------------------------------------------------------------- snapshot and record

    public static boolean ensureDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    public void saveSnapshot() throws Exception {
        saveImage(imagePath, new ResultListener() {
            @Override
            public void onValue(Integer num) {
                Toast.makeText(context, num, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onText(String text) {
                Toast.makeText(context, context.getString(R.string.image_s_save_in) + text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves the next drawn picture under path; the listener gets the file (onText) or a string
     * resource of the failure (onValue).
     */
    public void saveImage(String path, final ResultListener listener) {
        if (!SdCardUtil.isMounted()) {
            listener.onValue(R.string.sdcard_s_unavaible);
            return;
        }
        if (!ensureDir(path)) {
            listener.onValue(R.string.s_snap_fail);
            return;
        }
        player.setDeviceCallback(new AlarmListener() {
            @Override
            public void onSnapshot(boolean ok, String file, Bitmap bitmap) {
                player.setLoop(false);
                player.setDeviceCallback(null);
                if (ok) {
                    listener.onText(file);
                    if (snapCallListener != null) {
                        snapCallListener.onSnapResult(player.getHandle(), null, file);
                    }
                } else {
                    listener.onValue(R.string.s_snap_fail);
                }
            }
        });
        player.setSnapshotPathAndName(path, "");
        player.setLoop(true);
    }

    /**
     * Same as saveImage for a preset picture; a failure is reported as -1.
     */
    public void saveSnapshotToDir(String path, final ResultListener listener) {
        saveImage(path, new ResultListener() {
            @Override
            public void onValue(Integer num) {
                listener.onValue(-1);
            }

            @Override
            public void onText(String text) {
                listener.onValue(0);
                listener.onText(text);
            }
        });
    }

    public void toggleRecording() {
        if (player.isRecording()) {
            player.setRecording(false);
            Toast.makeText(context, context.getString(R.string.video_saves__in) + recordPath, Toast.LENGTH_SHORT).show();
        } else {
            if (!SdCardUtil.isMounted()) {
                Toast.makeText(context, R.string.sdcard_s_unavaible, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ensureDir(recordPath)) {
                Toast.makeText(context, R.string.s_snap_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            player.setSavePath(recordPath);
            player.setRecording(true);
        }
        refreshRecLabel();
    }

    public boolean refreshRecLabel() {
        boolean recording = player.isRecording();
        recLabel.setVisibility(recording ? View.VISIBLE : View.GONE);
        return recording;
    }

    // ---------------------------------------------------------------- device states

    /** Channel the commands address: the node's device channel, as the settings screens send it. */
    public int commandChannel() {
        return playNode != null ? playNode.getDev_ch_no() : 0;
    }

    public void sendJsonRequest(String json, ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        DeviceDataStore.sendCommand(player, json.getBytes(), mainHandler, callback);
    }

    public final void notifyEvent(int what) {
        if (eventHandler != null) {
            eventHandler.sendEmptyMessage(what);
        }
    }

    public void queryDeviceStates() {
        VMyCam1214ReqDevAbilityLevel req = new VMyCam1214ReqDevAbilityLevel();
        req.setOperation(109);
        req.setRequest_Type(0);
        req.setValue(new VMyCam1214ReqDevAbilityLevel.ValueBean(playNode != null ? playNode.getDev_ch_no() : 0));
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                VMyCam1214DevAbilityLevel level = JSON.parseObject(response.responseJson, VMyCam1214DevAbilityLevel.class);
                if (level != null && level.getResult() == 1) {
                    abilityLevel = level;
                    notifyEvent(MSG_LIGHT);
                }
            }

            @Override
            public void onError(Integer error) {
                Logger.log("VideoCanvas", "ability level failed " + error);
            }
        });

        DevPrivacy privacy = new DevPrivacy();
        privacy.setRequest_Type(0);
        privacy.setValue(new DevPrivacy.ValueBean(commandChannel(), 0));
        DeviceDataStore.sendCommand(player, privacy.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DevPrivacy state = JSON.parseObject(response.responseJson, DevPrivacy.class);
                if (state != null && state.getResult() == 1 && state.getValue() != null) {
                    privacyState = state;
                    notifyEvent(MSG_PRIVACY);
                }
            }

            @Override
            public void onError(Integer error) {
            }
        });

        MultiChannelAlarm alarm = new MultiChannelAlarm();
        alarm.setOperation(112);
        alarm.setRequest_Type(0);
        MultiChannelAlarm.ValueBean alarmValue = new MultiChannelAlarm.ValueBean();
        alarmValue.setChannel(commandChannel());
        alarm.setValue(alarmValue);
        DeviceDataStore.sendCommand(player, new Gson().toJson(alarm).getBytes(), mainHandler,
                new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        MultiChannelAlarm state = JSON.parseObject(response.responseJson, MultiChannelAlarm.class);
                        if (state != null && state.getResult() == 1 && state.getValue() != null) {
                            multiChannelAlarm = state;
                            notifyEvent(MSG_TRACK);
                        }
                    }

                    @Override
                    public void onError(Integer error) {
                    }
                });

        if (doubleScreen) {
            refreshDoubleScreen(channel);
        }
    }

    public VMyCam1214DevAbilityLevel getAbilityLevel() {
        return abilityLevel;
    }

    public boolean isLightSupported() {
        return abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getLamp_Light() == 1;
    }

    public boolean isPrivacySupported() {
        return privacyState != null && privacyState.getValue() != null;
    }

    public boolean isSmartTrackSupported() {
        return multiChannelAlarm != null && multiChannelAlarm.getValue() != null
                && multiChannelAlarm.getValue().getSmartTrack() != null;
    }

    public boolean isDoubleScreenDevice() {
        return doubleScreenState != null && doubleScreenState.getValue() != null;
    }

    public DevPrivacy getPrivacyState() {
        return privacyState;
    }

    public MultiChannelAlarm getMultiChannelAlarm() {
        return multiChannelAlarm;
    }

    public DevDoubleScreen getDoubleScreenState() {
        return doubleScreenState;
    }

    /** Smart-track state changed in the settings (1 on). */
    public void updateState(int trackState) {
        if (multiChannelAlarm != null && multiChannelAlarm.getValue() != null
                && multiChannelAlarm.getValue().getSmartTrack() != null) {
            multiChannelAlarm.getValue().getSmartTrack().setEnable(trackState);
            notifyEvent(MSG_TRACK);
        }
    }

    public void togglePrivacy() {
        if (privacyState == null || privacyState.getValue() == null) {
            return;
        }
        final int enable = privacyState.getValue().Enable == 1 ? 0 : 1;
        DevPrivacy req = new DevPrivacy();
        req.setRequest_Type(1);
        req.setValue(new DevPrivacy.ValueBean(commandChannel(), enable));
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DevPrivacy result = JSON.parseObject(response.responseJson, DevPrivacy.class);
                if (result != null && result.getResult() == 1) {
                    privacyState.getValue().Enable = enable;
                    notifyEvent(MSG_PRIVACY);
                } else {
                    Toast.makeText(context, R.string.modify_s_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Integer error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toggleSmartTrack() {
        if (!isSmartTrackSupported()) {
            return;
        }
        final MultiChannelAlarm.Enable track = multiChannelAlarm.getValue().getSmartTrack();
        final int enable = track.getEnable() == 1 ? 0 : 1;
        track.setEnable(enable);
        multiChannelAlarm.setOperation(112);
        multiChannelAlarm.setRequest_Type(1);
        DeviceDataStore.sendCommand(player, new Gson().toJson(multiChannelAlarm).getBytes(), mainHandler,
                new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        MultiChannelAlarm result = JSON.parseObject(response.responseJson, MultiChannelAlarm.class);
                        if (result == null || result.getResult() != 1) {
                            track.setEnable(enable == 1 ? 0 : 1);
                            Toast.makeText(context, R.string.modify_s_failed, Toast.LENGTH_SHORT).show();
                        }
                        notifyEvent(MSG_TRACK);
                    }

                    @Override
                    public void onError(Integer error) {
                        track.setEnable(enable == 1 ? 0 : 1);
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Reads the light-lamp settings (Op 110). */
    public void requestDevLight(final DataContract.DataCallback<VMyCam1214DevLight, Integer> callback) {
        VMyCam1214DevLight req = new VMyCam1214DevLight();
        req.setOperation(110);
        req.setRequest_Type(0);
        VMyCam1214DevLight.ValueBean value = new VMyCam1214DevLight.ValueBean();
        value.setChannel(commandChannel());
        req.setValue(value);
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                VMyCam1214DevLight light = JSON.parseObject(response.responseJson, VMyCam1214DevLight.class);
                if (light != null && light.getResult() == 1 && light.getValue() != null) {
                    callback.onSuccess(light);
                } else {
                    callback.onFailure(R.string.s_get_failed);
                }
            }

            @Override
            public void onError(Integer error) {
                callback.onFailure(error);
            }
        });
    }

    /** Switches the light lamp (Op 110 write) to a type for a time in seconds. */
    public void setDevLightValue(int lightType, int openTime) {
        VMyCam1214DevLight req = new VMyCam1214DevLight();
        req.setOperation(110);
        req.setRequest_Type(1);
        VMyCam1214DevLight.ValueBean value = new VMyCam1214DevLight.ValueBean(lightType, openTime);
        value.setChannel(commandChannel());
        req.setValue(value);
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                VMyCam1214DevLight result = JSON.parseObject(response.responseJson, VMyCam1214DevLight.class);
                if (result == null || result.getResult() != 1) {
                    Toast.makeText(context, R.string.modify_s_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Integer error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Reads the double-screen link (Op 120) of a channel. */
    public void refreshDoubleScreen(int channel) {
        DevDoubleScreen req = new DevDoubleScreen();
        req.setRequest_Type(0);
        req.setValue(new DevDoubleScreen.ValueBean(channel, 0));
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DevDoubleScreen state = JSON.parseObject(response.responseJson, DevDoubleScreen.class);
                if (state != null && state.getResult() == 1 && state.getValue() != null) {
                    doubleScreenState = state;
                    notifyEvent(MSG_DOUBLE_SCREEN);
                }
            }

            @Override
            public void onError(Integer error) {
            }
        });
    }

    /** Writes the double-screen link (Op 120); the callback (may be null) gets the device result. */
    public void setDoubleScreenState(final DevDoubleScreen.ValueBean value,
                                     final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        DevDoubleScreen req = new DevDoubleScreen();
        req.setRequest_Type(1);
        req.setValue(value);
        DeviceDataStore.sendCommand(player, req.toBytes(), mainHandler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DevDoubleScreen result = JSON.parseObject(response.responseJson, DevDoubleScreen.class);
                int code = result != null ? result.getResult() : 0;
                if (code == 1) {
                    // The device reports the new link state on the next read.
                    refreshDoubleScreen(value.Channel);
                }
                if (callback != null) {
                    callback.onSuccess(code);
                }
            }

            @Override
            public void onError(Integer error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
