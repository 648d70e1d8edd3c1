/*
 * An Android screen for editing the polygon detection areas of one alarm kind on a single camera
 * channel, drawn over a live preview of that channel. start() puts the play node and menu type
 * into the intent. initView reads them, starts the preview and posts refreshAreaView, which fills
 * the static pointAreas array from the response already held by the matching alarm activity.
 * Clicks edit one entry of that shared array at a time. Save sends the whole array through
 * sendAreaSetting as a settings request keyed by the menu type's name.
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
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAbsentActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAreaInActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBoundaryActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmStayingActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVRetroGradeActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVparkingActivity;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.model.PointArea;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.AlarmAreaView;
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

public class ChannelAlarmAreaActivity extends VMyCam1214WithBackActivity {
    /**
     * Static, so it outlives this activity; refreshAreaView parses it only while it is null, so a
     * later opening reuses the array already held, including any edits made to it.
     */
    public static PointArea[] pointAreas;
    /**
     * Area model taken from the response held by the alarm activity that matches menuType; its v
     * field is expected to hold a JSONArray.
     */
    public ObjectModel areaModel;
    /**
     * Index into pointAreas of the area being edited; it starts at 0 and only the area-id dialog
     * changes it.
     */
    public int areaIndex = 0;
    public VMyCam1214PlayNode playNode;
    /**
     * Picks which static response supplies the areas, and which request field and key carry them
     * on save.
     */
    public DeviceMenu.MenuType menuType;
    /**
     * Polygon-type labels indexed by edgeSize - 3, so entry 0 is the triangle; the retrograde case
     * trims it to its first two entries.
     */
    public String[] areaTypeNames;

    // Bound by ChannelAlarmAreaActivity_ViewBinding
    public AlarmAreaView alarmAreaView;
    public VMyCam1214PlayLayout playLayout;
    public TextView tvAreaId;
    public TextView tvAreaType;
    public LinearLayout llAreaLine;


    /**
     * Stores the node and menu type under the keys "node" and "MenuType", which initView reads
     * back.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode, DeviceMenu.MenuType menuType) {
        Intent intent = new Intent(context, ChannelAlarmAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putSerializable("MenuType", menuType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Loads pointAreas once from the matching response, then shows the current area's id, type
     * label and vertices in the views.
     */
    private void refreshAreaView() {
        if (pointAreas == null) {
            // If menuType matches none of these branches, areaModel keeps its earlier value, which
            // is null on a fresh instance.
            if (menuType == DeviceMenu.MenuType.ch_alarm_areain) {
                areaModel = ChannelAlarmAreaInActivity.alarmConfig.mpoint_area;
            } else if (menuType == DeviceMenu.MenuType.ch_alarm_vparking) {
                areaModel = ChannelAlarmVparkingActivity.alarmConfig.mpoint_area;
            } else if (menuType == DeviceMenu.MenuType.ch_alarm_vretrograde) {
                areaModel = ChannelAlarmVRetroGradeActivity.alarmResponse.mpoint_area;
            } else if (menuType == DeviceMenu.MenuType.ch_alarm_absent) {
                areaModel = ChannelAlarmAbsentActivity.alarmConfig.mpoint_area;
            } else if (menuType == DeviceMenu.MenuType.ch_alarm_staying) {
                areaModel = ChannelAlarmStayingActivity.stayingResp.mpoint_area;
            } else if (menuType == DeviceMenu.MenuType.ch_alarm_boundary) {
                areaModel = ChannelAlarmBoundaryActivity.currentResp.mpoint_area;
            }
            // When the model or its value is missing, pointAreas stays null and every click action
            // in onViewClicked2 does nothing.
            if (areaModel != null && areaModel.v != null) {
                pointAreas = PointArea.parse((JSONArray) areaModel.v);
            }
        }
        if (pointAreas != null) {
            Logger.log(tag, Arrays.toString(pointAreas));
            // Retrograde alarms offer only the first two area types (3 and 4 edges) and show the
            // detection-line selector.
            if (menuType == DeviceMenu.MenuType.ch_alarm_vretrograde) {
                String[] tmpNames = getResources().getStringArray(R.array.area_types);
                // With, say, four labels, this keeps labels 0 and 1; with two or fewer, the full
                // array is kept.
                if (tmpNames.length > 2) {
                    areaTypeNames = new String[]{tmpNames[0], tmpNames[1]};
                }
                alarmAreaView.setDrawSelectLine(true);
                // detect_line is stored 1-based, with 0 meaning none set, while the view's index
                // is 0-based: a detect_line of 2 selects index 1.
                if (pointAreas[areaIndex].detect_line > 0) {
                    alarmAreaView.setSelectIndex(pointAreas[areaIndex].detect_line - 1);
                }
                llAreaLine.setVisibility(View.VISIBLE);
            }
            tvAreaId.setText(String.valueOf(pointAreas[areaIndex].area_id));
            // The clamped count is written back into the shared entry, so it is also the count
            // that gets sent on save.
            int edgeSize = pointAreas[areaIndex].edgeSize;
            if (edgeSize < 3) {//至少三角形
                pointAreas[areaIndex].edgeSize = edgeSize = 3;
            }
            // Example: a 4-edge area shows areaTypeNames[1].
            tvAreaType.setText(areaTypeNames[edgeSize - 3]);
            alarmAreaView.setVertex(pointAreas[areaIndex].area_point);
        }
    }

    /**
     * Builds a V2 settings request that carries one key, the menu type's enum name, with req in
     * the field of the same name, and sends it asynchronously. With no playNode it returns before
     * showing loading, and the callback is never called.
     */
    public void sendAreaSetting(ReqAlarmCommon req, ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        if (playNode == null) return;
        showLoading();
        DeviceClient sdk = ((VMyCam1214Application) getApplication()).getSdk();
        VMyCam1214ReqSettingV2 request = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean valueBean = new VMyCam1214ReqSettingV2.ValueBean();
        // Stream is always 0 here.
        valueBean.stream = 0;
        valueBean.keys = new String[]{this.menuType.name()};
        // Top cameras and DVRs are addressed with channel -1; other nodes use their own device
        // channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            valueBean.channel = -1;
        } else {
            valueBean.channel = playNode.getDev_ch_no();
        }
        // Only the field that matches menuType is filled; the other alarm fields stay unset.
        if (menuType == DeviceMenu.MenuType.ch_alarm_areain) {
            valueBean.ch_alarm_areain = req;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vparking) {
            valueBean.ch_alarm_vparking = req;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vretrograde) {
            valueBean.ch_alarm_vretrograde = req;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_staying) {
            valueBean.ch_alarm_staying = req;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_boundary) {
            valueBean.ch_alarm_boundary = req;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_absent) {
            valueBean.ch_alarm_absent = req;
        }
        request.setValue(valueBean);
        // The Handler is created on the calling thread's looper and passed along with the
        // callback.
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(), request.toBytes(), new Handler(), callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_channel_alarm_in_area;
    }

    @Override
    public void initView() {
        super.initView();
        // playNode must be read before startPreview, because the preview plays that node.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        startPreview();
        menuType = (DeviceMenu.MenuType) getIntent().getSerializableExtra("MenuType");
        areaTypeNames = getResources().getStringArray(R.array.area_types);
        // Posted 100 ms later on the area view's queue, after menuType and the labels are set,
        // since refreshAreaView needs both.
        alarmAreaView.postDelayed(this::refreshAreaView, 100);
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
        // The preview is stopped on pause and restarted by startPlayPolling on resume.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    /**
     * Click handler for the five controls wired in ChannelAlarmAreaActivity_ViewBinding; each
     * action needs pointAreas to be loaded.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                //清空当前区域
                if (pointAreas != null) {
                    // Replaces the current area's points with the defaults for its current edge
                    // count and redraws them; nothing is sent to the device.
                    pointAreas[areaIndex].setDefault(pointAreas[areaIndex].edgeSize);
                    alarmAreaView.setVertex(pointAreas[areaIndex].area_point);
                }
                break;
            case R.id.btn_save:
                if (pointAreas != null) {
                    // The vertices as edited in the view replace the current area's points before
                    // sending.
                    int[][] vertext = alarmAreaView.getVertex();
                    Logger.log(tag, ":" + Arrays.toString(vertext));
                    ReqAlarmCommon req = new ReqAlarmCommon();
                    pointAreas[areaIndex].area_point = vertext;
                    if (alarmAreaView.isDrawSelectLine()) {//是否绘制检测线
                        // Stored 1-based: selecting index 0 in the view saves detect_line 1.
                        pointAreas[areaIndex].detect_line = alarmAreaView.getSelectIndex() + 1;
                    }
                    // The whole array is sent, not only the area being edited.
                    req.mpoint_area = pointAreas;
                    sendAreaSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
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
                                // A result of 1 means success; any other value is appended to the
                                // failure message.
                                if (res.getResult() == 1) {
                                    showToast(R.string.modify_s_success);
                                } else {
                                    showMessage(getString(R.string.send_command_failed) + res.getResult());
                                }
                            } else {
                                // Reached when the response JSON parses to null.
                                showMessage(getString(R.string.send_command_failed));
                            }
                        }
                    });
                }
                break;
            case R.id.ll_area_id:
                if (pointAreas != null) {
                    // Lists the area ids in array order, with the current index checked in the
                    // dialog.
                    String[] nums = new String[pointAreas.length];
                    for (int i = 0; i < pointAreas.length; i++) {
                        nums[i] = String.valueOf(pointAreas[i].area_id);
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.area_num)
                            .setSingleChoiceItems(nums, areaIndex, (dialog, which) -> {
                                areaIndex = which;
                                tvAreaId.setText(String.valueOf(pointAreas[areaIndex].area_id));
                                if (alarmAreaView.isDrawSelectLine()) {
                                    // Falls back to line index 0 when the chosen area has no
                                    // detect_line stored.
                                    alarmAreaView.setSelectIndex(pointAreas[areaIndex].detect_line > 0 ? pointAreas[areaIndex].detect_line - 1 : 0);
                                }
                                alarmAreaView.setVertex(pointAreas[areaIndex].area_point);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.s_cancel, null)
                            .show();
                }
                break;
            case R.id.ll_area_type:
                //区域类型
                if (pointAreas != null) {
                    int edge = pointAreas[areaIndex].edgeSize;//多边形边数
                    new AlertDialog.Builder(this).setTitle(R.string.area_num)
                            .setSingleChoiceItems(areaTypeNames, edge - 3, (dialog, which) -> {
                                tvAreaType.setText(areaTypeNames[which]);
                                // Resets the area's points to the defaults for the new edge count,
                                // so its previous shape is lost: which = 1 gives a default
                                // quadrilateral.
                                pointAreas[areaIndex].setDefault(which + 3);
                                alarmAreaView.setVertex(pointAreas[areaIndex].area_point);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.s_cancel, null)
                            .show();
                }
                break;
            case R.id.btn_switch:
                if (pointAreas != null) {
                    // Forwarded to the area view; pointAreas does not change until save reads the
                    // vertices back.
                    alarmAreaView.selectNext();
                }
                break;
        }
    }
}
