/*
 * Edits one alarm event's push settings: an enable switch and, when the data allows it, a choice
 * of time sections whose labels show each section's hours. The AlarmPushInfo comes from
 * ChannelPushActivity.selectedPushInfo, the same object the list row holds, so edits here also
 * change that row's payload. initData builds the menu from it. Picking the fourth, custom section
 * opens a time range picker that writes the last time_daynight row. The title button sends the
 * enable flag, the section and the custom range as a ReqAlarmPush with a single event.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmHumanActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.AlarmPushInfo;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmPush;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.core2.ApiCallbacks;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.util.AlarmEventType;
import app.util.TimeRangePickerDialog;

/**
 * 具体通道推送详情
 */
public class ChannelPushDetailActivity extends DeviceCommonActivity<Object, ReqAlarmPush, DeviceMenu.MenuType> {
    /**
     * Set only in initData. When no item was handed over it stays null, so no menu is built and
     * save does nothing.
     */
    public AlarmPushInfo pushInfo; // 推送的详情

    /**
     * Holds the selected section as an EnumModel, with its 1-based value as payload. It is created
     * on every build, but it only gets data and joins the list when the time data checks pass;
     * save checks for this through data.
     */
    public DeviceMenu<EnumModel, Integer> timeSectionMenu;
    public DeviceMenu<Object, Object> enableMenu;

    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelPushDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Title button handler; the view argument is not used.
     */
    private void onClick(View ignored) {
        saveAlarmPush();
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_alarm_push;
    }

    // 将秒转换成xx:xx的格式
    public String formatTime(int seconds) {
        // Seconds past the last minute are dropped. For example, 45300 gives 12 hours with 2100 s
        // left, which is 35 minutes, so the result is "12:35"; 86400 gives "24:00".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;

        return String.format("%02d:%02d", hours, minutes);
    }

    public void buildMenu() {

        if (playNode.parentIsDvr) {
            menus.add(new DeviceMenu<>(this, MenuType.device_name, playNode.chName));
        }

        // 是否启用
        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.common_checkbox, false);
        enableMenu.setTitle(getString(R.string.ch_push_enable));
        // A value of 1 means enabled, and any other value shows as off; save writes 2 for off.
        enableMenu.setChecked(pushInfo.enable.v == 1);
        menus.add(enableMenu);

        timeSectionMenu = new DeviceMenu<>(this, MenuType.time_plan_index);
        timeSectionMenu.setTitle(getString(R.string.ch_push_section));

        if (pushInfo.cus_time != null && pushInfo.time_daynight != null) {
            String[] options = getResources().getStringArray(R.array.time_type);

            // The section row appears only if there is one label per time row and time_type is
            // set. time_type 1 to 4 maps to list index 0 to 3, so time_type 4 selects the custom
            // section.
            if (options.length == pushInfo.time_daynight.length && pushInfo.time_type.v > 0) {

                for (int i = 0; i < pushInfo.time_daynight.length; i++) {
                    // Each label gets a second line with its range; for example, [28800, 72000]
                    // adds "\n08:00~20:00".
                    options[i] += "\n" + formatTime(
                            pushInfo.time_daynight[i][0]) + "~" + formatTime(pushInfo.time_daynight[i][1]);
                }

                final Integer[] values = new Integer[]{1, 2, 3, 4};
                int selected = pushInfo.time_type.v - 1;

                timeSectionMenu.data = new EnumModel(selected, options, values);
                timeSectionMenu.key = timeSectionMenu.data.selectedItem;
                // key mirrors the chosen label, and payload holds the 1-based value, which equals
                // time_type.
                timeSectionMenu.payload = values[selected];
                menus.add(timeSectionMenu);
            }
        }

        menuListView.setDeviceMenuList(menus);

        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {

                if (menu.type == MenuType.item) {
                    ChannelAlarmHumanActivity.start(getActivity(), playNode);
                }
            }

            // Choosing sections one to three changes only the menu's EnumModel; pushInfo.time_type
            // is updated from it at save.
            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int option, Object detail) {
                // 第4项为自定义时间段，弹出时间选择
                if (menu.type == MenuType.time_plan_index && option == 3) {

                    if (pushInfo.time_daynight != null) {

                        // The picker is seeded with a copy of the current custom row, and pushInfo
                        // changes only in onTimeSelected.
                        int[] range = new int[2];
                        Integer[] lastRange = pushInfo.time_daynight[pushInfo.time_daynight.length - 1];
                        range[0] = lastRange[0];
                        range[1] = lastRange[1];

                        TimeRangePickerDialog dialog =
                                new TimeRangePickerDialog(getActivity(), range,
                                        getString(R.string.ch_push_section), new TimeRangePickerDialog.TimeRangeListener() {
                                    @Override
                                    public void onTimeSelected(int startTimeSecond, int endTimeSecond) {
                                        if (pushInfo.time_daynight != null) {
                                            // Replaces the custom row, which save later sends as
                                            // cus_time. It then rebuilds all labels and forces
                                            // time_type to 4, so the shown selection and the model
                                            // agree.
                                            pushInfo.time_daynight[pushInfo.time_daynight.length - 1] = new Integer[]{startTimeSecond, endTimeSecond};

                                            String[] options = getResources().getStringArray(R.array.time_type);

                                            if (options.length == pushInfo.time_daynight.length && pushInfo.time_type.v > 0) {

                                                for (int i = 0; i < pushInfo.time_daynight.length; i++) {
                                                    options[i] += "\n" + formatTime(
                                                            pushInfo.time_daynight[i][0]) + "~" + formatTime(pushInfo.time_daynight[i][1]);
                                                }

                                                final Integer[] values = new Integer[]{1, 2, 3, 4};
                                                int selected = 3;

                                                pushInfo.time_type.v = 4;

                                                timeSectionMenu.data = new EnumModel(selected, options, values);
                                                timeSectionMenu.key = timeSectionMenu.data.selectedItem;
                                                timeSectionMenu.payload = values[selected];
                                                menuListView.refreshMenu(timeSectionMenu);

                                            }
                                        }

                                    }

                                    @Override
                                    public void onInvalidRange() {
                                        // Reached only because checkRange is set below; the custom
                                        // row stays unchanged.
                                        showMessage(R.string.etime_stime);
                                    }
                                });

                        dialog.checkRange = true;
                        dialog.show();
                    }

                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean on) {
                switch (menu.type) {
                    case common_checkbox: {

                    }
                    break;
                }
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }
        });
    }

    /**
     * Copies the enable flag (1 on, 2 off) and the selected section (index + 1, so the third
     * section gives 3) back into pushInfo before sending, so the shared model holds the new values
     * even if the device rejects them. cus_time is taken from the last time_daynight row.
     */
    public void saveAlarmPush() {
        if (pushInfo != null) {

            ReqAlarmPush req = new ReqAlarmPush();
            req.events = new ReqAlarmPush.Events[1];
            ReqAlarmPush.Events event = new ReqAlarmPush.Events();
            req.events[0] = event;

            if (pushInfo.enable != null) {
                int enabled = enableMenu.checked ? 1 : 2;
                pushInfo.enable.v = enabled;
                event.enable = enabled;
            }
            if (pushInfo.event_type != null) {
                event.event_type = pushInfo.event_type.v;
            }
            if (pushInfo.time_type != null && timeSectionMenu.data != null) {
                pushInfo.time_type.v = timeSectionMenu.data.selected + 1;
                event.time_type = pushInfo.time_type.v;
            }
            if (pushInfo.cus_time != null && pushInfo.time_daynight != null && pushInfo.time_daynight.length > 0) {
                event.cus_time = pushInfo.time_daynight[pushInfo.time_daynight.length - 1];
            }

            Logger.debug(logTag, req.toString());

            sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onError(Integer error) {
                    hideLoading();
                    showErrorMessage(getString(R.string.send_command_failed));
                }

                @Override
                public void onSuccess(DevResponse result) {
                    hideLoading();
                    Logger.debug(logTag, menuType.name() + ":" + result.responseJson + "   " + result.ret);
                    VMyCam1214SetRespV2 response = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);
                    if (response != null) {
                        // A result of 1 means the device accepted the setting; any other result is
                        // appended to the failure text.
                        if (response.getResult() == 1) {
                            showMessage(R.string.modify_s_success);
                        } else {
                            showErrorMessage(getString(R.string.send_command_failed) + response.getResult());
                        }
                    } else {
                        showErrorMessage(getString(R.string.send_command_failed));
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The data comes from the static field, so this screen needs a row tapped in
        // ChannelPushActivity first. Otherwise the menu stays empty and no save handler is
        // attached to the title button.
        if (ChannelPushActivity.selectedPushInfo != null) { // 从前一个页面传值
            pushInfo = ChannelPushActivity.selectedPushInfo;

            buildMenu();
            titleView.setText(AlarmEventType.getEventName(getActivity(), pushInfo.event_type.v));
            titleButton.setOnClickListener(this::onClick);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Here the title button is the save action, and its handler is attached in initData.
        setTitleButtonVisible(true);
    }
}
