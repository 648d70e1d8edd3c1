/*
 * Shows a two-tab settings screen for one device, with device-level entries on the first tab and
 * per-channel entries on the second. parseIntent takes the node from the intent, and initData
 * works out the parent device and its sorted channel list. loadDeviceAbility then reads the
 * ability description from the shared cache or asks the device with operation 109, and
 * applyDeviceAbility turns it into the device menu. The channel tab loads its own ability set only
 * when first shown and again on each channel change. The static deviceFunctions and
 * channelFunctions hold the last parsed sets and are read by the menu builders; menu taps open
 * sub-screens, send operation 130 commands, rename nodes or delete the device.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import event.DeviceRefreshEvent;
import event.NodeRefreshEvent;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.UserInfo;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SegmentTabLayout;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AcDevSetPassword;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.push.ChannelPushActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;
import com.galnozo.android.uicomponents.transfer.DeviceTransferPrepareActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.playback.DeviceClient;

import app.log.Logger;

import app.core.ClientApi;

import dialog.ConfirmDialog;

import app.quarerio.DeviceDataStore;
import app.quarerio.PlayNodeUtil;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

public class DeviceNVRConfigActivity extends VMyCam1214WithBackActivity {

    /**
     * Tab 0 shows deviceMenuView and tab 1 shows channelMenuView; applyDeviceAbility shows the
     * whole bar only when the device reports ch_cfg == 1.
     */
    public SegmentTabLayout tabLayout;
    public MenuListView deviceMenuView;
    public MenuListView channelMenuView;

    /**
     * Starts as the node from the intent, but initData replaces it with the parent node when the
     * passed node is a camera channel, so later code always works on the parent device.
     */
    public VMyCam1214PlayNode deviceNode;
    public VMyCam1214Application app;
    /**
     * Sorted by dev_ch_no; the position of a node here is also its position in the channel-number
     * selector, which onEnumSelected uses to map a choice back to a node.
     */
    public List<VMyCam1214PlayNode> channelNodes;
    /**
     * Channel that every channel sub-screen and the single-channel entries of the device menu act
     * on; it changes when the user picks another entry in the channel-number selector.
     */
    public VMyCam1214PlayNode channelNode;
    public DeviceMenu<StringModel, Object> channelHeaderMenu;

    /**
     * Static, so it outlives this screen; it is cleared only before a fresh network fetch in
     * loadDeviceAbility. buildChannelMenu falls back on it when no channel ability set is
     * available.
     */
    public static VMyCam1214DevAbilityLevel.Functions deviceFunctions;//设备级菜单
    /**
     * Reset to null at the start of every loadChannelAbility call, so it never holds the set of a
     * previously selected channel.
     */
    public static VMyCam1214DevAbilityLevel.ChFunctions channelFunctions;//通道配置菜单

    /**
     * The node travels as a Serializable under the key "node", which parseIntent reads back.
     */
    public static void launch(Context context, VMyCam1214PlayNode deviceNode) {
        Intent intent = new Intent(context, DeviceNVRConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", deviceNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client returned by app.getSdk(), the same client that the device requests
        // on this screen are sent through.
        app.getSdk().releaseAsync();
    }

    /**
     * Only the delete button is handled here; it opens the unbind confirmation for the current
     * device.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.btn_delete) {
            showUnbindDialog(deviceNode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_config;
    }

    /**
     * Non-cancelable confirm dialog. Confirming deletes the node through AsyncTasks.deleteNode,
     * and either outcome shows the returned code as a toast. On success a DeviceRefreshEvent lets
     * other screens reload their device lists, and the screen closes because its device no longer
     * exists.
     */
    public final void showUnbindDialog(VMyCam1214PlayNode node) {
        ConfirmDialog cDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.unbind_s_delete_device))
                .setMessage(getString(R.string.unbind_and_s_delete_device))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        cDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showLoadingText(null);
                AsyncTasks.deleteNode(node, new ApiCallbacks.ResultCallback<Integer, Integer>() {

                    @Override
                    public void onError(Integer t) {
                        hideLoading();
                        showToast(t);
                    }

                    @Override
                    public void onSuccess(Integer t) {
                        hideLoading();
                        showToast(t);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceRefreshEvent());
                        finish();
                    }
                });
            }
        });
        cDialog.show(getSupportFragmentManager(), getLocalClassName());
    }

    /**
     * 发送命令（重启、重置恢复出厂值）
     */
    public final void sendDeviceCommand(String key) {
        // Guard for a missing parent; initData can leave deviceNode null when the parent of a
        // channel is not found.
        if (deviceNode == null) return;
        showLoading();
        DeviceClient client = app.getSdk();
        VMyCam1214ReqServiceV2 reqService = new VMyCam1214ReqServiceV2();
        reqService.setOperation(130);//0x82
        reqService.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean valueBean = new VMyCam1214ReqServiceV2.ValueBean();
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        // The 5 is sent to the device as its reboot delay together with the command.
        args.reboot_delay_time = 5;
        valueBean.args = args;
        valueBean.k = key;
        // Channel numbers on this screen are zero-based dev_ch_no values, so -1 is sent instead of
        // any real channel.
        valueBean.channel = -1;
        reqService.setValue(valueBean);
        DeviceDataStore.requestAsync(client, deviceNode.getConnParams(),
                reqService.toBytes(), new Handler(),
                new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onError(Integer t) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(DevResponse t) {
                        hideLoading();
                        Logger.log(tag,
                                "deviceCommand" + t.responseJson + "   " + t.ret);
                        VMyCam1214ReqRespV2 resp = JSON.parseObject(t.responseJson, VMyCam1214ReqRespV2.class);
                        if (resp != null) {
                            if (resp.getResult() == 1) {
                                if (resp.getValue() != null && resp.getValue().data != null
                                        && resp.getValue().data.reboot == 1) {
                                    if (MenuType.reboot.name().equals(resp.getValue().k)) {
                                        showToast(R.string.start_device_tips);
                                    } else if (MenuType.reset.name().equals(resp.getValue().k)
                                            || MenuType.full_restore.name().equals(resp.getValue().k)) {
                                        showToast(R.string.reset_device_tips);
                                    }
                                }
                            } else {
                                showMessage(getString(R.string.send_command_failed) + resp.getResult());
                            }
                        } else {
                            showMessage(getString(R.string.send_command_failed));
                        }
                    }
                });
    }

    /**
     * 加载通道能力级配置
     */
    public void loadChannelAbility(VMyCam1214PlayNode node) {
        channelFunctions = null;
        HashMap<String, VMyCam1214DevAbilityLevel> hashMap = AsyncTasks.getAbilityCache();
        if (hashMap.containsKey(node.saveKey)) {
            VMyCam1214DevAbilityLevel devAbilityLevel = hashMap.get(node.saveKey);
            VMyCam1214DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
            if (value != null) {
                if (value.ch_funcs != null) {
                    channelFunctions = value.ch_funcs;
                    buildChannelMenu(value.ch_funcs);
                } else {
                    buildChannelMenu(null);
                }
            }
        } else {
            showLoading();
            DeviceClient client = app.getSdk();
            VMyCam1214ReqDevAbilityLevel levelReq = new VMyCam1214ReqDevAbilityLevel();
            levelReq.setOperation(109);
            levelReq.setRequest_Type(0);
            levelReq.setValue(new VMyCam1214ReqDevAbilityLevel.ValueBean(node.getDev_ch_no()));
            DeviceDataStore.requestAsync(client, node.getConnParams(),
                    levelReq.toBytes(), new Handler(),
                    new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer t) {
                            showToast(t);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(DevResponse t) {
                            hideLoading();
                            Logger.log(tag, "getDevAbilityLevel" + t.responseJson + "   " + t.ret);
                            VMyCam1214DevAbilityLevel devAbilityLevel = JSON.parseObject(t.responseJson, VMyCam1214DevAbilityLevel.class);
                            if (devAbilityLevel != null) {
                                // A -1 result is neither cached nor applied, so the next call asks
                                // the device again.
                                if (devAbilityLevel.getResult() == -1) return;
                                VMyCam1214DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
                                if (value != null) {
                                    // Cached before the menu is built, so selecting this channel
                                    // again skips the request.
                                    hashMap.put(node.saveKey, devAbilityLevel);
                                    if (value.ch_funcs != null) {
                                        channelFunctions = value.ch_funcs;
                                        buildChannelMenu(value.ch_funcs);
                                    } else {
                                        buildChannelMenu(null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public boolean parseIntent(Intent intent) {
        app = (VMyCam1214Application) getApplicationContext();
        deviceNode = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        return super.parseIntent(intent);
    }

    /**
     * 加载设备级能力
     */
    public final void loadDeviceAbility() {
        HashMap<String, VMyCam1214DevAbilityLevel> hashMap = AsyncTasks.getAbilityCache();
        if (hashMap.containsKey(deviceNode.saveKey)) {
            VMyCam1214DevAbilityLevel devAbilityLevel = hashMap.get(deviceNode.saveKey);
            applyDeviceAbility(devAbilityLevel);
        } else {
            showLoading();
            deviceFunctions = null;
            DeviceClient client = app.getSdk();
            VMyCam1214ReqDevAbilityLevel levelReq = new VMyCam1214ReqDevAbilityLevel();
            levelReq.setOperation(109);
            levelReq.setRequest_Type(0);
            levelReq.setValue(new VMyCam1214ReqDevAbilityLevel.ValueBean());
            DeviceDataStore.requestAsync(client, deviceNode.getConnParams(),
                    levelReq.toBytes(), new Handler(),
                    new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer t) {
                            showToast(t);
                            hideLoading();
                            buildDeviceMenu(null);
                        }

                        @Override
                        public void onSuccess(DevResponse t) {
                            hideLoading();
                            Logger.log(tag, "getDevAbilityLevel" + t.responseJson + "   " + t.ret);
                            VMyCam1214DevAbilityLevel devAbilityLevel = JSON.parseObject(t.responseJson, VMyCam1214DevAbilityLevel.class);
                            // Only a usable result is cached; a null or -1 result shows the name
                            // entry alone and is asked for again on the next visit.
                            if (devAbilityLevel != null && devAbilityLevel.getResult() != -1) {
                                hashMap.put(deviceNode.saveKey, devAbilityLevel);
                                applyDeviceAbility(devAbilityLevel);
                            } else {
                                buildDeviceMenu(null);
                            }
                        }
                    });
        }
    }

    /**
     * 应用设备级能力
     */
    private void applyDeviceAbility(VMyCam1214DevAbilityLevel devAbilityLevel) {
        if (devAbilityLevel != null) {
            if (devAbilityLevel.getResult() == -1) return;
            VMyCam1214DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
            if (value != null) {
                // channelNode is already set by initData before loadDeviceAbility runs, so the
                // events go to the channel that will be shown first.
                if (channelNode != null && value.events != null && value.events.length > 0) {
                    channelNode.supportEvents = value.events;
                }
                if (value.funcs != null) {
                    deviceFunctions = value.funcs;
                    if (value.funcs.ch_cfg == 1) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }
                    buildDeviceMenu(deviceFunctions);
                } else {
                    buildDeviceMenu(null);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        channelHeaderMenu = new DeviceMenu<>(this, MenuType.ch_name);
        List<VMyCam1214PlayNode> nodes = app.getAllNodes();
        channelNodes = new ArrayList<>();
        //for DVR only.
        if (deviceNode.isDvr()) {
            for (int i = 0; i < nodes.size(); i++) {
                VMyCam1214PlayNode node = nodes.get(i);
                if (node.getParentId().equals(deviceNode.getNode().dwNodeId)
                        && node.isSharingChannel) {
                    channelNodes.add(node);
                }
            }
            // Sorting keeps the list order equal to channel order, which the selector indices and
            // the name formatting both depend on.
            channelNodes.sort(Comparator.comparingInt(VMyCam1214PlayNode::getDev_ch_no));
            if (!channelNodes.isEmpty()) {
                channelNode = channelNodes.get(0);
            }
        }
        if (deviceNode.isTopCamera()) {
            channelNode = deviceNode;
            channelNodes.add(deviceNode);
        } else if (deviceNode.isCamera()) {
            String selectNodeId = deviceNode.getNodeId();
            // From here on deviceNode is the parent device and no longer the node the screen was
            // opened with.
            deviceNode = PlayNodeUtil.findNodeById(deviceNode.getParentId(), nodes);
            if (deviceNode != null) {
                for (int i = 0; i < nodes.size(); i++) {
                    VMyCam1214PlayNode node = nodes.get(i);
                    if (node.getParentId().equals(deviceNode.getNodeId())
                            && node.isSharingChannel) {
                        channelNodes.add(node);
                        if (node.getNodeId().equals(selectNodeId)) {
                            channelNode = node;
                        }
                    }
                }
            }
            channelNodes.sort(Comparator.comparingInt(VMyCam1214PlayNode::getDev_ch_no));
        }
        loadDeviceAbility();
    }

    /**
     * 通道菜单
     */
    @SuppressLint("DefaultLocale")
    public void buildChannelMenu(VMyCam1214DevAbilityLevel.ChFunctions functions) {
        List<DeviceMenu> menuList = new ArrayList<>();
        int ch_count;
        if (functions == null) {
            if (channelNode != null) {
                ch_count = channelNode.getDev_ch_no();
                DeviceMenu menu = new DeviceMenu<>(this, MenuType.ch_number,
                        String.valueOf(ch_count + 1));
                int index = 0;
                if (channelNodes != null && !channelNodes.isEmpty()) {
                    String[] strings = new String[channelNodes.size()];
                    Integer[] ids = new Integer[channelNodes.size()];
                    for (int i = 0; i < channelNodes.size(); i++) {
                        // Reuses the chName values written by buildDeviceMenu or by an earlier run
                        // of the other branch; they are not formatted here.
                        strings[i] = channelNodes.get(i).chName;
                        ids[i] = channelNodes.get(i).getDev_ch_no();
                        if (channelNode != null && channelNode.getNodeId().equals(channelNodes.get(i).getNodeId())) {
                            index = i;
                        }
                    }
                    menu.data = new EnumModel(index, strings, ids);
                    // payload and key mirror the selected entry, so the row shows the current
                    // channel's id and name.
                    menu.payload = ids[index];
                    menu.key = strings[index];
                    menuList.add(menu);
                }
                if (deviceFunctions != null) {
                    if (deviceFunctions.ch_osd != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_osd));
                    }
                    menuList.add(new DeviceMenu(this, MenuType.ch_flip_mode));
                    if (deviceFunctions.ch_light != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_light));
                    }
                    menuList.add(new DeviceMenu(this, MenuType.ch_light_strategy));
                    if (deviceFunctions.ch_sound != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_sound));
                    }
                    if (deviceFunctions.ch_record != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_record));
                    }
                    if (channelNode != null && channelNode.isSupportAlarmPush()) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_push));
                    }
                    menuList.add(new DeviceMenu(this, MenuType.ch_intelligent_configuration));
                    if (deviceFunctions.ch_lens != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_advance));
                    }
                    if (deviceFunctions.ch_info != null) {
                        menuList.add(new DeviceMenu(this, MenuType.ch_info));
                    }
                }
            }
        } else {
            if (channelNode != null) {
                ch_count = channelNode.getDev_ch_no();
                DeviceMenu menu = new DeviceMenu<>(this, MenuType.ch_number,
                        String.valueOf(ch_count + 1));
                int index = 0;
                if (channelNodes != null && !channelNodes.isEmpty()) {
                    String[] strings = new String[channelNodes.size()];
                    Integer[] ids = new Integer[channelNodes.size()];
                    for (int i = 0; i < channelNodes.size(); i++) {
                        VMyCam1214PlayNode chNode = channelNodes.get(i);
                        String chName;
                        if (deviceFunctions != null && deviceFunctions.ch_names != null
                                && deviceFunctions.ch_names.length > chNode.getDev_ch_no()) {
                            // Example: dev_ch_no 4 with ch_names[4] = "Gate" gives "CH05(Gate)".
                            // When the names array is too short, the result is "CH05". The name is
                            // written back to the node so the null-functions path shows the same
                            // label later.
                            chName = String.format("CH%02d(%s)",
                                    chNode.getDev_ch_no() + 1,
                                    deviceFunctions.ch_names[chNode.getDev_ch_no()]);
                        } else {
                            chName = String.format("CH%02d", chNode.getDev_ch_no() + 1);
                        }
                        strings[i] = chName;
                        channelNodes.get(i).chName = strings[i];
                        ids[i] = chNode.getDev_ch_no();
                        if (channelNode.getNodeId().equals(chNode.getNodeId())) {
                            index = i;
                        }
                    }
                    menu.data = new EnumModel(index, strings, ids);
                    menu.payload = ids[index];
                    menu.key = strings[index];
                    menuList.add(menu);
                }
                if (functions.ch_osd == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_osd));
                }
                if (functions.ch_lens == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_flip_mode));
                }
                if (functions.ch_light == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_light));
                }
                if (functions.ch_light_strategy == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_light_strategy));
                }
                if (functions.ch_sound == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_sound));
                }
                if (functions.ch_record == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_record));
                }
                if (channelNode != null && channelNode.isSupportAlarmPush()) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_push));
                }
                menuList.add(new DeviceMenu(this, MenuType.ch_intelligent_configuration));
                if (functions.ch_lens == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_advance));
                }
                if (functions.ch_info == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_info));
                }
            }
        }
        channelMenuView.setDeviceMenuList(menuList);
        // The listener is replaced on every rebuild. Picking channel i makes channelNodes[i]
        // current and reloads its abilities, which rebuilds this menu. Renaming is refused when
        // the device has a share_to value. Each tapped entry opens its screen for channelNode.
        channelMenuView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int pos, DeviceMenu menu, int i, Object data) {
                if (menu.type == MenuType.ch_number) {
                    channelNode = channelNodes.get(i);
                    loadChannelAbility(channelNode);
                }
            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu menu, boolean state) {

            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String newName) {
                if (menu.type == MenuType.ch_name) {
                    if (TextUtils.isEmpty(deviceNode.share_to)) {
                        renameNode(channelNode, newName);
                    } else {
                        showMessage(getString(R.string.not_support_modify));
                    }
                }
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                switch (menu.type) {
                    case ch_info:
                        ChannelAboutActivity.launch(getActivity(), channelNode);
                        break;
                    case ch_osd:
                        ChannelOSDActivity.start(getActivity(), channelNode);
                        break;
                    case ch_light:
                        ChannelLightActivity.start(getActivity(), channelNode);
                        break;
                    case ch_flip_mode:
                        ChannelVideoFlipActivity.start(getActivity(), channelNode);
                        break;
                    case ch_light_strategy:
                        ChannelLightStrategyActivity.start(getActivity(), channelNode);
                        break;
                    case ch_sound:
                        ChannelSoundActivity.start(getActivity(), channelNode);
                        break;
                    case ch_record:
                        ChannelRecordActivity.start(getActivity(), channelNode);
                        break;
                    case ch_advance:
                        ChannelAdvanceActivity.launch(getActivity(), channelNode);
                        break;
                    case ch_push:
                        ChannelPushActivity.launch(getActivity(), channelNode);
                        break;
                    case ch_intelligent_configuration:
                        ChannelAlarmActivity.start(getActivity(), channelNode);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int i) {

            }
        });
    }

    /**
     * 设备菜单
     */
    public void buildDeviceMenu(VMyCam1214DevAbilityLevel.Functions functions) {
        if (functions != null && channelNodes != null && !channelNodes.isEmpty()) {
            for (int i = 0; i < channelNodes.size(); i++) {
                VMyCam1214PlayNode chNode = channelNodes.get(i);
                String chName = "";
                if (functions.ch_names != null
                        && functions.ch_names.length > chNode.getDev_ch_no()) {
                    chName = String.format("CH%02d(%s)",
                            chNode.getDev_ch_no() + 1,
                            deviceFunctions.ch_names[chNode.getDev_ch_no()]);
                } else {
                    chName = String.format("CH%02d", chNode.getDev_ch_no() + 1);
                }
                channelNodes.get(i).chName = chName;
            }
        }
        List<DeviceMenu> menuList = new ArrayList<>();
        menuList.add(new DeviceMenu(this, MenuType.device_name1, deviceNode.getName()));
        if (functions != null) {
            if (functions.ch_cfg == 1) {
                menuList.add(new DeviceMenu(this, MenuType.ch_cfg));
            }
            if (functions.time == 1) {
                menuList.add(new DeviceMenu(this, MenuType.time));
            }
            if (functions.disk == 1) {
                menuList.add(new DeviceMenu(this, MenuType.disk));
            }
            if (functions.scanner_search == 1) {
                menuList.add(new DeviceMenu(this, MenuType.scanner_search));
            }
            if (functions.scanner_cfg == 1) {
                menuList.add(new DeviceMenu(this, MenuType.scanner_cfg));
            }
            // With a hidden channel tab (ch_cfg 0) and exactly one channel, channel-level entries
            // are placed in this menu instead, and they act on channelNode. ch_record_disk[0] is
            // channel 0's flag.
            if (functions.ch_cfg == 0 && functions.ch_num == 1) {
                if (functions.ch_record_disk != null && functions.ch_record_disk[0] == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_record_disk));
                }
                if (channelNode != null && channelNode.isSupportAlarmPush()) {
                    menuList.add(new DeviceMenu(this, MenuType.ch_push));
                }
                menuList.add(new DeviceMenu(this, MenuType.ch_intelligent_configuration));
                menuList.add(new DeviceMenu(this, MenuType.ch_advance));
                if (functions.auto_maint == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.auto_maint));
                }
                if (functions.simple_restore == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.simple_restore));
                }
                if (functions.full_restore == 1) {
                    menuList.add(new DeviceMenu(this, MenuType.full_restore));
                }
            }
            if (functions.firmware == 1) {
                menuList.add(new DeviceMenu(this, MenuType.firmware));
            }
            if (functions.reset == 1) {
                menuList.add(new DeviceMenu(this, MenuType.reset));
            }
            if (functions.reboot == 1) {
                menuList.add(new DeviceMenu(this, MenuType.reboot));
            }
            UserInfo info = ClientApi.getInstance().getUserInfo();
            // Transfer is offered only when a user is logged in outside local mode and owns the
            // device directly rather than through a share.
            if (info != null && !info.isLocalMode() && deviceNode.isSelfNotByShared) {
                menuList.add(new DeviceMenu(this, MenuType.transfer));
            }
            if (functions.info == 1) {
                menuList.add(new DeviceMenu(this, MenuType.info));
            }
        }
        deviceMenuView.setDeviceMenuList(menuList);
        deviceMenuView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int pos, DeviceMenu menu, int i, Object data) {

            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu menu, boolean state) {

            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String newName) {
                if (menu.type == MenuType.device_name1) {
                    // Same rule as for channels: a device with a share_to value cannot be renamed
                    // from here.
                    if (TextUtils.isEmpty(deviceNode.share_to)) {
                        renameNode(deviceNode, newName);
                    } else {
                        showMessage(getString(R.string.not_support_modify));
                    }
                }
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                switch (menu.type) {
                    case device_password:
                        Intent intent = new Intent(getActivity(), VMyCam1214AcDevSetPassword.class);
                        intent.putExtra("currentId",
                                deviceNode.getConnParams());
                        intent.putExtra("devuser",
                                deviceNode.dev_user);
                        intent.putExtra("nodeId",
                                deviceNode.node.dwNodeId);
                        intent.putExtra("deviceName",
                                deviceNode.getName());
                        startActivity(intent);
                        break;
                    case scanner_search:
                        ScannerFileSearchActivity.launch(getActivity(),
                                deviceNode);
                        break;
                    case scanner_cfg:
                        ScannerCfgActivity.launch(getActivity(),
                                deviceNode);
                        break;
                    case ch_cfg:
                        DeviceChCfgActivity.launch(getActivity(),
                                deviceNode);
                        break;
                    case transfer:
                        DeviceTransferPrepareActivity.launch(getActivity(),
                                deviceNode);
                        break;
                    case time:
                        DeviceTimeActivity.launch(getActivity(),
                                deviceNode);
                        break;
                    case disk:
                        DeviceDiskActivity.start(getActivity(),
                                deviceNode);
                        break;
                    case firmware:
                        FirewireUpgradeListActivity.start(getActivity(),
                                deviceNode);
                        break;
                    case info:
                        DeviceInfoActivity.start(getActivity(),
                                deviceNode);
                        break;
                    case ch_record_disk:
                        RecordDiskActivity.launch(getActivity(),
                                channelNode);
                        break;
                    case auto_maint:
                        AutoMaintActivity.launch(getActivity(),
                                channelNode);
                        break;
                    case ch_advance:
                        ChannelAdvanceActivity.launch(getActivity(),
                                channelNode);
                        break;
                    case ch_push:
                        ChannelPushActivity.launch(getActivity(),
                                channelNode);
                        break;
                    case ch_intelligent_configuration:
                        ChannelAlarmActivity.start(getActivity(),
                                channelNode);
                        break;
                    // The four command entries pass their MenuType name as the command key, which
                    // sendDeviceCommand later compares with value.k in the reply.
                    case reset:
                    case simple_restore:
                    case full_restore:
                    case reboot:
                        sendDeviceCommand(menu.type.name());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int i) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title order fixes the tab positions: 0 is device settings and 1 is channel settings,
        // matching the two branches of showTab.
        String[] titles = new String[]{getString(R.string.device_settings), getString(R.string.device_channel_settings)};
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }
        });
    }

    /**
     * 重命名
     */
    public final void renameNode(final VMyCam1214PlayNode node, final String newName) {
        NodeBean nodeBean = new NodeBean();
        nodeBean.fillFrom(node);
        nodeBean.setNodeName(newName);
        AsyncTasks.modifyNode(nodeBean, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer t) {
                hideLoading();
                showToast(t);
                node.setName(newName);
                org.greenrobot.eventbus.EventBus.getDefault().post(new NodeRefreshEvent(node));
            }

            @Override
            public void onError(Integer t) {
                hideLoading();
                showToast(t);
            }
        });
    }

    /**
     * Swaps the two menu views. The channel abilities are fetched the first time the channel tab
     * shows an empty menu; afterwards they reload only through the channel selector. With no
     * channelNode, nothing is loaded.
     */
    public void showTab(int position) {
        if (position == 0) {
            deviceMenuView.setVisibility(View.VISIBLE);
            channelMenuView.setVisibility(View.GONE);
        } else {
            deviceMenuView.setVisibility(View.GONE);
            channelMenuView.setVisibility(View.VISIBLE);
            if (channelNode != null && channelMenuView.getDeviceMenuList().isEmpty()) {
                loadChannelAbility(channelNode);
            }
        }
    }
}
