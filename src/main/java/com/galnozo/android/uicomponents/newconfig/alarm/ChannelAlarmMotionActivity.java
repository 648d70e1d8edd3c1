/*
 * Lets the user view and change one device channel's motion-alarm settings. When the screen is set
 * up, it asks the device for its current configuration. The `ch_alarm_motion` section of the reply
 * is kept in static fields. A row is shown only for each part the device reports. The link parts
 * (normal, light, sound) are parsed into static objects, and tapping their rows opens sub-screens
 * that receive the same play node. The title button sends the enable and level values back through
 * `sendSetting`; the link settings are not part of that request.
 */
package com.galnozo.android.uicomponents.newconfig.alarm;

import android.app.Activity;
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
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmMotionAreaActivity;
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
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmMotionActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {

    /**
     * Names this screen's configuration section. The same value tags log lines and is passed to
     * the normal, light and sound link sub-screens.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_alarm_motion;
    }


    /**
     * Null until a reply with result 1 carries a `ch_alarm_motion` section, and reset to null at
     * the start of every query. `onViewClicked2` will not save while it is null. Being static, it
     * is shared by every instance of this screen, so the most recent reply wins.
     */
    public static RespAlarmCommon alarmResponse;
    /**
     * Set only in `buildMenus` when the matching section has a value. `loadMotionConfig` does not
     * reset these, so a reply that lacks a section leaves the earlier object in place.
     */
    public static NormalLink normalLinkConfig;
    public static LightLink lightLinkConfig;
    public static SoundLink soundLinkConfig;


    /**
     * Created once in `initViews` and reused on every rebuild; `buildMenus` fills in their state
     * and decides which of them appear.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> levelMenu;
    public DeviceMenu<Object, Object> diamondAreaMenu;
    public DeviceMenu<Object, Object> normalLinkMenu;
    public DeviceMenu<Object, Object> lightLinkMenu;
    public DeviceMenu<Object, Object> soundLinkMenu;

    /**
     * Queries the device and builds the rows only when the reply parses, has result 1 and includes
     * the motion section. An error, or any other reply, just hides the loading indicator and
     * leaves the list unchanged.
     */
    public void loadMotionConfig() {
        alarmResponse = null;

        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer ret) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(getTag(ChannelAlarmMotionActivity.this), createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                VMyCam1214ReqRespV2 response = JSON.parseObject(devResponse.responseJson, VMyCam1214ReqRespV2.class);
                if (response != null && response.getResult() == 1 && response.getValue() != null && response.getValue().ch_alarm_motion != null) {

                    alarmResponse = response.getValue().ch_alarm_motion;
                    // Code 1 builds the rows; any other code shows a dialog whose only button
                    // closes the screen. Either way `alarmResponse` stays set.
                    if (alarmResponse.code == 1) {
                        buildMenus();
                    } else {
                        new AlertDialog.Builder(getHostActivity(ChannelAlarmMotionActivity.this))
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
                }
            }
        });
    }

    /**
     * Rebuilds the row list from `alarmResponse`, which must be non-null here, and reinstalls the
     * click listener.
     */
    public void buildMenus() {
        // Clearing first keeps a second call from adding the same rows twice.
        menus.clear();

        // Channels of a DVR get a name row first. An empty channel name falls back to a 1-based,
        // two-digit label: `dev_ch_no` 4 gives "CH05".
        if (playNode.parentIsDvr) {
            String device_name = TextUtils.isEmpty(playNode.chName) ? String.format("CH%02d", (playNode.getDev_ch_no() + 1)) : playNode.chName;
            menus.add(new DeviceMenu(this, DeviceMenu.MenuType.device_name, device_name));
        }

        if (alarmResponse.enable != null) {
            // A value of 1 checks the switch; `saveMotionConfig` writes 1 back for checked and 2
            // otherwise.
            enableMenu.setChecked(alarmResponse.enable.v == 1);
            menus.add(enableMenu);
        }

        if (alarmResponse.level != null) {
            // `levels` holds the labels shown to the user, and `levelInt` holds the matching raw
            // values that are sent to the device.
            String[] levels = LevelMode.getLevelMode(this, alarmResponse.level.getIntRange());
            Integer[] levelInt = alarmResponse.level.getIntRange();
            // A level value of 0 hides the row, as does a range that LevelMode cannot label.
            // saveMotionConfig reads levelMenu only when its payload has been set here.
            if (alarmResponse.level.v != 0 && levels != null) {
                // The selected index points into both arrays: the key shows its label, and the
                // payload keeps the raw value. For a range of {1,2,3} and a selection of 1, the
                // payload is 2, and that is the level `saveMotionConfig` sends.
                int select = alarmResponse.level.getSelect();
                levelMenu.data = new EnumModel(select, levels, levelInt);
                levelMenu.key = levelMenu.data.selectedItem;
                levelMenu.payload = levelInt[select];
                menus.add(levelMenu);
            }
        }

        // No data is attached; the area itself is edited on the sub-screen this row opens.
        if (alarmResponse.diamond_area != null) {
            menus.add(diamondAreaMenu);
        }

        // Each time_list entry arrives as a [start, end] array and is replaced by a TimeRange
        if (alarmResponse.normal_link != null && alarmResponse.normal_link.v != null) {
            // Assumes fastjson left the untyped value as a `JSONObject`; any other type would fail
            // the cast here.
            normalLinkConfig = ((JSONObject) alarmResponse.normal_link.v).toJavaObject(NormalLink.class);
            if (normalLinkConfig.time_list != null && normalLinkConfig.time_list.v != null) {
                TimeRange[] ranges = new TimeRange[normalLinkConfig.time_list.v.length];
                for (int i = 0; i < normalLinkConfig.time_list.v.length; i++) {
                    JSONArray item = (JSONArray) normalLinkConfig.time_list.v[i];
                    // An entry that does not have exactly two elements leaves a null slot in the
                    // new array. For example, [[10,20],[5]] becomes [TimeRange(0,0,10,20), null].
                    if (item.size() == 2) {
                        ranges[i] = new TimeRange(0, 0, (Integer) item.get(0), (Integer) item.get(1));
                    }
                }
                // From here on `time_list.v` holds `TimeRange` objects instead of JSON arrays, so
                // any code reading it afterwards gets the converted form.
                normalLinkConfig.time_list.v = ranges;
            }
            menus.add(normalLinkMenu);
        }

        if (alarmResponse.light_link != null && alarmResponse.light_link.v != null) {
            // Same conversion as the normal link, applied to the light link's section.
            lightLinkConfig = ((JSONObject) alarmResponse.light_link.v).toJavaObject(LightLink.class);
            if (lightLinkConfig.time_list != null && lightLinkConfig.time_list.v != null) {
                TimeRange[] ranges = new TimeRange[lightLinkConfig.time_list.v.length];
                for (int i = 0; i < lightLinkConfig.time_list.v.length; i++) {
                    JSONArray item = (JSONArray) lightLinkConfig.time_list.v[i];
                    if (item.size() == 2) {
                        ranges[i] = new TimeRange(0, 0, (Integer) item.get(0), (Integer) item.get(1));
                    }
                }
                lightLinkConfig.time_list.v = ranges;
            }
            menus.add(lightLinkMenu);
        }

        if (alarmResponse.sound_link != null && alarmResponse.sound_link.v != null) {
            // Same conversion as the normal link, applied to the sound link's section.
            soundLinkConfig = ((JSONObject) alarmResponse.sound_link.v).toJavaObject(SoundLink.class);
            if (soundLinkConfig.time_list != null && soundLinkConfig.time_list.v != null) {
                TimeRange[] ranges = new TimeRange[soundLinkConfig.time_list.v.length];
                for (int i = 0; i < soundLinkConfig.time_list.v.length; i++) {
                    JSONArray item = (JSONArray) soundLinkConfig.time_list.v[i];
                    if (item.size() == 2) {
                        ranges[i] = new TimeRange(0, 0, (Integer) item.get(0), (Integer) item.get(1));
                    }
                }
                soundLinkConfig.time_list.v = ranges;
            }
            menus.add(soundLinkMenu);
        }

        // When the device reports none of the sections, a dialog offers only closing the screen;
        // the empty list is still installed below.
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
                    }).show();
        }


        // The listener is replaced on each rebuild, so only the latest one is active.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                // Only these four row types open a sub-screen, each given the host activity and
                // the play node. The three link screens also receive this screen's menu type.
                switch (menu.type) {
                    case alarm_diamond_area:
                        ChannelAlarmMotionAreaActivity.start(getAreaActivity(ChannelAlarmMotionActivity.this), getAreaNode(ChannelAlarmMotionActivity.this));
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getNormalLinkActivity(ChannelAlarmMotionActivity.this),
                                getNormalLinkNode(ChannelAlarmMotionActivity.this),
                                createMenuType());
                        break;
                    case alarm_light_link:
                        ChannelAlarmLightLinkActivity.launch(getLightLinkActivity(ChannelAlarmMotionActivity.this),
                                getLightLinkNode(ChannelAlarmMotionActivity.this),
                                createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity.start(getSoundLinkActivity(ChannelAlarmMotionActivity.this),
                                getSoundLinkNode(ChannelAlarmMotionActivity.this),
                                createMenuType());
                        break;
                }

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int selectedIndex, Object selectedItem) {
                switch (menu.type) {
                }

            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String newValue) {
                if (menu.type == DeviceMenu.MenuType.bit_rate) {
                    menu.key = (newValue + " " + "Kbps");
                    menuListView.refreshItem(position);

                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int newValue) {
            }
        });

    }

    /**
     * Sends only the enable flag and, when available, the level. The result is shown as a success
     * or error tip.
     */
    public void saveMotionConfig() {
        ReqAlarmCommon request = new ReqAlarmCommon();

        // Always sent, whether or not an enable row was shown.
        request.enable = enableMenu.checked ? 1 : 2;
        // The level is left out unless the device reported one and `buildMenus` stored a payload
        // for it.
        if (alarmResponse.level != null && levelMenu.getPayload() != null) {
            request.level = levelMenu.getPayload().intValue();
        }
        Logger.log(createMenuType().name(), request.toString());
        sendSetting(request, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer ret) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                Logger.log(getLogTag(ChannelAlarmMotionActivity.this), createMenuType().name() + ":" + devResponse.responseJson + "   " + devResponse.ret);
                // Result 1 counts as success. Any other result is appended to the error text, so
                // result 0 shows the failure message followed by "0". A reply that does not parse
                // shows the message alone.
                VMyCam1214SetRespV2 response = JSON.parseObject(devResponse.responseJson, VMyCam1214SetRespV2.class);

                if (response != null) {
                    if (response.getResult() == 1) {
                        showSuccessTip(R.string.modify_s_success);
                    } else {
                        showErrorTip(getString(R.string.send_command_failed) + response.getResult());
                    }
                } else {
                    showErrorTip(getString(R.string.send_command_failed));
                }
            }
        });

    }

    /**
     * Saving is ignored until a reply has set `alarmResponse`.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn && alarmResponse != null) {
            saveMotionConfig();
        }
    }

    /**
     * Starts this screen for the given play node, which travels in the extras as a `Serializable`
     * under the key "node".
     */
    public static void start(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, ChannelAlarmMotionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Creates the row objects. `buildMenus` uses them without null checks, so they must exist
     * before the query reply arrives.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleButtonVisible(true);

        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
        levelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_level);
        diamondAreaMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound_link);

    }


    /**
     * Starts the device query once the base class has finished its own data setup.
     */
    @Override
    public void initData() {
        super.initData();
        loadMotionConfig();
    }

    /**
     * These static helpers take the screen instance and return its tag, host activity or play
     * node; the anonymous callbacks above reach those values through them.
     */
    public static String getTag(ChannelAlarmMotionActivity fragment) {
        return fragment.tag;
    }

    public static Activity getHostActivity(ChannelAlarmMotionActivity fragment) {
        return fragment.getActivity();
    }

    public static String getLogTag(ChannelAlarmMotionActivity fragment) {
        return fragment.tag;
    }

    public static Activity getAreaActivity(ChannelAlarmMotionActivity fragment) {
        return fragment.getActivity();
    }

    public static VMyCam1214PlayNode getAreaNode(ChannelAlarmMotionActivity fragment) {
        return fragment.playNode;
    }

    public static Activity getNormalLinkActivity(ChannelAlarmMotionActivity fragment) {
        return fragment.getActivity();
    }

    public static VMyCam1214PlayNode getNormalLinkNode(ChannelAlarmMotionActivity fragment) {
        return fragment.playNode;
    }

    public static Activity getLightLinkActivity(ChannelAlarmMotionActivity fragment) {
        return fragment.getActivity();
    }

    public static VMyCam1214PlayNode getLightLinkNode(ChannelAlarmMotionActivity fragment) {
        return fragment.playNode;
    }

    public static Activity getSoundLinkActivity(ChannelAlarmMotionActivity fragment) {
        return fragment.getActivity();
    }

    public static VMyCam1214PlayNode getSoundLinkNode(ChannelAlarmMotionActivity fragment) {
        return fragment.playNode;
    }
}
