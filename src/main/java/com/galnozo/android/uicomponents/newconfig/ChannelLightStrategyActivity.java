/*
 * Shows a live preview of one camera channel above a settings list, and lets the user read and
 * save that channel's light strategy. onInit builds the empty light-strategy menu and starts the
 * preview. loadData then queries the device, and a successful reply stores the ch_lens section in
 * cameraSetting and passes it to populateMenus, which fills the list. The title button calls
 * saveLightStrategy, which sends the menu's payload back and shows the outcome in a toast. Preview
 * polling starts on resume and stops on pause, and all canvases are released on destroy.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.LightStrategy;
import com.galnozo.android.uicomponents.newconfig.req.ReqCameraSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.RespCameraSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class ChannelLightStrategyActivity extends DeviceCommonActivity<RespCameraSettingV2, ReqCameraSettingV2, DeviceMenu.MenuType> {

    public VMyCam1214PlayLayout playLayout;
    /**
     * Null until a query reply with code 1 arrives; onViewClicked2 ignores the save button while
     * it is still null.
     */
    public RespCameraSettingV2 cameraSetting;
    /**
     * Created once in onInit and filled in place by populateMenus; its payload is the value that
     * saveLightStrategy sends.
     */
    public DeviceMenu<EnumModel, Integer> lightStrategyMenu;

    /**
     * Opens this screen for one play node, passed as a Serializable extra under the key "node". No
     * FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
     */
    public static void start(Context context, VMyCam1214PlayNode action) {
        Intent intent = new Intent(context, ChannelLightStrategyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", action);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_lens;
    }

    public void populateMenus(RespCameraSettingV2 data) {
        if (playNode.parentIsDvr) {
            // A DVR channel with no name gets a one-based, two-digit label: channel number 0 gives
            // "CH01", and 11 gives "CH12".
            String dev_name = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            menus.add(new DeviceMenu<>(this, MenuType.device_name, dev_name));
        }
        if (data.light_strategy != null) {
            String[] lightStrategy = LightStrategy.getLightStrategies(this, data.light_strategy.getIntRange());
            Integer[] lightStrategyVar = data.light_strategy.getIntRange();
            // The row appears only when v is positive and both the labels and the values exist.
            // getSelect must return an index into the values array, because the payload is read
            // from it directly. For example, with values {3,5} and select 1, the payload becomes
            // 5.
            if (data.light_strategy.v > 0 && lightStrategyVar != null && lightStrategy != null) {
                int selectIdx = data.light_strategy.getSelect();
                lightStrategyMenu.data = new EnumModel(selectIdx, lightStrategy, lightStrategyVar);
                lightStrategyMenu.key = lightStrategyMenu.data.selectedItem;
                lightStrategyMenu.payload = lightStrategyVar[selectIdx];
                menus.add(lightStrategyMenu);
            }
        }
        // The list is empty only when the node is not a DVR child and no light-strategy row was
        // added. In that case a dialog closes the activity once it is confirmed.
        if (menus.isEmpty()) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support).setPositiveButton(R.string.confirms_, (d, w) -> {
                ChannelLightStrategyActivity.this.finish();
                d.dismiss();
            }).show();
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                switch (menu.type) {

                }
            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String text) {
            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu menu, boolean state) {
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int value) {
            }

            @Override
            public void onEnumSelected(int pos, DeviceMenu menu, int index, Object val) {
            }
        });
    }

    public void setupPlayView() {
        playLayout = new VMyCam1214PlayLayout(this);
        addHeadView(playLayout);
        playLayout.setKeepScreenOn(true);
        List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
        playNodes.add(playNode);
        playLayout.initPlay(this, playNodes, 1, LoginManager.playScaleType);
    }

    /**
     * The request carries light_strategy only if the fetched config had that section. Otherwise it
     * is sent with that field left unset.
     */
    public void saveLightStrategy(RespCameraSettingV2 cfg) {
        ReqCameraSettingV2 req = new ReqCameraSettingV2();
        if (cfg.light_strategy != null) {
            req.light_strategy = lightStrategyMenu.payload;
        }
        Logger.log(createMenuType().name(), req.toString());
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer integer) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.log(logTagOf(ChannelLightStrategyActivity.this), createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214SetRespV2 r = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);
                if (r != null) {
                    // A result of 1 means success. Any other result is appended to the failure
                    // text, so a result of 0 shows the message followed by "0". An unparseable
                    // reply shows the message alone.
                    if (r.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastMessage(getString(R.string.send_command_failed) + r.getResult());
                    }
                } else {
                    showToastMessage(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * playLayout is created in onInit, so these three lifecycle hooks depend on onInit having run
     * first.
     */
    @Override
    public void onDestroy() {
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }

    /**
     * The title button is bound to this method by the view binding. Saving does nothing until
     * cameraSetting has been loaded.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn: {
                if (cameraSetting == null) {
                    return;
                }
                saveLightStrategy(cameraSetting);
                break;
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (titleView != null) {
            // The title uses the name of ch_light_strategy, while the section read from the reply
            // below is ch_lens.
            titleView.setText(getString(MenuType.ch_light_strategy.showNameRes));
        }
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer integer) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                hideLoading();
                Logger.log(tagOf(ChannelLightStrategyActivity.this), createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 r = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (r != null) {
                    // If the result is not 1, or the value or ch_lens is missing, the loading
                    // indicator is hidden and nothing else happens.
                    if (r.getResult() == 1 && r.getValue() != null && r.getValue().ch_lens != null) {
                        if (r.getValue().ch_lens.code == 1) {
                            cameraSetting = r.getValue().ch_lens;
                            populateMenus(cameraSetting);
                        } else {
                            // Code 2 shows the not-supported message, and any other code except 1
                            // shows the camera message. Either dialog finishes the activity when
                            // confirmed.
                            int msg = R.string.dev_nots_camera;
                            if (r.getValue().ch_lens.code == 2) {
                                msg = R.string.dev_nots__support;
                            }
                            new AlertDialog.Builder(getHostActivity(ChannelLightStrategyActivity.this)).setTitle(R.string.safe_tips).setMessage(msg).setPositiveButton(R.string.confirms_, (d, w) -> {
                                ChannelLightStrategyActivity.this.finish();
                                d.dismiss();
                            }).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitleButtonVisible(true);
        // populateMenus writes into this menu, so it has to exist before a query reply arrives.
        lightStrategyMenu = new DeviceMenu<>(this, MenuType.light_strategy);
        setupPlayView();

    }

    /**
     * tagOf and logTagOf both return the same tag field. The callbacks use them to reach it from
     * inside the anonymous classes.
     */
    public static String tagOf(ChannelLightStrategyActivity task) {
        return task.tag;
    }

    public static Activity getHostActivity(ChannelLightStrategyActivity task) {
        return task.getActivity();
    }

    public static String logTagOf(ChannelLightStrategyActivity task) {
        return task.tag;
    }
}
