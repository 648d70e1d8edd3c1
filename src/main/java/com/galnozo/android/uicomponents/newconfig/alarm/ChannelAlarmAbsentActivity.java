/*
 * Shows and edits one channel's absence alarm settings on a device. onLoadData calls
 * requestAlarmState, which queries the device and stores the reply's ch_alarm_absent block in the
 * static alarmConfig. buildMenus then turns each field present there into a row: switches, enum
 * pickers, a duration input, and rows that open link and area sub-screens. The title button runs
 * saveAlarmSettings, which copies the rows' checked states and payloads into a ReqAlarmCommon and
 * sends it, adding only fields that alarmConfig carries. The row menus are created once in
 * initMenus, and the public static fields keep the parsed config and link objects beyond this
 * instance.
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
import com.galnozo.android.uicomponents.newconfig.model.DataModel;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.LevelMode;
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;
import com.galnozo.android.uicomponents.newconfig.model.SoundLink;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.RespAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import app.log.Logger;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

public class ChannelAlarmAbsentActivity extends DeviceCommonActivity<RespAlarmCommon, ReqAlarmCommon,
        DeviceMenu.MenuType> {

    /**
     * Value rows built once in initMenus and reused by every buildMenus call, so their checked
     * state, key and payload carry over from one build to the next.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> levelMenu;
    public DeviceMenu<Object, Integer> absentDurationMenu;
    public DeviceMenu<EnumModel,Integer> minStaffCountMenu;
    public DeviceMenu<Object,Boolean> sleepDetectMenu;
    public DeviceMenu<Object,Boolean> detectionBoxMenu;

    /**
     * Rows that only open sub-screens when clicked; they hold no value that saveAlarmSettings
     * reads.
     */
    public DeviceMenu<Object, Object> areaMenu;
    public DeviceMenu<Object, Object> normalLinkMenu;
    public DeviceMenu<Object, Object> lightLinkMenu;
    public DeviceMenu<Object, Object> soundLinkMenu;


    /**
     * Puts the play node into the extras under "node"; putSerializable needs the node to be
     * Serializable.
     */
    public static void start(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, ChannelAlarmAbsentActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This type selects which config block the screen reads, prefixes log lines and is passed to
     * every sub-screen opened from here.
     */
    @Override
    public MenuType createMenuType() {
        return MenuType.ch_alarm_absent;
    }

    /**
     * 请求当前预览通道的配置
     */
    public void requestAlarmState() {
        // Cleared first so the title button does nothing until a reply with a ch_alarm_absent
        // block is stored; an error reply leaves it null.
        alarmConfig = null;
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse value) {
                hideLoading();
                Logger.debug(logTag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);

                VMyCam1214ReqRespV2 resp = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                // A missing result, value or block, or a result other than 1, ends here with no
                // rows built.
                if (resp == null || resp.getResult() != 1 || resp.getValue() == null || resp.getValue().ch_alarm_absent == null) {
                    return;
                }

                alarmConfig = resp.getValue().ch_alarm_absent;

                // Any code other than 1 shows the not-supported dialog, whose button closes the
                // screen, and no rows are built, though alarmConfig stays set.
                if (alarmConfig.code != 1) {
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

                //清空区域配置界面缓存的区域数据
                ChannelAlarmAreaActivity.pointAreas = null;

                buildMenus();
            }
        });
    }

    /**
     * Rebuilds the row list from alarmConfig, which must be non-null; each row is added only when
     * its field is present in the reply, so the list differs by device, and the item listener is
     * assigned again on every call.
     */
    public void buildMenus() {
        menus.clear();
        // 通道别名
        if (playNode.parentIsDvr) {
            // Shown only for channels under a DVR; with no alias, channel number 0 shows as CH01
            // and 9 as CH10.
            String chName = !TextUtils.isEmpty(playNode.chName) ? playNode.chName : String.format("CH%02d", playNode.getDev_ch_no() + 1);
            menus.add(new DeviceMenu(ChannelAlarmAbsentActivity.this, MenuType.device_name, chName));
        }

        //报警开关
        if (alarmConfig.enable != null) {
            // A stored value of 1 shows on; any other value shows off.
            enableMenu.setChecked(alarmConfig.enable.v == 1);
            menus.add(enableMenu);
        }
        //灵敏度
        if (alarmConfig.level != null) {
            String[] levelName = LevelMode.getLevelMode(ChannelAlarmAbsentActivity.this, alarmConfig.level.getIntRange());
            Integer[] levelValue = alarmConfig.level.getIntRange();

            // A level of 0 or no name list for the range hides the row, and saveAlarmSettings then
            // sends levelMenu's earlier payload, or no level when it has none.
            if (alarmConfig.level.v != 0 && levelName!= null){
                // The selected index picks both the shown name and the payload, e.g. select 2 with
                // values {1,2,3} makes the payload 3.
                int select = alarmConfig.level.getSelect();
                levelMenu.data = new EnumModel(select, levelName, levelValue);
                levelMenu.key = levelMenu.data.selectedItem;
                levelMenu.payload = levelValue[select];
                menus.add(levelMenu);
            }
        }

        //触发时长
        if (alarmConfig.absent_duration != null){
            absentDurationMenu.payload = alarmConfig.absent_duration.v;
            absentDurationMenu.key = (alarmConfig.absent_duration.v + getString(R.string.seconds));
            DataModel model = alarmConfig.absent_duration;
            // Input limits are set only when both are non-zero and ordered, e.g. minv 10 and maxv
            // 300 give the range 10 to 300; a 0 in either leaves setValues uncalled.
            if (model.minv != 0 && model.maxv != 0 && model.minv <= model.maxv ) {
                absentDurationMenu.setValues(new int[]{model.minv,model.maxv});
            }
            menus.add(absentDurationMenu);
        }

        //最少在岗人数
        if (alarmConfig.min_staff_count != null){
            String[] minStaffName = alarmConfig.min_staff_count.getStringRange();
            Integer[] minSTaffValue = alarmConfig.min_staff_count.getIntRange();

            // Same rule as level: a value of 0 or no name list hides the row, yet
            // saveAlarmSettings still copies whatever payload this row last held.
            if (alarmConfig.min_staff_count.v != 0 && minStaffName != null){
                int select = alarmConfig.min_staff_count.getSelect();
                minStaffCountMenu.data = new EnumModel(select, minStaffName, minSTaffValue);
                minStaffCountMenu.key = minStaffCountMenu.data.selectedItem;
                minStaffCountMenu.payload = minSTaffValue[select];
                menus.add(minStaffCountMenu);
            }
        }

        //睡眠检测
        if (alarmConfig.sleep_detect != null){
            sleepDetectMenu.setChecked(alarmConfig.sleep_detect.v == 1);
            menus.add(sleepDetectMenu);
        }

        //方框检测
        if (alarmConfig.detection_box != null){
            detectionBoxMenu.setChecked(alarmConfig.detection_box.v == 1);
            menus.add( detectionBoxMenu);
        }

        //检测区域配置
        if (alarmConfig.mpoint_area != null){
            menus.add(areaMenu);
        }

        //普通联动
        ObjectModel normalLinkModel = alarmConfig.normal_link;
        if (normalLinkModel != null && normalLinkModel.v != null) {
            // The link value arrives as a generic JSON object and is converted to a typed
            // NormalLink kept in the static field.
            JSONObject normalLinkV = (JSONObject) normalLinkModel.v;
            normalLink = normalLinkV.toJavaObject(NormalLink.class);

            ObjectArrayModel timeList = normalLink.time_list;
            if (timeList != null && timeList.v != null) {
                // Entries of any size other than two are left null in this array; the TimeRange
                // gets zeros for its first two arguments and the start and end as the last two.
                TimeRange[] times = new TimeRange[timeList.v.length];
                //每项为[开始, 结束]两个值
                for (int time = 0; time < timeList.v.length; time++) {
                    JSONArray jsonArray = (JSONArray) timeList.v[time];
                    if (jsonArray.size() == 2) {
                        times[time] = new TimeRange(0, 0, (Integer) jsonArray.get(0), (Integer) jsonArray.get(1));
                    }
                }
                // The raw JSON arrays are replaced in place, so after this time_list.v holds
                // TimeRange objects instead of JSON arrays.
                normalLink.time_list.v = times;
            }

            menus.add(normalLinkMenu);
        }

        //灯光联动
        ObjectModel lightLinkModel = alarmConfig.light_link;
        if (lightLinkModel != null && lightLinkModel.v != null) {
            // Same conversion as the normal link, here producing the static LightLink and its
            // TimeRange list.
            JSONObject lightLinkV = (JSONObject) lightLinkModel.v;
            lightLink = lightLinkV.toJavaObject(LightLink.class);

            ObjectArrayModel timeList = lightLink.time_list;
            if (timeList != null && timeList.v != null) {
                TimeRange[] times = new TimeRange[timeList.v.length];
                for (int time = 0; time < timeList.v.length; time++) {
                    JSONArray jsonArray = (JSONArray) timeList.v[time];
                    if (jsonArray.size() == 2) {
                        times[time] = new TimeRange(0, 0, (Integer) jsonArray.get(0), (Integer) jsonArray.get(1));
                    }
                }
                lightLink.time_list.v = times;
            }


            menus.add(lightLinkMenu);
        }

        //声音联动，
        ObjectModel soundLinkModel = alarmConfig.sound_link;
        if (soundLinkModel != null && soundLinkModel.v != null) {
            // Same conversion again for the sound link and its time list.
            JSONObject soundLinkV = (JSONObject) soundLinkModel.v;
            soundLink = soundLinkV.toJavaObject(SoundLink.class);

            ObjectArrayModel timeList = soundLink.time_list;
            if (timeList != null && timeList.v != null) {
                TimeRange[] times = new TimeRange[timeList.v.length];
                for (int time = 0; time < timeList.v.length; time++) {
                    JSONArray jsonArray = (JSONArray) timeList.v[time];
                    if (jsonArray.size() == 2) {
                        times[time] = new TimeRange(0, 0, (Integer) jsonArray.get(0), (Integer) jsonArray.get(1));
                    }
                }
                soundLink.time_list.v = times;
            }

           menus.add(soundLinkMenu);
        }

        if (menus.isEmpty()) {//没有可显示的配置项，提示不支持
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

        // Runs even after the not-supported dialog, so an empty list is shown behind it.
        menuListView.setDeviceMenuList(menus);

        // Only link and area rows react to clicks, each opening a sub-screen with the play node
        // and this menu type; the enum, switch and int callbacks do nothing, as values are read
        // from the rows at save time.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type) {
                    case alarm_normal_link:
                        ChannelAlarmNormalLinkActivity.start(getActivityContext(), playNode, createMenuType());
                        break;
                    case alarm_light_link://灯光联动
                        ChannelAlarmLightLinkActivity.launch(getActivityContext(), playNode, createMenuType());
                        break;
                    case alarm_sound_link://声音联动
                        ChannelAlarmSoundLinkActivity.start(getActivityContext(), playNode, createMenuType());
                        break;

                    case alarm_diamond_area:
                        ChannelAlarmAreaActivity.start(getActivityContext(), playNode, createMenuType());
                        break;
                }
            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int index, Object enumData) {
                switch (menu.type) {

                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean isChecked) {

            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {
                switch (menu.type) {
                    case absent_duration:
                        // Only the shown label changes, e.g. text "30" shows as 30 followed by the
                        // seconds string; this callback does not touch the row's payload.
                        menu.key = text + getString(R.string.seconds);
                        menuListView.refreshItem(position);
                        break;
                }
            }

        });
    }

    /**
     * Static, so they outlive this screen; each build replaces a link only when the reply contains
     * it, otherwise the earlier object stays.
     */
    public static NormalLink normalLink;
    public static LightLink lightLink;
    public static SoundLink soundLink;
    //配置对象
    public static RespAlarmCommon alarmConfig;

    /**
     * 保存当前预览通道，视觉配置
     */
    public void saveAlarmSettings() {
        // Builds a request holding only fields that alarmConfig had; switches map to 1 for on and
        // 2 for off.
        ReqAlarmCommon reqAlarmEdit = new ReqAlarmCommon();
        // Enable is always sent, even when the reply had no enable field and its row was hidden.
        reqAlarmEdit.enable = enableMenu.checked ? 1 : 2;

        // Level is sent only when levelMenu holds a payload, which buildMenus sets only when it
        // showed the row in this or an earlier build.
        if (alarmConfig.level != null && levelMenu.payload != null) {
            reqAlarmEdit.level = levelMenu.getPayload();
        }

        if (alarmConfig.detection_box != null) {
            reqAlarmEdit.detection_box = detectionBoxMenu.checked ? 1 : 2;
        }
        if (alarmConfig.absent_duration != null) {
            // Sends the payload set by buildMenus from the reply; typed text only changes the
            // label in onTextChanged.
            reqAlarmEdit.absent_duration = absentDurationMenu.payload;
        }

        if (alarmConfig.min_staff_count != null) {
            reqAlarmEdit.min_staff_count =minStaffCountMenu.payload;
        }

        if (alarmConfig.sleep_detect != null) {
            reqAlarmEdit.sleep_detect = sleepDetectMenu.checked ? 1 : 2;

        }

        Logger.debug(createMenuType().name(), reqAlarmEdit.toString());
        sendSetting(reqAlarmEdit, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                hideLoading();
            }

            @Override
            public void onSuccess(DevResponse value) {
                hideLoading();
                Logger.debug(logTag, menuType.name() + ":" + value.responseJson + "   " + value.ret);
                // A reply that fails to parse shows a plain failure; a result other than 1 shows
                // the failure text with the result code appended, e.g. 0.
                VMyCam1214SetRespV2 setResult = JSON.parseObject(value.responseJson, VMyCam1214SetRespV2.class);
                if (setResult == null) {
                    showErrorToast(getString(R.string.send_command_failed));
                    return;
                }

                if (setResult.getResult() == 1) {
                    showSuccessToast(R.string.modify_s_success);
                } else {
                    showErrorToast(getString(R.string.send_command_failed) + setResult.getResult());
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        // The base class's loading step runs first, then the device query that leads to
        // buildMenus.
        super.onLoadData();
        requestAlarmState();
    }

    @Override
    public void initMenus(Bundle savedInstanceState) {
        super.initMenus(savedInstanceState);
        // Shows the title button that saves; the ten row menus below are created here once, before
        // any build uses them.
        setTitleButtonVisible(true);

        enableMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this, MenuType.alarm_enable);
        levelMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.alarm_level);
        absentDurationMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.absent_duration);
        minStaffCountMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.min_staff_count);
        detectionBoxMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.detection_box);
        sleepDetectMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.sleep_detect);

        areaMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.alarm_diamond_area);
        normalLinkMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.alarm_normal_link);
        lightLinkMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.alarm_light_link);
        soundLinkMenu = new DeviceMenu<>(ChannelAlarmAbsentActivity.this,MenuType.alarm_sound_link);

    }

    /**
     * Called by the view binding for the title button; saving is skipped while alarmConfig is
     * null, that is before a usable reply or after one lacked the block.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                if (alarmConfig == null) {
                    return;
                }
                saveAlarmSettings();
                break;
        }
    }


}
