/*
 * Shows a camera channel's light settings as an editable row list under a live video preview, and
 * writes them back to the device. initView creates the empty rows and starts the player. initData
 * queries the device, and on a usable reply buildMenuList fills the rows and adds to the shared
 * menus list those the device reports. Picking a light-control or toggle-mode value adds or
 * removes the dependent time, trigger, delay and threshold rows. The title button sends the row
 * payloads through sendLightConfig, and the preview is paused, resumed and stopped with the
 * activity lifecycle.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks.ResultCallback;
import app.core2.LoginManager;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.LightCtrl;
import com.galnozo.android.uicomponents.newconfig.model.LightMode;
import com.galnozo.android.uicomponents.newconfig.model.LightToggleMode;
import com.galnozo.android.uicomponents.newconfig.model.LightTriggerLever;
import com.galnozo.android.uicomponents.newconfig.req.ReqLightV2;
import com.galnozo.android.uicomponents.newconfig.req.RespLightV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

/**
 * Fixes the base activity's types to RespLightV2 for the queried config and MenuType for row
 * kinds; menus, menuListView, playNode and the query and send helpers used here are inherited from
 * DeviceCommonActivity.
 */
public class ChannelLightActivity extends DeviceCommonActivity<RespLightV2, Object, MenuType> {

    /**
     * Choice rows: data holds the EnumModel with labels and device values, key the shown label,
     * and payload the device integer for the current choice.
     */
    public DeviceMenu<EnumModel, Integer> lightModeMenu;
    public DeviceMenu<EnumModel, Integer> toggleModeMenu;
    public DeviceMenu<EnumModel, Integer> lightCtrlMenu;
    public DeviceMenu<EnumModel, Integer> triggerLevelMenu;

    /**
     * Number and time rows: payload holds the raw device integer (times in seconds), and key its
     * display text.
     */
    public DeviceMenu<Object, Integer> lightBrightnessMenu;
    public DeviceMenu<Object, Integer> lightOnTimeMenu;
    public DeviceMenu<Object, Integer> lightOffTimeMenu;
    public DeviceMenu<Object, Integer> ntdTimeMenu;
    public DeviceMenu<Object, Integer> dtnTimeMenu;
    public DeviceMenu<Object, Integer> toggleDelayMenu;

    public DeviceMenu<Object, Integer> dtnThresholdMenu;
    public DeviceMenu<Object, Integer> ntdThresholdMenu;

    /**
     * Set only from a query reply whose ch_light code is 1; while null, the title button sends
     * nothing.
     */
    public RespLightV2 channelLight;

    public VMyCam1214PlayLayout playLayout;

    /**
     * Set only when light_ver reports 1; gates both building and sending the trigger, day/night
     * time, delay and threshold rows.
     */
    public boolean supportsTrigger = false;

    @Override
    public MenuType createMenuType() {
        // Its name prefixes this screen's log lines, as in sendLightConfig and initData.
        return MenuType.ch_light;
    }

    @SuppressLint("DefaultLocale")
    public void buildMenuList(RespLightV2 deviceLight) {
        if (playNode.parentIsDvr) {
            // A DVR channel with no name shows its zero-based channel number plus one, padded to
            // two digits, e.g. channel 0 becomes "CH01".
            String deviceName = TextUtils.isEmpty(playNode.chName) ?
                    String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            menus.add(new DeviceMenu(this, MenuType.device_name, deviceName));
        }

        IntModel model = deviceLight.light_ver;
        // Any light_ver other than 1, or none at all, leaves trigger support off.
        if (model != null && model.v == 1) {
            supportsTrigger = true;
        }

        model = deviceLight.toggle_mode;
        if (model != null) {
            String[] contents = LightToggleMode.getLightToggleModes(this, deviceLight.toggle_mode.getIntRange());
            Integer[] intRangeValues = deviceLight.toggle_mode.getIntRange();
            // A choice row is added only when its current value is positive and both the value
            // range and the labels exist, so a value of 0 hides it. The payload is the range entry
            // at the index from getSelect; e.g. range {1, 2, 5} with index 1 gives payload 2, so
            // that index must fall inside the range.
            if (deviceLight.toggle_mode.v > 0 && intRangeValues != null && contents != null) {
                int select = deviceLight.toggle_mode.getSelect();
                toggleModeMenu.data = new EnumModel(select, contents, intRangeValues);
                toggleModeMenu.key = toggleModeMenu.data.selectedItem;
                toggleModeMenu.payload = intRangeValues[select];
                menus.add(toggleModeMenu);
            }
        }

        model = deviceLight.light_mode;
        if (model != null) {
            String[] contents = LightMode.getLightModes(this, deviceLight.light_mode.getIntRange());
            Integer[] intRangeValues = deviceLight.light_mode.getIntRange();
            if (deviceLight.light_mode.v > 0 && intRangeValues != null && contents != null) {
                int select = deviceLight.light_mode.getSelect();
                lightModeMenu.data = new EnumModel(select, contents, intRangeValues);
                lightModeMenu.key = lightModeMenu.data.selectedItem;
                lightModeMenu.payload = intRangeValues[select];
                menus.add(lightModeMenu);
            }
        }

        // Must be built before light_on and light_off, whose visibility reads this row's payload.
        model = deviceLight.light_ctrl;
        if (model != null) {
            String[] contents = LightCtrl.getLightCtrls(this, deviceLight.light_ctrl.getIntRange());
            Integer[] intRangeValues = deviceLight.light_ctrl.getIntRange();
            if (deviceLight.light_ctrl.v > 0 && intRangeValues != null && contents != null) {
                int select = deviceLight.light_ctrl.getSelect();
                lightCtrlMenu.data = new EnumModel(select, contents, intRangeValues);
                lightCtrlMenu.key = lightCtrlMenu.data.selectedItem;
                lightCtrlMenu.payload = intRangeValues[select];
                menus.add(lightCtrlMenu);
            }
        }

        model = deviceLight.light_on;
        if (model != null) {
            // value is in seconds, shown as hh:mm
            int hour = deviceLight.light_on.v / (60 * 60);
            // E.g. 27000 seconds: 27000 / 3600 = 7 hours, 27000 % 3600 = 1800, / 60 = 30 minutes,
            // shown as "07:30"; leftover seconds below a minute are dropped from the text but kept
            // in the payload.
            int minute = deviceLight.light_on.v % (60 * 60) / 60;
            lightOnTimeMenu.key = String.format("%02d:%02d", hour, minute);
            lightOnTimeMenu.payload = deviceLight.light_on.v;
            // The on-time row is shown only when the light-control payload is 6. If light_ctrl was
            // absent or skipped, the payload is still null and the row is not shown.
            int option = lightCtrlMenu.payload != null ? lightCtrlMenu.payload : 0;
            if(option == 6) {
                menus.add(lightOnTimeMenu);
            }
        }

        model = deviceLight.light_off;
        if (model != null) {
            int hour = deviceLight.light_off.v / (60 * 60);
            int minute = deviceLight.light_off.v % (60 * 60) / 60;
            lightOffTimeMenu.key = String.format("%02d:%02d", hour, minute);
            lightOffTimeMenu.payload = deviceLight.light_off.v;
            int option = lightCtrlMenu.payload != null ? lightCtrlMenu.payload : 0;
            if(option == 6) {
                menus.add(lightOffTimeMenu);
            }
        }

        model = deviceLight.light_brt;
        if (model != null) {
            // Brightness is shown whenever the device reports it, with no range or positive-value
            // check.
            lightBrightnessMenu.payload = deviceLight.light_brt.v;
            lightBrightnessMenu.key = String.valueOf(deviceLight.light_brt.v);
            menus.add(lightBrightnessMenu);
        }

        // Each row below is inserted right after the toggle-mode row, so a later insert lands in
        // front of an earlier one. With mode 5, dtn_time goes in first and ntd_time then in front
        // of it, giving ntd_time, dtn_time. Rows not shown here still get key and payload, so the
        // listener can add them later.
        if (supportsTrigger) {

            //trigger_level
            model = deviceLight.trigger_level;
            if (model != null) {
                String[] contents = LightTriggerLever.getLightTriggerLever(this, deviceLight.trigger_level.getIntRange());
                Integer[] intRangeValues = deviceLight.trigger_level.getIntRange();
                if (deviceLight.trigger_level.v > 0 && intRangeValues != null && contents != null) {
                    int select = deviceLight.trigger_level.getSelect();
                    triggerLevelMenu.data = new EnumModel(select, contents, intRangeValues);
                    triggerLevelMenu.key = triggerLevelMenu.data.selectedItem;
                    triggerLevelMenu.payload = intRangeValues[select];
                    // A non-null toggle payload is set only when the toggle-mode row was added, so
                    // indexOf finds it here.
                    if (toggleModeMenu.payload != null && toggleModeMenu.payload == 1) {
                        menus.add(menus.indexOf(toggleModeMenu) + 1, triggerLevelMenu);
                    }
                }
            }

            //dtn_time
            model = deviceLight.dtn_time;
            if (model != null) {
                int hour = deviceLight.dtn_time.v / (60 * 60);
                int minute = deviceLight.dtn_time.v % (60 * 60) / 60;
                dtnTimeMenu.key = String.format("%02d:%02d", hour, minute);
                dtnTimeMenu.payload = deviceLight.dtn_time.v;
                if (toggleModeMenu.payload != null && toggleModeMenu.payload == 5) {
                    menus.add(menus.indexOf(toggleModeMenu) + 1, dtnTimeMenu);
                }
            }

            //ntd_time
            model = deviceLight.ntd_time;
            if (model != null) {
                int hour = deviceLight.ntd_time.v / (60 * 60);
                int minute = deviceLight.ntd_time.v % (60 * 60) / 60;
                ntdTimeMenu.key = String.format("%02d:%02d", hour, minute);
                ntdTimeMenu.payload = deviceLight.ntd_time.v;
                if (toggleModeMenu.payload != null && toggleModeMenu.payload == 5) {
                    menus.add(menus.indexOf(toggleModeMenu) + 1, ntdTimeMenu);
                }
            }

            //toggle_delay
            model = deviceLight.toggle_delay;
            if (model != null) {
                toggleDelayMenu.payload = deviceLight.toggle_delay.v;
                toggleDelayMenu.key = String.valueOf(deviceLight.toggle_delay.v);
                // The device's min and max are passed as a two-element array.
                toggleDelayMenu.setValues(new int[]{deviceLight.toggle_delay.minv, deviceLight.toggle_delay.maxv});

                if (toggleModeMenu.payload != null && toggleModeMenu.payload == 2) {
                    menus.add(menus.indexOf(toggleModeMenu) + 1, toggleDelayMenu);
                }
            }

            //ntd_thld
            model = deviceLight.ntd_thld;
            if (model != null) {
                ntdThresholdMenu.payload = deviceLight.ntd_thld.v;
                ntdThresholdMenu.key = String.valueOf(deviceLight.ntd_thld.v);
                ntdThresholdMenu.setValues(new int[]{deviceLight.ntd_thld.minv, deviceLight.ntd_thld.maxv});

                if (toggleModeMenu.payload != null && toggleModeMenu.payload == 2) {
                    // The offsets of 2 and 3 place the thresholds after the toggle-delay row, so
                    // with mode 2 and all three reported the order is toggle delay, ntd threshold,
                    // dtn threshold.
                    menus.add(menus.indexOf(toggleModeMenu) + 2, ntdThresholdMenu);
                }
            }

            //dtn_thld
            model = deviceLight.dtn_thld;
            if (model != null) {
                dtnThresholdMenu.payload = deviceLight.dtn_thld.v;
                dtnThresholdMenu.key = String.valueOf(deviceLight.dtn_thld.v);
                dtnThresholdMenu.setValues(new int[]{deviceLight.dtn_thld.minv, deviceLight.dtn_thld.maxv});

                if (toggleModeMenu.payload != null && toggleModeMenu.payload == 2) {
                    menus.add(menus.indexOf(toggleModeMenu) + 3, dtnThresholdMenu);
                }
            }

        }

        // Pushed to the view only after every insert, so the list is drawn once in its final
        // order.
        menuListView.setDeviceMenuList(menus);

        // Only onEnumSelected acts; it compares the changed row's stored payload with the values
        // buildMenuList used, then shows the whole list again.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {

            @Override
            public void onItemClicked(int position, DeviceMenu menuItem) {
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menuItem, int seletcedPos, Object selectedItem) {

                switch (menuItem.type) {
                    case light_ctrl:
                        // Rows already in the list, or not reported by the device, are not
                        // added again.
                        if (lightCtrlMenu.payload == 6) {
                            // insertRow returns the slot after the row it placed, so the off-time
                            // row lands right after the on-time row.
                            int index = insertRow(position + 1, lightOnTimeMenu);
                            insertRow(index, lightOffTimeMenu);
                        } else {
                            menus.remove(lightOnTimeMenu);
                            menus.remove(lightOffTimeMenu);
                        }
                        menuListView.setDeviceMenuList(menus);
                        break;
                    case toggle_mode:
                        // Each mode adds its own rows right after the toggle-mode row and removes
                        // the rows of the other modes; any other value removes all of them.
                        if (toggleModeMenu.payload == 1) {
                            insertRow(position + 1, triggerLevelMenu);
                            menus.remove(dtnTimeMenu);
                            menus.remove(ntdTimeMenu);
                            menus.remove(toggleDelayMenu);
                            menus.remove(ntdThresholdMenu);
                            menus.remove(dtnThresholdMenu);
                        } else if (toggleModeMenu.payload == 5) {
                            int index = insertRow(position + 1, ntdTimeMenu);
                            insertRow(index, dtnTimeMenu);
                            menus.remove(triggerLevelMenu);
                            menus.remove(toggleDelayMenu);
                            menus.remove(ntdThresholdMenu);
                            menus.remove(dtnThresholdMenu);
                        } else if (toggleModeMenu.payload == 2) {
                            // Chained inserts give toggle delay, ntd threshold, dtn threshold, the
                            // same order buildMenuList produces.
                            int index = insertRow(position + 1, toggleDelayMenu);
                            index = insertRow(index, ntdThresholdMenu);
                            insertRow(index, dtnThresholdMenu);
                            menus.remove(triggerLevelMenu);
                            menus.remove(dtnTimeMenu);
                            menus.remove(ntdTimeMenu);
                        } else {
                            menus.remove(dtnTimeMenu);
                            menus.remove(ntdTimeMenu);
                            menus.remove(triggerLevelMenu);
                            menus.remove(toggleDelayMenu);
                            menus.remove(ntdThresholdMenu);
                            menus.remove(dtnThresholdMenu);
                        }
                        menuListView.setDeviceMenuList(menus);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu plug, boolean on) {
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menuItem, int value) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menuItem, String value) {
            }

        });
    }

    /**
     * Inserts at index unless key is null (the device never reported that field) or the row is
     * already listed. Returns where the next row should go: index + 1 after an insert, index
     * unchanged when skipped. So insertRow(4, a) returns 5, and chained calls keep their order
     * even when a row is skipped.
     */
    private int insertRow(int index, DeviceMenu menu) {
        if (menu.key == null || menus.contains(menu)) {
            return index;
        }
        menus.add(index, menu);
        return index + 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The rows below are created empty; buildMenuList fills them once the query returns.
        super.initView(savedInstanceState);
        setTitleButtonVisible(true);

        lightModeMenu = new DeviceMenu<>(this, MenuType.light_mode);
        toggleModeMenu = new DeviceMenu<>(this, MenuType.toggle_mode);
        lightCtrlMenu = new DeviceMenu<>(this, MenuType.light_ctrl);
        lightBrightnessMenu = new DeviceMenu<>(this, MenuType.light_brt);
        lightOnTimeMenu = new DeviceMenu<>(this, MenuType.light_on);
        lightOffTimeMenu = new DeviceMenu<>(this, MenuType.light_off);

        triggerLevelMenu = new DeviceMenu<>(this, MenuType.trigger_level);
        ntdTimeMenu = new DeviceMenu<>(this, MenuType.ntd_time);
        dtnTimeMenu = new DeviceMenu<>(this, MenuType.dtn_time);
        toggleDelayMenu = new DeviceMenu<>(this, MenuType.toggle_delay);
        dtnThresholdMenu = new DeviceMenu<>(this, MenuType.dtn_thld);
        ntdThresholdMenu = new DeviceMenu<>(this, MenuType.ntd_thld);

        initPlayer();
    }

    public void initPlayer() {
        // The preview sits as a head view above the row list and keeps the screen on while shown.
        playLayout = new VMyCam1214PlayLayout(this);
        addHeadView(playLayout);
        playLayout.setKeepScreenOn(true);

        // The preview plays only this activity's own channel node.
        List<VMyCam1214PlayNode> mNodes = new ArrayList<VMyCam1214PlayNode>();
        mNodes.add(playNode);
        playLayout.initPlay(this, mNodes, 1, LoginManager.playScaleType);
    }

    public void sendLightConfig(RespLightV2 light) {
        // The request holds only fields that the given config reported, with values taken from the
        // row payloads rather than from light itself. The first six fields copy the payload as it
        // is, even null. The trigger-related fields also need trigger support and a non-null
        // payload.
        ReqLightV2 lightConfig = new ReqLightV2();
        if(light.light_mode != null)
            lightConfig.light_mode = lightModeMenu.payload;
        if(light.toggle_mode != null)
            lightConfig.toggle_mode = toggleModeMenu.payload;
        if (light.light_ctrl != null)
            lightConfig.light_ctrl = lightCtrlMenu.payload;
        if (light.light_brt != null)
            lightConfig.light_brt = lightBrightnessMenu.payload;
        if (light.light_on != null)
            lightConfig.light_on = lightOnTimeMenu.payload;
        if (light.light_off != null)
            lightConfig.light_off = lightOffTimeMenu.payload;
        if (supportsTrigger) {
            if (light.trigger_level != null) {
                if (triggerLevelMenu.payload != null)
                    lightConfig.trigger_level = triggerLevelMenu.payload;
            }
            if (light.ntd_time != null) {
                if (ntdTimeMenu.payload != null)
                    lightConfig.ntd_time = ntdTimeMenu.payload;
            }
            if (light.dtn_time != null) {
                if (dtnTimeMenu.payload != null)
                    lightConfig.dtn_time = dtnTimeMenu.payload;
            }
            if (light.toggle_delay != null) {
                if (toggleDelayMenu.payload != null)
                    lightConfig.toggle_delay = toggleDelayMenu.payload;
            }
            if (light.dtn_thld != null) {
                if (dtnThresholdMenu.payload != null)
                    lightConfig.dtn_thld = dtnThresholdMenu.payload;
            }
            if (light.ntd_thld != null) {
                if (ntdThresholdMenu.payload != null)
                    lightConfig.ntd_thld = ntdThresholdMenu.payload;
            }
        }
        Logger.log(createMenuType().name(), lightConfig.toString());
        // Both paths hide the loading indicator. Only result 1 counts as success; any other result
        // is appended to the failure text, and an unparsable reply shows the failure text alone.
        super.sendSetting(lightConfig, new ResultCallback<DevResponse, Integer>() {

            @Override
            public void onError(Integer integer) {
                ChannelLightActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                ChannelLightActivity.this.hideLoading();
                Logger.log(ChannelLightActivity.this.logTag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);
                VMyCam1214SetRespV2 setResp = JSON.parseObject(response.responseJson, VMyCam1214SetRespV2.class);
                if (setResp != null) {
                    if (setResp.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + setResp.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed));
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Preview canvases are stopped before the base activity tears down.
        playLayout.stopAllCanvases();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback is stopped on pause and restarted by polling in onResume, so the preview does
        // not run while the screen is hidden.
        playLayout.scheduleStop(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startPlayPolling();
        super.onResume();
    }


    @Override
    public void initData() {
        super.initData();
        // Only a reply with result 1 and a ch_light value does anything beyond hiding the loading
        // indicator. Code 1 builds the rows. Any other code opens a dialog whose confirm button
        // closes the screen.
        super.queryDefaultValue(new ResultCallback<DevResponse, Integer>() {

            @Override
            public void onError(Integer integer) {
                ChannelLightActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                hideLoading();
                Logger.log(logTag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);
                VMyCam1214ReqRespV2 reqResp = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);
                if (reqResp != null && reqResp.getResult() == 1) {
                    if (reqResp.getValue() != null && reqResp.getValue().ch_light != null) {
                        if (reqResp.getValue().ch_light.code == 1) {
                            channelLight = reqResp.getValue().ch_light;
                            buildMenuList(channelLight);
                        } else {
                            // Code 2 chooses the not-supported message; every other non-1 code
                            // chooses the other message.
                            int res = reqResp.getValue().ch_light.code == 2 ? R.string.dev_nots__support : R.string.dev_nots_camera;
                            new AlertDialog.Builder(getHostActivity())
                                    .setTitle(R.string.safe_tips)
                                    .setMessage(res)
                                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Bound by ChannelLightActivity_ViewBinding to the title button; it sends only after a
     * successful query has set channelLight.
     */
    public void onViewClicked2(View v) {
        if (v.getId() == R.id.id_title_btn) {
            if(this.channelLight != null){
                sendLightConfig(channelLight);
            }
        }
    }

    /**
     * The node travels as a Serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent starter = new Intent(context, ChannelLightActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("node", node);
        starter.putExtras(mBundle);
        context.startActivity(starter);
    }

}
