/*
 * Edits the human-detection alarm area of one device channel while the channel's live video plays
 * behind it. It reads its starting data from static fields of ChannelAlarmHumanActivity, draws the
 * stored vertices on the area view, and lets the user reset the shape, pick an area type or save.
 * Saving copies the drawn vertices into the shared HumanArea object and sends them to the device
 * as a settings request, then reports the device's result. The view fields are assigned by
 * ChannelAlarmHumanAreaActivity_ViewBinding. The preview follows the activity lifecycle.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.playback.DeviceClient;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmHumanActivity;
import com.galnozo.android.uicomponents.newconfig.model.AreaTypes;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * 警戒区域
 */
public class ChannelAlarmHumanAreaActivity extends VMyCam1214WithBackActivity {
    
    public AlarmBlockAreaView alarmBlockAreaView;
    public VMyCam1214PlayLayout playLayout;
    public TextView tvAreaType;
    public VMyCam1214PlayNode playNode;
    /**
     * Holds the same object as ChannelAlarmHumanActivity.humanArea, so edits made here
     * (area_point, area_type) show there too, even if the save later fails.
     */
    public ReqAlarmCommon.HumanArea humanArea;
    /**
     * Display labels used as a parallel array to humanArea.area_type_support, so index i labels
     * area_type_support[i].
     */
    public String[] areaTypes;

    /**
     * The node travels as a Serializable extra under "node", the key initData reads back.
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmHumanAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_channel_alarm_human_area;
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, playNode is null and sendHumanArea returns without sending
        // anything.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        // When alarmConfig is null, nothing is loaded or previewed, humanArea stays null, and the
        // save and area-type clicks do nothing.
        if (ChannelAlarmHumanActivity.alarmConfig != null) {
            // Loading is posted to the area view's queue with a 100 ms delay, while the preview
            // starts right away.
            alarmBlockAreaView.postDelayed(this::loadHumanArea, 100);
            startPreview();
        }
    }

    private void loadHumanArea() {
        try {
            humanArea = ChannelAlarmHumanActivity.humanArea;
            if (humanArea != null) {
                int[] area_point = humanArea.area_point;
                // Vertices and the area-type label are set only when area_point exists, and the
                // label also needs a positive area_type.
                if (area_point != null) {
                    alarmBlockAreaView.setVertex(area_point);

                    if (humanArea.area_type > 0) {
                        int select = humanArea.getSelect();
                        areaTypes = AreaTypes.getAreaTypes(this, humanArea.area_type_support);
                        // getSelect must return an index inside areaTypes, or this throws.
                        tvAreaType.setText(areaTypes[select]);
                    }
                }
            }
        } catch (JSONException ignored) {
        }

    }

    /**
     * Sends a V2 setting with the single key ch_alarm_human on stream 0. It shows loading, and the
     * callback must dismiss it; when playNode is null, the method returns before showing loading
     * and never calls the callback.
     */
    public void sendHumanArea(ReqAlarmCommon ch_alarm_human, ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        if (playNode == null) {
            return;
        }
        showLoading();
        DeviceClient client = ((VMyCam1214Application) getApplication()).getSdk();

        VMyCam1214ReqSettingV2 setting = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean bean = new VMyCam1214ReqSettingV2.ValueBean();

        bean.stream = 0;
        bean.keys = new String[]{DeviceMenu.MenuType.ch_alarm_human.name()};
        // Top cameras and DVR nodes are addressed with channel -1; other nodes use their device
        // channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            bean.channel = -1;
        } else {
            bean.channel = playNode.getDev_ch_no();
        }

        bean.ch_alarm_human = ch_alarm_human;
        setting.setValue(bean);
        // new Handler() binds to the calling thread's looper, which is the UI thread when called
        // from a click.
        DeviceDataStore.requestAsync(client, playNode.getConnParams(), setting.toBytes(), new Handler(), callback);
    }


    public void startPreview() {
        // Keeps the screen awake while the preview plays.
        playLayout.setKeepScreenOn(true);//播放的时候屏幕不锁定
        List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
        playNodes.add(playNode);
        playLayout.initPlay(this, playNodes, 1, LoginManager.playScaleType);
    }

    @Override
    public void onDestroy() {
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops playback while paused; onResume restarts it by polling again.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }


    /**
     * Dispatcher for the three click targets wired in the binding class.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                alarmBlockAreaView.resetToDefault();
                break;
            case R.id.btn_save:
                // Saving needs a loaded humanArea; otherwise the click is ignored.
                if (humanArea == null) {
                    break;
                }
                int[] vertex = alarmBlockAreaView.getRectangleVertex();
                Logger.log(tag, ":" + Arrays.toString(vertex));
                //发送数据
                ReqAlarmCommon commondata = new ReqAlarmCommon();
                // The drawn vertices replace the stored ones before the request is sent, so this
                // in-memory change stays even if sending fails.
                humanArea.area_point = vertex;
                commondata.human_area = humanArea;

                sendHumanArea(commondata, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {

                    @Override
                    public void onSuccess(DevResponse result) {
                        dismissLoading();
                        Logger.log(tag, ":" + result.responseJson + "   " + result.ret);
                        VMyCam1214SetRespV2 vMyCam1214SetRespV2 = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);
                        if (vMyCam1214SetRespV2 != null) {
                            // Only result 1 counts as success; any other code is appended to the
                            // failure text, so a result of 0 shows that text followed by 0.
                            if (vMyCam1214SetRespV2.getResult() == 1) {
                                showToast(R.string.modify_s_success);
                            } else {
                                showMessage(getString(R.string.send_command_failed) + vMyCam1214SetRespV2.getResult());
                            }
                        } else {
                            // A response body that parses to null shows the failure text with no
                            // code.
                            showMessage(getString(R.string.send_command_failed));
                        }

                    }

                    @Override
                    public void onError(Integer errorResultCode) {
                        // Errors only hide the loading indicator and show no message.
                        dismissLoading();
                    }
                });
                break;

            case R.id.ll_area_type:
                if (humanArea != null && humanArea.area_type > 0) {
                    if (areaTypes != null) {
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.area_num)
                                .setSingleChoiceItems(areaTypes, humanArea.getSelect(), (DialogInterface dialog, int which) -> {
                                    tvAreaType.setText(areaTypes[which]);
                                    humanArea.area_type = humanArea.area_type_support[which];
                                    dialog.dismiss();
                                })
                                .setNegativeButton(R.string.s_cancel, null).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
