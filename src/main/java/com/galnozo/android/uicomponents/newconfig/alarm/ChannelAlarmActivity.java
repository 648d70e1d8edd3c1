/*
 * Builds the per-channel intelligent-alarm menu and, on tap, opens the screen for the chosen alarm
 * type with the same play node. Once the base class loads data, onLoadData builds the entries from
 * ability flags read off static fields of DeviceNVRConfigActivity. Channel-level flags are used
 * when present; otherwise per-channel arrays in the device-level flags are consulted. A private
 * routine also packs a channel command, sends it asynchronously to the device, and turns the JSON
 * reply into a tip or an error.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.quarerio.DeviceDataStore;
import app.log.Logger;

import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChannelAlarmActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * Launches this screen, passing the node as a Serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The menu type handed to the base class for this screen is ch_intelligent_configuration.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_intelligent_configuration;
    }

    /**
     * Appends entries to the inherited menus list in a fixed order, then binds that list and a
     * click listener to menuListView; only onItemClicked reacts, the other callbacks do nothing.
     */
    public void buildMenuItems() {
        VMyCam1214DevAbilityLevel.ChFunctions chAbility = DeviceNVRConfigActivity.channelFunctions;

        // A non-null channel ability takes precedence; the device-level flags are read only when
        // it is null, and if both are null no entries are added but the empty list is still bound.
        if (chAbility != null) {
            if (chAbility.ch_alarm_motion == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_motion));
            if (chAbility.ch_alarm_block == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_block));
            if (chAbility.ch_alarm_areain == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_areain));
            if (chAbility.ch_alarm_boundary == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_boundary));
            if (chAbility.ch_alarm_absent == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_absent));
            if (chAbility.ch_alarm_staying == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_staying));
            if (chAbility.ch_alarm_vparking == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_vparking));
            if (chAbility.ch_alarm_vretrograde == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_vretrograde));
            if (chAbility.ch_alarm_human == 1)
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_human));
        } else {
            // Device-level flags are arrays indexed by channel, so each check goes through
            // isChannelEnabled; this branch has no human-alarm check, so that entry only appears
            // via channel abilities.
            VMyCam1214DevAbilityLevel.Functions deviceAbility = DeviceNVRConfigActivity.deviceFunctions;
            if (deviceAbility != null) {
                if (isChannelEnabled(deviceAbility.ch_alarm_motion))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_motion));
                if (isChannelEnabled(deviceAbility.ch_alarm_block))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_block));
                if (isChannelEnabled(deviceAbility.ch_alarm_areain))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_areain));
                if (isChannelEnabled(deviceAbility.ch_alarm_boundary))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_boundary));
                if (isChannelEnabled(deviceAbility.ch_alarm_absent))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_absent));
                if (isChannelEnabled(deviceAbility.ch_alarm_staying))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_staying));
                if (isChannelEnabled(deviceAbility.ch_alarm_vparking))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_vparking));
                if (isChannelEnabled(deviceAbility.ch_alarm_vretrograde))
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_alarm_vretrograde));
            }
        }
        // Binding happens after every add, so the view sees the complete list; calling this method
        // again would append duplicates to menus.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {

            }

            @Override
            public void onEnumSelected(int parentPosition, DeviceMenu menu, int position, Object value) {

            }

            @Override
            public void onIntValueChanged(int parentPosition, DeviceMenu menu, int value) {

            }

            @Override
            public void onItemClicked(int parentPosition, DeviceMenu menu) {
                // Each entry opens its own detail screen with the current playNode; boundary and
                // retrograde use launch rather than start, and any other menu type is ignored.
                switch (menu.type) {
                    case ch_alarm_motion:
                        ChannelAlarmMotionActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_block:
                        ChannelAlarmBlockActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_areain:
                        ChannelAlarmAreaInActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_boundary:
                        ChannelAlarmBoundaryActivity.launch(getActivity(), playNode);
                        break;
                    case ch_alarm_absent:
                        ChannelAlarmAbsentActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_staying:
                        ChannelAlarmStayingActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_vparking:
                        ChannelAlarmVparkingActivity.start(getActivity(), playNode);
                        break;
                    case ch_alarm_vretrograde:
                        ChannelAlarmVRetroGradeActivity.launch(getActivity(), playNode);
                        break;
                    case ch_alarm_human:
                        ChannelAlarmHumanActivity.start(getActivity(), playNode);
                        break;
                }
            }
        });
    }

    // flags holds one entry per channel, indexed by the channel number
    public boolean isChannelEnabled(int[] flags) {
        // The length check guards the index, e.g. channel 2 with flags {1,0,1} gives true, while
        // flags {1,0} gives false instead of throwing.
        return flags != null && flags.length > playNode.getDev_ch_no() && flags[playNode.getDev_ch_no()] == 1;
    }

    /**
     * The super call comes first so inherited state such as playNode is in place before the menu
     * reads it.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        buildMenuItems();
    }

    /**
     * Hides the title button after the base content is created.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitleButtonVisible(false);
    }

    /**
     * Sends one keyed command for the current node and shows a tip or an error from the reply; it
     * returns silently when playNode is null.
     */
    private void sendChannelCommand(String key) {
        if(playNode== null){
            return;
        }
        showLoading();//弹出提示信息
        final DeviceClient quareRio = app.getSdk();
        VMyCam1214ReqServiceV2 req = new VMyCam1214ReqServiceV2();
        // Request fields are set before toBytes, which serializes the whole request, so later
        // changes would not be sent.
        req.setOperation(130);
        req.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean value = new VMyCam1214ReqServiceV2.ValueBean();
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        // The delay of 5 is sent with every key, not only reboot-style commands.
        args.reboot_delay_time = 5;
        value.args = args;
        value.k = key;
        if (playNode.isTopCamera() || playNode.isDvr()) {
            // IPC 和 DVR 通道号为-1
            value.channel = -1;
        } else {
            // Other node types address the device channel by its number.
            value.channel = playNode.getDev_ch_no();
        }
        req.setValue(value);
        byte[] bytes = req.toBytes();
        // A new Handler created here binds to the calling thread's looper, so this must be called
        // on a thread that has one, such as the main thread.
        DeviceDataStore.requestAsync(quareRio, playNode.getConnParams(), bytes, new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer retCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(ChannelAlarmActivity.this.tag, "deviceCommand" + value.responseJson + "   " + value.ret);
                // An unparseable or null body yields null and falls through to the generic failure
                // message below.
                VMyCam1214ReqRespV2 result = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                if (result != null) {
                    if (result.getResult() == 1) {
                        // A successful result shows a tip only when the reply's data has reboot
                        // equal to 1 and its key names ch_reboot or ch_reset; any other success is
                        // silent.
                        if (result.getValue() != null && result.getValue().data != null && result.getValue().data.reboot == 1) {
                            if (DeviceMenu.MenuType.ch_reboot.name().equals(result.getValue().k)) {
                                showTip(R.string.start_device_tips);
                            } else if (DeviceMenu.MenuType.ch_reset.name().equals(result.getValue().k)) {
                                showTip(R.string.reset_device_tips);
                            }
                        }
                    } else {
                        // Any result other than 1 is reported with the numeric result appended to
                        // the failure text.
                        showError(getString(R.string.send_command_failed) + result.getResult());
                    }
                    return;
                }
                showError(getString(R.string.send_command_failed));
            }
        });

    }
}
