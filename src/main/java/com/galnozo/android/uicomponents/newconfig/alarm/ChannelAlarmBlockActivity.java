/*
 * Shows and edits one camera channel's alarm-block settings. Loading starts from initData, which
 * asks the device for its current values. A successful reply is stored in the static
 * alarmResponse, and buildMenuList turns it into menu rows, one for each feature the reply
 * contains. Tapping the title button sends the enable switch and the level back through
 * saveAlarmConfig, while the area and link rows open their own screens. alarmResponse and the
 * parsed link objects are static, so every instance of this class shares them and they outlive the
 * activity.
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
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmBlockAreaActivity;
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
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

public class ChannelAlarmBlockActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon, DeviceMenu.MenuType> {

    /**
     * The row objects are created once in initView and reused; buildMenuList only refreshes their
     * values and chooses which of them to add.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> levelMenu;
    public DeviceMenu<Object, Object> blockAreaMenu;
    public DeviceMenu<Object, Object> normalLinkMenu;
    public DeviceMenu<Object, Object> lightLinkMenu;
    public DeviceMenu<Object, Object> soundLinkMenu;

    /**
     * Set only by a successful query and cleared to null at the start of each query; while it is
     * null, onViewClicked2 does not save.
     */
    public static RespAlarmCommon alarmResponse;
    /**
     * Filled by buildMenuList from the matching link section, with time_list converted from raw
     * pairs to TimeRange objects; each one is replaced only when a later reply carries that
     * section.
     */
    public static NormalLink normalLink;
    public static LightLink lightLink;
    public static SoundLink soundLink;

    /**
     * Puts the node into the intent as a Serializable extra under the key "node", so the receiving
     * side must read it back under the same key.
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmBlockActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("node", node);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.ch_alarm_block;
    }

    /**
     * 请求报警功能配置
     */
    public void requestAlarmConfig() {
        // Clearing first means a failed or unfinished query leaves nothing to save, because
        // onViewClicked2 checks for null.
        ChannelAlarmBlockActivity.alarmResponse = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                dismissLoading();
                Logger.debug(getQueryTag(ChannelAlarmBlockActivity.this), createMenuType().name() + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
                // Only a result of 1 with a ch_alarm_block section counts; any other reply leaves
                // the list unbuilt and alarmResponse still null.
                if (respV2 != null && respV2.getResult() == 1) {
                    if (respV2.getValue() != null && respV2.getValue().ch_alarm_block != null) {
                        ChannelAlarmBlockActivity.alarmResponse = respV2.getValue().ch_alarm_block;
                        // A code other than 1 shows the not-supported message and finishes the
                        // activity when confirmed, instead of building the menu.
                        if (alarmResponse.code != 1) {
                            new AlertDialog.Builder(getDialogActivity(ChannelAlarmBlockActivity.this))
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
                        } else {
                            buildMenuList();
                        }
                    }
                }
            }

            @Override
            public void onError(Integer error) {
                // An error only calls dismissLoading: no message is shown and alarmResponse stays
                // null.
                dismissLoading();
            }
        });
    }

    public void buildMenuList() {
        // Clearing first keeps rows from being added twice if the list is rebuilt.
        menus.clear();

        // Channels under a DVR get a name row first. With no chName, the name comes from the
        // zero-based channel number, so channel 0 gives CH01 and channel 11 gives CH12. Because
        // this row is always added, a DVR channel's list is never empty.
        if (playNode.parentIsDvr) {
            String chName = !TextUtils.isEmpty(playNode.chName) ?
                    playNode.chName
                    : String.format("CH%02d", playNode.getDev_ch_no() + 1);
            menus.add(new DeviceMenu(this, DeviceMenu.MenuType.device_name, chName));
        }

        if (alarmResponse.enable != null) {  //功能开关
            // Only a v of 1 turns the switch on; any other value shows it off.
            enableMenu.setChecked(alarmResponse.enable.v == 1);
            menus.add(enableMenu);
        }
        if (alarmResponse.level != null) {  //灵敏度
            // The level row is shown only when v is non-zero and LevelMode yields labels for the
            // range. select indexes intRange, so it must lie inside it: with intRange {1, 2, 3}
            // and select 1, the payload is 2.
            String[] modes = LevelMode.getLevelMode(this, alarmResponse.level.getIntRange());
            Integer[] intRange = alarmResponse.level.getIntRange();
            if (alarmResponse.level.v != 0 && modes != null) {
                int select = alarmResponse.level.getSelect();
                levelMenu.data = new EnumModel(select, modes, intRange);
                levelMenu.key = levelMenu.data.selectedItem;
                levelMenu.payload = intRange[select];
                menus.add(levelMenu);
            }

        }
        // The area row needs only the section to exist; its details are edited on the area screen.
        if (alarmResponse.block_area != null) {
            menus.add(blockAreaMenu);
        }
        if (alarmResponse.normal_link != null) {
            // A link section's v arrives as a raw JSON object, so it is cast to JSONObject and
            // converted; the row is added only when v is present.
            if (alarmResponse.normal_link.v != null) {
                normalLink = ((JSONObject) alarmResponse.normal_link.v).toJavaObject(NormalLink.class);
                if (normalLink.time_list != null && normalLink.time_list.v != null) {
                    // Each time_list entry must be a two-element JSON array of Integers, which
                    // becomes TimeRange(0, 0, first, second); for example [[10, 20]] becomes one
                    // TimeRange(0, 0, 10, 20). An entry of any other length leaves a null slot at
                    // its index, so the output length always matches the input.
                    TimeRange[] ranges = new TimeRange[normalLink.time_list.v.length];
                    for (int i = 0; i < normalLink.time_list.v.length; i++) {
                        JSONArray values = (JSONArray) normalLink.time_list.v[i];
                        if (values.size() == 2) {
                            ranges[i] = new TimeRange(0, 0, (Integer) values.get(0), (Integer) values.get(1));
                        }
                    }
                    // Replacing v in place means later readers of normalLink get TimeRange
                    // objects, not JSON arrays.
                    normalLink.time_list.v = ranges;
                }
                menus.add(normalLinkMenu);
            }
        }
        if (alarmResponse.light_link != null) {
            if (alarmResponse.light_link.v != null) {
                // Same conversion as the normal link, applied to the light link section.
                lightLink = ((JSONObject) alarmResponse.light_link.v).toJavaObject(LightLink.class);
                if (lightLink.time_list != null && lightLink.time_list.v != null) {
                    TimeRange[] ranges = new TimeRange[lightLink.time_list.v.length];
                    for (int i = 0; i < lightLink.time_list.v.length; i++) {
                        JSONArray values = (JSONArray) lightLink.time_list.v[i];
                        if (values.size() == 2) {
                            ranges[i] = new TimeRange(0, 0, (Integer) values.get(0), (Integer) values.get(1));
                        }
                    }
                    lightLink.time_list.v = ranges;
                }
                menus.add(lightLinkMenu);
            }
        }
        if (alarmResponse.sound_link != null) {
            if (alarmResponse.sound_link.v != null) {
                // Same conversion again, for the sound link section.
                soundLink = ((JSONObject) alarmResponse.sound_link.v).toJavaObject(SoundLink.class);
                if (soundLink.time_list != null && soundLink.time_list.v != null) {
                    TimeRange[] ranges = new TimeRange[soundLink.time_list.v.length];
                    for (int i = 0; i < soundLink.time_list.v.length; i++) {
                        JSONArray values = (JSONArray) soundLink.time_list.v[i];
                        if (values.size() == 2) {
                            ranges[i] = new TimeRange(0, 0, (Integer) values.get(0), (Integer) values.get(1));
                        }
                    }
                    soundLink.time_list.v = ranges;
                }
                menus.add(soundLinkMenu);
            }
        }
        // An empty list means the reply carried no usable section. The dialog finishes the screen
        // on confirm, but the empty list is still handed to the view below.
        if (menus.isEmpty()) {
            new AlertDialog.Builder(getHostActivity())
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
        // Of these callbacks only onTextChanged and onItemClicked do anything; saving reads
        // enableMenu.checked and levelMenu.payload directly.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onEnumSelected(int pos, DeviceMenu menu, int select, Object value) {
                switch (menu.type) {
                    case alarm_level:
                        break;
                }
            }

            @Override
            public void onSwitchChanged(int pos, DeviceMenu menu, boolean value) {

            }

            @Override
            public void onIntValueChanged(int pos, DeviceMenu menu, int value) {

            }

            @Override
            public void onTextChanged(int pos, DeviceMenu menu, String text) {
                // A bit_rate row shows the typed text with a Kbps suffix, and only that row is
                // redrawn.
                if (menu.type == DeviceMenu.MenuType.bit_rate) {
                    menu.key = text + " Kbps";
                    menuListView.refreshItem(pos);
                }
            }

            @Override
            public void onItemClicked(int pos, DeviceMenu menu) {
                // The area and link rows each open their own screen with the host activity and
                // this node; the link screens also receive this screen's menu type.
                switch (menu.type) {
                    case alarm_diamond_area:
                        ChannelAlarmBlockAreaActivity.start(getBlockAreaActivity(ChannelAlarmBlockActivity.this), getBlockAreaNode(ChannelAlarmBlockActivity.this));
                        break;
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getNormalLinkActivity(ChannelAlarmBlockActivity.this), getNormalLinkNode(ChannelAlarmBlockActivity.this), createMenuType());
                        break;
                    case alarm_light_link:
                        ChannelAlarmLightLinkActivity.launch(getLightLinkActivity(ChannelAlarmBlockActivity.this), getLightLinkNode(ChannelAlarmBlockActivity.this), createMenuType());
                        break;
                    case alarm_sound_link:
                        ChannelAlarmSoundLinkActivity.start(getSoundLinkActivity(ChannelAlarmBlockActivity.this), getSoundLinkNode(ChannelAlarmBlockActivity.this), createMenuType());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void saveAlarmConfig() {
        // The request carries the enable switch and, only when a level section was loaded and a
        // payload is set, the level; link and area settings are not part of it.
        ReqAlarmCommon request = new ReqAlarmCommon();
        // Checked maps to 1 and unchecked to 2.
        request.enable = enableMenu.checked ? 1 : 2;
        if (alarmResponse.level != null && levelMenu.payload != null) {
            request.level = levelMenu.getPayload();
        }

        Logger.debug(createMenuType().name(), request.toString());
        sendSetting(request, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                dismissLoading();
                Logger.debug(getSetTag(ChannelAlarmBlockActivity.this), createMenuType().name() + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214SetRespV2 respV2 = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);

                if (respV2 != null) {
                    // A result of 1 means success. Any other result is shown with its number
                    // appended to the failure text, and an unparsable reply shows the text alone.
                    if (respV2.getResult() == 1) {
                        showToast(R.string.modify_s_success);
                    } else {
                        showMessage(getString(R.string.send_command_failed) + respV2.getResult());
                    }
                } else {
                    showMessage(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer error) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleButtonVisible(true);

        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
        levelMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_level);
        blockAreaMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_sound_link);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading begins here, and the menu appears only once requestAlarmConfig handles the
        // reply.
        requestAlarmConfig();
    }

    public void onViewClicked2(View view) {
        // Saving needs a loaded reply because saveAlarmConfig reads alarmResponse.level, so clicks
        // before that are ignored.
        if (view.getId() == R.id.id_title_btn && alarmResponse != null) {
            saveAlarmConfig();
        }
    }

    /**
     * These static helpers give the anonymous callbacks the host activity, tag or node of the
     * given instance.
     */
    public static Activity getDialogActivity(ChannelAlarmBlockActivity activity) {
        return activity.getHostActivity();
    }

    /**
     * Both tag helpers return the same tag, so query and save logs share one tag.
     */
    public static String getQueryTag(ChannelAlarmBlockActivity activity) {
        return activity.tag;
    }

    public static String getSetTag(ChannelAlarmBlockActivity activity) {
        return activity.tag;
    }

    /**
     * The four pairs below all return the same host activity and the same playNode; they differ
     * only in which screen the caller is about to open.
     */
    public static Activity getBlockAreaActivity(ChannelAlarmBlockActivity activity) {
        return activity.getHostActivity();
    }

    public static VMyCam1214PlayNode getBlockAreaNode(ChannelAlarmBlockActivity activity) {
        return activity.playNode;
    }

    public static Activity getNormalLinkActivity(ChannelAlarmBlockActivity activity) {
        return activity.getHostActivity();
    }

    public static VMyCam1214PlayNode getNormalLinkNode(ChannelAlarmBlockActivity activity) {
        return activity.playNode;
    }

    public static Activity getLightLinkActivity(ChannelAlarmBlockActivity activity) {
        return activity.getHostActivity();
    }

    public static VMyCam1214PlayNode getLightLinkNode(ChannelAlarmBlockActivity activity) {
        return activity.playNode;
    }

    public static Activity getSoundLinkActivity(ChannelAlarmBlockActivity activity) {
        return activity.getHostActivity();
    }

    public static VMyCam1214PlayNode getSoundLinkNode(ChannelAlarmBlockActivity activity) {
        return activity.playNode;
    }

}
