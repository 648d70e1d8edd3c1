/*
 * Shows the device's channels as one custom-view menu row per channel, and lets the user add, edit
 * and delete them. loadChannelConfig queries the device, parses the JSON reply and passes its
 * ch_cfg part to applyChannelConfig. That method rebuilds channels and menus together, so row i
 * shows channels.get(i). Adding and editing open other activities for a result: an edit result
 * reloads the list, while search picks are merged into empty channels and then saved. Every save
 * sends the whole channel list with its slot positions kept, then either reloads or redraws the
 * affected rows.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.core2.ApiCallbacks;
import dialog.DialogHelper;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.ChannelInfo;
import com.galnozo.android.uicomponents.newconfig.req.ReqChCfg;
import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.ChCfgListItem;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

public class DeviceChCfgActivity extends DeviceCommonActivity<RespChConfig, ReqChCfg, DeviceMenu.MenuType> {

    /**
     * Request code for the channel search screen; onActivityResult merges the channels it returns
     * and saves them.
     */
    public static final int REQUEST_SEARCH = 1;

    /**
     * Request code for the channel edit screen; an OK result only triggers a fresh load from the
     * device.
     */
    public static final int REQUEST_EDIT = 2;

    /**
     * Channels in display order: index i is both row i of menuListView and slot i of the chs_data
     * list that is sent back. ChannelRemovalCallback reads this list directly.
     */
    public List<ChannelInfo> channels = new ArrayList<>();

    /**
     * The ability lists come from the last config that had chs_data, and they are handed to the
     * edit screen.
     */
    public List<RespChConfig.ProtocolAbility> protocolAbilities;

    public List<RespChConfig.OnvifVer> onvifVersions;

    public List<RespChConfig.NetAdapterAbility> netAdapterAbilities;
    public Button addButton;
    public Button editButton;
    public Button deleteButton;
    /**
     * Flipped by toggleEditMode and copied into every channel's isEdit flag.
     */
    public boolean editMode = false;

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Registered while the page is shown and unregistered in onDestroy, so posted channel
        // lists reach RefreshDevEvent.
        EventBus.getDefault().register(this);
        loadChannelConfig();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any List<ChannelInfo> posted on the bus triggers a full reload on the main thread. The
     * posted list itself is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(List<ChannelInfo> visibleOrderList) {
        loadChannelConfig();
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_cfg;
    }

    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, DeviceChCfgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 加载通道配置
     */
    public void loadChannelConfig() {
        // The loading indicator is dismissed on both paths. If the reply is not result 1 or lacks
        // value.ch_cfg, the current list is left as it was.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(logTag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 reqRespV2 = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (reqRespV2 != null && reqRespV2.getResult() == 1 && reqRespV2.getValue() != null && reqRespV2.getValue().ch_cfg != null) {
                    RespChConfig config = reqRespV2.getValue().ch_cfg;
                    applyChannelConfig(config);
                }
            }

            @Override
            public void onError(Integer code) {
                dismissLoading();
            }
        });
    }

    /**
     * Marks every channel with the new mode and redraws the rows. It also swaps the title text
     * between cancel and edit. The add button shows only outside edit mode; the edit and delete
     * buttons show only inside it.
     */
    private void toggleEditMode(View v) {
        this.editMode = !this.editMode;
        final int size = channels.size();
        for (int i = 0; i < size; i++) {
            final ChannelInfo channel = channels.get(i);
            channel.isEdit = editMode;
        }
        titleButton.setText(getString(editMode ? R.string.strings__cancel : R.string.edit));
        menuListView.refresh();
        if (editMode) {
            addButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }


    /**
     * 根据解析出来的响应数据构造Menu
     *
     * @param respChConfig 响应数据
     */
    @SuppressLint("DefaultLocale")
    public void applyChannelConfig(RespChConfig respChConfig) {
        // Both lists are cleared together to keep row and channel indices aligned. When chs_data
        // is null, both end up empty and an empty list is shown.
        menus.clear();
        channels.clear();
        // 通道配置
        if (respChConfig.chs_data != null) {
            List<RespChConfig.ChData> chData = respChConfig.getChData();
            final String[] netTypeOptions = getResources().getStringArray(R.array.net_type);
            final String[] chConnectStateOptions = getResources().getStringArray(R.array.ch_connect_state);
            // These are only reassigned when chs_data is present; otherwise values from an earlier
            // load remain.
            protocolAbilities = respChConfig.getProtocols();
            onvifVersions = respChConfig.getOnvifVer();
            netAdapterAbilities = respChConfig.getNetAdapter();
            for (int i = 0; i < chData.size(); i++) {
                final DeviceMenu menu = new DeviceMenu<>(this, DeviceMenu.MenuType.custom_view);
                RespChConfig.ChData data = chData.get(i);
                final ChannelInfo channel = new ChannelInfo(i, data, this.protocolAbilities);
                if (data != null) {
                    // net_proto.v is a 1-based index into the net_type array. For example, v=2
                    // gives netTypeOptions[1], while 0 or a value past the array's end leaves the
                    // name unset. conn_state below follows the same rule.
                    if (data.net_proto != null && data.net_proto.v != 0 && data.net_proto.v <= netTypeOptions.length) {
                        channel.net_proto_name = netTypeOptions[data.net_proto.v - 1];
                    }
                    if (data.conn_state != null && data.conn_state.v != 0 && data.conn_state.v <= chConnectStateOptions.length) {
                        channel.conn_state_str = chConnectStateOptions[data.conn_state.v - 1];
                    }
                }
                // One channel is added per chData entry, even when that entry is null, so slot
                // numbering matches the device's list.
                channels.add(channel);
                ChCfgListItem chCfgListItem = new ChCfgListItem(this);
                menu.payload = chCfgListItem;
                chCfgListItem.setChannel(channel);

                // A per-row copy of i, so that each row's callback acts on its own slot.
                int position = i;
                final ApiCallbacks.ResultCallback<ChCfgListItem.Option, Integer> chCfgItemCallback = new ApiCallbacks.ResultCallback<ChCfgListItem.Option, Integer>() {
                    @Override
                    public void onSuccess(ChCfgListItem.Option option) {
                        // ADD searches for exactly one channel to place in this slot. DELETE asks
                        // to confirm removing only this channel. EDIT opens the editor with this
                        // single index, along with the full channel list and the abilities.
                        if (option == ChCfgListItem.Option.ADD) {
                            DeviceChCfgSearchActivity.launchForResult(getHostActivity(), playNode, position, 1, REQUEST_SEARCH);
                        } else if (option == ChCfgListItem.Option.DELETE) {
                            confirmDelete(new ChannelInfo[]{channel});
                        } else if (option == ChCfgListItem.Option.EDIT) {
                            DeviceChCfgEditActivity.startForResult(
                                    getHostActivity(), playNode, new Integer[]{position},
                                    channels, protocolAbilities, onvifVersions, netAdapterAbilities, REQUEST_EDIT);
                        }
                    }

                    @Override
                    public void onError(Integer code) {

                    }
                };
                ((ChCfgListItem) menu.payload).setListener(chCfgItemCallback);
                menus.add(menu);
            }
        }

        // Every generic item callback is a no-op, because row actions arrive through each
        // ChCfgListItem listener instead.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int index, DeviceMenu menu, boolean state) {

            }

            @Override
            public void onIntValueChanged(int index, DeviceMenu menu, int value) {

            }

            @Override
            public void onEnumSelected(int index, DeviceMenu menu, int position, Object model) {

            }

            @Override
            public void onTextChanged(int menuIndex, DeviceMenu menu, String value) {

            }

            @Override
            public void onItemClicked(int index, DeviceMenu menu) {


            }
        });

    }

    /**
     * Position -1 means no particular slot. numEmpty is the number of free channels the search may
     * fill; with three empty slots it is 3.
     */
    public final void onAddClick(int numEmpty, View v) {
        DeviceChCfgSearchActivity.launchForResult(getHostActivity(), playNode, -1, numEmpty, REQUEST_SEARCH);
    }

    /**
     * Collects the indices of the checked channels that are not empty. If none are checked,
     * nothing opens. For example, checks on rows 0 and 2 pass [0, 2].
     */
    public final void onEditClick(View v) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            ChannelInfo channel = channels.get(i);
            if (!channel.isNull() && channel.isChecked) {
                indices.add(i);
            }
        }
        if (indices.isEmpty()) {
            return;
        }
        DeviceChCfgEditActivity.startForResult(
                getHostActivity(), playNode, indices.toArray(new Integer[0]),
                channels, protocolAbilities, onvifVersions, netAdapterAbilities, REQUEST_EDIT);
    }

    /**
     * Same selection rule as onEditClick, but it collects the ChannelInfo objects themselves so
     * they can be deleted in place.
     */
    public final void onDeleteClick(View v) {
        List<ChannelInfo> checkedChannels = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            ChannelInfo channel = channels.get(i);
            if (!channel.isNull() && channel.isChecked) {
                checkedChannels.add(channel);
            }
        }
        if (checkedChannels.isEmpty()) {
            return;
        }
        confirmDelete(checkedChannels.toArray(new ChannelInfo[0]));
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The title button starts as "edit" and toggles edit mode on each click.
        setTitleButtonVisible(true);

        this.setupBottomButtons();

        titleButton.setText(getString(R.string.edit));
        titleButton.setOnClickListener(this::toggleEditMode);
    }



    public void setupBottomButtons() {
        // Inflated with no parent and then added as the page footer.
        final View buttonView = LayoutInflater.from(this).inflate(R.layout.vmycam1214_bottom_button, null);
        addButton = buttonView.findViewById(R.id.btn);
        editButton = buttonView.findViewById(R.id.btn1);
        deleteButton = buttonView.findViewById(R.id.btn2);
        // the empty slots are counted at the click, from the channels loaded by then
        addButton.setOnClickListener(v -> onAddClick((int) channels.stream().filter(ChannelInfo::isNull).count(), v));
        editButton.setOnClickListener(v -> onEditClick(v));
        deleteButton.setOnClickListener(v -> onDeleteClick(v));
        addFootView(buttonView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT) {
                loadChannelConfig();
            } else if (requestCode == REQUEST_SEARCH) {
                final List<VMyCam1214ReqRespV2.ChsData> items = (List<VMyCam1214ReqRespV2.ChsData>) data.getSerializableExtra("selectData");
                // addPosition is the slot that onAddClick or a row's ADD option passed to the
                // search; -1 means none.
                final int addPosition = data.getIntExtra("addPosition", -1);
                if (items != null && !items.isEmpty()) {
                    // 单个结果放入指定位置，否则依次填入空通道
                    if (addPosition != -1 && items.size() == 1) {
                        // A position at or beyond channels.size() is skipped without placing the
                        // item.
                        if (addPosition < channels.size()) {
                            ChannelInfo channel = channels.get(addPosition);
                            channel.copyData(items.get(0));
                        }
                    } else {
                        // Each item takes the first channel that is still empty. Items left over
                        // once all slots are filled are dropped; for example, three items with two
                        // empty slots place only two.
                        for (int i = 0; i < items.size(); i++) {
                            VMyCam1214ReqRespV2.ChsData chsData = items.get(i);
                            for (int j = 0; j < channels.size(); j++) {
                                ChannelInfo channel = channels.get(j);
                                if (channel.isNull()) {
                                    channel.copyData(chsData);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The save below runs whether or not anything was merged. Success shows a toast
                // and reloads from the device; failure shows a toast.
                saveChannelConfig(new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer param) {
                        showToast(R.string.s_add_success);
                        loadChannelConfig();
                    }

                    @Override
                    public void onError(Integer code) {
                        dismissLoading();
                        showToast(R.string.s_add_failed);
                    }
                });
            }
        }
    }


    /**
     * 提交通道配置
     */
    public void saveChannelConfig(ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        // The request keeps one entry per slot, so its length equals channels.size(). For example,
        // channels [A, empty, C] are sent as [A, null, C].
        ReqChCfg reqChCfg = new ReqChCfg();
        List<ChannelInfo> chData = new ArrayList<>();
        // 空通道以null占位
        for (int i = 0; i < channels.size(); i++) {
            if (!channels.get(i).isNull()) {
                chData.add(channels.get(i));
            } else {
                chData.add(null);
            }
        }
        reqChCfg.chs_data = chData;
        Logger.log(createMenuType().name(), reqChCfg.toString());
        // The caller's callback gets onSuccess only when the reply's result is 1. A different
        // result or an unparsable reply shows a toast instead and calls neither callback method. A
        // transport error is passed on to callback.onError.
        sendSetting(reqChCfg, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(logTag, createMenuType().name() + "设置:" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214SetRespV2 reqRespV2 = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                if (reqRespV2 != null) {
                    if (reqRespV2.getResult() == 1) {
                        callback.onSuccess(1);
                    } else {
                        showToast(getString(R.string.send_command_failed) + reqRespV2.getResult());
                    }
                } else {
                    showToast(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer code) {
                dismissLoading();
                callback.onError(code);
            }
        });
    }

    public void confirmDelete(ChannelInfo[] deleteChannelInfos) {
        // A null or empty selection shows no dialog.
        if (deleteChannelInfos == null || deleteChannelInfos.length <= 0) {
            return;
        }
        // Confirming runs deleteChannels, while cancelling just closes the dialog.
        new DialogHelper.AlertBuilder(getHostActivity()).setMessage(R.string.delete_channel_tip).setPositiveButton(getString(R.string.confirms_), (dialog, which) -> deleteChannels(deleteChannelInfos, dialog, which))
                .setNegativeButton(R.string.strings__cancel, null).show();
    }

    public final void deleteChannels(ChannelInfo[] deleteChannelInfos, DialogInterface dialog, int which) {
        // Each array holds the same objects that are in channels, so deleting them in place
        // changes the slots that saveChannelConfig sends next.
        for (ChannelInfo channelInfo : deleteChannelInfos) {
            channelInfo.delete();
        }
        // On success, only the affected rows are redrawn instead of reloading the whole list.
        this.saveChannelConfig(new ChannelRemovalCallback(this, deleteChannelInfos));
        // The dialog closes as soon as the save is started, without waiting for the reply.
        dialog.dismiss();
    }
}
