/*
 * Shows and edits one channel's alarm settings for a device play node. When the menus are set up,
 * it queries the device, keeps the ch_alarm_vretrograde section of the reply in the static
 * alarmResponse, and builds a menu list only from the fields the device returned. Each link
 * section is converted into a static NormalLink, LightLink or SoundLink object, with its time
 * pairs turned into TimeRange values, and clicking a link or area item opens a separate screen.
 * The title button sends the enable, level and detection-box values back through sendSetting, and
 * does nothing until a query has filled alarmResponse.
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
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmVRetroGradeActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, MenuType> {

    /**
     * Static, so it outlives this instance; loadAlarmConfig resets it to null first, so after a
     * failed or malformed query onViewClicked2 skips the save.
     */
    public static RespAlarmCommon alarmResponse;

    /**
     * Created once in initViews and reused on every rebuild; saveAlarmConfig reads their checked
     * state and payload directly, so they must exist before a query reply is handled.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> levelMenu;
    public DeviceMenu<Object, Boolean> detectionBoxMenu;
    public DeviceMenu<Object, Object> diamondAreaMenu;

    public DeviceMenu<Object, Object> normalLinkMenu;
    /**
     * The three link configs are only assigned when their section is present and are never reset
     * here, so a value from an earlier load remains when a later reply omits the section.
     */
    public static NormalLink normalLinkConfig;

    public DeviceMenu<Object, Object> lightLinkMenu;
    public static LightLink lightLinkConfig;

    public DeviceMenu<Object, Object> soundLinkMenu;
    public static SoundLink soundLinkConfig;


    /**
     * The play node travels as a serializable extra under the key "node".
     */
    public static void launch(final Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelAlarmVRetroGradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        // Selects which alarm section is queried and set; it is also the log tag and is passed to
        // every sub-screen.
        return MenuType.ch_alarm_vretrograde;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleButtonVisible(true);

        enableMenu = new DeviceMenu<>(this, MenuType.alarm_enable);
        levelMenu = new DeviceMenu<>(this, MenuType.alarm_level);
        detectionBoxMenu = new DeviceMenu<>(this, MenuType.detection_box);
        diamondAreaMenu = new DeviceMenu<>(this, MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(this, MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(this, MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(this, MenuType.alarm_sound_link);
    }

    @Override
    public void initMenus() {
        super.initMenus();
        // The query is asynchronous, so the menu list is only filled later, inside the success
        // callback.
        loadAlarmConfig();
    }

    public void loadAlarmConfig() {
        alarmResponse = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                // Both callbacks dismiss the loading indicator first, so it closes whatever the
                // outcome.
                dismissLoading();
                Logger.log(logTag, createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 reqResp = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                // A null parse, a result other than 1 or a missing section returns silently,
                // leaving alarmResponse null and building no menus.
                if(reqResp == null || reqResp.getResult() != 1 || reqResp.getValue() == null || reqResp.getValue().ch_alarm_vretrograde == null) return;
                alarmResponse = reqResp.getValue().ch_alarm_vretrograde;

                // A code other than 1 shows the not-supported dialog, whose only button finishes
                // the screen; alarmResponse is already set at this point.
                if(alarmResponse.code != 1) {
                    new AlertDialog.Builder(getActivityContext())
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

                ChannelAlarmAreaActivity.pointAreas = null;

                buildMenus();
            }

            @Override
            public void onError(Integer integer) {
                dismissLoading();
            }
        });
    }

    public void buildMenus() {

        // Clearing first keeps a repeated build from duplicating entries.
        menus.clear();

        if (playNode.parentIsDvr) {
            // With no channel name, the zero-based channel number is shown one-based with two
            // digits: channel 0 becomes "CH01", channel 11 becomes "CH12".
            String chName = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", playNode.getDev_ch_no() + 1) : playNode.chName;
            menus.add(new DeviceMenu<Object, String>(this, MenuType.device_name, chName));
        }

        // Only v == 1 counts as enabled; any other value shows the switch off, and save writes
        // back 1 or 2.
        if (alarmResponse.enable != null) {
            enableMenu.setChecked(alarmResponse.enable.v == 1);
            menus.add(enableMenu);
        }

        if (alarmResponse.level != null) {
            // The level entry appears only when v is non-zero and the range maps to mode names.
            // The selected index picks both the label and the raw payload sent on save: for a
            // range {1, 2, 3} and a selection of 1, the payload is 2.
            String[] modes = LevelMode.getLevelMode(this, alarmResponse.level.getIntRange());
            Integer[] levelMode = alarmResponse.level.getIntRange();
            if (alarmResponse.level.v != 0) {
                if (modes != null) {
                    int selected = alarmResponse.level.getSelect();
                    levelMenu.data = new EnumModel(selected, modes, levelMode);
                    levelMenu.key = levelMenu.data.selectedItem;
                    levelMenu.payload = levelMode[selected];
                    menus.add(levelMenu);
                }
            }
        }

        if (alarmResponse.detection_box != null) {
            detectionBoxMenu.setChecked(alarmResponse.detection_box.v == 1);
            menus.add(detectionBoxMenu);
        }

        // This entry carries no value of its own; it only opens the area screen.
        if (alarmResponse.mpoint_area != null) {
            menus.add(diamondAreaMenu);
        }

        // Each time_list entry is a two-element JSON array that becomes a TimeRange
        if (alarmResponse.normal_link != null && alarmResponse.normal_link.v != null) {
            // The cast assumes fastjson left the nested value as a JSONObject. A time entry whose
            // array does not hold exactly two elements leaves a null slot, so for [[a, b], [c]]
            // the second TimeRange is null.
            normalLinkConfig = ((JSONObject) alarmResponse.normal_link.v).toJavaObject(NormalLink.class);
            if (normalLinkConfig.time_list != null && normalLinkConfig.time_list.v != null) {
                TimeRange[] times = new TimeRange[normalLinkConfig.time_list.v.length];
                for (int i = 0; i < normalLinkConfig.time_list.v.length; i++) {
                    JSONArray array = (JSONArray) normalLinkConfig.time_list.v[i];
                    if (array.size() == 2) {
                        times[i] = new TimeRange(0, 0, (Integer) array.get(0), (Integer) array.get(1));
                    }
                }
                normalLinkConfig.time_list.v = times;
            }
            menus.add(normalLinkMenu);
        }

        if (alarmResponse.light_link != null && alarmResponse.light_link.v != null) {
            // Same conversion as for the normal link, applied to the light link.
            lightLinkConfig = ((JSONObject) alarmResponse.light_link.v).toJavaObject(LightLink.class);
            if (lightLinkConfig.time_list != null && lightLinkConfig.time_list.v != null) {
                TimeRange[] times = new TimeRange[lightLinkConfig.time_list.v.length];
                for (int i = 0; i < lightLinkConfig.time_list.v.length; i++) {
                    JSONArray array = (JSONArray) lightLinkConfig.time_list.v[i];
                    if (array.size() == 2) {
                        times[i] = new TimeRange(0, 0, (Integer) array.get(0), (Integer) array.get(1));
                    }
                }
                lightLinkConfig.time_list.v = times;
            }
            menus.add(lightLinkMenu);
        }

        if (alarmResponse.sound_link != null && alarmResponse.sound_link.v != null) {
            // Same conversion again, for the sound link.
            soundLinkConfig = ((JSONObject) alarmResponse.sound_link.v).toJavaObject(SoundLink.class);
            if (soundLinkConfig.time_list != null && soundLinkConfig.time_list.v != null) {
                TimeRange[] times = new TimeRange[soundLinkConfig.time_list.v.length];
                for (int i = 0; i < soundLinkConfig.time_list.v.length; i++) {
                    JSONArray array = (JSONArray) soundLinkConfig.time_list.v[i];
                    if (array.size() == 2) {
                        times[i] = new TimeRange(0, 0, (Integer) array.get(0), (Integer) array.get(1));
                    }
                }
                soundLinkConfig.time_list.v = times;
            }
            menus.add(soundLinkMenu);
        }

        // The dialog does not stop this method, so the empty list is still set behind it.
        if (menus.isEmpty()) {
            new AlertDialog.Builder(getActivityContext())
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
        // The switch, integer and enum callbacks do nothing, so edits stay in the menu objects
        // until saveAlarmConfig reads them.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu item) {
                // Only the area and link entries navigate; each sub-screen receives the play node
                // and this menu type.
                switch (item.type) {
                    case alarm_diamond_area:
                        ChannelAlarmAreaActivity.start(getActivityContext(), playNode, createMenuType());
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getActivityContext(), playNode, createMenuType());
                        break;
                    case alarm_light_link:
                        ChannelAlarmLightLinkActivity.launch(getActivityContext(), playNode, createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity.start(getActivityContext(), playNode, createMenuType());
                        break;
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu item, boolean checked) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu item, int value) {

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu item, int selected, Object value) {
                switch (item.type) {

                }
            }

            @Override
            public void onTextChanged(int position, DeviceMenu item, String value) {
                // The typed value is shown with the seconds unit appended, and only that row is
                // refreshed.
                if (item.type == MenuType.parking_duration) {
                    item.key = value + getString(R.string.seconds);
                    menuListView.refreshItem(position);
                }
            }
        });
    }

    /**
     * Wired to the title button by the view binding.
     */
    public void onViewClicked2(final View v) {
        switch (v.getId()) {
            case R.id.id_title_btn:
                if (alarmResponse != null) {
                    saveAlarmConfig();
                }
                break;
        }
    }

    public void saveAlarmConfig() {
        ReqAlarmCommon reqAlarmCommon = new ReqAlarmCommon();
        // Enable is always sent, 1 for on and 2 for off, even when the reply had no enable field.
        // Level and detection box are sent only when their section exists, and the link configs
        // are not part of this request.
        reqAlarmCommon.enable = enableMenu.checked ? 1 : 2;
        if (alarmResponse.level != null && levelMenu.payload != null) {
            reqAlarmCommon.level = levelMenu.getPayload();
        }
        if (alarmResponse.detection_box != null) {
            reqAlarmCommon.detection_box = detectionBoxMenu.checked ? 1 : 2;
        }
        Logger.log(createMenuType().name(), reqAlarmCommon.toString());

        sendSetting(reqAlarmCommon, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse setResponse) {
                dismissLoading();
                Logger.log(logTag, menuType.name() + ":" + setResponse.responseJson + "   " + setResponse.ret);
                // A result of 1 counts as success; any other result is appended to the failure
                // message, and an unparsable reply shows the plain failure message.
                VMyCam1214SetRespV2 respV2 = com.alibaba.fastjson.JSON.parseObject(setResponse.responseJson, VMyCam1214SetRespV2.class);
                if (respV2 != null) {
                    if (respV2.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                       showToastMessage(getString(R.string.send_command_failed) + respV2.getResult());
                    }
                } else {
                    showToastMessage(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer integer) {
                // On error the indicator closes with no message shown.
                dismissLoading();
            }
        });
    }
}
