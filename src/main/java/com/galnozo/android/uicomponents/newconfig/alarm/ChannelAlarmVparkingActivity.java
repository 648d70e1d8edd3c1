/*
 * Shows and edits a device channel's parking-alarm settings as a list of menu rows. initData calls
 * loadConfig, which queries the device, parses the reply into the static alarmConfig and, when the
 * device reports support, calls buildMenus. buildMenus adds a row only for each field the device
 * returned, reusing the menu objects made in onCreateMenus, and converts the raw time lists of the
 * three link configs into TimeRange arrays held in static fields. Tapping a link or area row opens
 * its own screen. The title button calls saveConfig, which sends back the switch, level and
 * duration values.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmNormalLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmSoundLinkActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.LevelMode;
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

import app.log.Logger;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChannelAlarmVparkingActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {

    /**
     * Set to null at the start of every load, so onViewClicked2 ignores saves until a supported
     * reply has been parsed.
     */
    public static RespAlarmCommon alarmConfig;
    /**
     * Filled by buildMenus from the raw JSON objects in alarmConfig; their time_list values are
     * replaced with TimeRange arrays.
     */
    public static NormalLink normalLinkConfig;
    public static LightLink lightLinkConfig;
    public static SoundLink soundLinkConfig;

    /**
     * Created once in onCreateMenus and reused by every buildMenus call; saveConfig reads their
     * checked and payload state.
     */
    public DeviceMenu<Object,Boolean> enableMenu;
    public DeviceMenu<EnumModel,Integer> levelMenu;
    public DeviceMenu<Object,Integer> parkingDurationMenu;
    public DeviceMenu<Object,Boolean> detectionBoxMenu;
    public DeviceMenu<Object,Object> diamondAreaMenu; // 钻石区域配置
    public DeviceMenu<Object,Object> normalLinkMenu; //联动
    public DeviceMenu<Object,Object> lightLinkMenu; //联动
    public DeviceMenu<Object,Object> soundLinkMenu; //联动

    /**
     * Puts the node into the intent as a serializable extra under the key "node", then starts this
     * screen.
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmVparkingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_alarm_vparking;
    }

    /**
     * Returns without building menus, leaving the list as it was, when the reply does not parse,
     * its result is not 1, or it has no ch_alarm_vparking value.
     */
    public void loadConfig() {
        alarmConfig = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse o) {
                hideLoading();
                Logger.log(logTag,createMenuType().name()+":"+o.responseJson+"   "+o.ret);

                VMyCam1214ReqRespV2 result = JSON.parseObject(o.responseJson, VMyCam1214ReqRespV2.class);

                if(result==null||result.getResult()!=1) return;

                if(result.getValue()==null||result.getValue().ch_alarm_vparking==null) return;

                alarmConfig = result.getValue().ch_alarm_vparking;

                // A code other than 1 means the device does not support this alarm; confirming the
                // dialog closes the screen.
                if(alarmConfig.code != 1){
                    // dev_not_support
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support).setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }
                // Resets the area screen's static pointAreas before menus are built for the newly
                // loaded config.
                ChannelAlarmAreaActivity.pointAreas = null;
                buildMenus();
            }

            @Override
            public void onError(Integer error) {
                // On failure only the spinner is hidden; alarmConfig stays null, so saving is
                // ignored.
                hideLoading();
            }
        });

    }

    /**
     * Needs a non-null alarmConfig. The list is cleared first and rows are added in a fixed order:
     * name, enable, level, duration, detection box, area, then the normal, light and sound links.
     */
    public void buildMenus() {
        menus.clear();



        if(playNode.parentIsDvr){
            // The channel number is zero-based, so dev_ch_no 0 shows "CH01" and 11 shows "CH12"
            // when no name is set.
            String chName = !TextUtils.isEmpty(playNode.chName)?playNode.chName:String.format("CH%02d",playNode.getDev_ch_no()+1);
            DeviceMenu<String,String> nameMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.device_name,chName);
            menus.add(nameMenu);
        }
        if(alarmConfig.enable != null){
            // Only the value 1 checks the switch; any other value leaves it unchecked.
            enableMenu.setChecked(alarmConfig.enable.v == 1);
            menus.add(enableMenu);
        }
        if (alarmConfig.level != null) {
            String[] strings = LevelMode.getLevelMode(this, alarmConfig.level.getIntRange());
            Integer[] ranges = alarmConfig.level.getIntRange();
            // The level row is added only when v is non-zero and level strings exist. The selected
            // index picks the raw value to send: ranges {1,2,3} with select 1 gives payload 2.
            if (alarmConfig.level.v != 0) {
                if (strings != null) {
                    int select = alarmConfig.level.getSelect();
                    EnumModel model = new EnumModel(select, strings, ranges);
                    levelMenu.data = model;
                    levelMenu.key = model.selectedItem;
                    levelMenu.payload = ranges[select];
                    menus.add(levelMenu);
                }
            }
        }

        if (alarmConfig.parking_duration != null) {
            // Payload holds the raw seconds and key the label, e.g. v 30 shows "30" followed by
            // the seconds string.
            parkingDurationMenu.payload = alarmConfig.parking_duration.v;
            parkingDurationMenu.key = alarmConfig.parking_duration.v+getString(R.string.seconds);
            // Bounds are applied only when both are non-zero and ordered; minv 0 and maxv 60 leave
            // the menu's own range unchanged.
            if(alarmConfig.parking_duration.minv!=0&&alarmConfig.parking_duration.maxv!=0&&alarmConfig.parking_duration.minv<=alarmConfig.parking_duration.maxv){
                parkingDurationMenu.setValues(new int[]{alarmConfig.parking_duration.minv,alarmConfig.parking_duration.maxv});
            }
            menus.add(parkingDurationMenu);
        }

        if (alarmConfig.detection_box != null) {
            detectionBoxMenu.setChecked(alarmConfig.detection_box.v == 1);
            menus.add(detectionBoxMenu);
        }
        // The area row carries no value here; it only opens the area screen.
        if (alarmConfig.mpoint_area != null) {
            menus.add(diamondAreaMenu);
        }

        if(alarmConfig.normal_link!=null && alarmConfig.normal_link.v!=null){
            // The link value is cast to a fastjson JSONObject and mapped to NormalLink.
            normalLinkConfig = ((JSONObject) alarmConfig.normal_link.v).toJavaObject(NormalLink.class);
            // 时间段设置存放在一个JArray中

            if (normalLinkConfig.time_list != null) {
                ObjectArrayModel timeList = normalLinkConfig.time_list;
                if (timeList != null) {
                    Object[] objects = timeList.v;
                    if (objects != null) {
                        // Each element must be a JSONArray of [start, end] and becomes
                        // TimeRange(0,0,start,end). Elements of any other size leave a null slot,
                        // so [[0,3600],[7200]] becomes [TimeRange(0,0,0,3600), null].
                        TimeRange[] tlist = new TimeRange[objects.length];
                        for (int i = 0; i < objects.length; i++) {
                            JSONArray object = (JSONArray) objects[i];
                            if(object.size()==2){
                                Integer startTime = (Integer) object.get(0);
                                Integer endTime = (Integer) object.get(1);
                                tlist[i] = new TimeRange(0,0,startTime,endTime);
                            }

                        }
                        normalLinkConfig.time_list.v = tlist;
                    }
                }
            }
            menus.add(normalLinkMenu);
        }
        if(alarmConfig.light_link!=null && alarmConfig.light_link.v!=null){
            // Same mapping and time-list conversion as for the normal link, applied to the light
            // link.
            lightLinkConfig = ((JSONObject) alarmConfig.light_link.v).toJavaObject(LightLink.class);
            if (lightLinkConfig.time_list != null) {
                ObjectArrayModel timeList = lightLinkConfig.time_list;
                if (timeList != null) {
                    Object[] objects = timeList.v;
                    if (objects != null) {
                        TimeRange[] tlist = new TimeRange[objects.length];
                        for (int i = 0; i < objects.length; i++) {
                            JSONArray object = (JSONArray) objects[i];
                            if(object.size()==2){
                                Integer startTime = (Integer) object.get(0);
                                Integer endTime = (Integer) object.get(1);
                                tlist[i] = new TimeRange(0,0,startTime,endTime);
                            }

                        }
                        lightLinkConfig.time_list.v = tlist;
                    }
                }
            }

            menus.add(lightLinkMenu);
        }
        if(alarmConfig.sound_link!=null && alarmConfig.sound_link.v!=null){
            // Same mapping and time-list conversion as for the normal link, applied to the sound
            // link.
            soundLinkConfig = ((JSONObject) alarmConfig.sound_link.v).toJavaObject(SoundLink.class);
            if (soundLinkConfig.time_list != null) {
                ObjectArrayModel timeList = soundLinkConfig.time_list;
                if (timeList != null) {
                    Object[] objects = timeList.v;
                    if (objects != null) {
                        TimeRange[] tlist = new TimeRange[objects.length];
                        for (int i = 0; i < objects.length; i++) {
                            JSONArray object = (JSONArray) objects[i];
                            if(object.size()==2){
                                Integer startTime = (Integer) object.get(0);
                                Integer endTime = (Integer) object.get(1);
                                tlist[i] = new TimeRange(0,0,startTime,endTime);
                            }

                        }
                        soundLinkConfig.time_list.v = tlist;
                    }
                }
            }

            menus.add(soundLinkMenu);
        }

        // When no field produced a row, the unsupported dialog is shown, but the empty list is
        // still set below.
        if(menus.isEmpty()){
            // dev_not_support
            new AlertDialog.Builder(getActivity()).setTitle(R.string.safe_tips).setMessage(R.string.dev_nots__support).setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }).show();
        }

        menuListView.setDeviceMenuList(menus);
        // Only the duration text change and row clicks act here; the switch, int and enum
        // callbacks do nothing.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int pos, DeviceMenu m, boolean nv) {
            }



            @Override
            public void onTextChanged(int pos, DeviceMenu m, String nv) {
                // Keeps the label in step with the typed text, e.g. "45" gives "45" followed by
                // the seconds string; payload is not touched here.
                if (m.type == DeviceMenu.MenuType.parking_duration) {
                    m.key=nv+getString(R.string.seconds);
                    menuListView.refreshItem(pos);
                }
            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu m, int nv) {

            }

            @Override
            public void onEnumSelected(int pos, DeviceMenu m, int index, Object value) {
                m.type.ordinal();
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu m) {
                // 点击进入一项设置
                switch (m.type){
                    case alarm_normal_link://常规报警
                        ChannelAlarmNormalLinkActivity.start(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_light_link://灯光
                        ChannelAlarmLightLinkActivity.launch(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_sound_link://声音
                        ChannelAlarmSoundLinkActivity.start(getActivity(),playNode, createMenuType());
                        break;
                    case alarm_diamond_area://钻石区域入口
                        ChannelAlarmAreaActivity.start(getActivity(), playNode, createMenuType());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Values use 1 for on and 2 for off. Only enable, level, detection box and parking duration
     * are sent, and only when the device reported them.
     */
    public void saveConfig() {
        ReqAlarmCommon reqConfig = new ReqAlarmCommon();
        if (alarmConfig.enable != null) {
            reqConfig.enable = enableMenu.checked ? 1 : 2;
        }
        // A null payload means buildMenus never added the level row (level v was 0 or had no
        // strings), so no level is sent.
        if (alarmConfig.level != null && levelMenu.payload != null) {
            reqConfig.level = levelMenu.getPayload();
        }
        if (alarmConfig.detection_box != null) {
            reqConfig.detection_box = detectionBoxMenu.checked ? 1 : 2;
        }
        if (alarmConfig.parking_duration != null) {
            reqConfig.parking_duration = parkingDurationMenu.payload;
        }

        Logger.log(createMenuType().name(), reqConfig.toString());

        // Result 1 shows the success toast. Any other result is appended to the failure text, e.g.
        // 0 shows the failure message followed by "0". A reply that does not parse shows the
        // failure text alone, and an error only hides the spinner.
        sendSetting(reqConfig, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse o) {
                hideLoading();
                Logger.log(logTag, menuType.name() + ":" + o.responseJson + "   " + o.ret);
                VMyCam1214SetRespV2 result = JSON.parseObject(o.responseJson, VMyCam1214SetRespV2.class);
                if (result != null) {

                    if (result.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + result.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer e) {
                hideLoading();
            }
        });
    }

    /**
     * Bound to the title button by the generated view binding; the save is skipped while no config
     * has loaded.
     */
    public void onViewClicked2(View v) {
        switch (v.getId()) {
            case R.id.id_title_btn://save
                if(alarmConfig!=null){
                    saveConfig();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The base setup runs before the query so the list and node are ready when the reply
        // arrives.
        super.initData();
        loadConfig();
    }

    @Override
    public void onCreateMenus(Bundle savedInstanceState) {
        // Makes the title button visible as the save action and creates the reusable menu rows
        // that buildMenus fills.
        super.onCreateMenus(savedInstanceState);
        setTitleButtonVisible(true);
        enableMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_enable);
        levelMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_level);
        parkingDurationMenu = new DeviceMenu(this,DeviceMenu.MenuType.parking_duration);
        detectionBoxMenu = new DeviceMenu(this,DeviceMenu.MenuType.detection_box);

        diamondAreaMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu(this,DeviceMenu.MenuType.alarm_sound_link);
    }
}
