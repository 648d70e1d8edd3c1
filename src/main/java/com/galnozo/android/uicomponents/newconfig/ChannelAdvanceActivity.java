/*
 * Builds the advanced settings menu for one camera channel and acts on the entries chosen from it.
 * When loading finishes, the menu is assembled from static ability flags on
 * DeviceNVRConfigActivity: channel-level flags are used first, and device-level flags only when
 * those are null. Entries are further limited by whether the node is a top camera or sits under a
 * DVR parent. Most entries open a sub-screen for the same playNode; reboot and reset instead send
 * an asynchronous command and show a tip based on the parsed reply.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.core2.ApiCallbacks;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

/**
 * 通道高级设置
 */
public class ChannelAdvanceActivity extends DeviceCommonActivity<Object, Object, DeviceMenu.MenuType> {

    /**
     * Tells the generic base class which menu type this screen represents.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_advance;
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // The title button is hidden because this screen only navigates or sends commands and has
        // nothing to save.
        setTitleButtonVisible(false);
    }

    @Override
    public void onDataLoaded() {
        // The base class's own loading step runs first, then the menu entries are appended, so
        // buildMenu sees the inherited playNode, menus and menuListView.
        super.onDataLoaded();
        buildMenu();
    }

    /**
     * Entries are appended to the inherited menus list, which is not cleared here, and their order
     * is the display order. If both ability sources are null, no entries are added, but the list
     * view and listener are still set.
     */
    public void buildMenu() {
        // Static state filled elsewhere; a non-null value means per-channel flags are known, and a
        // flag equal to 1 marks a supported feature.
        final VMyCam1214DevAbilityLevel.ChFunctions chf = DeviceNVRConfigActivity.channelFunctions;
        if (chf != null) {
            //通道（摄像机）支持的菜单
            //OSD（只有套装机可以设置）
            if (playNode.isTopCamera() && chf.ch_osd == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_osd));
            }

            //视频编码
            if (chf.ch_video_encode == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_video_encode));
            }

            //灯光（只有套装机可以设置）
            if (playNode.isTopCamera() && chf.ch_light == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_light));
            }

            //使用情景
            if (chf.ch_use_scene == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_use_scene));
            }

            // Flip mode is added for every top camera without checking any flag, in both branches.
            if (playNode.isTopCamera()) {
                //灯光策略（只有套装机可以设置）
                if (chf.ch_light_strategy == 1) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_light_strategy));
                }

                //声音（只有套装机可以设置）
                if (chf.ch_sound == 1) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_sound));
                }

                //翻转（只有套装机可以设置）
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_flip_mode));
            }

            //镜头
            if (chf.ch_lens == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_lens));
            }

            //云台归中
            if (chf.ch_ptz_align == 1) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_ptz_align));
            }

            //操作（只有NVR上的通道可以设置）
            if (playNode.parentIsDvr) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_reset));//重置
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_reboot));//重启
            }

            if (playNode.isTopCamera()) {
                //主动告警响应设置（只有套装机可以设置）
                if (chf.ch_repel_cfg == 1) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_repel_cfg));
                }

                //WiFi设置只有套装机可以设置
                if (chf.wifi_cfg == 1) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.wifi_cfg));
                }
            }
        } else if (DeviceNVRConfigActivity.deviceFunctions != null) {
            //设备级功能支持
            final VMyCam1214DevAbilityLevel.Functions dfs = DeviceNVRConfigActivity.deviceFunctions;
            //通道（摄像机）支持的菜单
            //OSD（只有套装机可以设置）
            if (playNode.isTopCamera() && dfs.ch_osd != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_osd));
            }

            //视频编码
            if (dfs.ch_video_encode != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_video_encode));
            }

            //灯光（只有套装机可以设置）
            if (playNode.isTopCamera() && dfs.ch_light != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_light));
            }

            //使用情景
            if (dfs.ch_use_scene != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_use_scene));
            }

            if (playNode.isTopCamera()) {
                //灯光策略（只有套装机可以设置）
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_light_strategy));//灯光策略一定显示

                //声音（只有套装机可以设置） 如果不支持就不显示
                if (dfs.ch_sound != null) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_sound));
                }

                //翻转（只有套装机可以设置）
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_flip_mode));
            }

            //镜头
            if (dfs.ch_lens != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_lens));
            }

            //云台归中
            if (dfs.ch_ptz_align != null) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_ptz_align));
            }

            //操作（只有NVR上的通道可以设置）
            if (playNode.parentIsDvr) {
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_reset));//重置
                menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_reboot));//重启
            }

            if (playNode.isTopCamera()) {
                //主动告警响应设置（只有套装机可以设置）
                if (dfs.ch_repel_cfg != null) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.ch_repel_cfg));
                }

                //WiFi设置只有套装机可以设置
                if (dfs.wifi_cfg == 1) {
                    menus.add(new DeviceMenu(this, DeviceMenu.MenuType.wifi_cfg));
                }
            }
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                // Each navigation case hands the same playNode to its target screen.
                switch (menu.type) {
                    case wifi_cfg:
                        WifiConfigActivity.launch(getActivity(), playNode);
                        break;
                    case ch_repel_cfg:
                        RepelConfigActivity.launch(getActivity(), playNode);
                        break;
                    case ch_reboot:
                    case ch_reset:
                        // The enum name, "ch_reboot" or "ch_reset", becomes the command key and is
                        // matched against the key echoed in the reply.
                        sendChannelCommand(menu.type.name());
                        break;
                    case ch_flip_mode:
                        ChannelVideoFlipActivity.start(getActivity(), playNode);
                        break;
                    case ch_sound:
                        ChannelSoundActivity.start(getActivity(), playNode);
                        break;
                    case ch_ptz_align:
                        ChannelPTZActivity.start(getActivity(), playNode);
                        break;
                    case ch_lens:
                        ChannelCameraSettingActivity.start(getActivity(), playNode);
                        break;
                    case ch_use_scene:
                        ChannelUseSceneActivity.start(getActivity(), playNode);
                        break;
                    case ch_video_encode:
                        ChannelEncodeActivity.start(getActivity(), playNode);
                        break;
                    case ch_light_strategy:
                        ChannelLightStrategyActivity.start(getActivity(), playNode);
                        break;
                    case ch_light:
                        ChannelLightActivity.start(getActivity(), playNode);
                        break;
                    case ch_osd:
                        ChannelOSDActivity.start(getActivity(), playNode);
                        break;
                }
            }

            // Switch, text, number and enum callbacks are ignored, since every entry here acts
            // only on click.
            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean isChecked) {
                //do nothing
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {
                //do nothing
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
                //do nothing
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int selectedIndex, Object selectedObject) {
                //do nothing
            }
        });
    }

    /**
     * Sends a reset or reboot command for the current node, using k as the command key. The
     * loading indicator is hidden on both the success and error paths.
     */
    private void sendChannelCommand(String k) {
        // Returning before showLoading means no indicator is left showing when there is no node.
        if (playNode == null) {
            return;
        }
        showLoading();
        //发送通道重置/重启命令
        DeviceClient devCli = app.getSdk();

        VMyCam1214ReqServiceV2 req = new VMyCam1214ReqServiceV2();
        // Operation and request type are fixed numbers carried by every command sent from this
        // screen.
        req.setOperation(130);
        req.setRequest_Type(1);

        VMyCam1214ReqServiceV2.ValueBean vb = new VMyCam1214ReqServiceV2.ValueBean();
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        // The same reboot_delay_time of 5 is sent for both reset and reboot.
        args.reboot_delay_time = 5;
        vb.args = args;
        vb.k = k;
        //通道号
        if (playNode.isTopCamera() || playNode.isDvr()) {
            vb.channel = -1;
        } else {
            vb.channel = playNode.getDev_ch_no();
        }
        req.setValue(vb);

        // The Handler is created on the thread that calls this method, and the callback is given
        // that Handler.
        DeviceDataStore.requestAsync(devCli, playNode.getConnParams(), req.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                // The indicator is cleared before the reply is parsed, so a parse problem does not
                // leave it showing.
                hideLoading();
                Logger.log(tag, "deviceCommand" + data.responseJson + "   " + data.ret);
                VMyCam1214ReqRespV2 resp = JSON.parseObject(data.responseJson, VMyCam1214ReqRespV2.class);
                if (resp != null) {
                    // A result of 1 shows a tip only when data.reboot is 1 and the echoed key
                    // names reboot or reset; any other successful reply shows nothing.
                    if (resp.getResult() == 1) {
                        if (resp.getValue() != null) {
                            if (resp.getValue().data != null && resp.getValue().data.reboot == 1) {
                                if (DeviceMenu.MenuType.ch_reboot.name().equals(resp.getValue().k)) {
                                    showTip(R.string.start_device_tips);
                                } else if (DeviceMenu.MenuType.ch_reset.name().equals(resp.getValue().k)) {
                                    showTip(R.string.reset_device_tips);
                                }
                            }
                        }
                    } else {
                        // Failure text is followed by the raw result code, so a result of 0 shows
                        // the failure message ending in 0.
                        showTipText(getString(R.string.send_command_failed) + resp.getResult());
                    }
                } else {
                    // A reply that parses to null gets the failure message without a code.
                    showTipText(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer integer) {
                // Errors only clear the loading indicator; no message is shown.
                hideLoading();
            }
        });
    }

    /**
     * Starts this screen for a node, passed as a Serializable extra under the key "node"; whatever
     * reads the node must use the same key.
     */
    public static void launch(Context ctx, VMyCam1214PlayNode node) {
        Intent intent = new Intent(ctx, ChannelAdvanceActivity.class);

        Bundle args = new Bundle();
        args.putSerializable("node", node);

        intent.putExtras(args);

        ctx.startActivity(intent);
    }
}
