/*
 * Shows and edits the alarm settings of one device channel. initViews reads the device ids and
 * play node from the intent and wires each row to a handler. It then starts two separate reads:
 * queryAlarmSettings asks the cloud service for the push-alarm state, and loadAlarmConfig asks the
 * device itself, on a worker thread, for its detection config for each feature. Each switch or
 * level change edits the shared static alarmConfig in place, and saveAlarmConfig sends the whole
 * object back to the device. Worker threads report through messageHandler, which runs on the UI
 * thread, shows toasts where needed and hides the loading indicator.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.core2.ApiCallbacks;
import app.core.ClientApi;
import db.TokenStore;
import app.quarerio.CommonUtils;
import app.quarerio.PlayNodeUtil;
import app.camera.ui.WheelPickerDialog;
import app.playback.DeviceClient;
import app.util.PushSubscriber;
import app.util.PushUnsubscriber;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.LanroNor.LiveView.MultiChannelAlarm;
import com.LanroNor.LiveView.VMyCam1214ChannelInfoReq;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214ChannelInfoRep;

import top.kdzn.vmycam.android.R;

public class AcVMyCam1214MultiAlarmSettings extends VMyCam1214WithBackActivity {
    /**
     * Message codes for messageHandler, also used by SaveSuccessHandler. MSG_QUERY_FAILED,
     * MSG_LOAD_SUCCESS and MSG_LOAD_FAILED have no branch of their own and only hide the loading
     * indicator.
     */
    public static final int MSG_NOTIFY_SUCCESS = 0;
    public static final int MSG_NOTIFY_FAILED = 1;
    public static final int MSG_SAVE_SUCCESS = 2;
    public static final int MSG_SAVE_FAILED = 3;
    public static final int MSG_QUERY_SUCCESS = 4;
    public static final int MSG_QUERY_FAILED = 5;
    public static final int MSG_LOAD_SUCCESS = 6;
    public static final int MSG_LOAD_FAILED = 7;
    /**
     * Static, so it can be set before the timer screen opens and read without a reference to this
     * activity; setTimer only ever sets motion.
     */
    public static EditTimerType timerType;
    /**
     * Static, so it outlives this screen and is shared with SmartTrackCallback. It is written on a
     * worker thread and read on the UI thread. It is cleared when a load starts and stays null
     * until that load succeeds, and every click handler checks for that.
     */
    public static MultiChannelAlarm alarmConfig;
    public final int mode = 13;
    @SuppressLint("HandlerLeak")
    public TextView nameText;
    public String deviceName;
    /**
     * Display names from R.array.sensor_type, indexed by level minus one. Level 1 shows element 0,
     * so every level shown must lie in 1..levelNames.length.
     */
    public String[] levelNames;
    public SwitchCompat notifySwitch;

    public TextView motionLevelText;
    public TextView humanLevelText;
    public TextView videoHideLevelText;
    public TextView vehicleLevelText;

    public SwitchCompat videoLoseSwitch, motionSwitch, humanMotionSwitch, vehicleMotionSwitch, smartTrackSwitch, videoBlindSwitch;

    /**
     * Device id passed to DeviceClient.callCustomFunc and to the level screens; when it is empty,
     * loadAlarmConfig and saveAlarmConfig do nothing.
     */
    public String currentId;
    /**
     * Read from the sDevId extra and separate from currentId; used by the cloud query and by push
     * subscribe and unsubscribe.
     */
    public String devId;
    public VMyCam1214Application app;
    public VMyCam1214PlayNode playNode;
    /**
     * Cloud-side alarm record set by queryAlarmSettings and read by the MSG_QUERY_SUCCESS branch;
     * it stays null until that query succeeds.
     */
    public TAlarmSetInfor alarmSetInfor;
    public WheelPickerDialog pendingRequest;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what == MSG_NOTIFY_SUCCESS) {
                ToastUtil.show(AcVMyCam1214MultiAlarmSettings.this, R.string.modify_s_success);
            } else if (what == MSG_NOTIFY_FAILED) {
                // revert the switch since the change did not go through
                notifySwitch.setChecked(!notifySwitch.isChecked());
                ToastUtil.show(AcVMyCam1214MultiAlarmSettings.this, R.string.modify_s_failed);
            } else if (what == MSG_SAVE_SUCCESS) {
                ToastUtil.show(AcVMyCam1214MultiAlarmSettings.this, R.string.modify_s_success);
            } else if (what == MSG_SAVE_FAILED) {
                ToastUtil.show(AcVMyCam1214MultiAlarmSettings.this, R.string.modify_s_failed);
            } else if (what == MSG_QUERY_SUCCESS) {
                boolean pushEnabled;
                // Push counts as on only when the cloud record has alarms set and
                // CommonUtils.hasNotifyType matches this phone's token; bIfSetAlarm of 0 always
                // leaves the switch unchecked.
                if (alarmSetInfor.bIfSetAlarm == 1) {
                    pushEnabled = CommonUtils.hasNotifyType(AcVMyCam1214MultiAlarmSettings.this, alarmSetInfor,
                            TokenStore.getToken(getActivity()));
                } else {
                    pushEnabled = false;
                }
                notifySwitch.setChecked(pushEnabled);
            }
            // Runs for every code, so each reply ends the loading state that its request started
            // with showLoading.
            dismissLoading();
        }
    };

    /**
     * These static accessors let the handler and callback classes in this package reach instance
     * fields; SaveSuccessHandler and SmartTrackCallback use getPlayNode, and SmartTrackCallback
     * also uses getSmartTrackSwitch.
     */
    public static TAlarmSetInfor getAlarmSetInfor(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.alarmSetInfor;
    }

    public static TAlarmSetInfor setAlarmSetInfor(AcVMyCam1214MultiAlarmSettings settings, TAlarmSetInfor infor) {
        settings.alarmSetInfor = infor;
        return infor;
    }

    public static Activity getActivityOf(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.getActivity();
    }

    public static VMyCam1214PlayNode getPlayNode(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.playNode;
    }

    public static SwitchCompat getMotionSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.motionSwitch;
    }

    public static SwitchCompat getVideoLoseSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.videoLoseSwitch;
    }

    public static SwitchCompat getHumanMotionSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.humanMotionSwitch;
    }

    public static SwitchCompat getVehicleMotionSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.vehicleMotionSwitch;
    }

    public static SwitchCompat getSmartTrackSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.smartTrackSwitch;
    }

    public static SwitchCompat getVideoBlindSwitch(AcVMyCam1214MultiAlarmSettings settings) {
        return settings.videoBlindSwitch;
    }

    /**
     * When a click listener runs, SwitchCompat has already toggled, so isChecked gives the state
     * the user asked for: checked subscribes and unchecked unsubscribes. Both paths report to a
     * SaveSuccessHandler, which on failure has messageHandler flip the switch back. With no stored
     * token nothing is sent.
     */
    public final void onNotifyToggle(View view) {
        String token = TokenStore.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            if (notifySwitch.isChecked()) {
                new PushSubscriber(
                        this, devId, token, playNode, new SaveSuccessHandler(this)).connectAndSubscribe();
            } else {
                new PushUnsubscriber(this, devId, token, playNode, new SaveSuccessHandler(this)).unsubscribe();
            }
            // Shown after the request starts; SaveSuccessHandler.handleMessage is what dismisses
            // it.
            showLoading();
        }
    }

    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();
        ClientApi.getInstance()
                .queryDeviceBySn(this.devId, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseQueryAlarmSettings result = (ResponseQueryAlarmSettings) message.obj;
                        if (result == null || result.h == null) {
                            AcVMyCam1214MultiAlarmSettings.this.messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                        }else if (result.h.e == 200 && result.b != null && result.b.devs != null && result.b.devs.length > 0) {
                            // Only the first entry is used, even when the service returns several.
                            alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(result.b.devs[0]);
                            messageHandler.sendEmptyMessage(MSG_QUERY_SUCCESS);
                        }else{
                            AcVMyCam1214MultiAlarmSettings.this.messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                        }
                        super.handleMessage(message);
                    }
                });
    }

    /**
     * Fetches this channel's detection config from the device on a new thread. The request is a
     * Gson-serialised VMyCam1214ChannelInfoReq with operation 112, Request_Type 0 and playNode's
     * channel, sent as bytes through custom function 0x10203. A reply counts only when ret is not
     * -1 and the fastjson-parsed result equals 1; anything else sends MSG_LOAD_FAILED.
     */
    public final void loadAlarmConfig() {
        // Cleared first so the click handlers ignore a config from an earlier load while this one
        // runs; it also stays null when currentId is empty.
        alarmConfig = null;
        if (!TextUtils.isEmpty(this.currentId)) {
            showLoading();
            new Thread() {
                @Override
                public void run() {
                    // app is assigned in initViews before this method is called.
                    DeviceClient client = app.getSdk();
                    VMyCam1214ChannelInfoReq req = new VMyCam1214ChannelInfoReq();
                    req.setOperation(112);
                    req.setRequest_Type(0);
                    VMyCam1214ChannelInfoReq.ValueBean bean = new VMyCam1214ChannelInfoReq.ValueBean();
                    bean.setChannel(playNode.getDev_ch_no());
                    req.setValue(bean);
                    String inputJson = new Gson().toJson(req);
                    DevResponse response = client.callCustomFunc(currentId, 0x10203,
                            inputJson.getBytes());
                    if (response != null && response.ret != -1) {
                        MultiChannelAlarm parsed = JSON.parseObject(
                                response.responseJson, MultiChannelAlarm.class);
                        if (parsed != null && parsed.getResult() == 1) {
                            // Stored before the UI runnable is queued, so the runnable and later
                            // clicks all read the same parsed object.
                            alarmConfig = parsed;
                            // View updates must run on the UI thread. A null feature block hides
                            // that feature's whole row. A present block sets its switch from
                            // enable == 1 and shows its level name, or hides the level row when
                            // the level is 0 or below.
                            runOnUiThread(() -> {
                                MultiChannelAlarm.Enable enable = alarmConfig.getValue().getMotion();
                                if (enable != null) {
                                    motionSwitch.setChecked(alarmConfig.getValue().getMotion().getEnable() == 1);
                                    if (alarmConfig.getValue().getMotion().getLevel() > 0) {
                                        // Example: level 2 shows levelNames[1].
                                        motionLevelText.setText(levelNames[alarmConfig.getValue().getMotion().getLevel() - 1]);
                                    } else {
                                        findViewById(R.id.ll_motion_level).setVisibility(View.GONE);
                                    }

                                    // The timer row, which setTimer handles, is shown only when
                                    // the device sends a motion timer.
                                    if (alarmConfig.getValue().getMotion().getTimer() != null) {
                                        findViewById(R.id.ll_motion_timer).setVisibility(View.VISIBLE);
                                    } else {
                                        findViewById(R.id.ll_motion_timer).setVisibility(View.GONE);
                                    }
                                } else {
                                    // 表示不支持移动侦测
                                    findViewById(R.id.cl_motion).setVisibility(View.GONE);
                                }
                                if (alarmConfig.getValue().getVideoLose() != null) {
                                    videoLoseSwitch.setChecked(alarmConfig.getValue().getVideoLose().getEnable() == 1);
                                } else {
                                    findViewById(R.id.rl_video_loss).setVisibility(View.GONE);
                                }
                                if (alarmConfig.getValue().getHuman() != null) {
                                    humanMotionSwitch.setChecked(alarmConfig.getValue().getHuman().getEnable() == 1);
                                    if (alarmConfig.getValue().getHuman().getLevel() > 0) {
                                        humanLevelText.setText(levelNames[alarmConfig.getValue().getHuman().getLevel() - 1]);
                                    } else {
                                        findViewById(R.id.ll_human_motion_level).setVisibility(View.GONE);
                                    }

                                } else {
                                    findViewById(R.id.cl_human_motion).setVisibility(View.GONE);
                                }
                                if (alarmConfig.getValue().getVehicle() != null) {
                                    // For vehicle, the enable field also holds the level. Any
                                    // value above 0 checks the switch and the same value picks the
                                    // name, so enable 3 shows levelNames[2]. onActivityResult for
                                    // request code 114 writes the chosen level into enable to
                                    // match.
                                    vehicleMotionSwitch.setChecked(alarmConfig.getValue().getVehicle().getEnable() > 0);
                                    if (alarmConfig.getValue().getVehicle().getEnable() > 0) {
                                        vehicleLevelText.setText(levelNames[alarmConfig.getValue().getVehicle().getEnable() - 1]);
                                    } else {
                                        findViewById(R.id.ll_vehicle_motion_level).setVisibility(View.GONE);
                                    }

                                } else {
                                    findViewById(R.id.cl_vehicle_motion).setVisibility(View.GONE);
                                }
                                if (alarmConfig.getValue().getSmartTrack() != null) {
                                    smartTrackSwitch.setChecked(alarmConfig.getValue().getSmartTrack().getEnable() == 1);
                                } else {
                                    findViewById(R.id.rl_smart_track).setVisibility(View.GONE);
                                }

                                if (alarmConfig.getValue().getVideoBlind() != null) {
                                    videoBlindSwitch.setChecked(alarmConfig.getValue().getVideoBlind().getEnable() == 1);
                                    if (alarmConfig.getValue().getVideoBlind().getLevel() > 0) {
                                        videoHideLevelText.setText(levelNames[alarmConfig.getValue().getVideoBlind().getLevel() - 1]);
                                    } else {
                                        findViewById(R.id.ll_video_hide_level).setVisibility(View.GONE);
                                    }

                                } else {
                                    // 表示不支持遮挡侦测
                                    findViewById(R.id.cl_video_hide).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // The parse gave null, or the result was not 1.
                            messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                        }
                    } else {
                        // The device gave no reply, or ret was -1.
                        messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                    super.run();
                }
            }.start();
        }
    }

    /**
     * Opens the level picker with the current motion level as the selected extra, or 0 when the
     * config is not loaded or has no motion block; the result comes back under request code 111.
     */
    public final void onMotionLevelClick(View view) {
        int level = (alarmConfig != null && alarmConfig.getValue().getMotion() != null) ? alarmConfig.getValue().getMotion().getLevel() : 0;
        startActivityForResult(new Intent(this, VMyCam1214AcAlarmMotionDetect.class).putExtra("currentId", currentId).putExtra("selected", level), 111);
    }

    /**
     * Writes the switch's new state into the shared config and saves it. Only smart track passes a
     * callback, so only its success is broadcast to other views. Before the config loads, the
     * switch moves but nothing is sent.
     */
    public final void onSmartTrackClick(View view) {
        if (alarmConfig != null && alarmConfig.getValue().getSmartTrack() != null) {
            alarmConfig.getValue().getSmartTrack().setEnable(smartTrackSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(new SmartTrackCallback(this));
        }
    }

    /**
     * Result comes back under request code 112; unlike motion, no current level is passed.
     */
    public final void onHumanLevelClick(View view) {
        startActivityForResult(new Intent(this, VMyCam1214AcAlarmMotionDetect.class).putExtra("currentId", currentId), 112);
    }

    /**
     * Result comes back under request code 114.
     */
    public final void onVehicleLevelClick(View view) {
        startActivityForResult(new Intent(this, VMyCam1214AcAlarmMotionDetect.class).putExtra("currentId", currentId), 114);
    }

    /**
     * Result comes back under request code 113.
     */
    public final void onVideoHideLevelClick(View view) {
        startActivityForResult(new Intent(this, VMyCam1214AcAlarmMotionDetect.class).putExtra("currentId", currentId), 113);
    }

    /**
     * Writes 1 or 0 into the motion block and saves the whole config; ignored until
     * loadAlarmConfig has stored one.
     */
    public final void onMotionSwitchClick(View view) {
        if (alarmConfig != null && alarmConfig.getValue().getMotion() != null) {
            alarmConfig.getValue().getMotion().setEnable(motionSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(null);
        }
    }
    /**
     * Same pattern as onMotionSwitchClick, for the video blind block.
     */
    public final void onVideoBlindSwitchClick(View v) {
        if (alarmConfig != null && alarmConfig.getValue().getVideoBlind() != null) {
            alarmConfig.getValue().getVideoBlind().setEnable(videoBlindSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(null);
        }
    }
    /**
     * Same pattern as onMotionSwitchClick, for the video lose block.
     */
    public final void onVideoLoseSwitchClick(View v) {
        if (alarmConfig != null && alarmConfig.getValue().getVideoLose() != null) {
            alarmConfig.getValue().getVideoLose().setEnable(videoLoseSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(null);
        }
    }
    /**
     * Same pattern as onMotionSwitchClick, for the human block.
     */
    public final void onHumanSwitchClick(View v) {
        if (alarmConfig != null && alarmConfig.getValue().getHuman() != null) {
            alarmConfig.getValue().getHuman().setEnable(humanMotionSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the labels and config unchanged and saves nothing.
        if (resultCode == RESULT_OK) {
            // The picker returns its choice in the Sensor extra; a missing extra counts as level
            // 1, shown as levelNames[0].
            int level = data.getIntExtra("Sensor", 1);
            if (requestCode == 111) {
                // The label changes even when no config is loaded; in that case the save below
                // sends nothing.
                motionLevelText.setText(levelNames[level - 1]);
                if (alarmConfig != null && alarmConfig.getValue().getMotion() != null) {
                    alarmConfig.getValue().getMotion().setLevel(level);
                }
            } else if (requestCode == 112) {
                humanLevelText.setText(levelNames[level - 1]);
                if (alarmConfig != null && alarmConfig.getValue().getHuman() != null) {
                    alarmConfig.getValue().getHuman().setLevel(level);
                }
            } else if (requestCode == 114) {
                vehicleLevelText.setText(levelNames[level - 1]);
                if (alarmConfig != null && alarmConfig.getValue().getVehicle() != null) {
                    alarmConfig.getValue().getVehicle().setEnable(level);
                }
            } else if (requestCode == 113) {
                videoHideLevelText.setText(levelNames[level - 1]);
                if (alarmConfig != null && alarmConfig.getValue().getVideoBlind() != null) {
                    alarmConfig.getValue().getVideoBlind().setLevel(level);
                }
            }

            // Runs for every RESULT_OK, including an unmatched request code, and sends the whole
            // config with whichever level changed.
            saveAlarmConfig(null);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_multi_alarm;
    }

    /**
     * Sets enable to 1 or 0, which for vehicle also resets the level held in that field.
     */
    public final void onVehicleSwitchClick(View v) {
        if (alarmConfig != null && alarmConfig.getValue().getVehicle() != null) {
            alarmConfig.getValue().getVehicle().setEnable(vehicleMotionSwitch.isChecked() ? 1 : 0);
            saveAlarmConfig(null);
        }
    }

    /**
     * Sends the whole shared config back to the device on a new thread, through the same custom
     * function 0x10203 used by loadAlarmConfig but with Request_Type 1. Success needs ret other
     * than -1 and a parsed result of 1. It then posts MSG_SAVE_SUCCESS and calls
     * callback.onSuccess on the worker thread, so a callback that touches views must post to the
     * UI thread itself. Failure only sends MSG_SAVE_FAILED and never calls onError.
     */
    public final void saveAlarmConfig(ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        // Without a device id or a loaded config, nothing is sent and no loading is shown.
        if (!TextUtils.isEmpty(currentId) && alarmConfig != null) {
            showLoading();
            new Thread() {
                public void run() {
                    DeviceClient sdk = app.getSdk();
                    // Set on the shared object itself, so the value stays 1 after the save.
                    alarmConfig.setRequest_Type(1);
                    String inputJson = new Gson().toJson(alarmConfig);
                    DevResponse response = sdk.callCustomFunc(currentId, 0x10203,
                            inputJson.getBytes());
                    if (response != null && response.ret != -1) {
                        VMyCam1214ChannelInfoRep rep = JSON.parseObject(response.responseJson, VMyCam1214ChannelInfoRep.class);
                        if (rep != null && rep.getResult() == 1) {
                            // On failure the switch that triggered the save is not reverted.
                            messageHandler.sendEmptyMessage(MSG_SAVE_SUCCESS);
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {
                            messageHandler.sendEmptyMessage(MSG_SAVE_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_SAVE_FAILED);
                    }
                    super.run();
                }
            }.start();
        }
    }

    /**
     * Handles only the motion timer row; any other view passed in does nothing.
     */
    public void setTimer(View v) {
        if (v.getId() == R.id.ll_motion_timer) {
            timerType = EditTimerType.motion;
            AcAlarmTimer.launch(this, playNode);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        app = (VMyCam1214Application) getApplicationContext();
        this.motionSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_action_switch);
        this.videoBlindSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_video_hide_switch);
        this.videoLoseSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_video_lose_switch);
        this.humanMotionSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_human_motion_switch);
        this.vehicleMotionSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_vehicle_motion_switch);
        this.smartTrackSwitch = (SwitchCompat) this.findViewById(R.id.id__toggle_smart_track_switch);
        motionLevelText = (TextView) findViewById(R.id.tv_motion_level);
        humanLevelText = (TextView) findViewById(R.id.tv_human_motion_level);
        vehicleLevelText = (TextView) findViewById(R.id.tv_vehicle_motion_level);
        videoHideLevelText = (TextView) findViewById(R.id.tv_video_hide_level);

        this.deviceName = this.getIntent().getStringExtra("deviceName");
        this.nameText = (TextView)this.findViewById(R.id.id__tv_name);
        this.nameText.setText((CharSequence)this.deviceName);

        this.currentId = this.getIntent().getStringExtra("currentId");
        this.devId = this.getIntent().getStringExtra("sDevId");
        levelNames = getResources().getStringArray(R.array.sensor_type);
        String nodeId = getIntent().getStringExtra("dwNodeId");
        // Looked up by dwNodeId among app.getAllNodes(); loadAlarmConfig uses its channel number,
        // and push and refresh events use the node itself.
        playNode = PlayNodeUtil.findNodeByNodeId(app.getAllNodes(), nodeId);
        notifySwitch = (SwitchCompat) findViewById(R.id.id__toggle_notify);
        notifySwitch.setOnClickListener(b -> { onNotifyToggle(b); });
        findViewById(R.id.ll_motion_level).setOnClickListener(b -> { onMotionLevelClick(b); });
        findViewById(R.id.ll_human_motion_level).setOnClickListener(b -> { onHumanLevelClick(b); });
        findViewById(R.id.ll_vehicle_motion_level).setOnClickListener(b -> { onVehicleLevelClick(b); });
        findViewById(R.id.ll_video_hide_level).setOnClickListener(b -> { onVideoHideLevelClick(b); });
        motionSwitch.setOnClickListener(b -> { onMotionSwitchClick(b); });
        videoBlindSwitch.setOnClickListener(b -> { onVideoBlindSwitchClick(b); });
        videoLoseSwitch.setOnClickListener(b -> { onVideoLoseSwitchClick(b); });
        humanMotionSwitch.setOnClickListener(b -> { onHumanSwitchClick(b); });
        vehicleMotionSwitch.setOnClickListener(b -> { onVehicleSwitchClick(b); });
        smartTrackSwitch.setOnClickListener(b -> { onSmartTrackClick(b); });

        // The cloud query and the device load run at the same time, and either may finish first.
        queryAlarmSettings();
        loadAlarmConfig();
    }

    /**
     * This class only ever sets motion.
     */
    public enum EditTimerType {
        motion,
        human_motion,
        video_hide,
        helmet,
        flame,
        ebike,
        tripWire
    }
}
