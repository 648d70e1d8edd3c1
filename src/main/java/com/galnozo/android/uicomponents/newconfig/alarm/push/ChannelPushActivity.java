/*
 * Shows a channel's push settings as a menu: one switch that subscribes or unsubscribes this
 * device for push notifications, followed by one row per alarm event read from the device.
 * initView creates the switch. initData then builds the fixed rows, fetches the cloud alarm
 * setting to decide the switch state, and reads the device key "ch_alarm_push" to append the event
 * rows. Tapping an event row stores its AlarmPushInfo in the static selectedPushInfo and opens
 * ChannelPushDetailActivity, which reads that field. When a subscribe or unsubscribe request
 * fails, the switch is set back to its previous position.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.AlarmPushInfo;
import com.galnozo.android.uicomponents.newconfig.req.RespAlarmConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import app.core2.ApiCallbacks;

import app.core.ClientApi;

import db.TokenStore;

import app.quarerio.CommonUtils;

import event.NodeRefreshEvent;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.util.AlarmEventType;
import app.util.PushSubscriber;
import app.util.PushUnsubscriber;

/**
 * 通道推送
 */
public class ChannelPushActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * Created in initView and shared by setupMenu, the query handler and both switch handlers,
     * which change its checked state and refresh only this row instead of rebuilding the list.
     */
    public DeviceMenu<Object, Object> pushMenu;

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_push;
    }

    /**
     * Asks the cloud for this device's alarm settings by serial and sets the switch from the
     * reply. The switch is cleared first, so the switch stays off when there is no reply, the code
     * is not 200, the device list is empty, the alarm is not set or the current token has no
     * notify type.
     */
    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();
        ClientApi.getInstance().queryDeviceBySn(playNode.getDevId(),
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj;
                        hideLoading();
                        pushMenu.setChecked(false);
                        if (response != null && response.h != null) {
                            if (response.h.e == 200 && response.b != null && response.b.devs != null && response.b.devs.length > 0) {
                                // Only the first device record in the reply is used.
                                TAlarmSetInfor alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(response.b.devs[0]);
                                if (alarmSetInfor.bIfSetAlarm == 1 && CommonUtils.hasNotifyType(getActivity(), alarmSetInfor, TokenStore.getToken(getActivity()))) {
                                    pushMenu.setChecked(true);
                                } else {
                                    Logger.warn("AlarmInfo", "没有设置推送");
                                }
                            } else {
                                Logger.warn("queryAlarmSettings", "查询报警布防失败!code=" + response.h.e);
                            }
                        } else {
                            Logger.warn("queryAlarmSettings", "查询报警布防失败! error=" + msg.what);
                        }
                        // The row is refreshed on every path, so the cleared state also shows when
                        // the query fails.
                        menuListView.refreshMenu(pushMenu);
                        super.handleMessage(msg);
                    }
                });
    }

    /**
     * Turns the channel alarm push config into one clickable item row per event. The rows are
     * appended to the shared menus list after the rows setupMenu added, and the whole list is then
     * handed to the view again.
     */
    public void applyAlarmConfig(RespAlarmConfig cloud) {

        if (cloud.events != null && cloud.events.v != null) {
            for (AlarmPushInfo eventsItem : cloud.events.v) {
                if (cloud.time_daynight != null && cloud.time_daynight.v != null) {
                    Object[] items = cloud.time_daynight.v;
                    // 多出的最后一行存放自定义时间段
                    Integer[][] matrix = new Integer[items.length + 1][2];

                    // Each event gets its own matrix of [start, end] rows copied from the shared
                    // day/night ranges. A row whose JSON array does not hold exactly two values
                    // stays {null, null}. With three ranges the matrix has four rows, and index 3
                    // holds the event's custom range.
                    for (int i = 0; i < items.length; i++) {
                        JSONArray row = (JSONArray) items[i];
                        if (row.size() == 2) {
                            matrix[i][0] = (Integer) row.get(0);
                            matrix[i][1] = (Integer) row.get(1);
                        }
                    }

                    // The last row is filled from cus_time; the detail screen edits this row as
                    // the custom section and sends it back as cus_time on save.
                    matrix[matrix.length - 1] = new Integer[]{eventsItem.cus_time.v[0], eventsItem.cus_time.v[1]};

                    eventsItem.time_daynight = matrix;
                }

                menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.item)
                        .setTitle(AlarmEventType.getEventName(getActivity(), eventsItem.event_type.v))
                        .setPayload(eventsItem));
            }
        }

        menuListView.setDeviceMenuList(menus);
    }

    /**
     * Reads the device key "ch_alarm_push". Event rows are added only when the parsed result is 1
     * and the value carries the config; otherwise the list keeps just the fixed rows, and loading
     * is hidden either way.
     */
    public void queryChannelAlarmPush() {
        queryKeyValue("ch_alarm_push", 0, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer error) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse result) {
                hideLoading();
                Logger.debug(logTag, "ch_alarm_push" + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214ReqRespV2 resp = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);

                if (resp != null && resp.getResult() == 1 && resp.getValue() != null && resp.getValue().ch_alarm_push != null) {
                    RespAlarmConfig cloud = resp.getValue().ch_alarm_push;
                    applyAlarmConfig(cloud);
                }
            }
        });
    }

    /**
     * The node is passed as a Serializable extra under the key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelPushActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Lays out the fixed rows: the channel name row only when the node's parent is a DVR, then the
     * push switch, then a blank row. pushMenu must already exist, so this depends on initView
     * having run.
     */
    public void setupMenu() {

        if (playNode.parentIsDvr) {
            menus.add(new DeviceMenu<>(this, MenuType.device_name, playNode.chName));
        }

        menus.add(pushMenu);

        menus.add(new DeviceMenu<>(this, MenuType.blank_item));

        menuListView.setDeviceMenuList(menus);

        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                // Only event rows carry an AlarmPushInfo payload, and it is handed over through
                // the static field because the launch intent carries only the node.
                if (menu.type == MenuType.item) {
                    selectedPushInfo = (AlarmPushInfo) menu.payload;
                    ChannelPushDetailActivity.launch(getActivity(), playNode);
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean on) {
                // The push switch is the only checkbox row on this screen, so this case handles
                // exactly its toggles.
                switch (menu.type) {
                    case common_checkbox: {

                        // With no stored token nothing is sent and no loading indicator shows, so
                        // the switch keeps the position the user gave it.
                        final String accessToken = TokenStore.getToken(getActivity());
                        if (!TextUtils.isEmpty(accessToken)) {
                            if (on) {
                                PushSubscriber pushSubscriber = new PushSubscriber(getActivity(), playNode.getDevId(),
                                        accessToken, playNode, new Handler() {
                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        hideLoading();
                                        if (msg.what == 0) {
                                            ToastUtil.showToast(getActivity(), R.string.modify_s_success);
                                            EventBus.getDefault().post(
                                                    new NodeRefreshEvent(playNode).setAction(1));
                                        } else {
                                            ToastUtil.showToast(getActivity(), R.string.modify_s_failed);
                                            pushMenu.setChecked(false);
                                            menuListView.refreshMenu(pushMenu);
                                        }
                                        super.handleMessage(msg);
                                    }
                                });
                                // Switching on subscribes this device; on success the handler
                                // posts a refresh with action 1, on failure it turns the switch back off.
                                pushSubscriber.connectAndSubscribe();

                            } else {
                                PushUnsubscriber pushUnsubscriber = new PushUnsubscriber(getActivity(), playNode.getDevId(),
                                        accessToken, playNode, new Handler() {
                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        hideLoading();
                                        if (msg.what == 0) {
                                            ToastUtil.showToast(getActivity(), R.string.modify_s_success);
                                            EventBus.getDefault().post(new NodeRefreshEvent(playNode)
                                                    .setAction(0));
                                        } else {
                                            ToastUtil.showToast(getActivity(), R.string.modify_s_failed);
                                            pushMenu.setChecked(true);
                                            menuListView.refreshMenu(pushMenu);
                                        }
                                        super.handleMessage(msg);
                                    }
                                });
                                // Switching off uses PushUnsubscriber and posts a refresh with action 0;
                                // on failure the switch goes back on.
                                pushUnsubscriber.send();
                            }

                            // Loading starts after the request is issued, and each handler hides
                            // it whether the call succeeded or failed.
                            showLoading();
                        }
                    }
                    break;
                }
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int option, Object detail) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }
        });
    }

    @Override
    public void initData() {
        // setupMenu runs before both queries, so pushMenu is already in the list when the settings
        // reply refreshes it, and the event rows from the second query land after the blank row.
        super.initData();
        setupMenu();
        queryAlarmSettings();
        queryChannelAlarmPush();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleButtonVisible(false);
        // The switch starts unchecked until queryAlarmSettings decides its real state.
        pushMenu = new DeviceMenu<>(this, MenuType.common_checkbox, false);
        pushMenu.setTitle(getString(R.string.ch_push));
    }

    /**
     * 选中的推送项，供详情页读取
     */
    public static AlarmPushInfo selectedPushInfo;
}
