/*
 * Lets the user edit a channel's motion detection grid over live video and save it to the device.
 * init reads the packed grid from ChannelAlarmMotionActivity.alarmResponse, unpacks each of 18
 * integers into 22 cells with toBitArray, and gives the grid to the overlay. Save repacks each row
 * with toBitValue and sends the 18 values as the ch_alarm_motion setting. On success the new
 * values are stored back into the shared response.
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
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmMotionActivity;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.AlarmMotionAreaView;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.Logger;

import app.quarerio.DeviceDataStore;

import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

import app.core2.LoginManager;

public class ChannelAlarmMotionAreaActivity extends VMyCam1214WithBackActivity {

    /**
     * This is the same object as the static response's diamond_area. Assigning its v after a
     * successful save changes what ChannelAlarmMotionActivity.alarmResponse holds.
     */
    public IntArrayModel areaModel;
    public AlarmMotionAreaView motionAreaView;
    public VMyCam1214PlayLayout playLayout;
    public VMyCam1214PlayNode playNode;

    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelAlarmMotionAreaActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_channel_alarm_motion_area;
    }

    @Override
    public void init() {
        super.init();

        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");

        // If the static response is null, nothing is loaded and the player is never started.
        RespAlarmCommon alarmResponse = ChannelAlarmMotionActivity.alarmResponse;

        if (alarmResponse != null) {
            areaModel = alarmResponse.diamond_area;
            if (areaModel != null && areaModel.v != null) {
                // The grid has 18 rows of 22 cells, and each row comes from one integer. v must
                // have at least 18 entries, each between 0 and 2^22 - 1, or toBitArray or the
                // array index throws.
                int[][] binarys = new int[18][22];
                for (int i = 0; i < binarys.length; i++) {
                    binarys[i] = toBitArray(areaModel.v[i]);
                    Logger.log("binary", "" + Arrays.toString(binarys[i]));
                }
                motionAreaView.setRegion(binarys);
            }

            // The player is only initialised when a response exists.
            initPlayer();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Unpacks the lowest 22 bits with the least significant bit first. For example, 5 becomes
     * [1,0,1,0,…,0]. Values that are negative or at least 4194304 (2^22) are rejected with an
     * exception.
     */
    public static int[] toBitArray(int value) {
        if (value < 0 || value >= (1L << 22)) {
            throw new IllegalArgumentException("数值超出22位二进制范围");
        }

        int[] array = new int[22];
        for (int i = 0; i < 22; i++) {
            array[i] = value % 2;  // 取余数（0或1）
            value = value / 2;
        }
        return array;
    }

    /**
     * This is the inverse of toBitArray. It walks the indices from the last to the first, doubling
     * the result each time, so index 0 ends up with weight 1. For example, [1,0,1,0,…,0] gives 5.
     * A null or empty array gives 0.
     */
    public int toBitValue(int[] bitArray) {
        if (bitArray == null || bitArray.length == 0) {
            return 0;
        }

        int result = 0;
        // 从数组末尾开始计算（左→右，权重由低到高）
        for (int i = 0; i < bitArray.length; i++) {
            result = result * 2 + bitArray[bitArray.length - 1 - i];
        }
        return result;
    }

    /**
     * Builds the same request shape as the line screen, but the key is fixed to ch_alarm_motion. A
     * null playNode returns before progress is shown.
     */
    public void sendRegionSetting(ReqAlarmCommon regionModel,
                                  ApiCallbacks.ResultCallback<DevResponse, Integer> respCallback) {
        if (playNode == null) {
            return;
        }

        showProgress();

        DeviceClient sdk = ((VMyCam1214Application) getApplication()).getSdk();
        VMyCam1214ReqSettingV2 setParams = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean values = new VMyCam1214ReqSettingV2.ValueBean();
        values.stream = 0;
        values.keys = new String[]{DeviceMenu.MenuType.ch_alarm_motion.name()};
        // Top cameras and DVRs use channel -1. Other nodes use their device channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            values.channel = -1;
        } else {
            values.channel = playNode.getDev_ch_no();
        }
        values.ch_alarm_motion = regionModel;

        setParams.setValue(values);
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), setParams.toBytes(), new Handler(), respCallback);
    }

    public void initPlayer() {
        playLayout.setKeepScreenOn(true);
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
                motionAreaView.clearRegion();
                break;
            case R.id.btn_save:
                int[][] region = motionAreaView.getRegion();
                // There are always 18 packed values. getRegion must return at most 18 rows, and
                // any rows it does not supply are sent as 0.
                int[] intRegion = new int[18];
                for (int i = 0; i < region.length; i++) {
                    intRegion[i] = toBitValue(region[i]);
                }
                Logger.log("binary", "" + Arrays.toString(intRegion));
                ReqAlarmCommon alarmCommon = new ReqAlarmCommon();
                alarmCommon.diamond_area = intRegion;
                sendRegionSetting(alarmCommon, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse result) {
                        dismissProgress();
                        Logger.log(tag, ":" + result.responseJson + "   " + result.ret);
                        VMyCam1214SetRespV2 vMyCam1214SetResp = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);
                        if (vMyCam1214SetResp != null) {
                            // Only a result of 1 updates the shared response. Any other code is
                            // appended to the failure message, and the stored grid is left
                            // unchanged.
                            if (vMyCam1214SetResp.getResult() == 1) {
                                if (areaModel != null) {
                                    areaModel.v = intRegion;
                                }
                                showToast(R.string.modify_s_success);
                            } else {
                                showToastText(getString(R.string.send_command_failed) + vMyCam1214SetResp.getResult());
                            }
                        } else {
                            showToastText(getString(R.string.send_command_failed));
                        }
                    }

                    @Override
                    public void onError(Integer errorCode) {
                        // An error only clears the progress indicator.
                        dismissProgress();
                    }
                });
                break;
            default:
                break;
        }
    }
}
