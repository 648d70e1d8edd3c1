/*
 * Shows read-only information about a device channel. initData queries the device; a reply whose
 * ch_info code is 1 is stored, and showChannelInfo adds one row for each field present, with an
 * optional channel-name row first. Clicking the serial row copies its text to the clipboard. Other
 * codes show a dialog whose button closes the screen, and the title button is hidden because
 * nothing is submitted here.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.core2.ApiCallbacks;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.RespChAboutV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public class ChannelAboutActivity extends DeviceCommonActivity<RespChAboutV2, Object, DeviceMenu.MenuType> {

    public RespChAboutV2 channelInfo;

    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelAboutActivity.class);
        //创建Bundle对象
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_info;
    }

    /**
     * Appends to menus without clearing it first, unlike the list rebuild in the schedule screen.
     */
    public void showChannelInfo(RespChAboutV2 info) {
        if (playNode.parentIsDvr){
            String title = TextUtils.isEmpty(playNode.chName) ?
                    String.format("CH%02d", (playNode.getDev_ch_no() + 1)) : playNode.chName;
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, title));
        }
        // Fields missing from the reply are skipped, so only the rows the device reports appear.
        if (info.dev_model != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.dev_model, info.dev_model.v));
        }
        if (info.serial != null) {
            // The span adds a copy icon to the serial row, the only row the click handler acts on.
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.serial, info.serial.v).setSpan(R.drawable.sn_copy));
        }
        if (info.fw_ver != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.fw_ver, info.fw_ver.v));
        }
        if (info.fw_build != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.fw_build, info.fw_build.v));
        }
        if (info.alarm_in_num != null) {
            // The alarm input and output counts are turned into strings because the rows display
            // text.
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_in_num, String.valueOf(info.alarm_in_num.v)));
        }
        if (info.alarm_out_num != null) {
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_out_num, String.valueOf(info.alarm_out_num.v)));
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int select, Object value) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type) {
                    case serial:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the row's key as plain text labelled "SN".
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("SN", menu.key));
                        showToast(getString(R.string.copy_successful));
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                // A result other than 1, or a reply with no ch_info, only dismisses the loading
                // indicator. Code 2 selects one message, any other code selects a second, and
                // confirming closes the screen.
                if (respV2 != null && respV2.getResult() == 1) {
                    if (respV2.getValue() != null && respV2.getValue().ch_info != null) {
                        if (respV2.getValue().ch_info.code == 1) {
                            channelInfo = respV2.getValue().ch_info;
                            showChannelInfo(channelInfo);
                        } else {
                            int msg;
                            if (respV2.getValue().ch_info.code == 2){
                                msg = R.string.dev_nots__support;
                            }else {
                                msg = R.string.dev_nots_camera;
                            }
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.safe_tips)
                                    .setMessage(msg)
                                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Integer integer) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title button is hidden because this screen has nothing to submit.
        setTitleButtonVisible(false);
    }

}
