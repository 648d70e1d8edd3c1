/*
 * Shows live video for one or more camera nodes passed in the launch intent, together with
 * recorded-clip controls and a message list. parseIntent makes the first node current. initView
 * then wires the play layout's listeners, decides between double screen and the page grid, starts
 * playback, adds the preview menu fragment, builds the two tabs and sizes the video area. Playback
 * state callbacks from the play layout update the landscape toolbar icons and are forwarded to the
 * preview menu fragment, so the two sets of controls agree. NodeRefreshEvent posts over EventBus
 * rename the node and update its alarm and state. The activity registers with EventBus in
 * beforeCreate and unregisters in onDestroy, and playback is restarted on resume and stopped on
 * pause and destroy.
 */
package com.galnozo.android.uicomponents.realview.video;

import event.NodeRefreshEvent;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.log.AlarmCallback;
import app.log.Logger;
import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.playback.PlayerController;
import db.TokenStore;
import app.util.PushSubscriber;
import app.util.PushUnsubscriber;
import app.util.ServerConfig;

import com.Player.Source.TAlarmMotionDetect;
import com.LanroNor.LiveView.DevDoubleScreen;
import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.StateChangeListener;
import com.LanroNor.LiveView.VMyCam1214MenuBean;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnozo.android.Customize.VideoLayout;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214DvrSetActivity;
import com.galnozo.android.uicomponents.main.TabEntity;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.video.h264.SLinkLibMakeMP4;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

/**
 * Most fields are filled by ButterKnife bindings or by parseIntent before initView runs, and the
 * listener callbacks below read them, so they must be set before playback starts reporting.
 */
public class VideoActivity extends VMyCam1214WithBackActivity {
    /**
     * These are the two values passed to setMediaStreamType and stored in streamType when playback
     * reports its stream.
     */
    public static final int STREAM_HIGH = 0;
    public static final int STREAM_CLEAR = 1;
    @BindView(R.id.id_iv_title)
    public TextView titleText;
    @BindView(R.id.ll_fragment_preview_menu)
    public LinearLayout previewLayout;
    @BindView(R.id.ll_fragment_message)
    public LinearLayout messageLayout;
    @BindView(R.id.play_layout)
    public VMyCam1214PlayLayout playLayout;
    @BindView(R.id.video_layout)
    public VideoLayout videoLayout;
    @BindView(R.id.id__tv_time)
    public TextView timeText;
    @BindView(R.id.id__tv_device_name)
    public TextView deviceNameText;
    @BindView(R.id.id__tv_stream_alert)
    public TextView streamInfoText;
    @BindView(R.id.id__btn_audio1)
    public ImageButton voiceButton;
    @BindView(R.id.id__id__btn_record1)
    public ImageButton recordButton;
    @BindView(R.id.id__btn_alarm)
    public TextView alertText;
    @BindView(R.id.id__id__btn_record)
    public TextView recordLabel;
    @BindView(R.id.id__id__btn_snap)
    public TextView snapLabel;
    @BindView(R.id.tv_fragment_state)
    public TextView statusLabel;

    @BindView(R.id.btn_setting)
    public ImageButton settingButton;
    @BindView(R.id.cl_real_play_top)
    public View titleBar;
    @BindView(R.id.real_cloud_top_bar)
    public View toolBar;
    @BindView(R.id.ll_live_land_top)
    public View landBarLeft;
    @BindView(R.id.btnid_record)
    public ImageButton toolRecordButton;
    @BindView(R.id.playviewid_cloud_sound)
    public ImageButton soundButton;
    @BindView(R.id.playviewid_cloud_talk)
    public ImageButton talkButton;
    @BindView(R.id.id_quality_high)
    public RadioButton hdRadio;
    @BindView(R.id.id_quality_clear)
    public RadioButton sdRadio;
    @BindView(R.id.ll_live_land_bottom)
    public View landBarMiddle;
    @BindView(R.id.ll_live_land_bottom_btns)
    public View landBarRight;
    @BindView(R.id.playviewid_cloud_stream)
    public ImageButton qualityButton;
    @BindView(R.id.fragment_layout_tab)
    public CommonTabLayout tabLayout;

    /**
     * Comes from the "nodes" intent extra; its size decides the page grid and whether the
     * double-screen case applies.
     */
    public List<VMyCam1214PlayNode> nodeList;
    public VMyCam1214PlayNode currentNode;
    /**
     * Stays at -1 (no stream known) unless the double-screen case forces 0. A play-state report of
     * 2 replaces it with the layout's stream type, and because -1 differs from both real values,
     * the first such report always refreshes the quality controls.
     */
    public int streamType = -1;
    /**
     * Number of canvases per page handed to the play layout: 1, 4 or 9, chosen in
     * initPlayerListeners.
     */
    public int onePageNum = 1;
    public boolean notifyEnabled = true;
    public volatile boolean running = true;
    public VideoLivePreviewMenuFragment previewMenuFragment;
    public VideoMessageFragment messageFragment;
    public boolean openMessage;
    public boolean ptzEnabled = false;

    /**
     * Asks for the opposite of the last reported stream without changing streamType itself;
     * streamType changes only when playback reports state 2 again. For example, streamType 0
     * requests 1, and streamType -1 (nothing reported yet) requests 0.
     */
    private void toggleStreamType() {
        if (streamType == STREAM_HIGH) {
            playLayout.setMediaStreamType(1);
        } else {
            playLayout.setMediaStreamType(0);
        }
    }

    /**
     * Passed to videoLayout.toggleRecording. A successful record result puts the record button
     * back to its idle image. Snap results are ignored here.
     */
    public AlarmCallback recordCallback = new AlarmCallback() {
        @Override public void onSnapResult(boolean b, Bitmap bitmap) {

        }

        @Override
        public void onRecordResult(boolean b, String s) {
            if (b) {
                recordButton.setImageResource(R.drawable.vmycam1214_btn_record_new);
            }
        }
    };

    /**
     * Installs the snap result listener on the video layout. A numeric result is shown as a
     * resource-id toast, and a text result is shown after the "saved in" prefix. Any exception is
     * printed and the screen carries on.
     */
    private void initSnapListener() {
        try {
            videoLayout.setSnap(new ResultListener() {
                @Override
                public void onValue(Integer value) {
                    showToast(value);
                }

                @Override
                public void onText(String value) {
                    showTextToast(getString(R.string.image_s_save_in)+value);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Masks out everything but the screen-size bits, so only the large and xlarge size classes
     * count as a tablet; normal and small do not.
     */
    private boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @OnClick({R.id.id__ib_exit_full_screen, R.id.id__iv_full_screen, R.id.id__btn_stream,
            R.id.id__btn_talk, R.id.id__btn_alarm, R.id.btn_setting,
            R.id.id__id__btn_record, R.id.id__id__btn_snap,
            R.id.id__btn_audio, R.id.id__btn_setting
    })
    public void onViewClicked(View view) {
        // Portrait controls bound by ButterKnife. Talk, record and snap are delegated to the
        // preview menu fragment, which exists only after showPreviewMenu has run, hence the null
        // checks.
        switch (view.getId()) {
            case R.id.id__ib_exit_full_screen:
                if (isTablet(this)) {
                    finish();
                } else {
                    switchOrientation();
                }
                switchOrientation();
                break;
            case R.id.id__iv_full_screen:
                switchOrientation();
                break;
            case R.id.btn_setting:
                // Opens the configuration for the node selected in the play layout, not the
                // currentNode field.
                DeviceNVRConfigActivity.launch(getContext(), playLayout.getCurrentNode());
                break;
            case R.id.id__btn_stream:
                toggleStreamType();
                break;
            case R.id.id__btn_talk:
                if (previewMenuFragment != null) {
                    previewMenuFragment.talk(false);
                }
                break;
            case R.id.id__btn_alarm:
                toggleMotionAlarm();
                break;
            case R.id.id__btn_audio:
                playLayout.updateSelectedCanvas();
                break;
            case R.id.id__btn_setting:
                // Uses currentNode, which onSelectChanged keeps in step with the selected canvas.
                VMyCam1214DvrSetActivity.start(this, currentNode);
                break;
            case R.id.id__id__btn_record:
                if (previewMenuFragment != null) {
                    previewMenuFragment.record();
                }
                break;
            case R.id.id__id__btn_snap:
                if (previewMenuFragment != null) {
                    previewMenuFragment.snap();
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // A missing extra reads as false, which is what launch relies on.
        openMessage = intent.getBooleanExtra("isMessage",false);
        nodeList = (ArrayList<VMyCam1214PlayNode>) intent.getSerializableExtra("nodes");
        // The result is true only when at least one node arrived; every later use of currentNode
        // in this class assumes that.
        if (nodeList != null && nodeList.size() > 0) {
            currentNode = nodeList.get(0);
        }
        return currentNode != null;
    }

    /**
     * The screen is built afresh from the intent's nodes on every create, as on a first start, so
     * the saved state is not used: fragments restored from it would lack their layout and node, and
     * a restored tab bar would not match the part shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    /**
     * Does not call super, so the views' saved states are not restored either, which matches the
     * fresh build in onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void beforeCreate() {
        super.beforeCreate();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps the display awake for as long as the play layout is shown.
        playLayout.setKeepScreenOn(true);
        // Must come first: it starts playback and applies the orientation, and it relies on
        // nodeList and currentNode from parseIntent.
        initPlayerListeners();
        showPreviewMenu();
        titleText.setText(currentNode.getName());
        initTabs();
        // Runs after the tabs exist, because adjustVideoSize may switch to the message tab.
        runOnUiThread(this::adjustVideoSize);
    }

    /**
     * Sends the nodes in the "nodes" extra and leaves "isMessage" unset, so the live preview
     * opens.
     */
    public static void launch(Context context, ArrayList<VMyCam1214PlayNode> nodes) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("nodes", nodes);
        context.startActivity(intent);
    }

    /**
     * With openMessage true, adjustVideoSize selects the message tab and shows the message list.
     */
    public static void launchMessage(Context context, ArrayList<VMyCam1214PlayNode> nodes , boolean openMessage) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("isMessage",openMessage);
        context.startActivity(intent);
    }

    /**
     * Handles the video layout's buttons for recorded playback: play/pause, download, record and
     * snap.
     */
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.id__btn_audio1:
                // togglePlayPause reports the new state; true shows the voice-open image.
                if (videoLayout.togglePlayPause()) {
                    voiceButton.setImageResource(R.drawable.vmycam1214_btn_voice_open_sel);
                } else {
                    voiceButton.setImageResource(R.drawable.vmycam1214_btn_voice_close_nor);
                }
                break;
            case R.id.id__id__btn_download:
                // A download needs both the source path and the saved name; if either is empty,
                // the click does nothing.
                if (TextUtils.isEmpty(videoLayout.filePath)) {
                    return;
                }

                if (TextUtils.isEmpty(videoLayout.savedPath)) {
                    return;
                }

                File dir = new File(videoLayout.recordPath);

                // A non-empty file whose name contains savedPath counts as already downloaded.
                // Zero-length files are skipped so they do not block a retry. When listFiles
                // returns null or nothing, the directory is created.
                File[] fs = dir.listFiles();
                if (fs != null && fs.length > 0) {
                    for (File file : fs) {
                        Logger.debug("listFiles", "" + file.getName());
                        if (file.length() > 0) {
                            if (file.getName().contains(videoLayout.savedPath)) {
                                //文件已经存在
                                showTextToast(getString(R.string.file_exist));
                                return;
                            }
                        }
                    }
                } else {
                    dir.mkdirs();
                }
                showLoading();
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                String dateTimeSucccess  = formatter.format(currentTime);
                // recordPath is joined directly, so it must end with a separator. With savedPath
                // "clip" the result is recordPath plus a 17-digit time stamp plus "_clip.mp4", and
                // the stamp keeps each output name distinct.
                String outputPath = videoLayout.recordPath+dateTimeSucccess+"_"+videoLayout.savedPath + ".mp4";

                // ffmpeg arguments: read filePath, drop audio with -an, and copy the remaining
                // streams unchanged with -c copy into outputPath.
                String[] cmd = new String[]{

                        "ffmpeg",
                        "-protocol_whitelist",
                        "\"file,udp,http,https,rtp,tcp,udp\"",
                        "-i",
                        videoLayout.filePath,
                        "-an",
                        "-c",
                        "copy",
                        outputPath
                };
                // Set to 1 before the job is queued and back to 0 in both the success and the
                // failure path.
                SLinkLibMakeMP4.ffmpegExecuteLog(1);
                SLinkLibMakeMP4.setListener(new SLinkLibMakeMP4.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        Logger.info("ffmpegExecute","onProgress()="+progress);

                    }

                    @Override
                    public void onSuccess() {
                        Logger.debug("ffmpegExecute","download onSuccess()");
                        // Posting to the view keeps the toast and loading-dialog work on the main
                        // thread, whichever thread reports completion.
                        videoLayout.post(()->{
                            onDownloadSuccess();
                        });
                    }

                    @Override
                    public void onFailure() {
                        Logger.info("ffmpegExecute","download onFailure()");
                        videoLayout.post(()->{
                            onDownloadFail(outputPath);
                        });
                    }

                    public final void onDownloadFail(String outputPath){
                        // Removes the partly written output before the failure toast.
                        new File(outputPath).delete();
                        showToast(R.string.download_s_fail1);
                        dismissLoading();
                        SLinkLibMakeMP4.ffmpegExecuteLog(0);
                    }

                    public final void onDownloadSuccess(){
                        showToast(R.string.download_s_succeed1);
                        dismissLoading();
                        SLinkLibMakeMP4.ffmpegExecuteLog(0);

                    }
                });
                SLinkLibMakeMP4.enqueue(cmd);

                break;
            case R.id.id__id__btn_record1:
                // toggleRecording returns true when recording has started; the icon then shows
                // recording, otherwise idle.
                if (videoLayout.toggleRecording(recordCallback)) {
                    recordButton.setImageResource(R.drawable.vmycam1214_btn_recording);
                } else {
                    recordButton.setImageResource(R.drawable.vmycam1214_btn_record_new);
                }
                break;
            case R.id.id__id__btn_snap1:
                initSnapListener();
                break;

        }
    }

    /**
     * Landscape enters full screen, hides the title and tool bars and shows the three landscape
     * bars. Portrait does the reverse. In both cases the play layout is told the orientation
     * through isLand.
     */
    public void applyOrientation(Configuration config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLand = true;
            enterFullScreen();
            titleBar.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
            playLayout.setLand(isLand);
            landBarLeft.setVisibility(View.VISIBLE);
            landBarMiddle.setVisibility(View.VISIBLE);
            landBarRight.setVisibility(View.VISIBLE);
        } else {
            isLand = false;
            exitFullScreen();
            titleBar.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            playLayout.setLand(isLand);
            landBarLeft.setVisibility(View.GONE);
            landBarMiddle.setVisibility(View.GONE);
            landBarRight.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the fragment, binds it to playLayout and adds it. Later calls use
     * replace, which removes everything else in ll_content, such as the message fragment, and
     * reinserts the same instance. In both cases the preview area is shown and the message area
     * hidden.
     */
    public void showPreviewMenu(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previewMenuFragment == null) {
            previewMenuFragment = new VideoLivePreviewMenuFragment();
            previewMenuFragment.setPlayLayout(playLayout);
            transaction.add(R.id.ll_content, previewMenuFragment, VideoLivePreviewMenuFragment.class.getName())
                    .commit();
        } else {
            transaction.replace(R.id.ll_content, previewMenuFragment, VideoLivePreviewMenuFragment.class.getName())
                    .commit();
        }
        previewLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        currentNode.setName(event.getNode().getName());
        if (titleText != null) {
            titleText.setText(currentNode.getName());
        }

        if (playLayout.getCurrentNode() != null) {
            if (event.alarmChanged) {
                String token = TokenStore.getToken(this);
                // The alarm notify flag is updated only with a token and only when the event is
                // for the selected node; alarmState 1 means on.
                if (!TextUtils.isEmpty(token) && playLayout.getCurrentNode().getNodeId().equals(event.getNode().getNodeId())) {
                    playLayout.setAlarmNotify(playLayout.getIndex(), event.alarmState == 1, token);
                }
            }
            if (event.stateChanged) {
                playLayout.getVideoCanvas().updateState(event.state);
            }
            // The layout's current node is then replaced by the event's node object.
            playLayout.setCurrentNode(event.getNode());
        }
    }

    public void initPlayerListeners() {
        // Every selection change goes through onSelectChanged, which keeps currentNode and the
        // title in step.
        playLayout.setSelectChangeListener(index -> onSelectChanged(index));
        playLayout.setOnSelectNumListener(new VMyCam1214PlayLayout.SelectNumListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNumberSelected(int num) {
                if (playLayout != null && previewMenuFragment != null) {

                }
            }
        });

        // Each callback mirrors a playback state into the landscape icons and then into the
        // preview menu through showMenuState with the same index and state, so the portrait menu
        // matches.
        playLayout.setStateChangeListener(new StateChangeListener() {
            @Override
            public void onRecordStateChanged(int index, boolean state) {
                if (playLayout == null) {
                    return;
                }
                if (state) {
                    setDrawableTop(recordLabel, R.drawable.vmycam1214_btn_recording);
                    toolRecordButton.setImageResource(R.drawable.playview_tool_bar_recordvmycam1214_);
                } else {
                    setDrawableTop(recordLabel, R.drawable.vmycam1214_btn_record_new);
                    toolRecordButton.setImageResource(R.drawable.playview_tool_bar_record_hvmycam1214_);
                }
                if (playLayout != null &&previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.Record, index, state);
                }
            }

            @Override
            public void onToolbarVisibilityChanged(int index, boolean state) {
                // The three landscape bars are always shown or hidden together.
                if (state) {
                    landBarLeft.setVisibility(View.VISIBLE);
                    landBarMiddle.setVisibility(View.VISIBLE);
                    landBarRight.setVisibility(View.VISIBLE);
                } else {
                    landBarLeft.setVisibility(View.GONE);
                    landBarMiddle.setVisibility(View.GONE);
                    landBarRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayStateChanged(int index, int state, String token, String stream, int code) {
                if (playLayout == null) {
                    return;
                }
                // A state of -6151 opens the traffic dialog. State 2 compares the layout's stream
                // type with the last one seen, and only a change updates the radios, the quality
                // icon and the HD menu item. For example, -1 followed by a report of 1 checks SD
                // and marks HD off.
                if (state == -6151) {
                    showTrafficDialog();
                } else if (state == 2) {
                    if (streamType != playLayout.getStreamType()) {
                        streamType = playLayout.getStreamType();
                        if (streamType == 1) {
                            sdRadio.setChecked(true);
                            qualityButton.setImageResource(R.drawable.play_land_sd);
                        } else {
                            hdRadio.setChecked(true);
                            qualityButton.setImageResource(R.drawable.play_land_hd);
                        }
                        if (playLayout != null &&previewMenuFragment != null) {
                            previewMenuFragment.showMenuState(
                                    VMyCam1214MenuBean.MenuType.HD,
                                    index,
                                    streamType == 0);
                        }
                    }
                }
            }

            @Override
            public void onSwitchStateChanged(int index, boolean state) {
            }

            @Override
            public void onAudioStateChanged(int index, boolean state) {
                if (playLayout == null) {
                    return;
                }
                if (state) {
                    soundButton.setImageResource(R.drawable.playview_cloud_sound_hvmycam1214_);
                } else {
                    soundButton.setImageResource(R.drawable.playview_cloud_soundvmycam1214_);
                }
                if (playLayout != null && previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.Audio, index, state);
                }
            }

            @Override
            public void onValueChanged(int index, int state) {

            }

            @Override
            public void onTalkStateChanged(int index, boolean state) {
                if (playLayout == null) {
                    return;
                }
                if (state) {
                    talkButton.setImageResource(R.drawable.playview_cloud_talk_hvmycam1214_);
                } else {
                    talkButton.setImageResource(R.drawable.playview_cloud_talkvmycam1214_);
                }
                if (playLayout != null &&previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.Talk, index, state);
                }
            }

            @Override
            public void onPrivacyStateChanged(int index, boolean state) {
                if (playLayout != null &&previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.Privacy, index, state);
                }
            }

            @Override
            public void onTrackStateChanged(int index, boolean state) {
                if (playLayout != null && previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.Track, index, state);
                }
            }

            @Override
            public void onBatteryLow() {
            }

            @Override
            public void onAlarmStateChanged(int index, boolean state) {
                // Both the label text and its top image follow the alarm state.
                alertText.setText(getString(state ? R.string.alert_on : R.string.alert_off));
                setDrawableTop(alertText, state ? R.drawable.vmycam1214_btn_on_alert : R.drawable.vmycam1214_btn_off_alert);
            }

            @Override
            public void onDoubleScreenLinkChanged(int index, boolean state) {
                if (playLayout != null && previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.DoubleScreenLink, index, state);
                }
            }

            @Override
            public void onLightLampStateChanged(int index, boolean state) {
                if (playLayout != null && previewMenuFragment != null) {
                    previewMenuFragment.showMenuState(VMyCam1214MenuBean.MenuType.LightLamp, index, state);
                }
            }
        });
        /**
         * 双联判断
         */
        if (currentNode.dev_type == 8) {
            // For dev_type 8, a single node always plays as double screen. With two nodes, the
            // loop breaks at the first node whose parent id differs from currentNode's, and
            // reaching the last index without a break sets the flag. For example, two nodes with
            // the same parent reach i == 1 and set it, while a different parent on the second node
            // leaves it false.
            if (nodeList.size() == 1) {
                playLayout.isDoubleScreen = true;
            } else if (nodeList.size() == 2) {
                for (int i = 0; i< nodeList.size(); i++) {
                    VMyCam1214PlayNode playNode = nodeList.get(i);
                    if (!currentNode.getParentId().equals(playNode.getParentId())) {
                        break;
                    }
                    if (i == nodeList.size()-1) {
                        playLayout.isDoubleScreen = true;
                    }
                }
            }
        }
        // Double screen always starts on stream 0, so the first state-2 report is compared against
        // 0 rather than -1.
        if (playLayout.isDoubleScreen) {
            streamType = 0;
        }
        playLayout.initPlay(this, nodeList, streamType, LoginManager.playScaleType);
        // More than 4 nodes gives 9 per page, 2 to 4 nodes give 4, and one node gives 1; for
        // example, 3 nodes give 4 and 5 nodes give 9.
        if (nodeList != null) {
            if (nodeList.size() > 4) {
                onePageNum = 9;
            } else if (nodeList.size()>1) {
                onePageNum = 4;
            }else{
                onePageNum = 1;
            }
        }
        playLayout.setOnePageNum(onePageNum);
        // Applies the starting orientation once; later changes arrive through
        // onConfigurationChanged.
        applyOrientation(getResources().getConfiguration());
        // Unsupported features hide both the landscape button and the portrait button.
        if (!currentNode.isSupportTalk) {
            findViewById(R.id.playviewid_cloud_talk).setVisibility(View.GONE);
            findViewById(R.id.id__btn_talk).setVisibility(View.GONE);
        }
        if (!currentNode.isSupportAudio) {
            findViewById(R.id.playviewid_cloud_sound).setVisibility(View.GONE);
            findViewById(R.id.id__btn_audio).setVisibility(View.GONE);
        }
        if (!currentNode.isSupportSettings) {
            settingButton.setVisibility(View.GONE);
        }
    }



    /**
     * An index past the last node is an empty grid slot, so the title falls back to the live
     * category. For example, with 3 nodes in a 4-grid, index 3 exceeds 2. Otherwise currentNode
     * follows the layout, and the name is shown only while that canvas plays.
     */
    public final void onSelectChanged(int index) {
        if (index > nodeList.size()-1) {
            if (titleText != null) {
                titleText.setText(R.string.main_s_category_live);
            }
            return;
        }
        currentNode = playLayout.getCurrentNode();
        if (titleText != null) {
            if (playLayout.getVideoCanvas().isPlaying()) {
                titleText.setText(currentNode.getName());
            } else {
                titleText.setText("");
            }
        }
    }

    public final void adjustVideoSize() {
        videoLayout.initView();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        // 16:9 video area across the full screen width
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoLayout.getLayoutParams();
        params.width = width;
        // For a display width of 1080, 9 * 1080 / 16 = 607.5, which is truncated to a height of
        // 607.
        params.height = (int) (9.0f * width / 16.0f);
        params.gravity = Gravity.CENTER_VERTICAL;
        videoLayout.setLayoutParams(params);
        // For a message launch, the tab bar is set to the message tab and the list is shown 100 ms
        // later through a post on videoLayout.
        if (openMessage) {
            tabLayout.setCurrentTab(1);
            videoLayout.postDelayed(this::showMessageList, 100);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    /**
     * Landscape controls. While the current canvas plays, the quality radios request their stream
     * directly. Otherwise they fall back to toggleStreamType, which flips from the last reported
     * stream.
     */
    public void onLandViewClick(View view) {
        switch (view.getId()) {
            case R.id.playviewid_cloud_stream:
                toggleStreamType();
                break;
            case R.id.id_quality_high:
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(0);
                } else {
                    toggleStreamType();
                }
                break;
            case R.id.id_quality_clear:
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(1);
                } else {
                    toggleStreamType();
                }
                break;
            case R.id.playviewid_cloud_talk:
                if (previewMenuFragment != null) {
                    previewMenuFragment.talk(false);
                }
                break;
            case R.id.playviewid_cloud_sound:
                // The sound button calls the same method as the portrait audio button.
                playLayout.updateSelectedCanvas();
                break;
            case R.id.btnid_record:
                if (previewMenuFragment != null) {
                    previewMenuFragment.record();
                }
                break;
            case R.id.btnid_snap:
                if (previewMenuFragment != null) {
                    previewMenuFragment.snap();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Canvases are restarted before the base class resumes.
        playLayout.restartPageCanvases();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pause and destroy stop playback through scheduleStop with the same arguments.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        playLayout.scheduleStop(true, 0);
        // Pairs with the registration in beforeCreate, so events stop reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Always returns false, so the touch is not consumed here. For talk, down starts push-to-talk
     * on the selected channel and up or cancel stops it; any other action returns early. The
     * direction pads go through sendPtzCommand at level 6.
     */
    public boolean onPtzTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_talk_press_land:
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        playLayout.setPPT(false);
                    } else if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    playLayout.setPPT(false);
                } else {
                    try {
                        playLayout.setPPTSelectChannel(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.vmcid1214ptz_up_land:
                sendPtzCommand(event, VMyCam1214PlayLayout.PTZ_UP, 6);
                break;
            case R.id.vmcid1214ptz_down_land:
                sendPtzCommand(event, VMyCam1214PlayLayout.PTZ_DOWN, 6);
                break;
            case R.id.vmcid1214ptz_left_land:
                sendPtzCommand(event, VMyCam1214PlayLayout.PTZ_LEFT, 6);
                break;
            case R.id.vmcid1214ptz_right_land:
                sendPtzCommand(event, VMyCam1214PlayLayout.PTZ_RIGHT, 6);
                break;
        }

        return false;
    }

    /**
     * Down starts a move in the given direction, and up or cancel sends PTZ_STOP with the same
     * level. Other actions, such as move, send nothing, so the camera turns only while the finger
     * is held down.
     */
    public void sendPtzCommand(MotionEvent event, int direction, int level) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_STOP, level);
            }
        } else {
            playLayout.sendPtzMove(direction, level);
        }
    }

    /**
     * The current alarm state of the selected canvas decides the path. When it is set, PushUnsubscriber
     * runs and afterwards notify is turned off and motion detection is set to 0. When it is not
     * set, PushSubscriber subscribes and afterwards notify is turned on and detection is set to
     * 1. Both paths act only on message what == 0. Nothing happens without a token or a current
     * node.
     */
    @SuppressLint("HandlerLeak")
    public void toggleMotionAlarm() {
        String token = TokenStore.getToken(this);
        if (!TextUtils.isEmpty(token) && playLayout.getCurrentNode() != null) {
            if (playLayout.isCanvasAlarmSet(playLayout.getIndex())) {
                new PushUnsubscriber(this, playLayout.getCurrentNode().getDevId(), token, playLayout.getCurrentNode(), new Handler() {
                    @Override public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            playLayout.setAlarmNotify(playLayout.getIndex(), false, token);
                            new MotionDetectThread(0).start();
                        }
                    }
                }).execute();
            } else {
                new PushSubscriber(this, playLayout.getCurrentNode().getDevId(), token, playLayout.getCurrentNode(), new Handler() {
                    @Override public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            playLayout.setAlarmNotify(playLayout.getIndex(), true, token);
                            new MotionDetectThread(1).start();
                        }
                    }
                }).connectAndSubscribe();
            }
        }
    }

    /**
     * Runs off the main thread because it reads and writes the device's motion detection settings.
     * It does nothing unless the player core is connected. It writes only when the read returns 0
     * and the enable flag differs; for example, alarmEnable 1 with a device value of 0 sets 1 and
     * writes it back.
     */
    public class MotionDetectThread extends Thread {
        public int alarmEnable;

        public MotionDetectThread(int alarmEnable) {
            this.alarmEnable = alarmEnable;
        }

        @Override
        public void run() {
            PlayerController playerCore = playLayout.getPlayerCore();
            if (playerCore != null && playerCore.isConnected()) {
                TAlarmMotionDetect tAlarmMotionDetect = new TAlarmMotionDetect();
                if (playerCore.getMotionDetect(playerCore.filePath, tAlarmMotionDetect) == 0L &&
                        alarmEnable != tAlarmMotionDetect.bIfEnable) {
                    tAlarmMotionDetect.bIfEnable = alarmEnable;
                    if (playerCore.setMotionDetect(playerCore.filePath, tAlarmMotionDetect) == 0L) {
                    }
                }
            }
        }
    }

    /**
     * Tab position 0 shows the preview menu and position 1 the message list; reselecting a tab
     * does nothing.
     */
    public void initTabs() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabEntity(getString(R.string.tab_realtime), 0, 0));
        list.add(new TabEntity(getString(R.string.tab_message), 0, 0));
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    showPreviewMenu();
                } else if (position == 1) {
                    showMessageList();
                }
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set first to the
     * drawable's minimum size.
     */
    public void setDrawableTop(TextView view, int drawId) {
        Drawable drawable = getDrawable(drawId);
        drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Non-null while a traffic dialog is showing, which stops a second one from opening.
     */
    public AlertDialog.Builder trafficDialogBuilder;
    /**
     * Set by the cancel button; after that the traffic dialog is not shown again for the life of
     * this activity.
     */
    public boolean trafficDismissed = false;

    public void showTrafficDialog() {
        if (trafficDialogBuilder != null || trafficDismissed) {
            return;
        }
        trafficDialogBuilder = new AlertDialog.Builder(this);
        trafficDialogBuilder.setCancelable(false);
        trafficDialogBuilder.setTitle(R.string.permission_s_tip)
                .setMessage(R.string.traffic_recharge1)
                .setPositiveButton(R.string.traffic_recharge, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The recharge page address is built from ServerConfig.webUrl and the
                        // current node's umid. Clearing the builder afterwards lets the dialog
                        // appear again later.
                        String trafficRechargeUrl = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn=" + currentNode.getUmid();
                        Logger.debug("trafficRechargeUrl", "url:" + trafficRechargeUrl);
                        VMyCam1214WebActivity.start(VideoActivity.this,trafficRechargeUrl);
                        dialog.cancel();
                        trafficDialogBuilder = null;
                    }
                })
                .setNegativeButton(R.string.s_cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        trafficDismissed = true;
                        dialog.cancel();
                        trafficDialogBuilder = null;
                    }
                })
                .show();
    }

    /**
     * The message fragment is created once and bound to the current node. When it is reused, it is
     * added again over the menu and re-pointed at the layout's current node. The message area
     * becomes visible only when an item reports success.
     */
    public void showMessageList(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (messageFragment == null) {
                messageFragment = new VideoMessageFragment(videoLayout,currentNode);
                messageFragment.setOnClickItemListener(new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        previewLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Integer error) {

                    }
                });
                transaction.add(R.id.ll_content, messageFragment, VideoMessageFragment.class.getName())
                        .commit();
            } else {
                transaction.add(R.id.ll_content, messageFragment, VideoMessageFragment.class.getName())
                        .commit();
                // A reused fragment is pointed at the node selected in the play layout, which may
                // differ from the node it was created with.
                messageFragment.setPlayNode(playLayout.getCurrentNode());
            }

    }

    /**
     * Adds the fullscreen window flag to hide the status bar; nothing in this class clears it.
     */
    public void hideStatusBar(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request code 11 with RESULT_OK, the second canvas refreshes its double screen, but
        // only when the layout has a DevDoubleScreen with a value.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
            if (devDoubleScreen != null && devDoubleScreen.getValue() != null) {
                playLayout.getSecondVideoCanvas().refreshDoubleScreen(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
