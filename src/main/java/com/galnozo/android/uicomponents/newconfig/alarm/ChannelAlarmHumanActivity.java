/*
 * Screen for a channel's human-detection alarm settings. It queries the device, keeps the returned
 * config in static fields, builds a menu list from whichever settings the device reports, and
 * sends the switch states and the minimum-pixel choice back when the title button is pressed.
 * initViews creates the menu items once. initMenus then calls fetchAlarmConfig, whose success path
 * parses the response and calls buildMenus to fill the list from alarmConfig. saveAlarmConfig
 * reads the same alarmConfig to decide which fields to send, so it depends on a completed fetch.
 * The area and the three link settings are edited in separate screens opened from the list.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmHumanAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmNormalLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmSoundLinkActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmHumanActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {
    /**
     * Menu items created once in initViews and reused on every buildMenus. The checked state of
     * the switch items is what saveAlarmConfig sends back.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<Object, Boolean> detectionBoxMenu;
    public DeviceMenu<Object, Boolean> humanTrackingMenu;
    public DeviceMenu<EnumModel, Integer> minPixelMenu;
    public DeviceMenu<Object, Object> humanAreaMenu;
    public DeviceMenu<Object, Object> normalLinkMenu;
    public DeviceMenu<Object, Object> lightLinkMenu;
    public DeviceMenu<Object, Object> soundLinkMenu;

    /**
     * These are static, so they outlive this instance and can be reached by class name.
     * fetchAlarmConfig resets alarmConfig and humanArea, and buildMenus fills the link objects.
     */
    public static RespAlarmCommon alarmConfig;
    public static ReqAlarmCommon.HumanArea humanArea;
    public static NormalLink normalLink;
    public static LightLink lightLink;
    public static SoundLink soundLink;

    /**
     * The play node travels as a serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode playNode){
        Intent intent = new Intent(context, ChannelAlarmHumanActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("node", playNode);
        intent.putExtras(extras);

        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        // Used as the tag in log lines and passed to the link screens so they know which alarm
        // category they edit.
        return DeviceMenu.MenuType.ch_alarm_human;
    }

    @Override
    public void initMenus() {
        super.initMenus();

        // Runs after the base setup, so each time menus are initialised the config is fetched
        // again from the device.
        fetchAlarmConfig();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title button is the save action, routed through onViewClicked2.
        setTitleButtonVisible(true);

        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
        minPixelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.min_pixel);
        detectionBoxMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.detection_box);
        humanTrackingMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.human_tracking);
        humanAreaMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound_link);
    }

    public void fetchAlarmConfig(){
        // Cleared first so a failed or incomplete fetch cannot leave a config or an area from an
        // earlier device.
        alarmConfig = null;
        humanArea = null;
        // Both callbacks hide the loading indicator, so a failed query only ends the loading state
        // and leaves alarmConfig null.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                hideLoading();

                Logger.log(logTag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);

                VMyCam1214ReqRespV2 reqRespV2 = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);
                // Menus are built only when the device reports result 1 and the response carries a
                // human-alarm section.
                if ((null != reqRespV2) && (1 == reqRespV2.getResult()) &&
                        (null != reqRespV2.getValue()) && (null != reqRespV2.getValue().ch_alarm_human)) {

                    alarmConfig = reqRespV2.getValue().ch_alarm_human;
                    if (alarmConfig.human_area != null && alarmConfig.human_area.v != null) {
                        try {
                            // The area value is a JSON object holding "area_point" (an int array)
                            // and "area_type" (a value with its range). Any missing key, null or
                            // wrong type is caught and leaves humanArea null.
                            JSONObject jsonObject = (JSONObject) alarmConfig.human_area.v;
                            int[] area_point = jsonObject.getJSONObject("area_point")
                                    .toJavaObject(IntArrayModel.class).v;
                            IntModel area_type = jsonObject.getJSONObject("area_type").toJavaObject(IntModel.class);
                            humanArea = new ReqAlarmCommon.HumanArea(area_type.v, area_point, area_type.rg);
                        } catch (JSONException | NullPointerException | ClassCastException ignored){}
                    }

                    // A code other than 1 means the device does not support this alarm. The dialog
                    // closes the screen, and the return skips building menus.
                    if (alarmConfig.code != 1) {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                }).show();
                        return;
                    }

                    buildMenus();
                }
            }

            @Override
            public void onError(Integer errCode) {
                hideLoading();
            }
        });
    }

    /**
     * Rebuilds the list from scratch from alarmConfig, adding an item only for each setting the
     * device reported. It relies on the menu items made in initViews and must run after
     * alarmConfig is set.
     */
    public void buildMenus(){
        menus.clear();

        if (playNode.parentIsDvr){//当节点是dvr时，设置dvr通道名成
            String devName = (!TextUtils.isEmpty(playNode.chName))?
                    playNode.chName: String.format("CH%02d", playNode.getDev_ch_no() + 1);
            DeviceMenu deviceMenu = new DeviceMenu(this, DeviceMenu.MenuType.device_name, devName);
            menus.add(deviceMenu);
        }

        if (null != alarmConfig.enable){
            enableMenu.setChecked(alarmConfig.enable.v == 1);
            menus.add(enableMenu);
        }

        if (null != alarmConfig.min_pixel){
            String[] enumRange = alarmConfig.min_pixel.getStringRange();
            Integer[] original_range = alarmConfig.min_pixel.getIntRange();
            // The item is shown only when the current value is non-zero and a text range exists.
            if (alarmConfig.min_pixel.v != 0 && enumRange != null){
                int select = alarmConfig.min_pixel.getSelect();
                minPixelMenu.data = new EnumModel(select, enumRange, original_range);
                minPixelMenu.key = minPixelMenu.data.selectedItem;
                // The payload keeps the raw device value for the selected index, and
                // saveAlarmConfig sends it back. The key holds the model's selectedItem.
                minPixelMenu.payload = original_range[select];
                menus.add(minPixelMenu);
            }
        }

        if (null != alarmConfig.human_tracking){
            humanTrackingMenu.setChecked(alarmConfig.human_tracking.v == 1);
            menus.add(humanTrackingMenu);
        }

        if (null != alarmConfig.detection_box){
            detectionBoxMenu.setChecked(alarmConfig.detection_box.v == 1);
            menus.add(detectionBoxMenu);
        }

        if (null != alarmConfig.human_area){
            menus.add(humanAreaMenu);
        }

        if (alarmConfig.normal_link != null){
            Object jobj = alarmConfig.normal_link.v;
            if (jobj != null) {
                // Each time_plan entry arrives as a JSON array. Entries with exactly four integers
                // become a TimeRange built in that order, and the raw array is replaced by a
                // TimeRange array of the same length. For example, entries [a,b,c,d], [a,b] and
                // [e,f,g,h] become [range, null, range].
                normalLink = ((JSONObject) jobj).toJavaObject(NormalLink.class);
                ObjectArrayModel time_plan = normalLink.time_plan;
                if (null != time_plan && null != time_plan.v) {
                    TimeRange[] timeRanges = new TimeRange[time_plan.v.length];
                    for (int i = 0; i < time_plan.v.length; i++) {
                        JSONArray jobj1 = (JSONArray) time_plan.v[i];
                        if (jobj1.size() == 4) {
                            timeRanges[i] = new TimeRange(
                                    (Integer) jobj1.get(0),
                                    (Integer) jobj1.get(1),
                                    (Integer) jobj1.get(2),
                                    (Integer) jobj1.get(3));
                        }
                    }
                    normalLink.time_plan.v = timeRanges;
                }
                menus.add(normalLinkMenu);
            }
        }

        if (alarmConfig.light_link != null){
            Object jobj = alarmConfig.light_link.v;
            if (jobj != null) {
                // Same time-plan conversion as for the normal link.
                lightLink = ((JSONObject) jobj).toJavaObject(LightLink.class);
                ObjectArrayModel time_plan = lightLink.time_plan;
                if (null != time_plan && null != time_plan.v) {
                    TimeRange[] timeRanges = new TimeRange[time_plan.v.length];
                    for (int i = 0; i < time_plan.v.length; i++) {
                        JSONArray jobj1 = (JSONArray) time_plan.v[i];
                        if (jobj1.size() == 4) {
                            timeRanges[i] = new TimeRange(
                                    (Integer) jobj1.get(0),
                                    (Integer) jobj1.get(1),
                                    (Integer) jobj1.get(2),
                                    (Integer) jobj1.get(3));
                        }
                    }
                    lightLink.time_plan.v = timeRanges;
                }
                menus.add(lightLinkMenu);
            }
        }

        if (alarmConfig.sound_link != null){
            Object jobj = alarmConfig.sound_link.v;
            if (jobj != null) {
                // Same time-plan conversion as for the normal link.
                soundLink = ((JSONObject) jobj).toJavaObject(SoundLink.class);
                ObjectArrayModel time_plan = soundLink.time_plan;
                if (null != time_plan && null != time_plan.v) {
                    TimeRange[] timeRanges = new TimeRange[time_plan.v.length];
                    for (int i = 0; i < time_plan.v.length; i++) {
                        JSONArray jobj1 = (JSONArray) time_plan.v[i];
                        if (jobj1.size() == 4) {
                            timeRanges[i] = new TimeRange(
                                    (Integer) jobj1.get(0),
                                    (Integer) jobj1.get(1),
                                    (Integer) jobj1.get(2),
                                    (Integer) jobj1.get(3));
                        }
                    }
                    soundLink.time_plan.v = timeRanges;
                }
                menus.add(soundLinkMenu);
            }
        }

        // With a DVR node the channel-name item is always present, so this dialog appears only for
        // non-DVR nodes that report none of the settings.
        if (menus.isEmpty()){
            new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support)
                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    }).show();
        }

        // The list is set even when empty, before or behind the dialog.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String newText) {
                if(menu.type == DeviceMenu.MenuType.bit_rate){
                    menu.key = newText + " Kbps";
                    menuListView.refreshItem(position);
                }
            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type){
                    // The area screen gets only the play node, while the link screens also get
                    // this screen's menu type.
                    case alarm_diamond_area:
                        ChannelAlarmHumanAreaActivity
                                .start(getActivity(), playNode);
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity
                                .start(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_light_link:
                        ChannelAlarmLightLinkActivity
                                .launch(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity
                                .start(getActivity(), playNode, createMenuType());
                        break;
                }
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int enumIndex, Object enumValue) {
                switch (menu.type){

                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
            }
        });
    }

    /**
     * Only the settings present in the fetched config are written. The area and the link settings
     * are not part of this request.
     */
    public void saveAlarmConfig(){
        ReqAlarmCommon reqAlarmCommon = new ReqAlarmCommon();

        // the device expects 1 for on and 2 for off
        if (null != alarmConfig.enable){
            reqAlarmCommon.enable = enableMenu.checked?1:2;
        }
        // The payload is set in buildMenus only when the min-pixel item was added to the list.
        if (null != alarmConfig.min_pixel && minPixelMenu.getPayload() != null){
            reqAlarmCommon.min_pixel = minPixelMenu.getPayload();
        }

        if (null != alarmConfig.human_tracking){
            reqAlarmCommon.human_tracking = humanTrackingMenu.checked?1:2;
        }
        if (null != alarmConfig.detection_box){
            reqAlarmCommon.detection_box = detectionBoxMenu.checked?1:2;
        }

        Logger.log(this.createMenuType().name(), reqAlarmCommon.toString());

        sendSetting(reqAlarmCommon, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                hideLoading();

                Logger.log(logTag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);

                VMyCam1214SetRespV2 setResp = JSON.parseObject(response.responseJson, VMyCam1214SetRespV2.class);
                if (null != setResp){
                    // Result 1 means the device accepted the change. Any other result is shown
                    // with its code appended, and an unparseable reply gets the plain failure
                    // message.
                    if (setResp.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    }else {
                        showMessage(getString(R.string.send_command_failed) + setResp.getResult());
                    }
                }else {
                    showMessage(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer errCode) {
                hideLoading();
            }
        });
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                // A null config means no successful fetch has completed yet, so there is nothing
                // to base the request on.
                if (null != alarmConfig) {
                    saveAlarmConfig();
                }
                break;
            default:
                break;
        }
    }
}
