/*
 * Lets the user edit the network settings and login of one device entry picked from a list of
 * devices found on a channel, and send the change to the recorder. initMenus creates the menu rows
 * and wires the title button to save. initData reads the entry list, the chosen index and the
 * protocol abilities from the intent, then fillMenus copies that entry into the rows. On save,
 * sendModifyCommand merges the edited ip, netmask, gateway, user and password with the entry's
 * other fields unchanged. sendModifyServiceCommand sends the request, and a result of 1 sets
 * RESULT_OK for the caller of start.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqChCfg;
import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core2.ApiCallbacks;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.playback.DeviceClient;

import menuoptions.ProtocolOptions;

import top.kdzn.vmycam.android.R;

/**
 * 设备管理 - 通道配置 - 搜索到的设备 - 修改
 */
public class DeviceChCfgSearchModifyActivity extends DeviceCommonActivity<RespChConfig, ReqChCfg, DeviceMenu.MenuType> {

    public DeviceMenu<String, String> protocolMenu;
    /**
     * For ip, netmask and gateway, and for userMenu and passwordMenu, fillMenus sets key and
     * payload to the entry's value, and sendModifyCommand reads payload as the value to send.
     */
    public DeviceMenu<Object, String> ipMenu, netmaskMenu, gatewayMenu;
    public DeviceMenu<EnumModel, Integer> portMenu;
    public DeviceMenu<EnumModel, String> macMenu;
    public DeviceMenu<EnumModel, Integer> netTypeMenu;
    public DeviceMenu<EnumModel, String> phyMenu;
    public DeviceMenu<EnumModel, Integer> onvifVersMenu, onvifChMenu; // onvif 版本号和通道数
    public DeviceMenu<EnumModel, String> userMenu, passwordMenu;

    /**
     * Replaced in initData by the "chs_data" extra, so it can become null if the extra is absent.
     */
    public List<VMyCam1214ReqRespV2.ChsData> chsDataList = new ArrayList<VMyCam1214ReqRespV2.ChsData>();
    /**
     * The entry being edited; it stays null when initData finds no list or an empty one.
     */
    public VMyCam1214ReqRespV2.ChsData chsData;

    /**
     * Fed to ProtocolOptions in fillMenus to turn the entry's proto_type code into a display name.
     */
    public List<RespChConfig.ProtocolAbility> protocolAbilities;

    /**
     * Index into chsDataList; initData uses 0 when the extra is missing.
     */
    public int position;

    /**
     * Opens the editor for one entry of chs_data; position must index that list, since
     * initData reads chsDataList.get(position) without a range check. The lists are cast to
     * Serializable, so callers must pass list types that really implement it, or putSerializable
     * fails at runtime.
     */
    public static void start(Activity mActivity, VMyCam1214PlayNode node, int position, List<VMyCam1214ReqRespV2.ChsData> chs_data, List<RespChConfig.ProtocolAbility> abilities, int requestCode) {
        Intent intent = new Intent(mActivity, DeviceChCfgSearchModifyActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("node", node);
        bundle1.putInt("position", position);
        bundle1.putSerializable("chs_data", (Serializable) chs_data);
        bundle1.putSerializable("protocolAbilities", (Serializable) abilities);
        intent.putExtras(bundle1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.chs_cfg_setinfo_svc;
    }

    /**
     * Builds a service request keyed by jManagerServiceName and sends it on the play node's
     * connection. If playNode is null it returns before showing the loading view, and the callback
     * is never called. Every other path shows loading, so callbacks must call dismissLoading
     * themselves.
     */
    public void sendModifyServiceCommand(String jManagerServiceName, VMyCam1214ReqServiceV2.Args1 args, ApiCallbacks.ResultCallback<DevResponse, Integer> baseResultCallback) {
        if (null == playNode)
            return;
        showLoading();
        DeviceClient c = app.getSdk();

        VMyCam1214ReqServiceV2 req = new VMyCam1214ReqServiceV2();
        req.setOperation(130);
        req.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean value = new VMyCam1214ReqServiceV2.ValueBean();
        value.args = args;
        value.k = jManagerServiceName;
        // Top cameras and DVRs are addressed with channel -1, and any other node uses its own
        // device channel number.
        if (playNode.isTopCamera() || playNode.isDvr()) {
            value.channel = -1;
        } else value.channel = playNode.getDev_ch_no();
        req.setValue(value);

        String json = req.toString();
        // the request carries the camera password, so only the service name is logged
        Logger.log("deviceServiceCommand", jManagerServiceName);
        DeviceDataStore.requestAsync(c, playNode.getConnParams(), json.getBytes(), new Handler(), baseResultCallback);
    }

    @SuppressLint("DefaultLocale")
    public void fillMenus(VMyCam1214ReqRespV2.ChsData o) {
        menus.clear();
        // 把数据填充的控件
        if (o != null) {
            ipMenu.payload = ipMenu.key = o.ip;
            menus.add(ipMenu);
            netmaskMenu.payload = netmaskMenu.key = o.netmask;
            menus.add(netmaskMenu);
            gatewayMenu.payload = gatewayMenu.key = o.gateway;
            menus.add(gatewayMenu);
            // A proto_type of 0 skips the protocol row entirely. Any other code is looked up by
            // its index in the names built from protocolAbilities.
            if (o.proto_type != 0) {
                ProtocolOptions helper = new ProtocolOptions(protocolAbilities);
                String[] arrayName = helper.getNames();
                protocolMenu.key = arrayName[helper.indexOf(o.proto_type)];
                menus.add(protocolMenu);
            }
            // Only key is set for the MAC. sendModifyCommand takes the MAC from chsData, so this
            // row only shows the value.
            macMenu.key = o.mac;
            menus.add(macMenu);
            userMenu.payload = userMenu.key = o.user_name;
            menus.add(userMenu);
            passwordMenu.payload = passwordMenu.key = o.user_passwd;
            menus.add(passwordMenu);
        }

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int i, DeviceMenu menu) {

            }

            @Override
            public void onTextChanged(int i, DeviceMenu menu, String text) {
            }

            @Override
            public void onIntValueChanged(int i, DeviceMenu menu, int value) {

            }

            @Override
            public void onSwitchChanged(int i, DeviceMenu menu, boolean isOn) {
            }

            @Override
            public void onEnumSelected(int i1, DeviceMenu menu, int i, Object selected) {
                switch (menu.type) {

                }
            }
        });
    }

    /**
     * Bound to the title button in initMenus through a method reference.
     */
    private void onSaveClicked(View view) {
        sendModifyCommand();
    }

    /**
     * Only five fields come from the menus: ip, netmask, gateway, user name and password. Every
     * other field is copied from chsData, so the device receives the entry as loaded except for
     * those edits. For example, if ipMenu.payload holds a new address, args.ip carries it while
     * args.mac, args.video_port and the rest keep chsData's values.
     */
    public void sendModifyCommand() {
        Logger.log(tag, "修改前端摄像机参数");
        VMyCam1214ReqServiceV2.Args1 args = new VMyCam1214ReqServiceV2.Args1();
        args.dev_desc = this.chsData.dev_desc;
        args.dev_name = this.chsData.dev_name;
        args.domain = this.chsData.domain;
        args.ip = this.ipMenu.payload;
        args.netmask = this.netmaskMenu.payload;
        args.gateway = this.gatewayMenu.payload;
        args.mac = this.chsData.mac;
        args.dns1 = this.chsData.dns1;
        args.dns2 = this.chsData.dns2;
        args.user_name = this.userMenu.payload;
        args.user_passwd = this.passwordMenu.payload;
        args.soft_ver = this.chsData.soft_ver;
        args.quickadd_state = this.chsData.quickadd_state;
        args.dev_type = this.chsData.dev_type;
        args.proto_type = this.chsData.proto_type;
        args.net_proto = this.chsData.net_proto;
        args.video_port = this.chsData.video_port;
        args.conn_num = this.chsData.conn_num;

        // The service key sent is the name of menuType.
        sendModifyServiceCommand(menuType.name(), args, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(tag, menuType.name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 resp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (null != resp) {
                    // Only a result of 1 counts as success. It sets RESULT_OK so the caller that
                    // used startActivityForResult can refresh, but the activity stays open.
                    if (resp.getResult() == 1) {
                        setResult(RESULT_OK);
                        showToast(getString(R.string.modify_s_success));
                    } else showToast(getString(R.string.s_no_data1));
                } else showToast(getString(R.string.s_connect_fail));
            }

            @Override
            public void onError(Integer errorCode) {
                // A transport error only hides the loading view, with no message and no result
                // set.
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        super.initData();
        // The lists are read before fillMenus, which relies on the menus built in initMenus.
        chsDataList = (List<VMyCam1214ReqRespV2.ChsData>) getIntent().getSerializableExtra("chs_data");
        protocolAbilities = (List<RespChConfig.ProtocolAbility>) getIntent().getSerializableExtra("protocolAbilities");
        position = getIntent().getIntExtra("position", 0);
        // With a null or empty list, chsData stays null and the menus are left unfilled.
        if (chsDataList != null && !chsDataList.isEmpty()) {
            this.chsData = chsDataList.get(position);
            fillMenus(chsData);
        }
    }

    @Override
    public void initMenus(Bundle savedInstanceState) {
        super.initMenus(savedInstanceState);
        setTitleButtonVisible(true);
        // The title button becomes the save action for this screen.
        titleButton.setText(getString(R.string.saves_));
        titleButton.setOnClickListener(this::onSaveClicked);

        // The protocol row uses the generic item type and is created hidden.
        protocolMenu = new DeviceMenu<String, String>(this, MenuType.item);
        protocolMenu.title = getString(R.string.ch_cfg_protocol);
        protocolMenu.setVisible(false);

        ipMenu = new DeviceMenu<Object, String>(this, MenuType.ch_cfg_ip);
        ipMenu.setSpan(R.drawable.ch_cfg_edit);
        netmaskMenu = new DeviceMenu<Object, String>(this, MenuType.ch_cfg_netmask);
        gatewayMenu = new DeviceMenu<Object, String>(this, MenuType.ch_cfg_gateway);
        netmaskMenu.setSpan(R.drawable.ch_cfg_edit);
        gatewayMenu.setSpan(R.drawable.ch_cfg_edit);
        portMenu = new DeviceMenu<EnumModel, Integer>(this, MenuType.ch_cfg_port);
        portMenu.setSpan(R.drawable.ch_cfg_edit);
        // setValues receives 1 and 65535, the valid TCP/UDP port range.
        portMenu.setValues(new int[]{1, 65535});
        macMenu = new DeviceMenu<EnumModel, String>(this, MenuType.ch_cfg_mac);
        netTypeMenu = new DeviceMenu<EnumModel, Integer>(this, MenuType.ch_cfg_net_type);
        phyMenu = new DeviceMenu<EnumModel, String>(this, MenuType.ch_cfg_phy);
        onvifVersMenu = new DeviceMenu<EnumModel, Integer>(this, MenuType.ch_cfg_onvif_vers);
        onvifChMenu = new DeviceMenu<EnumModel, Integer>(this, MenuType.ch_cfg_onvif_ch);
        userMenu = new DeviceMenu<EnumModel, String>(this, MenuType.ch_cfg_user);
        userMenu.setSpan(R.drawable.ch_cfg_edit);
        passwordMenu = new DeviceMenu<EnumModel, String>(this, MenuType.ch_cfg_password);
        passwordMenu.setSpan(R.drawable.ch_cfg_edit);
        // Only the password row gets a custom style, with expanded set and scale 129.
        DeviceMenu.MenuStyle style = new DeviceMenu.MenuStyle();
        style.expanded = true;
        style.scale = 129;
        passwordMenu.style = style;
    }
}
