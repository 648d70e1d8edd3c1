/*
 * Live-view screen for one or more camera nodes passed in the launch Intent. It reads the node
 * list and hands it to a VMyCam1214PlayLayout, which plays one window or a four-window page. The
 * layout's state callbacks (stream type, audio, recording, alarm, light, tracking, privacy, talk)
 * are then mirrored into the portrait toolbar, the landscape overlay and a grid menu. Input flows
 * the other way: toolbar and menu clicks, PTZ touches and preset taps become layout calls, while
 * record, snapshot and talk first pass runtime-permission checks. currentNode is the shared state:
 * it starts as the first node, follows the selected window and is renamed by NodeRefreshEvent
 * posts received between initData and onDestroy.
 */
package com.galnozo.android.uicomponents.realview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ui.PrePointHelper;
import app.core.ClientApi;
import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.quarerio.DeviceDataStore;
import event.NodeRefreshEvent;
import app.log.Logger;
import permission.PermissionCallback;
import app.playback.PlayerController;
import app.util.PushSubscriber;
import app.util.PushUnsubscriber;
import app.util.ServerConfig;
import db.TokenStore;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TDateTime;
import com.LanroNor.CoreClasses.DataContract;
import com.LanroNor.LiveView.CountListener;
import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.StateChangeListener;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214DevLight;
import com.LanroNor.LiveView.VMyCam1214MenuBean;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.json.VMyCam1214PrePoint;
import com.galnozo.android.listadapters.PrePointAdapter;
import com.galnozo.android.listadapters.VMyCam1214MenuAdapter;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214DvrSetActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;

import top.kdzn.vmycam.android.R;

/**
 * The lifecycle hooks getLayoutId, readIntent, initData and initView are overrides of the base
 * activity. Members used here but not declared, such as isLand, the full-screen and orientation
 * helpers, checkPermissions, hasPermissions, the loading and toast helpers, getActivity and
 * handler, are inherited from it.
 */
public class VMyCam1214PlayActivity extends VMyCam1214WithBackActivity {

    public static final int TYPE_LIVE = 0;
    public static final int TYPE_PLAYBACK = 1;
    /**
     * Same value as the literal request code in checkRecordPermission. REQUEST_SCREENSHOT and
     * REQUEST_SPEAK likewise equal the codes passed by the snapshot and talk checks.
     */
    public static final int REQUEST_RECORD = 0x100;
    public static final int REQUEST_SCREENSHOT = 0x101;
    public static final int REQUEST_SPEAK = 0x102;
    /**
     * Every onRationaleNeeded callback passes this to showPermissionDeniedDialog, where it becomes
     * the settings dialog's request code.
     */
    public static final int PERMISSION_TIMEOUT_MS = 10000;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    public LinearLayout controlPanel;
    /**
     * Filled by requestDevAbilityLevel from the device's JSON reply, and null until that reply
     * arrives.
     */
    public VMyCam1214DevAbilityLevel abilityLevel;
    /**
     * 流量提示
     */
    public AlertDialog.Builder builder;
    public TextView titleText;
    public VMyCam1214PlayLayout playLayout;
    public TextView modeText;
    public TextView voiceText;
    public TextView snapText;
    public TextView alertText;
    public TextView recordText;
    public TextView alarmText;
    public TextView settingText;
    public RecyclerView menuRecycler;
    public View presetView;
    public View ptzView;
    public RadioGroup lightGroup;
    public SeekBar durationSeekBar;
    public TextView durationText;
    public View topPanel;
    public View bottomPanel;
    public View landControls;
    public ImageButton recordButton;
    public ImageButton soundButton;
    public ImageButton snapButton;
    public RadioButton hdRadio;
    public RadioButton sdRadio;
    public View landTopPanel;
    public View landBottomPanel;
    public RecyclerView prePointRecycler;
    public PrePointAdapter prePointAdapter;
    public TextView editHintText;
    public RelativeLayout ptzContainer;
    /**
     * Node list from the launch Intent. Window index i in playLayout maps to nodes.get(i), and an
     * index past the end is a window with no node.
     */
    public List<VMyCam1214PlayNode> nodes;
    /**
     * Drives the title and the settings, cloud, playback, traffic and preset actions. It starts as
     * the first node and changes in onChanged only when the selected window has a node.
     */
    public VMyCam1214PlayNode currentNode;
    public VMyCam1214MenuAdapter menuAdapter;
    /**
     * Position 0, 1 or 2 must match the light type the device reports and the index from
     * getLightIndex, so the order of these three ids is fixed.
     */
    public int[] lightIds = {R.id.id__rb_light1, R.id.id__rb_light2, R.id.id__rb_light3};
    /**
     * Holds 0 (MODE_NORMAL) or 1 (MODE_EDIT). toggleEditMode flips it, and the preset click
     * handler reads it to choose between selecting, saving and jumping.
     */
    public int editMode = 0;
    /**
     * Starts at -1 and is also the value handed to initPlay. It is updated only when
     * onPlayStateChanged reports code 2 with a different stream type; 1 is shown as SD and any
     * other value as HD.
     */
    public int streamType = -1;
    /**
     * Windows per page: 4 when several nodes were passed, else 1. initMenu adds the FourScreen
     * item only when this is above 1.
     */
    public int windowCount = 1;
    public boolean isFirst = true;
    public volatile boolean running = true;
    public boolean hasStopped = false;
    /**
     * Set when the user cancels the traffic dialog; from then on showTrafficRechargeDialog shows
     * nothing for this activity.
     */
    public boolean hasShowTrafficTip = false;

    /**
     * Puts the node list under the extra key "nodes", the key readIntent reads back; the first
     * node becomes the initial currentNode.
     */
    public static void launch(Context context, ArrayList<VMyCam1214PlayNode> node) {
        Intent intent = new Intent(context, VMyCam1214PlayActivity.class);
        intent.putExtra("nodes", node);
        context.startActivity(intent);
    }

    /**
     * Masks the size bits of the screen layout. LARGE and XLARGE pass because their constants sit
     * above SMALL and NORMAL. The result decides whether the exit-full-screen button closes the
     * screen or rotates it.
     */
    public final boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_play;
    }


    @Override
    public boolean readIntent(Intent intent) {
        // A missing extra yields null here and leaves currentNode null.
        nodes = (ArrayList<VMyCam1214PlayNode>) intent.getSerializableExtra("nodes");
        if (nodes != null && nodes.size() > 0) {
            currentNode = nodes.get(0);
        }
        // False when the extra is missing or empty, since currentNode is then never assigned.
        return currentNode != null;
    }

    @Override
    public void initData() {
        super.initData();
        // The check stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets the sensor choose the orientation; applyOrientation then swaps the portrait and
        // landscape panels.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Keeps the display awake for as long as the play layout is on screen.
        playLayout.setKeepScreenOn(true);
        // Must run before initMenu: it sets windowCount, which initMenu reads to decide whether to
        // add the FourScreen item.
        initLayoutListeners();
        titleText.setText(currentNode.getName());
        initMenu();
        initExtra();
        durationSeekBar.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is offset by 10, so progress 0 sends 10 and shows "10s", and progress
                // 20 sends 30. The value goes out only when the thumb is released, not while
                // dragging.
                playLayout.setCurrentZoom(getLightIndex(), seekBar.getProgress() + 10);
                durationText.setText(seekBar.getProgress() + 10 + "s");
            }
        }));
    }

    public void initLayoutListeners() {
        // The selected index comes from the layout whenever the user picks another window.
        playLayout.setSelectChangeListener(new CountListener() {
            @Override
            public void onChanged(int selectIndex) {
                // An index past the node list shows the generic live title and keeps the previous
                // currentNode. Example: window 3 on a four-window page with two nodes.
                if (selectIndex > nodes.size() - 1) {
                    if (titleText != null) {
                        titleText.setText(R.string.main_s_category_live);
                    }
                    return;
                }
                currentNode = nodes.get(selectIndex);
                if (titleText != null) {
                    titleText.setText(currentNode.getName());
                }
            }
        });
        playLayout.setStateChangeListener(new StateChangeListener() {
            @Override
            public void onToolbarVisibilityChanged(int index, boolean enable) {

            }

            @Override
            public void onSwitchStateChanged(int index, boolean playing) {
            }

            @Override
            public void onPlayStateChanged(int index, int errCode, String resourceErrName, String realErrName, int realErrCode) {
                if (playLayout == null) {
                    return;
                }
                // Error -6151 opens the traffic dialog and skips the stream-type sync below.
                if (errCode == -6151) {
                    showTrafficRechargeDialog();
                    return;
                }
                // Only code 2 syncs the stream-type UI. The comparison with the cached streamType
                // redraws the radios and mode label only when the layout's stream type actually
                // changes.
                if (errCode == 2) {
                    if (streamType != playLayout.getStreamType()) {
                        streamType = playLayout.getStreamType();
                        // 1 selects the SD radio and label; 0 and every other value select HD.
                        if (streamType == 1) {
                            sdRadio.setChecked(true);
                            setDrawableTop(modeText, R.drawable.vmycam1214_btn_sd_s);
                            modeText.setText(R.string.video_mode_s_sd);
                        } else {
                            hdRadio.setChecked(true);
                            setDrawableTop(modeText, R.drawable.vmycam1214_btn_hd_s);
                            modeText.setText(R.string.video_mode_s_hd);
                        }
                    }
                }
            }

            @Override
            public void onAudioStateChanged(int index, boolean soundOn) {
                if (voiceText == null) {
                    return;
                }
                // The state drives both the portrait label icon and the landscape button, whose
                // tint switches between the primary colour and white.
                if (soundOn) {
                    setDrawableTop(voiceText, R.drawable.vmycam1214_btn_voice_open_sel);
                    soundButton.setImageResource(R.drawable.playview_cloud_sound_hvmycam1214_);
                    soundButton.setColorFilter(getResources().getColor(R.color.vmycam1214_colorPrimary));
                } else {
                    setDrawableTop(voiceText, R.drawable.vmycam1214_btn_voice_close_nor);
                    soundButton.setImageResource(R.drawable.playview_cloud_soundvmycam1214_);
                    soundButton.setColorFilter(getResources().getColor(R.color.vmycam1214_white));
                }
            }

            @Override
            public void onRecordStateChanged(int index, boolean recording) {
                if (recordText == null) {
                    return;
                }
                // Recording state is mirrored the same way: the portrait icon changes and the
                // landscape button is tinted primary or white.
                if (recording) {
                    setDrawableTop(recordText, R.drawable.vmycam1214_btn_recording);
                    recordButton.setColorFilter(getResources().getColor(R.color.vmycam1214_colorPrimary));
                } else {
                    setDrawableTop(recordText, R.drawable.vmycam1214_btn_record_new);
                    recordButton.setColorFilter(getResources().getColor(R.color.vmycam1214_white));
                }
            }

            @Override
            public void onBatteryLow() {

            }

            @Override
            public void onAlarmStateChanged(int index, boolean alarm) {
                List<VMyCam1214MenuBean> beans = menuAdapter.getData();
                // Only the portrait alert label reflects the alarm state; its text and icon switch
                // together.
                alertText.setText(alarm ? getString(R.string.alert_on) : getString(R.string.alert_off));
                setDrawableTop(alertText, alarm ? R.drawable.vmycam1214_btn_on_alert : R.drawable.vmycam1214_btn_off_alert);
            }

            @Override
            public void onDoubleScreenLinkChanged(int index, boolean tracking) {
                if (playLayout != null && tracking) {
                    playLayout.canvases[index].getMultiChannelAlarm().getValue().getSmartTrack().getEnable();
                }

            }

            @Override
            public void onLightLampStateChanged(int index, boolean lightOn) {
                // lightOn is passed as addIfExisted. A light turning off removes the LightLamp
                // item; turning on adds it, or keeps it, with enabled set to false.
                updateMenuItem(VMyCam1214MenuBean.MenuType.LightLamp, getString(R.string.light_lamps_), R.drawable.vmycam1214_btn_light_s, lightOn, false);
                // If the panel opened for the light is still visible when the light goes off, it
                // is closed and page scrolling restored, as the close button does.
                if (!lightOn && ptzView.getVisibility() == View.VISIBLE) {
                    //关闭灯光
                    enableScroll();
                    menuRecycler.setVisibility(View.VISIBLE);
                    ptzView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTrackStateChanged(int index, boolean tracking) {
                if (playLayout != null) {
                    // The Track item is present while tracking is reported. It is enabled only
                    // when the window's alarm config also has smart tracking set to 1.
                    boolean enable = tracking && playLayout.canvases[index].getMultiChannelAlarm().getValue().getSmartTrack().getEnable() == 1;
                    updateMenuItem(VMyCam1214MenuBean.MenuType.Track, getString(R.string.alarm_smart_track), R.drawable.btn_guard_s, tracking, enable);
                }
            }

            @Override
            public void onPrivacyStateChanged(int index, boolean privacy) {
                if (playLayout != null) {
                    // The Privacy item follows the same rule: present while privacy is reported,
                    // and enabled only when the window's privacy state has Enable equal to 1.
                    boolean enable = privacy && playLayout.canvases[index].getPrivacyState().getValue().Enable == 1;
                    updateMenuItem(VMyCam1214MenuBean.MenuType.Privacy, getString(R.string.privacy_mode), R.drawable.btn_guard_s, privacy, enable);
                }
            }

            @Override
            public void onValueChanged(int index, int FPS) {

            }

            @Override
            public void onTalkStateChanged(int index, boolean talkEnable) {
                // findMenuBean also stores the list position on the beans it walks, which
                // notifyItemChanged uses below.
                VMyCam1214MenuBean bean = findMenuBean(VMyCam1214MenuBean.MenuType.Talk);
                if (bean == null) {
                    return;
                }
                // Only a real change redraws, and only that one row.
                if (talkEnable != bean.isEnabled()) {
                    bean.setEnabled(talkEnable);
                    menuAdapter.notifyItemChanged(bean.getIndex());
                }
            }
        });
        // Listeners are attached before initPlay so callbacks raised while playback starts reach
        // them.
        playLayout.initPlay(this, nodes, streamType, LoginManager.playScaleType);
        if (nodes != null) {
            // Several nodes give a four-window page, e.g. 3 nodes give 4 windows with one left
            // empty; a single node plays alone.
            windowCount = nodes.size() > 1 ? 4 : 1;
        }
        playLayout.setOnePageNum(windowCount);
        // Applies the starting orientation, since onConfigurationChanged fires only on later
        // changes.
        applyOrientation(getResources().getConfiguration());
    }

    /**
     * Linear scan that writes each visited bean's list position into it, so callers can notify the
     * adapter by index. Beans after the match are not updated. Returns null when the type is not
     * in the menu.
     */
    public VMyCam1214MenuBean findMenuBean(VMyCam1214MenuBean.MenuType type) {
        List<VMyCam1214MenuBean> beans = menuAdapter.getData();
        for (int i = 0; i < beans.size(); i++) {
            VMyCam1214MenuBean bean = beans.get(i);
            bean.setIndex(i);
            if (bean.type == type) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    /**
     * Landscape enters full screen, hides the portrait top and bottom panels and shows the
     * landscape overlay; portrait does the reverse. In both cases the isLand flag is also pushed
     * to playLayout.
     */
    public void applyOrientation(Configuration configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLand = true;
            enterFullScreen();
            //横屏
            topPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            playLayout.setLand(isLand);
            landControls.setVisibility(View.VISIBLE);
            landTopPanel.setVisibility(View.VISIBLE);
            landBottomPanel.setVisibility(View.VISIBLE);
        } else {
            isLand = false;
            //竖屏
            exitFullScreen();
            topPanel.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.VISIBLE);
            playLayout.setLand(isLand);
            landControls.setVisibility(View.GONE);
            landTopPanel.setVisibility(View.GONE);
            landBottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Touch handler for the PTZ arrows, the zoom and focus buttons and the landscape push-to-talk
     * button. It returns false in every case, so the event is left unconsumed for the view's own
     * touch handling.
     */
    public boolean onPtzTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.btn_talk_press_land:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            // Pressing down opens push-to-talk on the selected channel; an
                            // exception here is only printed.
                            playLayout.setPPTSelectChannel(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Both lifting the finger and a cancelled gesture end push-to-talk.
                    case MotionEvent.ACTION_UP:
                        playLayout.setPPT(false);
                        // falls through
                    case MotionEvent.ACTION_CANCEL:
                        playLayout.setPPT(false);
                        break;
                }
                break;
            // Each portrait arrow shares a case with its landscape twin, so both send the same
            // direction code with step 6.
            case R.id.id__ptz_down:
            case R.id.vmcid1214ptz_down_land:
                controlPtz(event, VMyCam1214PlayLayout.PTZ_DOWN, 6);
                break;
            case R.id.id__ptz_left:
            case R.id.vmcid1214ptz_left_land:
                controlPtz(event, VMyCam1214PlayLayout.PTZ_LEFT, 6);
                break;
            case R.id.id__ptz_right:
            case R.id.vmcid1214ptz_right_land:
                controlPtz(event, VMyCam1214PlayLayout.PTZ_RIGHT, 6);
                break;
            case R.id.id__ptz_up:
            case R.id.vmcid1214ptz_up_land:
                controlPtz(event, VMyCam1214PlayLayout.PTZ_UP, 6);
                break;
            // The zoom and focus buttons are portrait only and pass raw codes 5 to 8 with the same
            // step of 6.
            case R.id.id__ptz_add_focus:
                controlPtz(event, 7, 6);
                break;
            case R.id.id__ptz_add_zoom:
                controlPtz(event, 6, 6);
                break;
            case R.id.id__ptz_addn_focus:
                controlPtz(event, 8, 6);
                break;
            case R.id.id__ptz_addn_zoom:
                controlPtz(event, 5, 6);
                break;
        }
        return false;
    }

    /**
     * Click handler for the portrait toolbar, the preset edit bar and the light radio buttons,
     * dispatching on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__id__btn_record:
                checkRecordPermission();
                break;
            case R.id.id__id__btn_snap:
                checkSnapPermission();
                break;
            case R.id.id__btn_alarm:
                configureAlarm();
                break;
            case R.id.id__btn_setting:
                VMyCam1214DvrSetActivity.start(this, currentNode);
                break;
            case R.id.id__btn_audio:
                playLayout.updateSelectedCanvas();
                break;
            case R.id.id__ib_exit_full_screen:
                // On a tablet the exit button closes the screen; on a phone it only rotates back
                // through switchOrientation.
                if (isTablet(this)) {
                    finish();
                } else {
                    switchOrientation();
                }
                break;
            case R.id.id__iv_full_screen:
                switchOrientation();
                break;
            case R.id.id__btn_stream:
                toggleStreamTypeInternal();
                break;
            case R.id.id__btn_windows:
                // Toggles between one and four windows per page, based on the layout's current
                // page size.
                if (playLayout.onePageCount == 1) {
                    playLayout.setOnePageNum(4);
                } else {
                    playLayout.setOnePageNum(1);
                }
                break;
            case R.id.id__rb_light1:
            case R.id.id__rb_light2:
            case R.id.id__rb_light3:
                // Resends the light setting with the selected index and the seek value plus 10.
                // Example: the second radio with progress 20 sends index 1 and 30.
                playLayout.setCurrentZoom(getLightIndex(), durationSeekBar.getProgress() + 10);
                break;
            case R.id.tv_preset_edit:
                toggleEditMode();
                break;
            case R.id.tv_preset_delete:
                // Each selected preset is unselected, its image path emptied and saved, and code
                // 16 is sent with its serial number. With the path empty, a later tap on that slot
                // saves a new preset instead of jumping.
                for (VMyCam1214PrePoint prePoint : prePointAdapter.getData()) {
                    if (prePoint.isSelect()) {
                        prePoint.setSelect(false);
                        prePoint.setImagePath("");
                        prePoint.save();
                        playLayout.sendPtzMove(16, prePoint.getSerNum());
                    }
                }
                // Leaves edit mode once the deletions are done.
                toggleEditMode();
                break;
            case R.id.tv_preset_modify:
                toggleEditMode();
                break;
        }
    }

    /**
     * Click handler for the landscape overlay buttons.
     */
    public void onLandViewClick(View view) {
        switch (view.getId()) {
            case R.id.playviewid_cloud_sound:
                playLayout.updateSelectedCanvas();
                break;
            case R.id.playviewid_cloud_talk:
                checkSpeakPermission();
                break;
            case R.id.btnid_snap:
                checkSnapPermission();
                break;
            case R.id.btnid_record:
                checkRecordPermission();
                break;
            case R.id.id_quality_high:
                // While the current window plays, each quality button requests its stream directly
                // (0 here, 1 below). When nothing plays, both fall back to
                // toggleStreamTypeInternal.
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(0);
                } else {
                    toggleStreamTypeInternal();
                }
                break;
            case R.id.id_quality_clear:
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(1);
                } else {
                    toggleStreamTypeInternal();
                }
                break;
        }
    }

    /**
     * Closes the PTZ panel or the preset panel and brings back the menu grid.
     */
    public void onPtzViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__iv_close:
                // The first close button also restores the page size held in
                // playLayout.onePageCouPrev, then falls through to the shared close steps. The
                // second button runs only the shared steps.
                playLayout.setOnePageNum(playLayout.onePageCouPrev);
            case R.id.id__iv_close1:
                enableScroll();
                menuRecycler.setVisibility(View.VISIBLE);
                ptzView.setVisibility(View.GONE);
                break;
            // Closing the presets does not touch page scrolling, because opening them never
            // disabled it.
            case R.id.id__iv_close2:
                menuRecycler.setVisibility(View.VISIBLE);
                presetView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the opposite of the cached streamType: 0 becomes 1, while 1 and the initial -1
     * become 0. streamType itself changes only when the layout reports back through
     * onPlayStateChanged.
     */
    public final void toggleStreamTypeInternal() {
        if (streamType == 0) {
            playLayout.setMediaStreamType(1);
        } else {
            playLayout.setMediaStreamType(0);
        }
    }

    /**
     * Flips editMode between 0 and 1, sets the edit flag on every preset, redraws the list and
     * shows or hides the edit bar. It relies on prePointAdapter, which initPrePointList creates.
     */
    public void toggleEditMode() {
        if (editMode == 1) {
            editMode = 0;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setEdit(false);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.GONE);
        } else {
            editMode = 1;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setEdit(true);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the checked radio to 0, 1 or 2 in lightIds order. With nothing checked the group
     * returns -1, which falls through to 0.
     */
    public int getLightIndex() {
        int index = 0;
        switch (lightGroup.getCheckedRadioButtonId()) {
            case R.id.id__rb_light1:
                index = 0;
                break;
            case R.id.id__rb_light2:
                index = 1;
                break;
            case R.id.id__rb_light3:
                index = 2;
                break;
        }
        return index;
    }

    /**
     * Stops all windows before unregistering from EventBus, then lets the base class finish.
     */
    @Override
    public void onDestroy() {
        playLayout.scheduleStop(true, 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Playback stops on every pause and restarts in onResume, so returning from the settings,
        // playback or web screens brings the windows back.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts the canvases of the current page before the base resume runs.
        playLayout.restartPageCanvases();
        super.onResume();
    }

    /**
     * Builds the three-column menu once from currentNode's traits. Talk, PTZ and Preset are always
     * added; FourScreen only with several windows; Playback unless dev_type is 2; Traffic and
     * Guard only for dev_type 2. The order of adapter items follows the order of these addData
     * calls.
     */
    public void initMenu() {
        menuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new VMyCam1214MenuAdapter(R.layout.vmycam1214_layout_menu_item);
        menuAdapter.bindToRecyclerView(menuRecycler);
        // add menus
        // 多画面
        if (windowCount > 1) {
            menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.FourScreen, R.drawable.vmycam1214_btn_four_new_s, (getString(R.string.windows))));

        }
        // 对讲
        VMyCam1214MenuBean talk = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Talk, R.drawable.vmycam1214_btn_talk_s, getString(R.string.talks_));
        menuAdapter.addData(talk);
        // PTZ
        menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.PTZ, R.drawable.play_menu_ptz, getString(R.string.cloud_s_ctrl)));
        //Playback
        if (currentNode.dev_type != 2) {
            //通道不支持回放 否则显示回放
            menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Playback, R.drawable.vmycam1214_btn_playback_s, getString(R.string.play_s_s_back)));
        }

        // Cloud appears only when the node has a umid, supports OSS and the client is not in local
        // mode.
        if (!TextUtils.isEmpty(currentNode.getUmid()) && currentNode.isSupportOss() && !ClientApi.getInstance().isLocalMode()) {
            menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Cloud, R.drawable.vmycam1214_cloud_normal, getString(R.string.cloud_s_service)));
        }
        if (currentNode.dev_type == 2) {
            //显示流量管理
            menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Traffic, R.drawable.vmycam1214_btn_traffic_s, getString(R.string.data_traffic)));
        }
        if (currentNode.dev_type == 2) {
            // 一键布防
            VMyCam1214MenuBean keyAlarm = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Guard, R.drawable.btn_guard_s, getString(R.string.one_key_guard));
            menuAdapter.addData(keyAlarm);
        }
        // 预置点
        menuAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Preset, R.drawable.play_menu_ptz, getString(R.string.menu_preset)));
        // add itemClick
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read by position from the current data, because updateMenuItem can
                // add or remove items after initMenu.
                VMyCam1214MenuBean menuBean = menuAdapter.getData().get(position);
                switch (menuBean.type) {
                    case Talk:
                        checkSpeakPermission();
                        break;
                    case PTZ:
                        // Opening PTZ hides the menu, stops page scrolling, resets the zoom and
                        // shows the selected window alone.
                        menuRecycler.setVisibility(View.GONE);
                        ptzView.setVisibility(View.VISIBLE);
                        playLayout.setCanScroll(false);
                        playLayout.resetCurrentScale();
                        playLayout.setOnePageOneNum(playLayout.currentIndex);
                        break;
                    case Playback:
                        // Goes straight to today's recordings for currentNode.
                        playbackToday(currentNode);
                        break;
                    case Cloud:
                        Intent itemIntent = new Intent(getActivity(), VMyCam1214PayYunServiceActivity.class);
                        itemIntent.putExtra("umid", currentNode.getUmid());
                        itemIntent.putExtra("name", currentNode.getName());
                        itemIntent.putExtra("channel", currentNode.getDev_ch_no());
                        startActivity(itemIntent);
                        break;
                    case Traffic: {
                        // Builds the renewal URL from the configured web base and the node's umid,
                        // logs it and opens it in the in-app web screen. showTrafficRechargeDialog
                        // builds the same URL.
                        String url = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn=" + currentNode.getUmid();
                        Logger.log("trafficRechargeUrl", "url:" + url);
                        VMyCam1214WebActivity.start(VMyCam1214PlayActivity.this, url);
                        break;

                    }
                    case Guard:
                        // Sends raw values 41 and 3 through controlZoom.
                        playLayout.controlZoom(41, 3);
                        break;
                    // Each fixed page size resets the current zoom first, then sets the window
                    // count.
                    case OneScreen:
                        playLayout.resetCurrentScale();
                        playLayout.setOnePageNum(1);
                        break;
                    case NineScreen:
                        playLayout.resetCurrentScale();
                        playLayout.setOnePageNum(9);
                        break;
                    case SixteenScreen:
                        playLayout.resetCurrentScale();
                        playLayout.setOnePageNum(16);
                        break;
                    case FourScreen:
                        // Same one/four toggle as the toolbar windows button.
                        if (playLayout.onePageCount == 1) {
                            playLayout.setOnePageNum(4);
                        } else {
                            playLayout.setOnePageNum(1);
                        }
                        break;
                    case HD:
                        toggleStreamTypeInternal();
                        break;
                    // The light panel opens only after the device's light info arrives; on failure
                    // the menu stays as it is. The reported light type indexes lightIds, so it
                    // must be 0 to 2.
                    case LightLamp:
                        //load lamp info
                        playLayout.getVideoCanvas().requestDevLight(new DataContract.DataCallback<VMyCam1214DevLight, Integer>() {
                            @Override
                            public void onFailure(Integer error) {

                            }

                            @Override
                            public void onSuccess(VMyCam1214DevLight data) {
                                // Scrolling is turned back on here, whereas the PTZ item turns it
                                // off.
                                enableScroll();
                                menuRecycler.setVisibility(View.GONE);
                                ptzView.setVisibility(View.VISIBLE);
                                // set checked
                                lightGroup.check(lightIds[data.getValue().getLightType()]);
                            }
                        });
                        break;
                    case Privacy:
                        playLayout.stopCurrentRecording();
                        break;
                    case Track:
                        playLayout.stopCurrentAudio();
                        break;
                    case AlarmNotify:
                        configureAlarm();
                        break;
                    case Preset:
                        // Shows only the preset panel and binds the current node's presets into
                        // it.
                        presetView.setVisibility(View.VISIBLE);
                        menuRecycler.setVisibility(View.GONE);
                        ptzView.setVisibility(View.GONE);
                        initPrePointList();
                        break;
                }
            }
        });
    }

    public void enableScroll() {
        playLayout.setCanScroll(true);
    }

    public final void initExtra() {
    }

    /**
     * Creates the preset grid and its click handler on first use only. Every call rebinds
     * currentNode's presets through PrePointHelper, so reopening the panel picks up the current
     * node.
     */
    public final void initPrePointList() {
        if (prePointAdapter == null) {
            prePointRecycler.setLayoutManager(new GridLayoutManager(VMyCam1214PlayActivity.this, 3));
            prePointAdapter = new PrePointAdapter();
            prePointRecycler.setAdapter(prePointAdapter);
            prePointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VMyCam1214PrePoint prePoint = prePointAdapter.getData().get(position);
                    // An empty image path marks a slot with no saved preset: outside edit mode a
                    // tap saves one, and in edit mode the tap is ignored. A filled slot toggles
                    // its selection in edit mode, or otherwise jumps the camera to it.
                    if (TextUtils.isEmpty(prePoint.getImagePath())) {
                        if (editMode == 1) {
                            // do nothing
                        } else {
                            savePrePoint(prePointAdapter.getData().get(position));
                        }
                    } else {
                        if (editMode == 1) {
                            prePoint.setSelect(!prePoint.isSelect());
                            prePointAdapter.notifyDataSetChanged();
                        } else {
                            jumpToPrePoint(prePoint);
                        }
                    }
                }
            });
        }
        PrePointHelper.bind(currentNode, prePointAdapter);
    }

    /**
     * Enables only items of the given type, disables all others and redraws the whole menu. Before
     * initMenu has built the adapter, it does nothing.
     */
    public void updateMenuSelection(VMyCam1214MenuBean.MenuType selectedMenu) {
        if (menuAdapter == null) {
            return;
        }
        List<VMyCam1214MenuBean> beans = menuAdapter.getData();
        for (int i = 0; i < beans.size(); i++) {
            VMyCam1214MenuBean bean = beans.get(i);
            if (bean.type == selectedMenu) {
                bean.setEnabled(true);
            } else {
                bean.setEnabled(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Press starts movement with the code and step and highlights the matching direction. Release
     * or cancel sends PTZ_STOP with the same step and resets the pad, so movement lasts only while
     * the finger is down.
     */
    public void controlPtz(MotionEvent event, int code, int step) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playLayout.sendPtzMove(code, step);
                updatePtzBackground(code);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_STOP, step);
                ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
                break;
        }
    }

    /**
     * Only the four directions have their own artwork; zoom and focus codes show the neutral pad.
     */
    public void updatePtzBackground(int action) {
        if (action == VMyCam1214PlayLayout.PTZ_UP) {
            ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main_up);
        } else if (action == VMyCam1214PlayLayout.PTZ_DOWN) {
            ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main_down);
        } else if (action == VMyCam1214PlayLayout.PTZ_LEFT) {
            ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main_left);
        } else if (action == VMyCam1214PlayLayout.PTZ_RIGHT) {
            ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main_right);
        } else {
            ptzContainer.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
        }
    }

    public void sendPtzCommand(int code, int param) {
        playLayout.sendPtzMove(code, param);
    }

    /**
     * Opens playback for the whole current local day, from 00:00:00 to 23:59:59, with both ends on
     * the same date.
     */
    public void playbackToday(VMyCam1214PlayNode node) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so a MONTH value of 2 is stored as iMonth 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        TDateTime to = new TDateTime();
        TDateTime from = new TDateTime();
        to.iYear = (short) year;
        to.iMonth = (short) month;
        to.iDay = (byte) day;
        to.iHour = 23;
        to.iMinute = 59;
        to.iSecond = 59;
        from.iYear = (short) year;
        from.iMonth = (short) month;
        from.iDay = (byte) day;
        from.iHour = 0;
        from.iMinute = 0;
        from.iSecond = 0;
        VMyCam1214PlayBackActivity.start(this, node, from, to);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
     * width and height first. Then it is placed above the text, and the other three sides are
     * cleared.
     */
    public void setDrawableTop(TextView textView, int drawable) {
        Drawable top = getDrawable(drawable);
        top.setBounds(new Rect(0, 0, top.getMinimumWidth(), top.getMinimumHeight()));
        textView.setCompoundDrawables(null, top, null, null);
    }

    /**
     * The builder field doubles as an "open" flag, so only one dialog shows at a time. After
     * Cancel, hasShowTrafficTip blocks it for good; after the recharge button, it can show again
     * on the next -6151 error.
     */
    public void showTrafficRechargeDialog() {
        if (builder == null && !hasShowTrafficTip) {
            builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through one of its two buttons, both of
            // which clear builder.
            builder.setCancelable(false);
            builder.setTitle(R.string.permission_s_tip).setMessage(R.string.traffic_recharge1).setPositiveButton(R.string.traffic_recharge, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String url = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn=" + currentNode.getUmid();
                    Logger.log("trafficRechargeUrl", "url:" + url);
                    VMyCam1214WebActivity.start(VMyCam1214PlayActivity.this, url);
                    dialog.cancel();
                    builder = null;
                }
            }).setNegativeButton(R.string.s_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    hasShowTrafficTip = true;
                    dialog.cancel();
                    builder = null;
                }
            }).show();
        }
    }

    /**
     * From API 30 (Android 11) up, recording starts at once without a storage check. Below that, a
     * true result from checkPermissions starts recording directly, and otherwise the callbacks
     * decide.
     */
    private void checkRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startRecord();
        } else if (checkPermissions(R.string.permissions_s_desc_record, 0x100, new PermissionCallback() {
            @Override
            public void onRequestReady() {
                // onRequestReady re-checks storage permission and records only when it is held.
                if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    startRecord();
                }
            }

            @Override
            public void onRationaleNeeded(int requestCode, List<String> deniedPermissions) {
                showPermissionDeniedDialog(R.string.permissions_s_denied, R.string.permission_s_content, PERMISSION_TIMEOUT_MS);
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
                startRecord();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                Toast.makeText(getActivity(), R.string.record_s_failed, Toast.LENGTH_SHORT).show();
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startRecord();
        }
    }

    /**
     * Same flow as checkRecordPermission, with the screenshot rationale, request code 0x101 and a
     * snapshot instead of recording.
     */
    private void checkSnapPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            takeSnapshot();
        } else if (checkPermissions(R.string.permissions_s_desc_screen_shot, 0x101, new PermissionCallback() {
            @Override
            public void onRequestReady() {
                if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    takeSnapshot();
                }
            }

            @Override
            public void onRationaleNeeded(int requestCode, List<String> deniedPermissions) {
                showPermissionDeniedDialog(R.string.permissions_s_denied, R.string.permission_s_content, PERMISSION_TIMEOUT_MS);
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
                takeSnapshot();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                Toast.makeText(getActivity(), R.string.screen_s_shot_failed, Toast.LENGTH_SHORT).show();
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            takeSnapshot();
        }
    }

    /**
     * Asks for the microphone. The ready and granted callbacks do nothing; denial shows a toast.
     */
    public final void checkSpeakPermission() {
        if (checkPermissions(R.string.permissions_s_desc_speak, 0x102, new PermissionCallback() {
            @Override
            public void onRequestReady() {
            }

            @Override
            public void onRationaleNeeded(int requestCode, List<String> deniedPermissions) {
                showPermissionDeniedDialog(R.string.permissions_s_denied, R.string.permission_s_content, PERMISSION_TIMEOUT_MS);
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                Toast.makeText(getActivity(), R.string.speak_strings__failed, Toast.LENGTH_SHORT).show();
            }
        }, "android.permission.RECORD_AUDIO")) {
            // A true result leads here, and the toast appears only when the current window is not
            // playing.
            showSpeakUnavailable();
        }
    }

    /**
     * Sends the user to the app's settings screen to grant a denied permission.
     */
    public void showPermissionDeniedDialog(int title, int rationale, int requestCode) {
        // The request code goes to the settings dialog, so that value is what comes back once the
        // user returns from the app settings.
        new AppSettingsDialog.Builder(this).setTitle(title).setRationale(rationale).setRequestCode(requestCode).build().show();
    }

    /**
     * Starts recording on the current window; any exception is only printed.
     */
    public final void startRecord() {
        try {
            playLayout.startRecordingCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Numeric results go to showError. A text result is the saved image path, shown in a toast
     * after the saved-in prefix.
     */
    private void takeSnapshot() {
        try {
            playLayout.takeSnapshotWithCallback(new ResultListener() {
                @Override
                public void onValue(Integer value) {
                    showError(value);
                }

                @Override
                public void onText(String value) {
                    handleSnapResult(value);
                    showToast(getString(R.string.image_s_save_in) + value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the only-while-playing toast when the current window is not playing; otherwise it does
     * nothing.
     */
    public final void showSpeakUnavailable() {
        if (!playLayout.isCurrentPlaying()) {
            Toast.makeText(this, R.string.only_play_s_speak, Toast.LENGTH_SHORT).show();
        }
    }

    public final void handleSnapResult(Object object) {
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        // Events for other devices are ignored; the renamed node is applied to currentNode. Alarm
        // and canvas updates only apply when the layout has a current node.
        if (!currentNode.getNodeId().equals(event.getNode().getNodeId())) {
            return;
        }
        // Only the name is copied into currentNode; the title follows when its view exists.
        currentNode.setName(event.getNode().getName());
        if (titleText != null) {
            titleText.setText(currentNode.getName());
        }
        if (playLayout.getCurrentNode() != null) {
            if (event.alarmChanged) {
                final String token = TokenStore.getToken(this);
                if (!TextUtils.isEmpty(token)) {
                    // The layout's selected node must be the event's node too. An alarmState of 1
                    // turns notification on and any other value turns it off, for the selected
                    // window only.
                    if (playLayout.getCurrentNode().getNodeId().equals(event.getNode().getNodeId())) {
                        boolean needAlarm = event.alarmState == 1;
                        playLayout.setAlarmNotify(playLayout.getIndex(), needAlarm, token);
                    }
                }
            }
            if (event.stateChanged) {
                // Pushes the event's state into the selected canvas only when the event flags a
                // state change.
                playLayout.getVideoCanvas().updateState(event.state);
            }
            // The event's node object replaces the layout's current node even when neither flag
            // was set.
            playLayout.setCurrentNode(event.getNode());
        }
    }

    /**
     * Before the menu exists this does nothing. menuName and resId are used only when a new item
     * is appended.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateMenuItem(VMyCam1214MenuBean.MenuType menuType, String menuName, int resId, boolean addIfExisted, boolean enabled) {
        if (menuAdapter == null) {
            return;
        }
        // When false, the first item of menuType is removed and the whole menu redrawn; when
        // absent, nothing changes.
        if (!addIfExisted) {
            List<VMyCam1214MenuBean> beans = menuAdapter.getData();
            for (int i = 0; i < beans.size(); i++) {
                VMyCam1214MenuBean bean = beans.get(i);
                if (bean.type == menuType) {
                    menuAdapter.remove(i);
                    menuAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // When true, an existing item gets the new enabled flag and only its row is redrawn.
            // Otherwise a new item with that flag is appended at the end.
            List<VMyCam1214MenuBean> beans = menuAdapter.getData();
            for (int i = 0; i < beans.size(); i++) {
                VMyCam1214MenuBean bean = beans.get(i);
                if (bean.type == menuType) {
                    bean.setEnabled(enabled);
                    menuAdapter.notifyItemChanged(i);
                    return;
                }
            }
            VMyCam1214MenuBean bean = new VMyCam1214MenuBean(menuType, resId, menuName);
            bean.setEnabled(enabled);
            menuAdapter.addData(bean);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends code 15 with the preset's serial number, then snapshots the view. The slot is stored
     * locally only if the snapshot returns an image path.
     */
    public final void savePrePoint(VMyCam1214PrePoint prePoint) {
        sendPtzCommand(15, prePoint.getSerNum());
        snapPrePoint(currentNode.getDevId(), prePoint);
    }

    /**
     * Sends code 39 with the serial number and names the preset in a toast.
     */
    public final void jumpToPrePoint(VMyCam1214PrePoint prePoint) {
        sendPtzCommand(39, prePoint.getSerNum());
        showToast(getString(R.string.preset_jump) + prePoint.getSerNum());
    }

    /**
     * Shows a loading indicator, which each result callback dismisses before handling its value.
     */
    public final void snapPrePoint(final String devId, final VMyCam1214PrePoint prePoint) {
        Logger.print("doSnapPrePoint serNum: " + prePoint.getSerNum());
        showLoading();
        try {
            playLayout.takeSnapshotWithValue(new ResultListener() {
                @Override
                public void onValue(Integer value) {
                    dismissLoading();
                    int code = value;
                    // -1 gets the preset-failed toast, 0 stays silent and any other code goes to
                    // showError.
                    if (code == -1) {
                        // -1就是失败
                        showToast(getString(R.string.preset_add_failed));
                    } else {
                        if (code != 0) {
                            showError(value);
                        }
                    }
                }

                @Override
                public void onText(String value) {
                    dismissLoading();
                    // If the preset grid view is gone, the result is dropped and nothing is saved.
                    if (prePointRecycler == null) {
                        return;
                    }
                    showToast(getString(R.string.preset_add) + prePoint.getSerNum());
                    // Setting the device id and image path and then saving persists the slot. From
                    // then on, taps on it jump instead of saving.
                    prePoint.setDevId(devId);
                    prePoint.setImagePath(value);
                    Logger.print("prePoint.setSerNum(serNum) serNum: " + prePoint.getSerNum());
                    prePoint.save();
                    prePointAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thread that sets the player's motion-detect switch to state (1 on, 0 off). It reads the
     * current config and writes it back only when the read returned 0 and the flag differs. The
     * player calls run on this thread rather than the UI thread.
     */
    public class MotionDetectThread extends Thread {
        public int state;

        public MotionDetectThread(int state) {
            this.state = state;
        }

        @Override
        public void run() {
            PlayerController playerController = playLayout.getPlayerCore();

            // Does nothing when the layout has no player or the player is not connected.
            if (playerController != null && playerController.isConnected()) {
                TAlarmMotionDetect mMotion = new TAlarmMotionDetect();
                // Reads the motion-detect config for channel 0 of the player's filePath into
                // mMotion; 0 marks success.
                long res = playerController.setMotionDetectAt(0, playerController.filePath, mMotion);
                if (res == 0) {
                    int isEnable = state;
                    // Writes only when the flag actually changes, keeping the other fields that
                    // were read.
                    if (isEnable != mMotion.bIfEnable) {
                        mMotion.bIfEnable = isEnable;
                        res = playerController.setMotionDetect(playerController.filePath, mMotion);
                        if (res == 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("TAlarmMotionDetect:\u7075\u654f\u5ea6").append(mMotion.iLevel).append("\u5f00\u5173 \uff1a").append(mMotion.bIfEnable);
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles alarm notification for the selected window. If the alarm is already set, it goes
     * through PushUnsubscriber and then turns off. Otherwise it goes through PushSubscriber and then
     * turns on. Either way, motion detection is synced afterwards. Nothing happens without a token
     * or a current node.
     */
    @SuppressLint("HandlerLeak")
    public void configureAlarm() {
        // Both the token and the layout's current node are required; without either, nothing is
        // sent.
        final String token = TokenStore.getToken(this);
        if (!TextUtils.isEmpty(token) && playLayout.getCurrentNode() != null) {
            if (playLayout.isCanvasAlarmSet(playLayout.getIndex())) {
                // Each Handler binds to the calling thread's Looper, the UI thread when reached
                // from a click. Only msg.what 0 updates the alarm flag; any other message leaves
                // it unchanged.
                PushUnsubscriber pushUnsubscriber = new PushUnsubscriber(this, playLayout.getCurrentNode().getDevId(), token, playLayout.getCurrentNode(), new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 0:
                                playLayout.setAlarmNotify(playLayout.getIndex(), false, token);
                                // Motion detection is synced on a new thread only after the
                                // unsubscribe reports 0; the subscribe branch below does the same
                                // with 1.
                                new VMyCam1214PlayActivity.MotionDetectThread(0).start();
                                break;
                        }
                    }
                });
                pushUnsubscriber.execute();
            } else {
                PushSubscriber pushSubscriber = new PushSubscriber(this, playLayout.getCurrentNode().getDevId(), token, playLayout.getCurrentNode(), new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 0:
                                playLayout.setAlarmNotify(playLayout.getIndex(), true, token);
                                new VMyCam1214PlayActivity.MotionDetectThread(1).start();
                                break;
                        }
                    }
                });
                pushSubscriber.connectAndSubscribe();
            }
        }
    }

    /**
     * Sends an ability query (operation 109, request type 0) to the selected window's player
     * through DeviceDataStore. The JSON reply is parsed into abilityLevel with fastjson. Both
     * outcomes dismiss the loading indicator, and errors show as a code toast.
     */
    private void requestDevAbilityLevel() {
        VMyCam1214ReqDevAbilityLevel devAbilityLevel = new VMyCam1214ReqDevAbilityLevel();
        devAbilityLevel.setOperation(109);
        devAbilityLevel.setRequest_Type(0);
        Logger.print("getDevAbilityLevel: " + playLayout.canvases[playLayout.currentIndex].stateHolder);
        DeviceDataStore.sendCommand(playLayout.canvases[playLayout.currentIndex].player, devAbilityLevel.toBytes(), handler, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                dismissLoading();
                Logger.print("getDevAbilityLevel" + data.responseJson + "   " + data.ret);
                // abilityLevel is replaced on every successful reply, and the talk abilities are
                // read only when the result is 1.
                abilityLevel = JSON.parseObject(data.responseJson, VMyCam1214DevAbilityLevel.class);
                if (abilityLevel.getResult() == 1) {
                    //语音对讲能力
                    abilityLevel.getValue().getTalk_Local();
                    //电台模式能力
                    abilityLevel.getValue().getTalk_Radio();
                    //前端透穿能力 Passive_Transmission
                    abilityLevel.getValue().getTalk_Front_End();
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
                ToastUtil.showErrorCode(getActivity(), error);
            }
        });
    }
}
