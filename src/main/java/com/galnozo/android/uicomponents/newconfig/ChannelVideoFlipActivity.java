/*
 * Plays a live preview of one channel and lets the user save its video flip mode. initData creates
 * flipModeMenu and starts the player, then initMenus retitles the screen and queries the ch_lens
 * settings. A reply with code 1 is kept in cameraResponse and passed to populateMenus, while other
 * codes show a dialog that closes the screen. Resuming the activity starts play polling, pausing
 * schedules a stop, and destroying it stops all canvases. The title button saves through
 * saveFlipMode once cameraResponse exists.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.VideoFlipMode;
import com.galnozo.android.uicomponents.newconfig.req.ReqCameraSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.RespCameraSettingV2;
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
import app.core2.LoginManager;

public class ChannelVideoFlipActivity extends DeviceCommonActivity<RespCameraSettingV2, Object, DeviceMenu.MenuType> {
    /**
     * Its payload holds the flip value that saveFlipMode sends.
     */
    public DeviceMenu<EnumModel, Integer> flipModeMenu;
    /**
     * Created in initPlayer during initData; onResume, onPause and onDestroy all call it, so it
     * must exist before they run.
     */
    public VMyCam1214PlayLayout playLayout;
    /**
     * Null until the query returns code 1; onViewClicked2 checks it before saving.
     */
    public RespCameraSettingV2 cameraResponse;

    public static void start(Context source, VMyCam1214PlayNode node) {
        Intent intent = new Intent(source, ChannelVideoFlipActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        intent.putExtras(b);
        source.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_lens;
    }

    public void populateMenus(RespCameraSettingV2 resp) {
        // Under a DVR a name row is added, falling back to a 1-based padded label such as "CH03"
        // for channel index 2.
        if (this.playNode.parentIsDvr) {
            String name = !TextUtils.isEmpty(this.playNode.chName) ? this.playNode.chName
                    : String.format("CH%02d", this.playNode.getDev_ch_no() + 1);
            this.menus.add(new DeviceMenu<>(this, MenuType.device_name, name));
        }

        if (resp.flip_mode != null) {
            // Labels come from VideoFlipMode for the reported range, so labels and values share
            // the same order.
            String[] flipModeStrings = VideoFlipMode.getVideoFlipModes(this, resp.flip_mode.getIntRange());
            Integer[] flipModeValues = resp.flip_mode.getIntRange();

            int value = resp.flip_mode.v;
            // Only a positive value adds the menu; unlike the usage-scene screen, the position
            // comes from getSelect rather than from v minus 1.
            if (value > 0) {
                if (flipModeValues != null && flipModeStrings != null) {
                    int selectPos = resp.flip_mode.getSelect();
                    flipModeMenu.data = new EnumModel(selectPos, flipModeStrings, flipModeValues);

                    flipModeMenu.key = flipModeMenu.data.selectedItem;
                    // The payload is the range value at the selected position.
                    flipModeMenu.payload = flipModeValues[selectPos];

                    this.menus.add(flipModeMenu);
                }
            }
        }

        this.menuListView.setDeviceMenuList(this.menus);
        this.menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                // uid and serial clicks reach a case that does nothing.
                switch (menu.type) {
                    case uid:
                    case serial:
                    {
                        break;
                    }
                }
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int value, Object optional) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean value) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {

            }
        });
    }

    /**
     * Wraps the single playNode in a list and starts playback with the scale type stored in
     * LoginManager.
     */
    public void initPlayer() {
        this.playLayout = new VMyCam1214PlayLayout(this);
        addHeadView(playLayout);

        // Keeps the screen awake while the preview is showing.
        this.playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> nodes = new ArrayList<>();
        nodes.add(playNode);

        playLayout.initPlay(this,nodes,1, LoginManager.playScaleType);
    }

    public void saveFlipMode(RespCameraSettingV2 resp){
        ReqCameraSettingV2 req = new ReqCameraSettingV2();
        // flip_mode is set only when the device reported it.
        if (resp.flip_mode != null) {
            req.flip_mode = this.flipModeMenu.payload;
        }
        Logger.log(createMenuType().name(),req.toString());
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);

                // Result 1 shows success; other results are appended to the failure text, and an
                // unparseable reply shows the plain failure text.
                VMyCam1214SetRespV2 setResp = JSON.parseObject(value.responseJson, VMyCam1214SetRespV2.class);
                if(setResp!=null)
                if (setResp.getResult() == 1)
                    showToast(R.string.modify_s_success);
                else
                    showToastText(getString(R.string.send_command_failed) + setResp.getResult());
                else
                    showToastText(getString(R.string.send_command_failed));
            }

            @Override
            public void onError(Integer err) {
                // Errors only hide the loading indicator.
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Canvases are stopped before the base class tears the activity down.
        this.playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Polling restarts on every resume, pairing with the scheduled stop in onPause.
        this.playLayout.startPlayPolling();
        super.onResume();
    }

    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn) {
            // Ignores the tap until settings have loaded.
            if (this.cameraResponse == null)
                return;

            this.saveFlipMode(this.cameraResponse);
        }
    }

    @Override
    public void initMenus() {
        super.initMenus();

        //修改标题
        if (this.titleView != null) {
            // The title shows the flip-mode name, although the query uses the ch_lens menu type.
            this.titleView.setText(getString(MenuType.ch_flip_mode.showNameRes));
        }


        //查询默认值
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer err) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                //解析返回json
                VMyCam1214ReqRespV2 reqResp = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                if (reqResp == null) {
                    return;
                }
                if (reqResp.getResult() == 1 && reqResp.getValue() != null && reqResp.getValue().ch_lens != null) {
                    // Code 1 means the setting is supported; code 2 selects the not-supported
                    // text, and any other code selects the camera text.
                    if (reqResp.getValue().ch_lens.code == 1) {
                        cameraResponse = reqResp.getValue().ch_lens;
                        populateMenus(cameraResponse);
                    } else {
                        int resId = R.string.dev_nots_camera;
                        if(reqResp.getValue().ch_lens.code == 2){
                            resId = R.string.dev_nots__support;
                        }

                        new AlertDialog.Builder(getHostActivity())
                                .setTitle(R.string.safe_tips)
                                .setMessage(resId)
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

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleButtonVisible(true);
        // Created before initPlayer and before the query reply, so populateMenus can fill it.
        flipModeMenu = new DeviceMenu<>(this, MenuType.flip_mode);
        initPlayer();
    }
}
