/*
 * Runs the control menu under a live camera view and forwards every user action to the shared
 * VMyCam1214PlayLayout, which does the actual playback, recording, talk and PTZ work. The widget
 * setup builds a five-column grid of menu beans from what the current node supports, and
 * addGridMenu rebuilds that grid whenever the page count button or the close toggle changes. The
 * play layout calls showMenuState and selectMenuItem to change an item's title, enabled state or
 * presence, and getMenuItem keeps each bean's index in line with its adapter position. Snap,
 * record and talk go through a permission check before the layout is called, and the PTZ buttons
 * send press and release events to a touch handler while the pad background shows the pressed
 * direction.
 */
package com.galnozo.android.uicomponents.realview.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TDateTime;
import com.Player.Source.TalkExtraData;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.CoreClasses.DataContract;
import com.LanroNor.LiveView.DevDoubleScreen;
import com.LanroNor.LiveView.MultiChannelAlarm;
import com.LanroNor.LiveView.ResultListener;
import com.LanroNor.LiveView.VMyCam1214DevLight;
import com.LanroNor.LiveView.VMyCam1214MenuBean;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VideoCanvas;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.Customize.SelectChannelView;
import com.galnozo.android.listadapters.VMyCam1214MenuAdapter;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import app.ui.binding.LightLampBinding;
import app.util.PlayLayoutTouchHandler;
import app.util.ServerConfig;

import java.util.Calendar;
import java.util.List;

import app.log.Logger;

import permission.PermissionCallback;

import top.kdzn.vmycam.android.R;

import app.camera.ui.PtzPopupWindow;
import app.camera.ui.AudioChannelDialog;
import app.core2.ApiCallbacks;

public class VideoLivePreviewMenuFragment extends BaseFragment {

    @BindView(R.id.layoutMenu2)
    RecyclerView layoutMenu2;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.btn_menu_close)
    ImageButton btn_menu_close;
    /**
     * Shared with the hosting screen and read by almost every method here; it is null after the
     * no-argument constructor until setPlayLayout is called.
     */
    VMyCam1214PlayLayout playLayout;
    /**
     * Created in initGridMenu. Every grid method reads or changes its backing list, so none of
     * them may run before the widget setup.
     */
    VMyCam1214MenuAdapter mAdapter;
    VMyCam1214MenuBean menuAudio;
    VMyCam1214MenuBean menuHD;
    VMyCam1214MenuBean menuTalk;
    VMyCam1214MenuBean menuRecord;
    /**
     * Starts true and is flipped by the close button. While it is true, a grid that already holds
     * five items gets no more, in both addGridMenu and setMenuVisibility.
     */
    boolean isMenuClose = true;
    /**
     * Receives the PTZ button touch events together with the command code and speed.
     */
    PlayLayoutTouchHandler ptzManager = new PlayLayoutTouchHandler();
    @BindView(R.id.rl_ptz_main)
    RelativeLayout rlPtzMain;
    /**
     * Passed to the app-settings dialog shown after a permission has been permanently denied.
     */
    private static final int REQUEST_CODE = 10000;
    LightLampBinding lightLamp;
    /**
     * A lamp type is the index into this array, so types 0, 1 and 2 map to the three radio buttons
     * in order, and the array is used both to check a radio and to read the checked one back.
     */
    int[] lightIds = {R.id.id__rb_light1, R.id.id__rb_light2, R.id.id__rb_light3};

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; a fragment
     * built this way has no play layout, and the widget setup then finishes the activity.
     */
    public VideoLivePreviewMenuFragment() {

    }

    /**
     * Request codes that tell the record, snapshot and talk permission requests apart.
     */
    private static final int
            RC_RECORD = 256,
            RC_SNAP = 257,
            RC_SPEAK = 258;

    /**
     * Stores the layout before the view exists, so initGridMenu finds it during the widget setup.
     */
    public VideoLivePreviewMenuFragment(VMyCam1214PlayLayout playLayout) {
        super();
        this.playLayout = playLayout;
    }

    public void setPlayLayout(VMyCam1214PlayLayout playLayout) {
        this.playLayout = playLayout;
    }

    @OnClick({R.id.btn_1, R.id.btn_4, R.id.btn_9, R.id.btn_16, R.id.btn_menu_close})
    public void OnPageNumClick(View view) {
        // The zoom is reset for every button here, the close toggle included, before the page
        // count changes.
        this.playLayout.resetCurrentScale();
        switch (view.getId()) {
            case R.id.btn_1:
                this.playLayout.setOnePageNum(1);
                break;
            case R.id.btn_4:
                this.playLayout.setOnePageNum(4);
                break;
            case R.id.btn_9:
                this.playLayout.setOnePageNum(9);
                break;
            case R.id.btn_16:
                this.playLayout.setOnePageNum(16);
                break;
            case R.id.btn_menu_close:
                // The grid is rebuilt after the toggle because the five-item cap in addGridMenu
                // depends on isMenuClose; toggling it adds or drops the items from Record onward.
                isMenuClose = !isMenuClose;
                btn_menu_close.setImageResource(isMenuClose ? R.drawable.play_menu_close : R.drawable.play_menu_open);
                getmRootView().findViewById(R.id.ll_ptz_menu).setVisibility(isMenuClose ? View.VISIBLE : View.GONE);
                addGridMenu();
                break;
        }
    }

    public VMyCam1214PlayLayout getPlayLayout() {
        return this.playLayout;
    }

    /**
     * Creates the adapter and the four menu beans that are kept in fields, fills the grid, and
     * attaches a single child-click listener that dispatches on the bean type. The Audio, HD, Talk
     * and Record beans are the same objects on each rebuild, so any enabled state or title set on
     * them stays after addGridMenu runs again.
     */
    public void initGridMenu(View rootView) {
        layoutMenu2.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        mAdapter = new VMyCam1214MenuAdapter(R.layout.vmycam1214_layout_menu_item);
        mAdapter.bindToRecyclerView(layoutMenu2);
        // 初始化菜单
        if (this.playLayout != null) {
            VMyCam1214PlayNode node = this.playLayout.getCurrentNode();
            if (node != null) {
                // With a top camera as the only node in the list, the whole bottom menu is hidden.
                if (node.isTopCamera() && this.playLayout.getCurrentNodeList().size() == 1) {
                    rootView.findViewById(R.id.id__bottom_menu).setVisibility(View.GONE);
                }

                menuAudio = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Audio, R.drawable.play_menu_audio_s, getString(R.string.audios_));
                menuHD = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.HD, R.drawable.vmycam1214_btn_hd_s, getString(R.string.video_mode_s_sd));
                menuTalk = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Talk,
                        R.drawable.vmycam1214_btn_talk_s, getString(R.string.talks_));
                menuRecord = new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Record, R.drawable.play_menu_record_s, getString(R.string.s_record));
                // Runs only when the layout has a current node, since addGridMenu reads that
                // node's capabilities; without a node the grid stays empty.
                addGridMenu();
            }
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // The position comes from the adapter, so the bean is read from the live list that
                // addGridMenu and setMenuVisibility change.
                VMyCam1214MenuBean menuBean = mAdapter.getData().get(position);
                VMyCam1214MenuBean.MenuType menuType = menuBean.type;
                switch (menuType) {
                    case Snap:
                        snap();
                        break;
                    case Record:
                        record();
                        break;
                    case Talk:
                        talk(false);
                        break;
                    case Broadcast:
                        talk(true);
                        break;
                    case PTZ:
                        // PTZ needs a live stream on the selected canvas; without one an error
                        // toast is shown and no window opens.
                        if (!playLayout.getVideoCanvas().isLive()) {
                            vmycam1214toast(R.string.s_unknown_error);
                            return;
                        }
                        // In single-screen mode scrolling is turned off and the view drops to one
                        // channel per page on currentIndex, unless the page already holds one,
                        // before the PTZ window opens above the menu.
                        if (!playLayout.isDoubleScreen) {
                            playLayout.setCanScroll(false);
                            playLayout.resetCurrentScale();
                            if (playLayout.onePageCount != 1) {
                                playLayout.setOnePageOneNum(playLayout.currentIndex);
                            }
                        }
                        new PtzPopupWindow((VMyCam1214CommonActivity) getActivity(), playLayout).showAbove(parentView);
                        break;
                    case Audio:
                        playLayout.updateSelectedCanvas();
                        break;
                    case HD:
                        // Toggles between stream types 0 and 1; any nonzero type switches back to
                        // 0.
                        if (playLayout.getStreamType() == 0) {
                            playLayout.setMediaStreamType(1);
                        } else {
                            playLayout.setMediaStreamType(0);
                        }
                        break;
                    case FourScreen:
                        playLayout.resetCurrentScale();
                        playLayout.setOnePageNum(4);
                        break;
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
                    case Playback:
                        playback(playLayout.getCurrentNode());
                        break;
                    case Cloud:
                        VMyCam1214PlayNode currentNode = playLayout.getCurrentNode();
                        // Opens the cloud service screen for the current node with its umid, name
                        // and device channel; without a current node nothing happens.
                        if (currentNode != null) {
                            Intent intent = new Intent(requireContext(), VMyCam1214PayYunServiceActivity.class);
                            intent.putExtra("umid", currentNode.getUmid());
                            intent.putExtra("name", currentNode.getName());
                            intent.putExtra("channel", currentNode.getDev_ch_no());
                            VideoLivePreviewMenuFragment.this.startActivity(intent);
                        }
                        break;
                    case LightLamp:
                        // Asks the canvas for the lamp setting. On success scrolling is turned
                        // back on and the lamp panel takes the grid's place; a failure leaves the
                        // screen as it is.
                        playLayout.getVideoCanvas().requestDevLight(new DataContract.DataCallback<VMyCam1214DevLight, Integer>() {
                            @Override
                            public void onSuccess(VMyCam1214DevLight data) {
                                playLayout.setCanScroll(true);
                                layoutMenu2.setVisibility(View.GONE);
                                showLightLamp(data);
                            }

                            @Override
                            public void onFailure(Integer error) {

                            }
                        });
                        break;
                    case Traffic:
                        // The address is ServerConfig.webUrl followed by a fixed path and query,
                        // with the current node's umid as the sn value; the current node must not
                        // be null here.
                        String trafficRechargeUrl = ServerConfig.webUrl + "/boss-wx/?keyTime=1624440888266#/renew?sn=" + playLayout.getCurrentNode().getUmid();
                        Logger.log("trafficRechargeUrl", "url:"+trafficRechargeUrl);
                        VMyCam1214WebActivity.start(requireActivity(), trafficRechargeUrl);
                        break;
                    case Guard:
                        playLayout.controlZoom(41, 3);
                        break;
                    case Track:
                        playLayout.stopCurrentAudio();
                        break;
                    case Privacy:
                        playLayout.stopCurrentRecording();
                        break;
                    case Setting:
                        DeviceNVRConfigActivity.launch(getActivity(), playLayout.getCurrentNode());
                        break;
                    case DoubleScreenLink:
                        DevDoubleScreen doubleScreen = playLayout.getDevDoubleScreen();
                        // Does nothing while the double-screen state is 2. Otherwise the Enable
                        // flag is flipped (1 becomes 2, and any other value becomes 1) and sent
                        // through the second canvas with no callback.
                        if (doubleScreen != null && doubleScreen.getValue() != null) {
                            if (doubleScreen.getValue().State == 2) {
                                return;
                            }

                            DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
                            if (doubleScreen.getValue().Enable == 1) {
                                valueBean.Enable = 2;
                            } else {
                                valueBean.Enable = 1;
                            }
                            playLayout.getSecondVideoCanvas().setDoubleScreenState(valueBean, null);
                        }
                        break;
                    case Intelligence:
                        // Toggles custom frame drawing, then updates the Intelligence item with
                        // visible set to true, so its enabled state follows the new drawing flag.
                        playLayout.setDrawCustomFrameView(!playLayout.isDrawCustomFrame());
                        setMenuVisibility(VMyCam1214MenuBean.MenuType.Intelligence, getString(R.string.intelligence), R.drawable.play_menu_smart_s, true, playLayout.isDrawCustomFrame());
                        break;

                    case Repel:

                        VideoCanvas videoCanvas = playLayout.getVideoCanvas();
                        VMyCam1214ReqServiceV2 reqService = new VMyCam1214ReqServiceV2();
                        reqService.setOperation(130);
                        reqService.setRequest_Type(1);
                        VMyCam1214ReqServiceV2.ValueBean valueBean = new VMyCam1214ReqServiceV2.ValueBean();
                        valueBean.args = new VMyCam1214ReqServiceV2.Args();
                        valueBean.k = "ch_repel_svc";

                        // Top cameras and DVRs get channel -1 in the request; any other node sends
                        // its own device channel number.
                        if (videoCanvas.playNode.isTopCamera() || videoCanvas.playNode.isDvr()) {
                            valueBean.channel = -1;
                        } else {
                            valueBean.channel = videoCanvas.playNode.getDev_ch_no();
                        }
                        reqService.setValue(valueBean);

                        // The reply JSON is parsed into the response type. A result of 1 shows
                        // success, any other result shows the failure text followed by the result
                        // code, and a null parse shows the failure text alone. Send errors are
                        // ignored.
                        videoCanvas.sendJsonRequest(reqService.toString(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                            @Override
                            public void onError(Integer data) {

                            }

                            @Override
                            public void onSuccess(DevResponse baseJsonResp) {
                                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(baseJsonResp.responseJson, VMyCam1214ReqRespV2.class);
                                if (respV2 != null) {
                                    if (respV2.getResult() == 1) {
                                        vmycam1214toast(R.string.operation_successful);
                                    } else {
                                        vmycam1214toast(getString(R.string.send_command_failed) + respV2.getResult());
                                    }
                                } else {
                                    vmycam1214toast(getString(R.string.send_command_failed));
                                }
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the lamp panel in the grid's place with the lamp setting read from the camera. A lamp
     * radio or the end of a drag on the time bar sends the checked lamp and the time (the bar's
     * 0-based progress plus 10 s) to the camera; the close button brings the grid back. The panel
     * is made again when the fragment's view was made again (the message tab replaces it).
     */
    public void showLightLamp(VMyCam1214DevLight data) {
        // The panel is inflated into the grid's parent only on first use or when it belongs to an
        // older view. Reusing it after the view has been recreated would change views that are no
        // longer shown.
        if (lightLamp == null || lightLamp.getRoot().getParent() != layoutMenu2.getParent()) {
            lightLamp = LightLampBinding.inflate(getLayoutInflater(), (ViewGroup) layoutMenu2.getParent(), true);
            View.OnClickListener send = v -> sendLightLamp();
            lightLamp.idRbLight1.setOnClickListener(send);
            lightLamp.idRbLight2.setOnClickListener(send);
            lightLamp.idRbLight3.setOnClickListener(send);
            lightLamp.idSeekbarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    sendLightLamp();
                }
            });
            lightLamp.idIvClose1.setOnClickListener(v -> {
                lightLamp.getRoot().setVisibility(View.GONE);
                layoutMenu2.setVisibility(View.VISIBLE);
            });
        }
        // The device's lamp type must be 0, 1 or 2, because it indexes lightIds directly.
        lightLamp.idRgLight.check(lightIds[data.getValue().getLightType()]);
        // The bar holds the open time minus 10 and the label shows the full value. For example, an
        // open time of 30 gives progress 20 and the label "30s", and sendLightLamp adds the 10
        // back.
        lightLamp.idSeekbarLight.setProgress(data.getValue().getOpenTime() - 10);
        lightLamp.idTvLightTime.setText(data.getValue().getOpenTime() + "s");
        lightLamp.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Reads the panel back into a lamp type and an open time, refreshes the time label and sends
     * both to the layout through setCurrentZoom. For example, with the third radio checked and
     * progress 20 it sends type 2 and 30. If no radio is checked the type stays 0.
     */
    public void sendLightLamp() {
        int lightType = 0;
        for (int i = 0; i < lightIds.length; i++) {
            if (lightIds[i] == lightLamp.idRgLight.getCheckedRadioButtonId()) {
                lightType = i;
            }
        }
        int openTime = lightLamp.idSeekbarLight.getProgress() + 10;
        lightLamp.idTvLightTime.setText(openTime + "s");
        playLayout.setCurrentZoom(lightType, openTime);
    }

    /**
     * Opens playback for today: one TDateTime is set to 00:00:00 and the other to 23:59:59 of the
     * current date, and the start call gets the 00:00:00 value first. A null node returns without
     * opening anything.
     */
    public void playback(VMyCam1214PlayNode currentNode) {
        if (currentNode == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); //获取年份
        // Calendar months start at 0, so 1 is added to get the month of the year as 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;//获取月份
        int day = c.get(Calendar.DATE); //获取日期
        TDateTime startTime = new TDateTime();
        TDateTime endTime = new TDateTime();
        startTime.iYear = endTime.iYear = (short) year;
        startTime.iMonth = endTime.iMonth = (short) month;
        startTime.iDay = endTime.iDay = (byte) day;
        startTime.iHour = 23;
        startTime.iMinute = 59;
        startTime.iSecond = 59;

        endTime.iHour = 0;
        endTime.iMinute = 0;
        endTime.iSecond = 0;
        VMyCam1214PlayBackActivity.start(requireActivity(), currentNode, endTime, startTime);
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.video_menu_layout;
    }

    @Override
    public void vmycam1214initWidget(View rootView) {
        super.vmycam1214initWidget(rootView);

        // Without a play layout the grid cannot be built, so the host activity is finished and
        // setup stops.
        if (playLayout != null) {
            initGridMenu(rootView);
        } else {
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }

        ImageView ivSelectChannel = rootView.findViewById(R.id.btnOpenSelectChannel);
        // The channel picker is hidden for a top camera; for any other node it opens over the
        // menu. Without a current node the button keeps neither setting.
        if (playLayout.getCurrentNode() != null) {
            if (playLayout.getCurrentNode().isTopCamera()) {
                ivSelectChannel.setVisibility(View.GONE);
            } else {
                ivSelectChannel.setOnClickListener(v -> {
                    new SelectChannelView(requireContext(), playLayout).showChannels(parentView);
                });
            }
        }


    }

    /**
     * From Android 11 on, recording starts with no storage check. On older versions
     * WRITE_EXTERNAL_STORAGE is checked first: when the check returns true, recording starts at
     * once, and otherwise the callback below decides, with grant or a passed recheck starting it,
     * denial showing a toast, and permanent denial offering the settings dialog.
     */
    public void record() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doRecord();
        } else {
            if (vmycam1214checkPermissions(R.string.permissions_s_desc_record, RC_RECORD, new PermissionCallback() {
                @Override
                public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                    showAppSettingsDialog(R.string.permissions_s_denied, R.string.permission_s_content, REQUEST_CODE);
                }

                @Override
                public void onPermissionsRecheck() {
                    if (hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doRecord();
                    }
                }

                @Override
                public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                    Toast.makeText(requireActivity(), R.string.record_s_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                    doRecord();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                doRecord();
            }
        }
    }

    /**
     * Any exception from starting the recording is printed and swallowed, so a failure here shows
     * the user nothing.
     */
    private void doRecord() {
        // 开始录像
        try {
            this.playLayout.startRecordingCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs RECORD_AUDIO. The talk starts only when the check itself returns true; the granted and
     * recheck callbacks are empty, so after a grant the user has to tap again.
     */
    public void talk(boolean isBroadcast) {
        if (vmycam1214checkPermissions(R.string.permissions_s_desc_speak, RC_SPEAK, new PermissionCallback() {
            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showAppSettingsDialog(R.string.permissions_s_denied, R.string.permission_s_content, REQUEST_CODE);
            }

            @Override
            public void onPermissionsRecheck() {

            }

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                Toast.makeText(requireActivity(), R.string.speak_strings__failed, Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.RECORD_AUDIO)) {
            doTalk(isBroadcast);
        }
    }

    private void doTalk(boolean isBroadcast) {
        // A talk needs a channel that is playing; otherwise a toast explains this and nothing else
        // happens.
        if (!playLayout.isCurrentPlaying()) {
            vmycam1214toast(R.string.only_play_s_speak);
            return;
        }

        // When a talk is already running, a tap of either Talk or Broadcast ends it with
        // setPPT(false). Otherwise a plain talk refreshes focus and selects the talk channel, and
        // a broadcast first asks which channels to use.
        if (!playLayout.isCurrentTalking()) {
            if (!isBroadcast) {
                playLayout.refreshCanvasFocus();
                playLayout.setPPTSelectChannel(true);
            } else {
                showBroadcastAudioDialog();
            }
        } else {
            playLayout.setPPT(false);
        }
    }

    /**
     * Uses the same Android 11 split and WRITE_EXTERNAL_STORAGE flow as record, with its own
     * request code and failure toast.
     */
    public void snap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doSnap();
        } else {
            if (vmycam1214checkPermissions(R.string.permissions_s_desc_screen_shot, RC_SNAP, new PermissionCallback() {
                @Override
                public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                    showAppSettingsDialog(R.string.permissions_s_denied, R.string.permission_s_content, REQUEST_CODE);
                }

                @Override
                public void onPermissionsRecheck() {
                    if (hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doSnap();
                    }
                }

                @Override
                public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                    doSnap();
                }

                @Override
                public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                    Toast.makeText(requireContext(), R.string.screen_s_shot_failed, Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                doSnap();
            }
        }
    }

    private void doSnap() {
        try {
            // The listener sends a numeric result straight to the toast; a text result is the
            // saved image location and is added to the "saved in" message.
            this.playLayout.takeSnapshotWithCallback(new ResultListener() {
                @Override
                public void onValue(Integer v) {
                    vmycam1214toast(v);
                }

                @Override
                public void onText(String caption) {
                    showScreenShots(caption);
                    vmycam1214toast(getString(R.string.image_s_save_in) + caption);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showScreenShots(Object screenShots) {
    }


    /**
     * Searches the adapter list for the first bean of the given type and returns null when none is
     * found. As it scans, it writes each visited bean's position into that bean's index, so the
     * returned bean's getIndex matches its adapter position for the notifyItemChanged calls in
     * showMenuState.
     */
    public VMyCam1214MenuBean getMenuItem(VMyCam1214MenuBean.MenuType menuType) {
        List<VMyCam1214MenuBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            VMyCam1214MenuBean bean = data.get(i);
            bean.setIndex(i);
            if (bean.type == menuType) {
                return bean;
            }
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setMenuVisibility(VMyCam1214MenuBean.MenuType menuType, String title, int icon, boolean visible, boolean isEnable) {

        if (mAdapter == null) {
            return;
        }

        if (!visible) {
            List<VMyCam1214MenuBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).type == menuType) {
                    mAdapter.remove(i);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            List<VMyCam1214MenuBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                VMyCam1214MenuBean bean = data.get(i);
                if (bean.type == menuType) {
                    bean.setEnabled(isEnable);
                    bean.title = title;
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
            // Same cap as addGridMenu: with the toggle at true and five or more items shown, no
            // new item is added.
            if (data.size() >= 5 && isMenuClose) {
                return;
            }
            VMyCam1214MenuBean bean = new VMyCam1214MenuBean(menuType, icon, title);
            bean.setEnabled(isEnable);
            mAdapter.addData(bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs initGridMenu to have created the adapter and the shared beans, and needs a non-null
     * current node. Items are added in a fixed order, and the cap check comes after the first five
     * kinds. For example, a node that supports audio, talk and playback fills Audio, HD, Talk,
     * Snap and Playback, so while isMenuClose is true Record, PTZ, Intelligence, Repel and
     * Broadcast are left out.
     */
    public void addGridMenu() {
        VMyCam1214PlayNode currentNode = playLayout.getCurrentNode();
        // Clears the backing list and notifies the adapter. The addData calls that follow issue
        // the insert notifications.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (currentNode.isSupportAudio()) {
            mAdapter.addData(menuAudio);
        }
        mAdapter.addData(menuHD);

        if (currentNode.isSupportTalk()) {
            mAdapter.addData(menuTalk);
        }

        mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Snap, R.drawable.play_menu_snap, getString(R.string.snaps_)));

        if (currentNode.isSupportCloudPlayback() || currentNode.isSupportSdcardPlayback()) {
            mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Playback, R.drawable.play_menu_playback, getString(R.string.play_s_s_back)));
        }

        if (!(mAdapter.getData().size() >= 5 && isMenuClose)) {
            mAdapter.addData(menuRecord);
            mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.PTZ, R.drawable.play_menu_ptz, getString(R.string.ptz)));

            // 智能/告警
            mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Intelligence, R.drawable.play_menu_smart_s, getString(R.string.intelligence)).setEnabled(true));

            // 驱散
            if (currentNode.isTopCamera()) {
                // Repel is offered only for top cameras, and broadcast talk only for talk-capable
                // nodes that are not top cameras, so the two items are never shown together.
                mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Repel, R.drawable.play_menu_expel_s, getString(R.string.play_drive_away)));
            }

            // 广播对讲
            if (currentNode.isSupportTalk() && !currentNode.isTopCamera()) {
                mAdapter.addData(new VMyCam1214MenuBean(VMyCam1214MenuBean.MenuType.Broadcast, R.drawable.play_menu_broadcast, getString(R.string.radio_talk)));
            }
        }
    }

    /**
     * Called to reflect one feature of the canvas at canvasIndex. It returns early once the
     * fragment is detached, because getString and the adapter need an attached fragment.
     */
    public void showMenuState(VMyCam1214MenuBean.MenuType menuType, int canvasIndex, boolean isSupport) {
        if (!isAdded()) {
            return;
        }

        if (menuType == VMyCam1214MenuBean.MenuType.LightLamp) {
            // The lamp item is present only when supported and is always added disabled.
            setMenuVisibility(VMyCam1214MenuBean.MenuType.LightLamp, getString(R.string.light_lamps_), R.drawable.vmycam1214_btn_light_s, isSupport, false);
        } else if (menuType == VMyCam1214MenuBean.MenuType.Privacy) {
            boolean isEnable = false;
            if (isSupport) {
                // Privacy is enabled only when the canvas's privacy value has Enable equal to 1;
                // canvasIndex must be a valid index into canvases.
                isEnable = playLayout.canvases[canvasIndex].getPrivacyState().getValue().Enable == 1;
            }
            setMenuVisibility(VMyCam1214MenuBean.MenuType.Privacy, getString(R.string.privacy_mode), R.drawable.btn_privacy_s, isSupport, isEnable);
        } else if (menuType == VMyCam1214MenuBean.MenuType.Track) {
            boolean trackEnable = false;
            if (isSupport) {
                MultiChannelAlarm multiChannelAlarm = playLayout.canvases[canvasIndex].getMultiChannelAlarm();
                // Every step of the smart-track chain is null-checked; a missing part leaves
                // tracking disabled while the item stays visible if supported.
                if (multiChannelAlarm != null && multiChannelAlarm.getValue() != null && multiChannelAlarm.getValue().getSmartTrack() != null) {
                    trackEnable = multiChannelAlarm.getValue().getSmartTrack().getEnable() == 1;
                }
            }
            setMenuVisibility(VMyCam1214MenuBean.MenuType.Track, getString(R.string.alarm_smart_track), R.drawable.btn_track_s, isSupport, trackEnable);
        } else if (menuType == VMyCam1214MenuBean.MenuType.DoubleScreenLink) {
            DevDoubleScreen doubleScreen = playLayout.getDevDoubleScreen();
            // Enabled and titled as active only when the double-screen state is 1; states 0 and 2,
            // or missing data, use the other title.
            boolean isEnabled = doubleScreen != null
                    && doubleScreen.getValue() != null
                    && doubleScreen.getValue().State == 1;

            setMenuVisibility(VMyCam1214MenuBean.MenuType.DoubleScreenLink, isEnabled ? getString(R.string.double_screen_link) : getString(R.string.double_screen_link1), R.drawable.btn_track_s, isSupport, isEnabled);
        } else if (menuType == VMyCam1214MenuBean.MenuType.HD) {
            VMyCam1214MenuBean menuItem = getMenuItem(menuType);
            if (menuItem != null && isSupport != menuItem.isEnabled()) {
                menuItem.setEnabled(isSupport);
                mAdapter.notifyItemChanged(menuItem.getIndex());
            }
            // HD always stays in the grid, and isSupport only picks the enabled state and the HD
            // or SD title.
            setMenuVisibility(VMyCam1214MenuBean.MenuType.HD, isSupport ? getString(R.string.video_mode_s_hd) : getString(R.string.video_mode_s_sd), R.drawable.vmycam1214_btn_hd_s, true, isSupport);
        } else {
            // Any other type is only enabled or disabled when it is already in the grid and its
            // state differs; it is never added or removed here.
            VMyCam1214MenuBean menuItem = getMenuItem(menuType);
            if (menuItem != null && isSupport != menuItem.isEnabled()) {
                menuItem.setEnabled(isSupport);
                mAdapter.notifyItemChanged(menuItem.getIndex());
            }
        }
    }


    /**
     * Enables every bean of the given type and disables all others, then redraws the whole list.
     */
    public void selectMenuItem(VMyCam1214MenuBean.MenuType menuType) {
        if (mAdapter == null) {
            return;
        }
        List<VMyCam1214MenuBean> menuItems = mAdapter.getData();
        for (int i = 0; i < menuItems.size(); i++) {
            VMyCam1214MenuBean menuBean = menuItems.get(i);
            if (menuBean.type == menuType) {
                menuBean.setEnabled(true);
            } else {
                menuBean.setEnabled(false);
            }

        }

        mAdapter.notifyDataSetChanged();
    }

    private void showBroadcastAudioDialog() {
        AudioChannelDialog.show(getContext(), parentView, playLayout.getCurrentNodeList(), new ApiCallbacks.ResultCallback<int[], Integer>() {
            @Override
            public void onError(Integer ecode) {

            }

            @Override
            public void onSuccess(int[] data) {
                JSONObject jObject = new JSONObject();
                jObject.put("chs", data);
                String str = jObject.toJSONString();
                Logger.log("chs", str);
                TalkExtraData exData = new TalkExtraData();
                exData.in_iTalkType = 2;
                exData.in_pExData = str.getBytes();
                exData.in_iExDataLen = str.length();
                playLayout.setTalkState(true, exData);
            }
        });
    }

    @OnTouch({R.id.id__ptz_add_focus, R.id.id__ptz_add_zoom, R.id.id__ptz_addn_focus, R.id.id__ptz_addn_zoom})
    public boolean onPtzTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.id__ptz_add_focus: //PTZ Focus+
                sendCommand(event, 7, 6);
                break;
            case R.id.id__ptz_addn_focus://PTZ Focus-
                sendCommand(event, 8, 6);
                break;
            case R.id.id__ptz_add_zoom://PTZ Zoom Add
                sendCommand(event, 6, 6);
                break;
            case R.id.id__ptz_addn_zoom: //PTZ Zoom Cut
                sendCommand(event, 5, 6);
                break;
            case R.id.id__ptz_up:
                sendCommand(event, 9, 6);
                break;
            case R.id.id__ptz_down:
                sendCommand(event, 10, 6);
                break;
            case R.id.id__ptz_left:
                sendCommand(event, 11, 6);
                break;
            case R.id.id__ptz_right:
                sendCommand(event, 12, 6);
                break;
        }

        return false;
    }

    /**
     * The touch handler gets the event first. A press then shows the pressed background and a
     * release or cancel restores the plain pad, so the pad does not stay highlighted when the
     * finger slides off.
     */
    public void sendCommand(MotionEvent event, int command, int speed) {
        ptzManager.onTouchEvent(playLayout, event, command, speed);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPtzBackground(command);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
                break;
        }
    }

    /**
     * Only the four direction codes have their own background; focus and zoom codes 5 to 8 show
     * the plain pad.
     */
    public void setPtzBackground(int command) {
        if (command == 9) {// up
            rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main_up);
        } else if (command == 10) {// down
            rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main_down);
        } else if (command == 11) {// left
            rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main_left);
        } else if (command == 12) {// right
            rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main_right);
        } else {
            rlPtzMain.setBackgroundResource(R.drawable.vmycam1214_ptz_main);
        }
    }
}
