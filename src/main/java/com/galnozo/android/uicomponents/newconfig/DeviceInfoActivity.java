/*
 * Shows a device's read-only information screen: on load it queries the device, parses the JSON
 * reply into an info object and turns each field that is present into a menu row in the list view.
 * Rows appear in a fixed order and only for fields the reply carries. Four identifier rows carry a
 * copy icon and copy their key to the clipboard when tapped. The start helper launches the screen
 * with the play node in the intent extras.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.DeviceInfoType;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;
import com.galnozo.android.uicomponents.newconfig.req.RespInfoV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

/**
 * 设备的基本信息类
 */
public class DeviceInfoActivity extends DeviceCommonActivity<RespInfoV2, Object, DeviceMenu.MenuType> {
    /**
     * Tells the shared base which menu type this screen represents; its name is also the prefix of
     * the response log line.
     */
    @Override
    public MenuType createMenuType() {
        return MenuType.info;
    }

    /**
     * Builds rows from a parsed info reply. Each field is optional, so a null field simply
     * produces no row, and rows appear in the order of the checks below. data itself must be
     * non-null, since every check dereferences it.
     */
    public void addDeviceMenus(RespInfoV2 data) {
        if (data.vendor_custom_flag != null)
            menus.add(new DeviceMenu(this, MenuType.vendor_custom_flag, data.vendor_custom_flag.v));
        if (data.dev_type_id != null) {
            // The raw device type id is mapped to display text through DeviceInfoType rather than
            // shown as a number.
            menus.add(new DeviceMenu(this, MenuType.dev_type_id, DeviceInfoType.getDeviceInfoType(this, data.dev_type_id.v)));
        }
        if (data.serial != null) {
            // The copy icon marks the rows that onItemClicked copies; serial, uid, iccid and imei
            // are exactly the four cases in that switch.
            menus.add(new DeviceMenu(this, MenuType.serial, data.serial.v).setSpan(R.drawable.sn_copy));
        }
        // Numeric counts are shown as decimal strings.
        if (data.ch_num != null)
            menus.add(new DeviceMenu(this, MenuType.ch_num, String.valueOf(data.ch_num.v)));
        if (data.alarm_in_num != null)
            menus.add(new DeviceMenu(this, MenuType.alarm_in_num, String.valueOf(data.alarm_in_num.v)));
        if (data.alarm_out_num != null)
            menus.add(new DeviceMenu(this, MenuType.alarm_out_num, String.valueOf(data.alarm_out_num.v)));
        if (data.fw_ver != null)
            menus.add(new DeviceMenu(this, MenuType.fw_ver, data.fw_ver.v));
        if (data.fw_build != null)
            menus.add(new DeviceMenu(this, MenuType.fw_build, data.fw_build.v));
        if (data.p2p_ver != null)
            menus.add(new DeviceMenu(this, MenuType.p2p_ver, data.p2p_ver.v));
        if (data.uid != null) {
            menus.add(new DeviceMenu(this, MenuType.uid,
                    data.uid.v).setSpan(R.drawable.sn_copy));
        }
        if (data.lan_addr != null) {
            menus.add(new DeviceMenu(this, MenuType.lan_addr, data.lan_addr.v));
        }
        // The network type is a 1-based index into the connect_net_type string array, so v = 2
        // shows entry 1. Zero or negative values and values above the array length add no row,
        // which keeps the index inside the array.
        if (data.net_type != null && data.net_type.v > 0) {
            String[] net_type = getResources().getStringArray(R.array.connect_net_type);
            if (data.net_type.v <= net_type.length) {
                menus.add(new DeviceMenu(this, MenuType.net_type,
                        net_type[data.net_type.v - 1]));
            }
        }
        // Unlike the earlier string fields, these four are skipped when the string is empty, not
        // only when the field is null.
        if (data.wifi_ssid != null && !TextUtils.isEmpty(data.wifi_ssid.v)) {
            menus.add(new DeviceMenu(this, MenuType.wifi_ssid, data.wifi_ssid.v));
        }
        if (data.net_operator != null && !TextUtils.isEmpty(data.net_operator.v)) {
            menus.add(new DeviceMenu(this, MenuType.net_operator, data.net_operator.v));
        }
        if (data.iccid != null && !TextUtils.isEmpty(data.iccid.v)) {
            menus.add(new DeviceMenu(this, MenuType.iccid, data.iccid.v).setSpan(R.drawable.sn_copy));
        }
        if (data.imei != null && !TextUtils.isEmpty(data.imei.v)) {
            menus.add(new DeviceMenu(this, MenuType.imei, data.imei.v).setSpan(R.drawable.sn_copy));
        }
        //信号强度
        if (data.signal_rssi != null) {
            // Signal strength is shown as the raw number, with no unit or scale applied.
            menus.add(new DeviceMenu(this, MenuType.signal_rssi, String.valueOf(data.signal_rssi.v)));
        }

        // The list and listener are set on every call. Only item clicks do anything; the enum,
        // switch, text and int callbacks are empty, so changes on these rows have no effect.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int value, Object obj) {

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean isChecked) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type) {
                    case uid:
                    case serial:
                    case iccid:
                    case imei:
                        // Copies the tapped row's key as plain text labelled SN, whichever of the
                        // four identifiers it is, then confirms with a toast. Clicks on any other
                        // row fall through the switch with no action.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("SN", menu.key);
                        clipboard.setPrimaryClip(clip);
                        showToast(getString(R.string.copy_successful));
                        break;
                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }
        });
    }

    @Override
    public void loadDeviceInfo() {
        // Runs the base loading first, then queries the device; the loading indicator is dismissed
        // on both the success and the error path.
        super.loadDeviceInfo();
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                dismissLoading();
                Logger.log(getLogTag(DeviceInfoActivity.this), createMenuType().name() + ":" + result.responseJson + "   " + result.ret);
                // The reply JSON is parsed into the request/response wrapper. A null parse, a
                // result other than 1, or a missing value or info object leaves the list without
                // rows, and no error is shown.
                VMyCam1214ReqRespV2 response = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                if (response != null) {
                    if (response.getResult() == 1
                            && response.getValue() != null
                            && response.getValue().info != null) {
                        //Data is legal
                        RespInfoV2 data = response.getValue().info;
                        addDeviceMenus(data);
                    }
                }
            }

            @Override
            public void onError(Integer integer) {
                // On failure only the loading indicator is dismissed; the error code is ignored.
                dismissLoading();
            }
        });
    }

    /**
     * Static accessor so the anonymous callback can read the activity's log tag.
     */
    public static String getLogTag(DeviceInfoActivity activity) {
        return activity.logTag;
    }

    /**
     * Launches the screen, passing the play node as a Serializable extra under the key node.
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the title button after the base view setup, so the info screen shows no title
        // action.
        setTitleButtonVisible(false);
    }
}
