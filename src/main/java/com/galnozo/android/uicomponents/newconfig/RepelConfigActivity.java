/*
 * Reads the channel's repel settings from the device, shows them as a menu list, writes edited
 * light, sound and duration values back, and can fire a one-shot repel command. loadData calls
 * queryRepelConfig. On success, that query stores the parsed ch_repel_cfg in the static
 * repelConfig and calls refreshMenus to rebuild the list. The title button calls saveRepelConfig,
 * but only while repelConfig is non-null. The light, sound and duration menu objects are made once
 * in initView and re-added on every refresh, so their checked state and payload carry the user's
 * edits into saveRepelConfig.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqRepelConfig;
import com.galnozo.android.uicomponents.newconfig.req.RespRepelConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

/**
 * 驱离配置界面
 */
public class RepelConfigActivity extends DeviceCommonActivity<RespRepelConfig, ReqRepelConfig, DeviceMenu.MenuType> {
    /**
     * Switch rows for light and sound; saveRepelConfig reads their checked flags to build the
     * request.
     */
    public DeviceMenu<Object, Boolean> alarmLightMenu;
    public DeviceMenu<Object, Boolean> alarmSoundMenu;
    /**
     * Its data, key and payload are filled in by refreshMenus, and saveRepelConfig sends the
     * payload.
     */
    public DeviceMenu<EnumModel, Integer> alarmDurationMenu;
    /**
     * A button row: a click on it sends the repel service command instead of changing a setting.
     */
    public DeviceMenu<Object, Object> driveAwayMenu;

    /**
     * Static, so it is shared by every instance of this screen. It stays null until a query
     * returns a usable ch_repel_cfg, and it gates saving.
     */
    public static RespRepelConfig repelConfig;

    /**
     * Starts this screen with the play node packed under the extra key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent i = new Intent(context, RepelConfigActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        // This menu type is passed to the base class and also named in the log lines of the query
        // and save callbacks.
        return DeviceMenu.MenuType.ch_repel_cfg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title button acts as the save button; its clicks reach onViewClicked2 through the
        // view binding.
        setTitleButtonVisible(true);

        // Created once here rather than in refreshMenus, so each refresh re-adds the same objects.
        alarmLightMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light);
        alarmSoundMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound);
        alarmDurationMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_duration);
        driveAwayMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.common_button);

        alarmDurationMenu.title = getString(R.string.alarm_duration1);
        driveAwayMenu.title = getString(R.string.drive_away);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs after the base class has done its own loading.
        queryRepelConfig();
    }


    public void queryRepelConfig() {
        // Cleared first, so a failed or empty reply leaves saving disabled instead of keeping
        // values from an earlier load.
        repelConfig = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.debug(tag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                final VMyCam1214ReqRespV2 settingResp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                // Only a result of 1 with a non-null ch_repel_cfg counts. Otherwise the menus are
                // not rebuilt and repelConfig stays null.
                if (settingResp != null && settingResp.getResult() == 1 && settingResp.getValue() != null && settingResp.getValue().ch_repel_cfg != null) {
                    repelConfig = settingResp.getValue().ch_repel_cfg;
                    refreshMenus();
                }
            }

            @Override
            public void onError(Integer code) {
                hideLoading();
            }
        });
    }

    public void refreshMenus() {
        // The list is rebuilt from scratch on each call, so rows cannot pile up across refreshes.
        menus.clear();

        if (playNode.parentIsDvr) {
            // Without a channel name, the label is "CH" plus the 1-based, two-digit channel
            // number: channel 0 gives "CH01" and channel 11 gives "CH12".
            String deviceName = !TextUtils.isEmpty(playNode.chName) ? playNode.chName : String.format("CH%02d", playNode.getDev_ch_no() + 1);
            DeviceMenu deviceNameMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, deviceName);
            menus.add(deviceNameMenu);
        }

        // Each option is shown only if the device reported it, and a value of 1 means on.
        IntModel alarm_light = repelConfig.alarm_light;
        if (alarm_light != null) {
            alarmLightMenu.setChecked(alarm_light.v == 1);
            menus.add(alarmLightMenu);
        }

        IntModel alarm_sound = repelConfig.alarm_sound;
        if (alarm_sound != null) {
            alarmSoundMenu.setChecked(alarm_sound.v == 1);
            menus.add(alarmSoundMenu);
        }

        IntModel alarm_duration = repelConfig.alarm_duration;
        // The duration row appears only when the device sent a non-zero value and a list of option
        // labels.
        if (alarm_duration != null) {
            String[] options = alarm_duration.getStringRange();
            Integer[] ints = repelConfig.alarm_duration.getIntRange();
            IntModel durationInt = repelConfig.alarm_duration;
            if (durationInt.v != 0 && options != null) {
                // The selected index picks both the label shown and the value saved. For example,
                // with values {10, 20, 30} and index 1, the payload becomes 20.
                int selectedIndex = durationInt.getSelect();
                alarmDurationMenu.data = new EnumModel(selectedIndex, options, ints);
                alarmDurationMenu.key = alarmDurationMenu.data.selectedItem;
                alarmDurationMenu.payload = ints[selectedIndex];
                menus.add(alarmDurationMenu);
            }
        }

        // The repel button row is always added, whatever the device reported.
        menus.add(driveAwayMenu);

        // 菜单
        menuListView.setDeviceMenuList(menus);
        // Of these callbacks, only item clicks on a button row trigger a device call.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {

            @Override
            public void onEnumSelected(int position, DeviceMenu deviceMenu, int which, Object payload) {
                DeviceMenu.MenuType menuType = deviceMenu.type;
                switch (menuType) {
                    default:
                        break;
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu deviceMenu, boolean checked) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu deviceMenu, String encodeType) {
                DeviceMenu.MenuType menuType = deviceMenu.type;
                if (menuType == DeviceMenu.MenuType.bit_rate) {
                    deviceMenu.key = encodeType + " Kbps";
                    menuListView.refreshItem(position);
                }
            }

            @Override
            public void onItemClicked(int position, DeviceMenu deviceMenu) {
                DeviceMenu.MenuType menuType = deviceMenu.type;
                switch (menuType) {
                    case common_button:
                        // Clicking the button row sends the repel command right away, with no
                        // confirmation step.
                        sendRepelService(deviceMenu);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu deviceMenu, int percent) {

            }
        });
    }

    /**
     * Sends "ch_repel_svc" with empty arguments. A result of 1 shows a success toast, any other
     * result is appended to the failure text, and an unparseable reply shows the plain failure
     * text.
     */
    public void sendRepelService(DeviceMenu deviceMenu) {
        sendServiceCommand("ch_repel_svc", new VMyCam1214ReqServiceV2.Args(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.debug(tag, "ch_repel_svc:"  + devResponse.responseJson + "   " + devResponse.ret);
                final VMyCam1214ReqRespV2 settingResp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (settingResp != null) {
                    if (settingResp.getResult() == 1) {
                        showToast(R.string.operation_successful);
                    } else {
                        showTextToast(getString(R.string.send_command_failed) + settingResp.getResult());
                    }
                } else {
                    showTextToast(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer code) {
                // On a transport error the loading indicator is hidden and no message is shown.
                hideLoading();
            }
        });
    }

    /**
     * Must only be called after repelConfig is set. The request carries only the fields the device
     * reported, and on/off is encoded as 1 and 2 rather than 1 and 0.
     */
    public void saveRepelConfig() {
        ReqRepelConfig reqRepelConfig = new ReqRepelConfig();
        if (repelConfig.alarm_light != null) {
            reqRepelConfig.alarm_light = alarmLightMenu.checked ? 1 : 2;
        }
        if (repelConfig.alarm_sound != null) {
            reqRepelConfig.alarm_sound = alarmSoundMenu.checked ? 1 : 2;
        }
        if (repelConfig.alarm_duration != null) {
            // The payload is the integer value chosen for the selected duration option, as set in
            // refreshMenus.
            reqRepelConfig.alarm_duration = alarmDurationMenu.getPayload();
        }

        Logger.debug(createMenuType().name(), reqRepelConfig.toString());
        sendSetting(reqRepelConfig, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.debug(tag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                // A set reply is parsed with the settings-response type, not the query type used
                // when loading.
                final VMyCam1214SetRespV2 settingResp = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                if (settingResp != null) {
                    if (settingResp.getResult() == 1) {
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
                hideLoading();
            }
        });
    }

    /**
     * 单击事件
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                // Saving is skipped until a config has been loaded, because saveRepelConfig reads
                // repelConfig's fields.
                if (repelConfig != null) {
                    saveRepelConfig();
                }
                break;
        }
    }
}
