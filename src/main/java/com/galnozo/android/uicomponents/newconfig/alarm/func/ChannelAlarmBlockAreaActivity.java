/*
 * An Android screen for editing the single rectangular block area of a camera channel's block
 * alarm, drawn over a live preview of that channel. start() passes the play node in the intent.
 * initView starts the preview and posts initBlockArea only when ChannelAlarmBlockActivity's static
 * response exists. Clear resets the rectangle in the view. Save reads it back, sends it through
 * sendBlockSetting and, when the device reports success, writes it into the shared block-area
 * model.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBlockActivity;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.Logger;
import app.quarerio.DeviceDataStore;
import app.playback.DeviceClient;
import app.core2.ApiCallbacks;
import app.core2.LoginManager;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBlockAreaActivity extends VMyCam1214WithBackActivity {
    public VMyCam1214PlayNode playNode;
    /**
     * The same object as the block_area of ChannelAlarmBlockActivity's response, so setting v
     * after a save also updates that response.
     */
    public IntArrayModel blockAreaModel;

    // Bound by ChannelAlarmBlockAreaActivity_ViewBinding
    public AlarmBlockAreaView alarmBlockAreaView;
    public VMyCam1214PlayLayout playLayout;

    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelAlarmBlockAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Draws the stored rectangle; with no model or value, the view keeps whatever it shows by
     * default.
     */
    private void initBlockArea() {
        blockAreaModel = ChannelAlarmBlockActivity.alarmResponse.block_area;
        if (blockAreaModel != null && blockAreaModel.v != null) {
            alarmBlockAreaView.setVertex(blockAreaModel.v);
        }
    }

    /**
     * Builds a V2 settings request with the fixed key ch_alarm_block and req in the field of the
     * same name, and sends it asynchronously. With no playNode it returns before showing loading,
     * and the callback is never called.
     */
    public void sendBlockSetting(ReqAlarmCommon req, ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        if (playNode == null) return;
        showLoading();
        DeviceClient sdk = ((VMyCam1214Application) getApplication()).getSdk();
        VMyCam1214ReqSettingV2 request = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean valueBean = new VMyCam1214ReqSettingV2.ValueBean();
        valueBean.stream = 0;
        valueBean.keys = new String[]{DeviceMenu.MenuType.ch_alarm_block.name()};
        // Top cameras and DVRs use channel -1; other nodes use their own device channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            valueBean.channel = -1;
        } else {
            valueBean.channel = playNode.getDev_ch_no();
        }
        valueBean.ch_alarm_block = req;
        request.setValue(valueBean);
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), request.toBytes(), new Handler(), callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_channel_alarm_block_area;
    }

    @Override
    public void initView() {
        super.initView();
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        // With no response loaded, neither the preview nor the stored area is set up, but the
        // buttons stay wired.
        if (ChannelAlarmBlockActivity.alarmResponse != null) {
            // Posted 100 ms later on the area view's queue instead of running at once.
            alarmBlockAreaView.postDelayed(this::initBlockArea, 100);
            startPreview();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Plays only playNode in the layout and keeps the screen on while the preview is showing.
     */
    public void startPreview() {
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> nodes = new ArrayList<>();
        nodes.add(playNode);
        playLayout.initPlay(this, nodes, 1, LoginManager.playScaleType);
    }

    @Override
    public void onDestroy() {
        // Stops the preview canvases before the activity is torn down.
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The preview is stopped on pause and restarted on resume.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Only the view is reset; nothing is sent until save.
                alarmBlockAreaView.resetToDefault();
                break;
            case R.id.btn_save:
                // The rectangle comes back as a flat int array, logged and sent as block_area.
                int[] vertext = alarmBlockAreaView.getRectangleVertex();
                Logger.log(tag, ":" + Arrays.toString(vertext));
                ReqAlarmCommon req = new ReqAlarmCommon();
                req.block_area = vertext;
                sendBlockSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onError(Integer code) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(DevResponse resp) {
                        hideLoading();
                        Logger.log(tag, ":" + resp.responseJson + "   " + resp.ret);
                        VMyCam1214SetRespV2 res = JSON.parseObject(resp.responseJson, VMyCam1214SetRespV2.class);
                        if (res != null) {
                            if (res.getResult() == 1) {
                                // The model changes only when the result is 1, so a failed save
                                // leaves the stored area as it was; it stays null when the
                                // response was never loaded.
                                if (blockAreaModel != null) {
                                    blockAreaModel.v = vertext;
                                }
                                showToast(R.string.modify_s_success);
                            } else {
                                showMessage(getString(R.string.send_command_failed) + res.getResult());
                            }
                        } else {
                            showMessage(getString(R.string.send_command_failed));
                        }
                    }
                });
                break;
        }
    }
}
