/*
 * Lets the user draw the scanner detection rectangle over a live preview and save it to the
 * device. loadData reads the node from the intent. If ScannerCfgActivity.scannerCfg is already
 * loaded, it starts the preview and applies the stored rule_area vertices to the area view. Save
 * checks the rectangle against ratio_min and sends a scanner_cfg setting holding only rule_area.
 * When the device returns 1, the new vertices are written into the rule_area object of that shared
 * static config. The preview starts on resume, stops on pause and is torn down on destroy.
 */
package com.galnozo.android.uicomponents.newconfig;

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
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqScannerCfg;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.AlarmBlockAreaView;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.Logger;

import app.quarerio.DeviceDataStore;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

import app.core2.LoginManager;

import app.playback.DeviceClient;

/**
 * 扫描区域配置界面
 */
public class ScannerAreaActivity extends VMyCam1214WithBackActivity {
    /**
     * Read from the intent in loadData; while it is null, sendScannerConfig returns without
     * sending anything.
     */
    public VMyCam1214PlayNode playNode;
    /**
     * Points at the same object as ScannerCfgActivity.scannerCfg.rule_area, so writing to it
     * updates the shared config.
     */
    public IntArrayModel ruleArea;

    public AlarmBlockAreaView areaView;
    public VMyCam1214PlayLayout playLayout;

    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent i = new Intent(context, ScannerAreaActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * Shows the loading indicator, which the callback must hide. It then sends a scanner_cfg
     * setting: top-camera and DVR nodes use channel -1, and other nodes use their own device
     * channel number.
     */
    public void sendScannerConfig(ReqScannerCfg reqScannerCfg, ApiCallbacks.ResultCallback<DevResponse, Integer> resultCallback) {
        if (playNode == null) {
            return;
        }
        showLoading();

        DeviceClient sdk = ((VMyCam1214Application) getApplication()).getSdk();

        VMyCam1214ReqSettingV2 settingCommand = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean value = new VMyCam1214ReqSettingV2.ValueBean();

        value.stream = 0;

        value.keys = new String[]{DeviceMenu.MenuType.scanner_cfg.name()};
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1;
        } else {
            value.channel = playNode.getDev_ch_no();
        }

        value.scanner_cfg = reqScannerCfg;

        settingCommand.setValue(value);

        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), settingCommand.toBytes(), new Handler(), resultCallback);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_ac_channel_alarm_block_area;
    }


    @Override
    public void loadData() {
        super.loadData();
        // The node must be read before showPlayLayout, which plays it.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");

        // 显示区域
        // 1 预览视频
        // 2 设置边框
        if (ScannerCfgActivity.scannerCfg != null) {
            // The vertices are applied 100 ms later, not at once. If the scanner config was never
            // loaded, neither the preview nor the area is shown.
            areaView.postDelayed(() -> {
                loadRuleArea();
            }, 100);
            showPlayLayout();
        }
    }

    public void showPlayLayout() {
        // Keeps the screen from sleeping while the preview is shown.
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> showNodeInfos = new ArrayList<>();
        showNodeInfos.add(playNode);
        // Plays just this one node, with the scale type taken from LoginManager.
        playLayout.initPlay(this, showNodeInfos, 1, LoginManager.playScaleType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        areaView = findViewById(R.id.id__area);
        playLayout = findViewById(R.id.id__playLayout);

        // Both buttons share one handler, which tells them apart by view id.
        findViewById(R.id.btn_clear).setOnClickListener(this::onViewClicked2);
        findViewById(R.id.btn_save).setOnClickListener(this::onViewClicked2);
    }

    /**
     * If the config has no stored area, the view keeps its own default vertices.
     */
    public final void loadRuleArea() {
        ruleArea = ScannerCfgActivity.scannerCfg.rule_area;
        if (ruleArea != null && ruleArea.v != null) {
            areaView.setVertex(ruleArea.v);
        }
    }

    @Override
    public void onDestroy() {
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback is stopped on pause and restarted by startPlayPolling in onResume, so the
        // stream runs only while the screen is in front.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    /**
     * 单击事件
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Resets only the drawing; nothing is sent to the device until save is pressed.
                areaView.resetToDefault();
                break;
            case R.id.btn_save:
                // Saving needs ratio_min values from the loaded config; without them the click
                // does nothing.
                if (ScannerCfgActivity.scannerCfg != null && ScannerCfgActivity.scannerCfg.ratio_min != null && ScannerCfgActivity.scannerCfg.ratio_min.v != null) {
                    int[] rules = areaView.getRectangleVertex();
                    Logger.debug(tag, ":" + Arrays.toString(rules));

                    // 宽高限制
                    int[] values = ScannerCfgActivity.scannerCfg.ratio_min.v;
                    // Entries 2 and 3 of the vertex array are checked against the minimum width
                    // and height. With ratio_min {100, 80} and entry 2 equal to 90, the width
                    // toast is shown and nothing is sent. If ratio_min does not have exactly two
                    // entries, nothing is saved and no message appears.
                    if (values.length == 2) {
                        if (rules[2] < values[0]) {
                            showTextToast(getString(R.string.area_width_not_enough));
                            return;
                        }
                        if (rules[3] < values[1]) {
                            showTextToast(getString(R.string.area_height_not_enough));
                            return;
                        }
                        ReqScannerCfg reqScannerCfg = new ReqScannerCfg();
                        // Only rule_area is filled in, so the request leaves the other scanner
                        // settings unset.
                        reqScannerCfg.rule_area = rules;

                        sendScannerConfig(reqScannerCfg, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                            @Override
                            public void onSuccess(DevResponse devResponse) {
                                hideLoading();
                                Logger.debug(tag, ":" + devResponse.responseJson + "   " + devResponse.ret);
                                final VMyCam1214SetRespV2 settingResp = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                                if (settingResp != null) {
                                    if (settingResp.getResult() == 1) {
                                        // If no area existed when the screen opened, the rule_area
                                        // model is picked up now so the saved vertices can be
                                        // stored.
                                        if (ruleArea == null && ScannerCfgActivity.scannerCfg != null) {
                                            ruleArea = ScannerCfgActivity.scannerCfg.rule_area;
                                        }
                                        if (ruleArea != null) {
                                            // Updating the shared model means reopening this
                                            // screen shows the saved area without querying the
                                            // device again.
                                            ruleArea.v = rules;
                                        }
                                        showToast(R.string.modify_s_success);
                                    } else {
                                        showTextToast(getString(R.string.send_command_failed) + settingResp.getResult());
                                    }
                                } else {
                                    showTextToast(getString(R.string.send_command_failed));
                                }
                            }

                            @Override
                            public void onError(Integer code) {
                                // On a transport error the loading indicator is hidden and no
                                // message is shown.
                                hideLoading();
                            }
                        });
                    }
                }
                break;
        }
    }
}
