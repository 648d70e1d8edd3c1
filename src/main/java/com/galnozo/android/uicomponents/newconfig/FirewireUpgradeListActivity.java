package com.galnozo.android.uicomponents.newconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.Fireware;
import com.galnozo.android.uicomponents.newconfig.req.RespFirewareV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.core2.ApiCallbacks;
import app.log.Logger;
import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

/**
 * 设备管理 - 固件升级: one row per firmware of the device (ch -1) and its channels, read with the
 * "firmware" key; a row with a new version starts the upgrade with that version's file.
 */
public class FirewireUpgradeListActivity extends DeviceCommonActivity<RespFirewareV2, Object, DeviceMenu.MenuType> {

    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, FirewireUpgradeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.firmware;
    }

    @Override
    public void initMenus(Bundle savedInstanceState) {
        super.initMenus(savedInstanceState);
        setTitleButtonVisible(false);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214ReqRespV2 base = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                if (base != null && base.getResult() == 1 && base.getValue() != null && base.getValue().firmware != null) {
                    buildFirmwareMenus(base.getValue().firmware);
                }
            }

            @Override
            public void onError(Integer errorCode) {
                dismissLoading();
            }
        });
    }

    public void buildFirmwareMenus(RespFirewareV2 data) {
        menus.clear();
        if (data.fws != null && data.fws.v != null) {
            for (Object fw : data.fws.v) {
                Fireware fireware = JSON.parseObject(JSON.toJSONString(fw), Fireware.class);
                menus.add(new DeviceMenu(this, MenuType.firmware_item).setPayload(fireware));
            }
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                if (menu.type == MenuType.firmware_item) {
                    Fireware fireware = (Fireware) menu.payload;
                    if (fireware.upgrade == null || fireware.upgrade.v != 1) {
                        showToastRes(R.string.firmware_is_newest);
                    } else {
                        confirmUpgrade(fireware);
                    }
                }
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int index, Object payload) {
            }
        });
    }

    public void confirmUpgrade(Fireware fireware) {
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.firmware_upgrade))
                .setMessage(getString(R.string.firmware_upgrade_confirm))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                upgrade(fireware);
            }
        });
        dialog.show(getSupportFragmentManager(), getLocalClassName());
    }

    public void upgrade(Fireware fireware) {
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        args.ch = fireware.ch == null ? -1 : fireware.ch.v;
        args.new_ver = fireware.new_ver == null ? null : fireware.new_ver.v;
        args.new_build = fireware.new_build == null ? null : fireware.new_build.v;
        args.new_size = fireware.new_size == null ? 0 : fireware.new_size.v;
        args.new_url = fireware.new_url == null ? null : fireware.new_url.v;
        args.new_md5 = fireware.new_md5 == null ? null : fireware.new_md5.v;
        sendServiceCommand(menuType.name(), args, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(tag, menuType.name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 resp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (resp != null && resp.getResult() == 1) {
                    showToastRes(R.string.firmware_upgrade_sent);
                    finish();
                } else {
                    showToast(getString(R.string.device_upgrade_failed));
                }
            }

            @Override
            public void onError(Integer errorCode) {
                dismissLoading();
                showToast(getString(R.string.device_upgrade_failed));
            }
        });
    }
}
