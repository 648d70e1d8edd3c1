/*
 * Shows a channel's area-intrusion alarm settings read from a device and sends the edited values
 * back. initViews creates one reusable menu object per setting, and initMenus then calls
 * queryAlarmConfig, which keeps the device reply in the static alarmConfig and calls buildMenus.
 * buildMenus adds only the menus whose config field is present, turns link schedules into
 * TimeRange arrays and opens a sub-screen when an area or link entry is tapped. The title button
 * reaches saveSettings through onViewClicked2, but only once alarmConfig has been loaded. The
 * static config and link fields stay set across instances until a later query overwrites them.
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
import com.galnozo.android.uicomponents.newconfig.model.AlarmTargetTypes;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.LevelMode;
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.core2.ApiCallbacks;
import app.log.Logger;
import schedule.TimeRange;

import java.util.ArrayList;

import top.kdzn.vmycam.android.R;

/**
 * 通道报警(ch_alarm_areain)设置
 * */
public class ChannelAlarmAreaInActivity extends DeviceCommonActivity<RespAlarmCommon,ReqAlarmCommon,DeviceMenu.MenuType> {

    /**
     * Menu objects are built once in initViews and reused by every buildMenus call, which resets
     * their values and decides whether each is listed.
     */
    public DeviceMenu<Object,Boolean> enableMenu;
    public DeviceMenu<EnumModel,Integer> levelMenu;
    public DeviceMenu<EnumModel,Integer[]> targetTypesMenu;
    public DeviceMenu<Object,Boolean> targetTrackingMenu;
    public DeviceMenu<Object,Boolean> trackingZoomMenu;
    public DeviceMenu<Object,Boolean> detectionBoxMenu;
    public DeviceMenu<Object,Object> diamondAreaMenu;
    public DeviceMenu<Object,Object> normalLinkMenu;
    public DeviceMenu<Object,Object> lightLinkMenu;
    public DeviceMenu<Object,Object> soundLinkMenu;

    /**
     * Stays null until a query succeeds, and onViewClicked2 checks that null to block saving.
     */
    public static RespAlarmCommon alarmConfig;
    /**
     * Each link is reassigned in buildMenus only when the device sends that link, so an absent
     * link keeps its value from an earlier load.
     */
    public static NormalLink normalLink;
    public static LightLink lightLink;
    public static SoundLink soundLink;


    /**
     * Passes the play node as a serializable extra under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode playNode){
        Intent intent = new Intent(context, ChannelAlarmAreaInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Selects the config section to query and set, and is also used as a log tag and passed to
     * each sub-screen.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_alarm_areain;
    }

    public void queryAlarmConfig(){
        // Cleared first so that a failed or rejected query leaves saving disabled.
        alarmConfig = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer code) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse result) {
                hideLoading();
                Logger.log(logTag,createMenuType().name() + ":"+result.responseJson +
                        "   "+result.ret);
                VMyCam1214ReqRespV2 resp = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                // Any missing part of the reply, or a result other than 1, returns without
                // building menus, so the list stays as it was.
                if (resp==null || resp.getResult()!=1 || resp.getValue() == null || resp.getValue().ch_alarm_areain == null)
                    return;
                alarmConfig = resp.getValue().ch_alarm_areain;
                // A code other than 1 marks the feature as unsupported; confirming the dialog
                // closes the screen.
                if (alarmConfig.code != 1) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.safe_tips)
                            .setMessage(R.string.dev_nots__support)
                            .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    dialog.dismiss();
                                }
                            }).show();
                    return;
                }
                // Runs on every successful query, before the menus are rebuilt.
                ChannelAlarmAreaActivity.pointAreas = null;//清空缓存的区域点
                buildMenus();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void buildMenus(){
        // Cleared first so that repeated queries do not list the same entries twice.
        menus.clear();
        if (playNode.parentIsDvr){//dvr通道名称,为空时用CH序号
            String ch_name = !TextUtils.isEmpty(playNode.chName) ? playNode.chName :
                    String.format("CH%02d",playNode.getDev_ch_no()+1);
            menus.add(new DeviceMenu<Object,Object>(this, DeviceMenu.MenuType.device_name,ch_name));
        }
        //总开关
        if (null!=alarmConfig.enable){
            // Only the value 1 counts as on, and saveSettings writes back 1 or 2.
            enableMenu.setChecked(alarmConfig.enable.v==1);
            menus.add(enableMenu);
        }
        //灵敏度
        if (null!=alarmConfig.level){
            String[] modes = LevelMode.getLevelMode(this, alarmConfig.level.getIntRange());
            Integer[] range = alarmConfig.level.getIntRange();
            int currentValue = alarmConfig.level.v;
            // A level value of 0 or an unknown mode list hides the level menu, and no level is
            // sent on save.
            if (currentValue!=0 && modes!=null){
                int select_item = alarmConfig.level.getSelect();
                levelMenu.data = new EnumModel(select_item,modes, range);
                levelMenu.key = levelMenu.data.selectedItem;
                // The payload is the range entry at the selected index, not the index itself. For
                // example, with a range of [1,2,3] and index 1 the payload is 2, which
                // saveSettings sends.
                levelMenu.payload = range[select_item];
                menus.add(levelMenu);
            }
        }
        //目标类型
        if (null!=alarmConfig.target_types){
            Integer[] range = alarmConfig.target_types.getIntRange();
            String[] modes = AlarmTargetTypes.getAlarmTargetTypes(this, range);
            int[] select_items = alarmConfig.target_types.v;

            // The menu is listed only when the selected values, the range and the labels all
            // exist.
            if (null!=select_items && range!=null && modes!=null){
                targetTypesMenu.data = new EnumModel(select_items, modes, range);
                menus.add(targetTypesMenu);
            }
        }
        //是否启用目标跟踪
        if (null!=alarmConfig.target_tracking){
            targetTrackingMenu.setChecked(alarmConfig.target_tracking.v==1);
            menus.add(targetTrackingMenu);
        }
        //是否启用目标跟踪-目标缩放
        if (null!=alarmConfig.tracking_zoom){
            trackingZoomMenu.setChecked(alarmConfig.tracking_zoom.v==1);
            menus.add(trackingZoomMenu);
        }
        //图像是否显示警报框
        if (null!=alarmConfig.detection_box){
            detectionBoxMenu.setChecked(alarmConfig.detection_box.v==1);
            menus.add(detectionBoxMenu);
        }
        //菱形自定义计算区域
        if (null!=alarmConfig.mpoint_area){
            // Only adds the entry; the points are edited on the area screen that onItemClicked
            // opens.
            menus.add(diamondAreaMenu);
        }
        //普通联动
        if (null!=alarmConfig.normal_link && null!=alarmConfig.normal_link.v){
            // fastjson leaves the nested link value as a JSONObject, so it is cast and mapped to
            // NormalLink here.
            JSONObject object = (JSONObject) alarmConfig.normal_link.v;
            normalLink = object.toJavaObject(NormalLink.class);
            if (null!=normalLink.time_list && null!=normalLink.time_list.v){
                TimeRange[] timeRanges = new TimeRange[normalLink.time_list.v.length];
                for (int i=0; i<normalLink.time_list.v.length; i++){
                    // Each schedule entry is expected as a two-element JSON array of start and
                    // end. For example, [[8,20]] becomes one TimeRange(0,0,8,20). An entry of any
                    // other size leaves a null slot in the array.
                    JSONArray two = (JSONArray) normalLink.time_list.v[i];
                    TimeRange range;
                    if (two.size()==2){
                        range = new TimeRange(0,0, (Integer) two.get(0), (Integer) two.get(1));
                        timeRanges[i] = range;
                    }
                }
                // Overwrites the raw JSON arrays in place, so after this time_list.v holds
                // TimeRange objects.
                normalLink.time_list.v = timeRanges;
            }
            menus.add(normalLinkMenu);
        }
        //灯光联动
        if (null!=alarmConfig.light_link && null!=alarmConfig.light_link.v){
            // Same mapping and schedule conversion as the normal link, into LightLink.
            JSONObject object = (JSONObject) alarmConfig.light_link.v;
            lightLink = object.toJavaObject(LightLink.class);
            if (null!=lightLink.time_list && null!=lightLink.time_list.v){
                TimeRange[] timeRanges = new TimeRange[lightLink.time_list.v.length];
                for (int i=0; i<lightLink.time_list.v.length; i++){
                    JSONArray two = (JSONArray) lightLink.time_list.v[i];
                    TimeRange range;
                    if (two.size()==2){
                        range = new TimeRange(0,0, (Integer) two.get(0), (Integer) two.get(1));
                        timeRanges[i] = range;
                    }
                }
                lightLink.time_list.v = timeRanges;
            }
            menus.add(lightLinkMenu);
        }
        //声音联动
        if (null!=alarmConfig.sound_link && null!=alarmConfig.sound_link.v){
            // Same mapping and schedule conversion as the normal link, into SoundLink.
            JSONObject object = (JSONObject) alarmConfig.sound_link.v;
            soundLink = object.toJavaObject(SoundLink.class);
            if (null!=soundLink.time_list && null!=soundLink.time_list.v){
                TimeRange[] timeRanges = new TimeRange[soundLink.time_list.v.length];
                for (int i=0; i<soundLink.time_list.v.length; i++){
                    JSONArray two = (JSONArray) soundLink.time_list.v[i];
                    TimeRange range;
                    if (two.size()==2) {
                        range = new TimeRange(0, 0, (Integer) two.get(0), (Integer) two.get(1));
                        timeRanges[i] = range;
                    }
                }
                soundLink.time_list.v = timeRanges;
            }
            menus.add(soundLinkMenu);
        }

        // With no supported field, the unsupported dialog is shown, but the empty list is still
        // set below.
        if (menus.isEmpty()){
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.safe_tips)
                    .setMessage(R.string.dev_nots__support)
                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    }).show();
        }
        menuListView.setDeviceMenuList(menus);
        // Only item clicks act. Each one opens the matching sub-screen with the play node and this
        // menu type, and the switch and enum callbacks change nothing here because the menus keep
        // their own state until save.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int position, DeviceMenu menu,int key, Object payload) {
                switch (menu.type){
                    case device_name:break;
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean value) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String value) {
            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {

                switch (menu.type){
                    case alarm_diamond_area:
                        ChannelAlarmAreaActivity.start(getActivity(),playNode,createMenuType());
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getActivity(),playNode,createMenuType());
                        break;
                    case alarm_light_link:
                        // The light link screen is opened through launch, whereas the other
                        // screens use start.
                        ChannelAlarmLightLinkActivity.launch(getActivity(),playNode,createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity.start(getActivity(), playNode,createMenuType());
                        break;
                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {
            }
        });
    }

    public void saveSettings() {
        // Builds the request from the current menu state. The enable flag is always sent as 1 or
        // 2, while the other fields are sent only when the loaded config had them. The area and
        // link settings are not part of this request.
        ReqAlarmCommon setting = new ReqAlarmCommon();
        setting.enable = enableMenu.checked ? 1 : 2;
        if (alarmConfig.level!=null && levelMenu.payload!=null)
            setting.level = levelMenu.getPayload();
        if (alarmConfig.target_types!=null && targetTypesMenu.data!=null) {
            ArrayList<Integer> selectedList = new ArrayList<>();
            // The values come from the EnumModel's selecteds as the user left them.
            setting.target_types = targetTypesMenu.data.selecteds;
        }
        if (alarmConfig.target_tracking!=null)
            setting.target_tracking = targetTrackingMenu.checked? 1:2;
        if (alarmConfig.tracking_zoom!=null)
            setting.tracking_zoom = trackingZoomMenu.checked? 1:2;
        if (alarmConfig.detection_box!=null)
            setting.detection_box = detectionBoxMenu.checked? 1:2;
        Logger.log(createMenuType().name(),setting.toString());
        sendSetting(setting, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer code) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse result) {
                hideLoading();
                Logger.log(logTag,createMenuType().name() + ":"+result.responseJson +
                        "   "+result.ret);
                // A result of 1 means success. Any other result is shown after the failure text,
                // and an unparseable reply shows the failure text alone.
                VMyCam1214SetRespV2 resp = JSON.parseObject(result.responseJson,VMyCam1214SetRespV2.class);
                if (resp!=null){
                    if (resp.getResult() == 1){
                        showSuccessToast(R.string.modify_s_success);
                    }else{
                        showErrorToast(getString(R.string.send_command_failed)+resp.getResult());
                    }
                }else {
                    showErrorToast(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * Bound to the title button by the view binding.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                //保存并应用
                if (null!=alarmConfig)
                    saveSettings();
                break;
        }
    }

    @Override
    public void initMenus() {
        super.initMenus();
        queryAlarmConfig();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleButtonVisible(true);
        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
        levelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_level);
        targetTypesMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.target_types);
        targetTrackingMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.target_tracking);
        trackingZoomMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.tracking_zoom);
        detectionBoxMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.detection_box);
        diamondAreaMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound_link);
    }
}
