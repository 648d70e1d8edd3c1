/*
 * Shows and edits a device channel's boundary alarm settings. On startup initViews creates one
 * menu object per setting, and initMenus runs queryAlarmBoundary, which parses the device reply
 * and hands it to buildMenuList. That method adds only the settings the reply contains and copies
 * their values into the menus. The reply and the parsed link objects are kept in static fields for
 * the area and link sub-screens. Pressing the title button calls saveAlarmSettings, which builds a
 * request from the menus' current state, sends it and reports the outcome in a toast.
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
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLineActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmNormalLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmSoundLinkActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.AlarmTargetTypes;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.LevelMode;
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.core2.ApiCallbacks;
import app.log.Logger;
import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBoundaryActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {

    /**
     * Each menu object is created once in initViews and reused on every rebuild; buildMenuList
     * sets its state and decides whether it appears, and saveAlarmSettings reads that state back.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> levelMenu;
    public DeviceMenu<EnumModel, Integer[]> targetTypesMenu;
    public DeviceMenu<Object, Boolean> targetTrackingMenu;
    public DeviceMenu<Object, Boolean> trackingZoomMenu;
    public DeviceMenu<Object, Boolean> detectionBoxMenu;
    public DeviceMenu<Object, Object> diamondAreaMenu;
    public DeviceMenu<Object, Object> normalLinkMenu;
    public DeviceMenu<Object, Object> lightLinkMenu;
    public DeviceMenu<Object, Object> soundLinkMenu;

    /**
     * These statics share the loaded state with the area and link sub-screens; they stay set after
     * this screen closes until the next query clears or replaces them.
     */
    public static RespAlarmCommon currentResp = null;
    /**
     * Each is replaced in buildMenuList only when the reply carries the matching link, and its
     * time list is converted to TimeRange values first; queryAlarmBoundary resets only
     * currentResp.
     */
    public static NormalLink currentNormalLink = null;
    public static LightLink currentLightLink = null;
    public static SoundLink currentSoundLink = null;



    /**
     * Puts the play node into the extras under the key "node", which is why the node must be
     * Serializable.
     */
    public static void launch(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmBoundaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_alarm_boundary;
    }

    /**
     * Wired to the title button by the view binding; saving is skipped until a query has stored a
     * reply, because saveAlarmSettings dereferences currentResp.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                if (currentResp != null) saveAlarmSettings();
                break;
        }
    }

   /**
    * Clearing currentResp first makes the title button inert while the query is pending or if it
    * fails. Both callbacks hide the loading indicator. A reply that does not parse, has a result
    * other than 1 or lacks ch_alarm_boundary leaves the screen empty without any message.
    */
   public void queryAlarmBoundary() {//查询设置
        currentResp = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                hideLoading();
                Logger.log(logTag, createMenuType().name() + ":" + data.responseJson + "   " + data.ret);
                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(data.responseJson, VMyCam1214ReqRespV2.class);
                if (respV2 != null && respV2.getResult() == 1 && respV2.getValue() != null && respV2.getValue().ch_alarm_boundary != null) {//如果查询设置成功
                    RespAlarmCommon boundary = respV2.getValue().ch_alarm_boundary;
                    currentResp = boundary;
                    // The dialog's only button closes the screen, and the return skips building
                    // menus, so unsupported devices never reach buildMenuList.
                    if (boundary.code != 1) {//code 不为1表示设备不支持
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.safe_tips)
                                .setMessage(R.string.dev_nots__support)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        return;
                    }

                    // Done only after the support check, so an unsupported reply leaves those
                    // points as they were.
                    ChannelAlarmLineActivity.pointAreas = null;//清除区域点
                    buildMenuList();
                }
            }

            @Override
            public void onError(Integer data) {
                hideLoading();
            }
        });
    }


    /**
     * Rebuilds the list from scratch on each call. Every setting is added only when its model is
     * present in currentResp, so the list order here is the on-screen order. currentResp must be
     * non-null on entry.
     */
    public void buildMenuList() {//建立菜单列表
        menus.clear();

        if (playNode.parentIsDvr) {//判断是不是dvr
            // Falls back to a one-based, two-digit label, so channel number 0 shows as "CH01" and
            // 11 as "CH12".
            String chName = !TextUtils.isEmpty(playNode.chName) ? playNode.chName : String.format("CH%02d", playNode.getDev_ch_no() + 1);
            menus.add(new DeviceMenu<>(this, MenuType.device_name, chName));//获得设备名称
        }

        IntModel enableModel = currentResp.enable;
        if (enableModel != null) {
            enableMenu.setChecked(enableModel.v == 1);//给复选框赋值
            menus.add(enableMenu);//给主菜单添加选项
        }

        IntModel levelModel = currentResp.level;
        if (levelModel != null) {
            // The labels and the values come from the same range, so index i of options names
            // values[i].
            String[] options = LevelMode.getLevelMode(this, levelModel.getIntRange());
            Integer[] values = currentResp.level.getIntRange();
            int selectedIndex = 0;
            // A current level of 0 nulls the options, which keeps the level row off the list.
            if (currentResp.level.v == 0) {
                options = null;
                values = null;
            }

            if (options != null) {//如果返回的选项不等于null的话，就需要设置选项
                // The payload is the range value at the selected index: with a range of {1, 2, 3}
                // and getSelect returning 1, the key is the second label and the payload is 2,
                // which is what saveAlarmSettings sends.
                selectedIndex = currentResp.level.getSelect();
                levelMenu.data = new EnumModel(selectedIndex,  options, values);//给枚举设置选项
                levelMenu.key = levelMenu.data.selectedItem;
                levelMenu.payload =values[selectedIndex];
                menus.add(levelMenu);
            }
        }

        IntArrayModel target_typesModel = currentResp.target_types;
        if (target_typesModel != null) {
            Integer[] existTypes = target_typesModel.getIntRange();
            String[] targetTypes = AlarmTargetTypes.getAlarmTargetTypes(ChannelAlarmBoundaryActivity.this, existTypes);

            int[] defValues = currentResp.target_types.v;

            // The enum is built from the currently selected codes, their labels and the available
            // codes; if any of the three is null the row is left out, and saveAlarmSettings still
            // checks targetTypesMenu.data.
            if (defValues != null && existTypes != null && targetTypes != null) {
                targetTypesMenu.data =  new EnumModel(defValues, targetTypes, existTypes);
                menus.add(targetTypesMenu);
            }
        }

        IntModel target_trackingModel = currentResp.target_tracking;
        if (target_trackingModel != null) {
            targetTrackingMenu.setChecked((target_trackingModel.v == 1));
            menus.add(targetTrackingMenu);
        }

        IntModel tracking_zoomModel = currentResp.tracking_zoom;
        if (tracking_zoomModel != null) {
            trackingZoomMenu.setChecked(tracking_zoomModel.v == 1);
            menus.add(trackingZoomMenu);
        }

        IntModel detection_boxModel = currentResp.detection_box;
        if (detection_boxModel != null) {
            detectionBoxMenu.setChecked((detection_boxModel.v == 1));
            menus.add(detectionBoxMenu);
        }



        // Only the presence of the area model is checked here; the row opens the area screen when
        // tapped.
        if (currentResp.mpoint_area != null) {//4边形区域设置
            menus.add(diamondAreaMenu);
        }

        ObjectModel normalLinkModel = currentResp.normal_link;
        if (normalLinkModel != null && normalLinkModel.v != null) {//普通连接
            // The link value is cast to a fastjson JSONObject and mapped onto NormalLink; the
            // result also becomes the shared static that the normal-link screen uses.
            currentNormalLink = ((JSONObject) normalLinkModel.v).toJavaObject(NormalLink.class);
            if (currentNormalLink.time_list != null && currentNormalLink.time_list.v != null) {
                // 把 [开始, 结束] 数组转换为时间段
                Object[] originTime = currentNormalLink.time_list.v;
                TimeRange o[] = null;
                o = new TimeRange[originTime.length];
                // Each entry must be a two-element array and becomes a TimeRange built from 0, 0,
                // start and end, so [[300, 600]] yields one range from 0, 0, 300, 600. An entry of
                // any other length leaves a null slot in the result.
                for (int j = 0; j < originTime.length; j++) {
                    JSONArray v = (JSONArray) originTime[j];
                    if (v.size() == 2) {
                        o[j] = new TimeRange(0, 0, (Integer) v.get(0), (Integer) v.get(1));
                    }
                }
                currentNormalLink.time_list.v = o;
            }

            menus.add(normalLinkMenu);
        }


        ObjectModel lightLinkModel = currentResp.light_link;
        if (lightLinkModel != null && lightLinkModel.v != null) {
            // Same conversion as the normal link, applied to the light link and its time list.
            currentLightLink = ((JSONObject) lightLinkModel.v).toJavaObject(LightLink.class);
            if (currentLightLink.time_list != null && currentLightLink.time_list.v != null) {
                Object[] originTime = currentLightLink.time_list.v;
                TimeRange o[] = null;
                o = new TimeRange[originTime.length];
                for (int j = 0; j < originTime.length; j++) {
                    JSONArray v = (JSONArray) originTime[j];
                    if (v.size() == 2) {
                        o[j] = new TimeRange(0, 0, (Integer) v.get(0), (Integer) v.get(1));
                    }
                }
                currentLightLink.time_list.v = o;
            }

            menus.add(lightLinkMenu);
        }

        ObjectModel soundLinkModel = currentResp.sound_link;
        if (soundLinkModel != null && soundLinkModel.v != null) {
            // Same conversion again for the sound link.
            currentSoundLink = ((JSONObject) soundLinkModel.v).toJavaObject(SoundLink.class);
            if (currentSoundLink.time_list != null && currentSoundLink.time_list.v != null) {
                Object[] originTime = currentSoundLink.time_list.v;
                TimeRange o[] = null;
                o = new TimeRange[originTime.length];
                for (int j = 0; j < originTime.length; j++) {
                    JSONArray v = (JSONArray) originTime[j];
                    if (v.size() == 2) {
                        o[j] = new TimeRange(0, 0, (Integer) v.get(0), (Integer) v.get(1));
                    }
                }
                currentSoundLink.time_list.v = o;
            }
            menus.add(soundLinkMenu);
        }

        // The unsupported notice is shown when no row was added, yet the empty list is still set
        // and the listener attached below.
        if (menus.isEmpty()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.safe_tips)
                    .setMessage(R.string.dev_nots__support)
                    .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();

        }

        menuListView.setDeviceMenuList(menus);
        // Only row clicks act here: each link or area row opens its sub-screen with the play node
        // and this screen's menu type. The switch, number, text and enum callbacks do nothing,
        // because saveAlarmSettings reads the menus' checked, payload and data fields directly.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu data) {
                switch (data.type) {
                    case alarm_diamond_area://四边形区域设置
                        ChannelAlarmLineActivity.start(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_light_link:
                        ChannelAlarmLightLinkActivity.launch(getActivity(), playNode, createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity.start(getActivity(), playNode, createMenuType());
                        break;
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu data, boolean checked) {

            }

            @Override
            public void onIntValueChanged(int i, DeviceMenu deviceMenu, int i1) {

            }

            @Override
            public void onTextChanged(int i, DeviceMenu deviceMenu, String s) {

            }

            @Override
            public void onEnumSelected(int i, DeviceMenu deviceMenu, int i1, Object o) {
                switch (deviceMenu.type) {
                }
            }
        });
    }





    /**
     * Switches map to 1 when on and 2 when off, so tracking on sends target_tracking = 1. Apart
     * from enable, a field is filled only when the reply had that setting. Level also needs a
     * payload, and target types need enum data.
     */
    public void saveAlarmSettings() {//保存设置到设备里面，按钮事件，点击的时候来调用
        final ReqAlarmCommon req = new ReqAlarmCommon();
        req.enable = enableMenu.checked ? 1 : 2;

        if (currentResp.level != null && levelMenu.payload != null){//保存等级阈值
            req.level = levelMenu.getPayload();
        }

        if (currentResp.target_types != null && targetTypesMenu.data != null) {//目标类型的值
            req.target_types = targetTypesMenu.data.selecteds;

        }

        if (currentResp.target_tracking != null) {
            req.target_tracking = targetTrackingMenu.checked ? 1 : 2;
        }

        if (currentResp.tracking_zoom != null) {
            req.tracking_zoom = trackingZoomMenu.checked ? 1 : 2;
        }

        if (currentResp.detection_box != null) {
            req.detection_box = detectionBoxMenu.checked ? 1 : 2;
        }

        Logger.log(createMenuType().name(), req.toString());

        // A result of 1 shows the success toast. Any other result is appended to the failure text,
        // so a result of 0 shows that text followed by "0". A reply that does not parse shows the
        // failure text alone.
        sendSetting(req, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                hideLoading();

                Logger.log(logTag, createMenuType().name() + ":" + data.responseJson + "   " + data.ret);
                VMyCam1214SetRespV2 setRespV2 = JSON.parseObject(data.responseJson, VMyCam1214SetRespV2.class);
                if (setRespV2 != null) {
                    if (setRespV2.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showToastMessage(ChannelAlarmBoundaryActivity.this.getString(R.string.send_command_failed) + setRespV2.getResult());
                    }
                } else {
                    showToastMessage(ChannelAlarmBoundaryActivity.this.getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer data) {
                hideLoading();
            }
        });
    }

    /**
     * The menu objects must exist before the query reply arrives, because buildMenuList and
     * saveAlarmSettings use them without null checks.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {//初始化界面的
       super.initViews(savedInstanceState);//基类初始化
       setTitleButtonVisible(true);//显示标题按钮

       enableMenu = new DeviceMenu<>(this, MenuType.alarm_enable);
       levelMenu = new DeviceMenu<>(this, MenuType.alarm_level);
       targetTypesMenu = new DeviceMenu<>(this, MenuType.target_types);
       targetTrackingMenu = new DeviceMenu<>(this, MenuType.target_tracking);
       trackingZoomMenu = new DeviceMenu<>(this, MenuType.tracking_zoom);
       detectionBoxMenu = new DeviceMenu<>(this, MenuType.detection_box);
       diamondAreaMenu = new DeviceMenu<>(this, MenuType.alarm_diamond_area);
       normalLinkMenu = new DeviceMenu<>(this, MenuType.alarm_normal_link);
       lightLinkMenu = new DeviceMenu<>(this, MenuType.alarm_light_link);
       soundLinkMenu = new DeviceMenu<>(this, MenuType.alarm_sound_link);

    }

    /**
     * The query starts only after the base class has set up the menus, and its reply then fills
     * the list.
     */
    @Override
    public void initMenus() {
        super.initMenus();
        queryAlarmBoundary();//查询设置
    }
}
