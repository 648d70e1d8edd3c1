/*
 * Shows one camera channel's live video under an editable overlay of alarm areas, each with
 * vertices and a direction, so the user can change an area and push it to the device. The areas
 * sit in the static pointAreas. loadAreas fills that array once, parsing it from the boundary
 * screen's stored response, and later openings reuse it. onViewClicked2 takes the bound buttons:
 * pick an area by id, reset it, toggle the overlay, or save. Save copies the overlay back into the
 * selected area and sends the whole array through sendAreaSetting, keyed by the menu type.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBoundaryActivity;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.model.PointArea;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.AlarmLineView;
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

public class ChannelAlarmLineActivity extends VMyCam1214WithBackActivity {

    /**
     * Static, so it outlives this activity. loadAreas only parses when it is null, so a later
     * opening shows the same array, including any edits made here, instead of reparsing the
     * response.
     */
    public static PointArea[] pointAreas;
    public AlarmLineView alarmAreaView;
    public VMyCam1214PlayLayout playLayout;
    public VMyCam1214PlayNode playNode;
    public DeviceMenu.MenuType menuType;
    public ObjectModel objectModel;
    public TextView tvAreaId;
    /**
     * Index into pointAreas of the area on screen. It starts at 0, so loadAreas needs the array to
     * hold at least one area.
     */
    public int selectedIndex = 0;
    public LinearLayout llAreaLine;

    /**
     * Passes the node and menu type as serializable extras under the keys "node" and "MenuType".
     * init reads them back under the same keys.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode, DeviceMenu.MenuType menuType) {
        Intent intent = new Intent(context, ChannelAlarmLineActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putSerializable("MenuType", menuType);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_channel_alarm_boundary;
    }

    @Override
    public void init() {
        super.init();

        // The node has to be read before initPlayer, which hands it to the play layout.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        initPlayer();

        menuType = (DeviceMenu.MenuType) getIntent().getSerializableExtra("MenuType");

        // Loading is deferred by 100 ms through the overlay view's queue rather than run inside
        // init, so the areas are applied after init has returned.
        alarmAreaView.postDelayed(() -> {
            loadAreas();
        }, 100);
    }

    private void loadAreas() {
        // Parsing happens only when the shared array is still empty. Otherwise the existing,
        // possibly edited, areas are shown.
        if (pointAreas == null) {
            // Only the boundary menu type takes its data from
            // ChannelAlarmBoundaryActivity.currentResp. For any other type objectModel is left as
            // it is and may stay null, in which case nothing is drawn.
            if (menuType == DeviceMenu.MenuType.ch_alarm_boundary) {
                objectModel = ChannelAlarmBoundaryActivity.currentResp.mpoint_area;
            }
            if (objectModel != null && objectModel.v != null) {
                pointAreas = PointArea.parse((JSONArray) objectModel.v);
            }
        }
        if (pointAreas != null) {
            Logger.log(tag, Arrays.toString(pointAreas));
            // Shows the selected area's id and gives its vertices and direction point to the
            // overlay.
            tvAreaId.setText(String.valueOf(pointAreas[selectedIndex].area_id));
            alarmAreaView.setVertex(pointAreas[selectedIndex].area_point);
            alarmAreaView.setDirection(pointAreas[selectedIndex].direction_point);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Builds a settings request whose single key is the menu type name and sends it to this node's
     * device. When playNode is null it returns before showing progress, so the callback is never
     * called.
     */
    public void sendAreaSetting(ReqAlarmCommon regionModel,
                                ApiCallbacks.ResultCallback<DevResponse, Integer> respCallback) {
        if (playNode == null) {
            return;
        }

        showProgress();

        DeviceClient sdk = ((VMyCam1214Application) getApplication()).getSdk();
        VMyCam1214ReqSettingV2 setParams = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean values = new VMyCam1214ReqSettingV2.ValueBean();
        values.stream = 0;
        values.keys = new String[]{menuType.name()};
        // Top cameras and DVRs are addressed with channel -1. Any other node uses its own device
        // channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            values.channel = -1;
        } else {
            values.channel = playNode.getDev_ch_no();
        }

        // The model goes into the ValueBean field named after the menu type. A type outside these
        // five leaves every field unset while the key still names that type.
        if (menuType == DeviceMenu.MenuType.ch_alarm_areain) {
            values.ch_alarm_areain = regionModel;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vparking) {
            values.ch_alarm_vparking = regionModel;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vretrograde) {
            values.ch_alarm_vretrograde = regionModel;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_staying) {
            values.ch_alarm_staying = regionModel;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_boundary) {
            values.ch_alarm_boundary = regionModel;
        }

        setParams.setValue(values);
        // The serialized request goes out asynchronously. The new Handler is bound to the calling
        // thread's looper, which is where the callback is delivered.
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
        // Rendering stops before the activity is torn down. Pause asks the layout to stop and
        // resume restarts its polling, so the stream is only driven while the screen is visible.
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

    /**
     * Dispatches the bound buttons by view id. Every case does nothing while pointAreas is null,
     * which is the case until loadAreas has found data.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                if (pointAreas != null) {
                    PointArea pointArea = pointAreas[selectedIndex];
                    // Resets only the selected area to the default shape for its edge count and
                    // redraws it. Nothing is sent to the device until save is pressed.
                    pointArea.setDefault(pointArea.edgeSize);
                    alarmAreaView.setVertex(pointAreas[selectedIndex].area_point);
                    alarmAreaView.setDirection(pointAreas[selectedIndex].direction_point);
                }
                break;
            case R.id.btn_save:
                if (pointAreas != null) {
                    int[][] vertexPoint = alarmAreaView.getVertex();
                    int[] direction = alarmAreaView.getDirection();
                    Logger.log(tag, ":" + Arrays.toString(vertexPoint));
                    ReqAlarmCommon alarmCommon = new ReqAlarmCommon();
                    PointArea pointArea = pointAreas[selectedIndex];
                    // The overlay's current shape is written into the shared array before sending.
                    // These edits stay in the static array even if the device rejects them.
                    pointArea.area_point = vertexPoint;
                    pointArea.direction_point = direction;
                    // The whole array is sent, so the device also receives every area that was not
                    // edited.
                    alarmCommon.mpoint_area = pointAreas;
                    sendAreaSetting(alarmCommon, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onSuccess(DevResponse result) {
                            dismissProgress();
                            Logger.log(tag, ":" + result.responseJson + "   " + result.ret);
                            VMyCam1214SetRespV2 vMyCam1214SetResp = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);
                            if (vMyCam1214SetResp != null) {
                                // A result of 1 counts as success. Any other value is appended to
                                // the failure text, for example a result of 0 shows the failure
                                // message followed by "0".
                                if (vMyCam1214SetResp.getResult() == 1) {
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
                            // A transport error only hides the progress indicator and shows no
                            // message.
                            dismissProgress();
                        }
                    });
                }
                break;
            case R.id.ll_area_id:
                if (pointAreas != null) {
                    // Labels are built in array order, so the position chosen in the dialog is the
                    // index into pointAreas.
                    String[] idList = new String[pointAreas.length];
                    for (int i = 0; i < pointAreas.length; i++) {
                        idList[i] = String.valueOf(pointAreas[i].area_id);
                    }
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.area_num)
                            .setSingleChoiceItems(idList, selectedIndex, (dialog, which) -> {
                                // The index is stored before redrawing, so a later save writes
                                // into the area that was just picked.
                                selectedIndex = which;
                                tvAreaId.setText(String.valueOf(pointAreas[which].area_id));
                                alarmAreaView.setVertex(pointAreas[selectedIndex].area_point);
                                alarmAreaView.setDirection(pointAreas[selectedIndex].direction_point);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.s_cancel, null)
                            .show();
                }
                break;
            case R.id.btn_switch:
                if (pointAreas != null) {
                    // The toggle only runs once areas are loaded, in the same way as the other
                    // buttons.
                    alarmAreaView.toggleDown();
                }
                break;
            default:
                break;
        }
    }
}
