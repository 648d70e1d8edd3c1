/*
 * Loads one channel's microphone and speaker volume from the device, shows them as menus and sends
 * the edited values back when the title button is pressed. initData queries the values; a reply
 * with code 1 is kept in soundResp and passed to buildSoundMenus, while other codes show a dialog
 * that closes the screen. submitSoundConfig reads the volume menus' payloads, so it runs only once
 * soundResp is set, and onViewClicked2 checks this.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.req.ReqChSoundV2;
import com.galnozo.android.uicomponents.newconfig.req.RespChSoundV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import top.kdzn.vmycam.android.R;

public class ChannelSoundActivity extends DeviceCommonActivity<RespChSoundV2, Object, DeviceMenu.MenuType> {

    public DeviceMenu<Object, Integer> micVolumeMenu ,spkVolumeMenu;

    /**
     * Null until a query returns code 1; onViewClicked2 checks it before saving.
     */
    public RespChSoundV2 soundResp;

    /**
     * Opens this screen for one channel, putting the play node into the intent extras under the
     * key "node".
     */
    public static void start(Context ctx ,VMyCam1214PlayNode playNode){
        Intent intent = new Intent(ctx, ChannelSoundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_sound;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // Shows the title button, whose click reaches onViewClicked2 and saves the volumes.
        setTitleButtonVisible(true);

        micVolumeMenu = new DeviceMenu<>(this, MenuType.mic_volume);
        spkVolumeMenu = new DeviceMenu<>(this, MenuType.spk_volume);
    }

    @Override
    public void initData() {
        super.initData();
        // Both paths dismiss the loading indicator; a failed query, or a reply whose result is not
        // 1, leaves the list empty with no message.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                dismissLoading();

                Logger.log(tag, createMenuType().name()+":"+ response.responseJson +"   "+ response.ret);

                VMyCam1214ReqRespV2 reqResult = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);

                if (reqResult != null && reqResult.getResult() == 1 && reqResult.getValue() != null && reqResult.getValue().ch_sound != null) {

                    // Only code 1 builds the menus; any other code shows a dialog whose button
                    // closes the screen, with code 2 choosing the not-supported text and every
                    // other code the camera text.
                    if (reqResult.getValue().ch_sound.code == 1) {
                        soundResp = reqResult.getValue().ch_sound;
                        buildSoundMenus(soundResp);
                    }else{
                        int messageId = R.string.dev_nots_camera;
                        if (reqResult.getValue().ch_sound.code == 2) messageId = R.string.dev_nots__support;
                        new AlertDialog.Builder(getHostActivity())
                                .setTitle(R.string.safe_tips)
                                .setMessage(messageId)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    public void buildSoundMenus(RespChSoundV2 respSound){
        // A channel under a DVR gets a name row: the stored name if it has text, otherwise a label
        // from the zero-based channel number, e.g. channel 4 gives CH05.
        if (playNode.parentIsDvr) {//需要增加设备名称配置
            String chName = "";
            if (!TextUtils.isEmpty(playNode.chName)) {
                chName = playNode.chName;
            }else {
                chName = String.format("CH%02d", playNode.getDev_ch_no()+1);
            }
            menus.add(new DeviceMenu(this, MenuType.device_name, chName));
        }

        //麦克风音量
        if (respSound.mic_volume != null) {
            // Payload and key both come from v, the key as its decimal text, e.g. v 60 gives
            // payload 60 and key "60"; only volumes present in the reply are listed.
            micVolumeMenu.payload = respSound.mic_volume.v;
            micVolumeMenu.key = String.valueOf(respSound.mic_volume.v);
            menus.add(micVolumeMenu);
        }

        //音量等级
        if (respSound.spk_volume != null) {
            spkVolumeMenu.payload = respSound.spk_volume.v;
            spkVolumeMenu.key = String.valueOf(respSound.spk_volume.v);
            menus.add(spkVolumeMenu);
        }

        // The menus go to the list only after every add, in the order name, microphone, speaker.
        menuListView.setDeviceMenuList(menus);

        // None of these callbacks acts on an edit; submitSoundConfig reads whatever the menus'
        // payloads hold at save time.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type) {
                }
            }

            @Override
            public void onEnumSelected(int listIndex, DeviceMenu menu, int idx, Object via) {
            }

            @Override
            public void onIntValueChanged(int listIndex, DeviceMenu menu, int progress) {
            }

            @Override
            public void onTextChanged(int listIndex, DeviceMenu menu, String text) {
            }

            @Override
            public void onSwitchChanged(int listIndex, DeviceMenu menu, boolean isChecked) {
            }
        });
    }

    /**
     * Sets only the volumes the device reported, taken from the menus' current payloads, then
     * sends the request.
     */
    public void submitSoundConfig(RespChSoundV2 respSound){
        ReqChSoundV2 record = new ReqChSoundV2();
        if (respSound.mic_volume != null)
            record.mic_volume = micVolumeMenu.payload;
        if (respSound.spk_volume != null)
            record.spk_volume = spkVolumeMenu.payload;

        Logger.log(createMenuType().name(), record.toString());
        sendSetting(record, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);
                VMyCam1214SetRespV2 setResult = JSON.parseObject(response.responseJson, VMyCam1214SetRespV2.class);
                // Result 1 shows success; any other result adds its code to the failure text; a
                // null parse result shows the text alone.
                if (setResult != null) {
                    if (setResult.getResult() == 1) {//成功
                        showToastRes(R.string.modify_s_success);
                    } else showToast(getString(R.string.send_command_failed) + setResult.getResult());
                } else {
                    showToast(getString(R.string.send_command_failed));
                }
            }
        });
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                // The click does nothing until a query has returned code 1.
                if (soundResp != null) {
                    submitSoundConfig(soundResp);
                }
                break;
        }
    }
}
