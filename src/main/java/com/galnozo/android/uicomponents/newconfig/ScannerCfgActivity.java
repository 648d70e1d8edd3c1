/*
 * Loads the scanner configuration of one device channel, shows it as a list of menus and sends
 * edited values back to the device. onLoadData first collects the DVR's child channels whose flag
 * in scanner_cfg_chs is 1 and switches playNode to the first of them. It then queries the current
 * config, stores it in the static scannerCfg and calls buildMenus, which adds a menu only for each
 * field the reply contains. The title button calls sendConfig, which builds its request from those
 * same present fields. If no channel qualifies, a dialog closes the screen.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.BooleanModel;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqScannerCfg;
import com.galnozo.android.uicomponents.newconfig.req.RespScannerCfg;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ScannerCfgActivity extends DeviceCommonActivity<RespScannerCfg, Object, MenuType> {
    @Override
    public MenuType createMenuType() {
        return MenuType.scanner_cfg;
    }

    public DeviceMenu<BooleanModel, Object> reportStateMenu;
    public DeviceMenu<String, Integer> osdDurationMenu;
    public DeviceMenu<Boolean, Object> zoomEnableMenu;
    public DeviceMenu<Object, Integer> zoomDurationMenu;
    public DeviceMenu<Boolean, Object> ruleEnableMenu;
    public DeviceMenu<Object, Object> ruleAreaMenu;

    /**
     * Static, so it is shared by every instance. It is reset to null before each query, so the
     * title button does nothing until a successful reply has arrived.
     */
    public static RespScannerCfg scannerCfg;
    /**
     * Filled only in onLoadData, in the order app.getAllNodes returns the nodes. An empty list
     * means the device is treated as unsupported.
     */
    public List<VMyCam1214PlayNode> channelNodes = new ArrayList<>();

    @SuppressLint("DefaultLocale")
    public void buildMenus() {
        // Fresh menu objects are made on every call and appended to menus. The menus are added in
        // a fixed order: channel, report state, OSD duration, zoom enable, zoom duration, rule
        // enable, rule area.
        reportStateMenu = new DeviceMenu<>(this, MenuType.report_state);
        osdDurationMenu = new DeviceMenu<>(this, MenuType.osd_duration);
        zoomEnableMenu = new DeviceMenu<>(this, MenuType.zoom_enable);
        zoomDurationMenu = new DeviceMenu<>(this, MenuType.zoom_duration);
        ruleEnableMenu = new DeviceMenu<>(this, MenuType.rule_enable);
        ruleAreaMenu = new DeviceMenu<>(this, MenuType.rule_area);

        // The channel picker starts at index 0, so its key and payload match the first qualifying
        // node, which onLoadData already made playNode. Each payload is the device channel number;
        // for example, nodes on channels 2 and 5 give payloads [2, 5] and an initial payload of 2.
        if (!channelNodes.isEmpty()) {
            DeviceMenu channelMenu = new DeviceMenu<>(this, MenuType.ch_number);
            channelMenu.icon = 0;
            String[] names = new String[channelNodes.size()];
            Integer[] payloads = new Integer[channelNodes.size()];
            for (int i=0; i<channelNodes.size(); i++) {
                names[i] = channelNodes.get(i).chName;
                payloads[i] = Integer.valueOf(channelNodes.get(i).getDev_ch_no());
            }
            channelMenu.data = new EnumModel(0, names, payloads);
            channelMenu.key = names[0];
            channelMenu.payload = payloads[0];
            menus.add(channelMenu);
        }

        if (scannerCfg.report_state != null) {
            // Only a value of exactly 1 shows the switch as on; any other value shows it as off.
            reportStateMenu.checked = (scannerCfg.report_state.v == 1);
            menus.add(reportStateMenu);
        }

        if (scannerCfg.osd_duration != null) {
            // The label adds an "s" suffix, so v=10 shows as "10s". setValues passes the device's
            // min and max as the allowed range for this entry.
            osdDurationMenu.key = scannerCfg.osd_duration.v + "s";
            osdDurationMenu.payload = scannerCfg.osd_duration.v;
            osdDurationMenu.setValues(new int[]{scannerCfg.osd_duration.minv, scannerCfg.osd_duration.maxv});
            menus.add(osdDurationMenu);
        }

        if (scannerCfg.zoom_enable != null) {
            zoomEnableMenu.checked = (scannerCfg.zoom_enable.v == 1);
            menus.add(zoomEnableMenu);
        }

        if (scannerCfg.zoom_duration != null) {
            zoomDurationMenu.key = scannerCfg.zoom_duration.v + "s";
            zoomDurationMenu.setValues(new int[]{scannerCfg.zoom_duration.minv, scannerCfg.zoom_duration.maxv});
            zoomDurationMenu.payload = scannerCfg.zoom_duration.v;
            menus.add(zoomDurationMenu);
        }

        if (scannerCfg.rule_enable != null) {
            ruleEnableMenu.checked = (scannerCfg.rule_enable.v == 1);
            menus.add(ruleEnableMenu);
        }

        // Rule area has no value of its own; its row only opens another screen.
        if (scannerCfg.rule_area != null) {
            menus.add(ruleAreaMenu);
        }

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {
                switch (menu.type) {
                    case osd_duration:
                        osdDurationMenu.key = text + "s";
                        break;
                    case zoom_duration:
                        zoomDurationMenu.key = text + "s";
                        break;
                }
                menuListView.refreshItem(position);
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int index, Object payload) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                if (menu.type == MenuType.rule_area) {
                    // Opens the area editor for the current playNode, which is the first
                    // qualifying channel when channels were found.
                    ScannerAreaActivity.launch(getHostActivity(), playNode);
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }
        });
    }

    /**
     * Runs only when scannerCfg is non-null, because onViewClicked2 checks it. A field is put into
     * the request only if the last reply contained it, so the device never receives settings it
     * did not report.
     */
    public void sendConfig() {
        ReqScannerCfg reqScannerCfg = new ReqScannerCfg();
        // The device expects 1 for enabled and 2 for disabled
        if (scannerCfg.report_state != null) {
            reqScannerCfg.report_state = reportStateMenu.checked ? 1 : 2;
        }
        if (scannerCfg.zoom_enable != null) {
            reqScannerCfg.zoom_enable = zoomEnableMenu.checked ? 1 : 2;
        }
        if (scannerCfg.rule_enable != null) {
            reqScannerCfg.rule_enable = ruleEnableMenu.checked ? 1 : 2;
        }
        // The duration is sent only when its menu holds a payload; otherwise the request leaves
        // that field unset.
        if (scannerCfg.zoom_duration != null && zoomDurationMenu.payload != null) {
            reqScannerCfg.zoom_duration = zoomDurationMenu.payload;
        }
        if (scannerCfg.osd_duration != null && osdDurationMenu.payload != null) {
            reqScannerCfg.osd_duration = osdDurationMenu.payload;
        }

        Logger.log(createMenuType().name(), reqScannerCfg.toString());
        sendSetting(reqScannerCfg, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errnum) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214SetRespV2 setResp = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                if (setResp != null) {
                    if (setResp.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastMessage(getString(R.string.send_command_failed) + setResp.getResult());
                    }
                } else {
                    showToastMessage(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * Wired to the title button by the view binding class. Clicks are ignored until a
     * configuration has been loaded.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                if (scannerCfg != null) {
                    sendConfig();
                }
                break;
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        // Collect the DVR channels that support the scanner configuration
        if (playNode.isDvr() && DeviceNVRConfigActivity.deviceFunctions != null && DeviceNVRConfigActivity.deviceFunctions.scanner_cfg_chs != null) {
            List<VMyCam1214PlayNode> nodes = app.getAllNodes();
            for (int i=0; i<nodes.size(); i++) {
                VMyCam1214PlayNode node = nodes.get(i);
                // A node qualifies when its parent id equals the DVR node's id and the flag at its
                // channel number is 1.
                if (node.getParentId().equals(playNode.getNode().dwNodeId) && DeviceNVRConfigActivity.deviceFunctions.scanner_cfg_chs[node.getDev_ch_no()] == 1) {
                    channelNodes.add(node);
                }
            }
            if (!channelNodes.isEmpty()) {
                // Switching playNode here makes queryDefaultValue and the rule-area screen act on
                // this channel, not on the DVR node itself.
                playNode = channelNodes.get(0);
            }
        }

        if (!channelNodes.isEmpty()) {
            // Cleared so the title button cannot send an older configuration while this query is
            // pending.
            scannerCfg = null;
            queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onError(Integer errnum) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(DevResponse devResponse) {
                    dismissLoading();
                    Logger.log(tag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                    VMyCam1214ReqRespV2 reqResp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                    // Menus are built only when the result is 1 and the reply carries a
                    // scanner_cfg. In every other case scannerCfg stays null and the list stays
                    // empty.
                    if (reqResp != null && reqResp.getResult() == 1) {
                        if (reqResp.getValue() != null && reqResp.getValue().scanner_cfg != null) {
                            scannerCfg = reqResp.getValue().scanner_cfg;
                            buildMenus();
                        }
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
            builder.setTitle(R.string.safe_tips);
            builder.setMessage(R.string.dev_nots__support);
            builder.setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming closes the screen, since there is nothing to configure.
                    finish();
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The title button is the send action for this screen.
        setTitleButtonVisible(true);
    }

    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent i = new Intent(context, ScannerCfgActivity.class);
        Bundle args = new Bundle();
        // The node is passed as a Serializable extra under the key "node".
        args.putSerializable("node", playNode);
        i.putExtras(args);
        context.startActivity(i);
    }
}
