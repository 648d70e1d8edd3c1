/*
 * Edits the common alarm-linkage settings of one channel alarm. The alarm type in the launch
 * intent picks which alarm screen's static NormalLink object is used, and setupMenus builds a menu
 * only for each field that object carries. saveSettings reads the menus back into a ReqNormalLink
 * wrapped in a ReqAlarmCommon. Schedules come in two forms: a whole-week form (week_list plus
 * time_list) edited through one week menu, or a per-day form (time_plan) split into
 * sectionsByWeekday and shown one weekday at a time. When the device replies with result 1, the
 * same NormalLink object is updated in place, so the alarm screen that owns it sees the new
 * values.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAbsentActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmAreaInActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBlockActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmBoundaryActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmHumanActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmMotionActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmStayingActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVRetroGradeActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.ChannelAlarmVparkingActivity;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.NormalLink;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.TimeTypeMode;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqNormalLink;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.ApiCallbacks;
import app.log.Logger;

import schedule.TimeRange;
import schedule.WeekSchedule;

import top.kdzn.vmycam.android.R;

/**
 * 通道告警详情--常用联动
 */

public class ChannelAlarmNormalLinkActivity extends DeviceCommonActivity<Object, ReqAlarmCommon,DeviceMenu.MenuType> {

    /**
     * Passes the node and alarm type as serializable extras; a type not checked in createMenuType
     * leaves normalLink null, so no menus are built and nothing is saved.
     */
    public static void start(Context ctx, VMyCam1214PlayNode node, DeviceMenu.MenuType type) {
        Intent intent = new Intent(ctx, ChannelAlarmNormalLinkActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        b.putSerializable("MenuType", type);
        intent.putExtras(b);
        ctx.startActivity(intent);
    }
    /**
     * 时间选项
     */
    public DeviceMenu<EnumModel, Integer> timeTypeMenu;
    /**
     * 周选项
     */
    public DeviceMenu<Object, WeekSchedule> weekMenu;
    /**
     * 录像计划
     */
    public DeviceMenu<EnumModel, Integer> recordWeekMenu;
    /**
     * 时段集合
     */
    public DeviceMenu<Object, List<TimeRange>> timePlanMenu;
    /**
     * 云台启用
     */
    public DeviceMenu<Object, Boolean> ptzEnableMenu;
    /**
     * 预置位
     */
    public DeviceMenu<EnumModel, Integer> presetNoMenu;

    /**
     * The linkage config being edited; it is the very object held in a static field of the alarm
     * screen chosen by the menu type, so writes after a successful save change that screen's state
     * too.
     */
    public NormalLink normalLink;

    //记录每一天的时段集合
    public Map<Integer, List<TimeRange>> sectionsByWeekday  = new HashMap<>();
    //当前选中的天
    public int selectedWeekday = 1;

    /**
     * Reads the type written by start and binds normalLink as a side effect; an unlisted or
     * missing type is returned as-is with normalLink left null.
     */
    @Override
    public DeviceMenu.MenuType createMenuType() {
        DeviceMenu.MenuType type = (DeviceMenu.MenuType) getIntent().getSerializableExtra("MenuType");
        if (type == DeviceMenu.MenuType.ch_alarm_motion) {
            normalLink = ChannelAlarmMotionActivity.normalLinkConfig;
        } else if (type == DeviceMenu.MenuType.ch_alarm_block) {
            normalLink = ChannelAlarmBlockActivity.normalLink;
        } else if (type == DeviceMenu.MenuType.ch_alarm_areain) {
            normalLink = ChannelAlarmAreaInActivity.normalLink;
        } else if (type == DeviceMenu.MenuType.ch_alarm_vparking) {
            normalLink = ChannelAlarmVparkingActivity.normalLinkConfig;
        } else if (type == DeviceMenu.MenuType.ch_alarm_vretrograde) {
            normalLink = ChannelAlarmVRetroGradeActivity.normalLinkConfig;
        } else if (type == DeviceMenu.MenuType.ch_alarm_absent) {
            normalLink = ChannelAlarmAbsentActivity.normalLink;
        } else if (type == DeviceMenu.MenuType.ch_alarm_staying) {
            normalLink = ChannelAlarmStayingActivity.normalLinkConfig;
        } else if (type == DeviceMenu.MenuType.ch_alarm_boundary) {
            normalLink = ChannelAlarmBoundaryActivity.currentNormalLink;
        } else if (type == DeviceMenu.MenuType.ch_alarm_human) {
            normalLink = ChannelAlarmHumanActivity.normalLink;
        }
        return type;
    }

    /**
     * Relies on normalLink from createMenuType and the menu objects from initMenus; a device that
     * omits a field gets no menu for it, and with normalLink null nothing is added and no listener
     * is set.
     */
    public void setupMenus() {
        if (normalLink == null) {
            return;
        }
        if (normalLink.time_type != null) {
            String[] contents = TimeTypeMode.getTimeTypeMode(this, normalLink.time_type.getIntRange());
            Integer[] values = normalLink.time_type.getIntRange();
            // A time_type value of 0 or less hides the menu, and saveSettings then sends the
            // device's own value back.
            if (normalLink.time_type.v > 0 && values != null && contents != null) {
                // getSelect gives a position within the range, used both as the enum selection and
                // to index values for the payload.
                int select = normalLink.time_type.getSelect();
                timeTypeMenu.data = new EnumModel(select, contents, values);
                timeTypeMenu.key = timeTypeMenu.data.selectedItem;
                timeTypeMenu.payload = values[select];
                menus.add(timeTypeMenu);
            }
        }
        if (normalLink.time_list != null && normalLink.time_list.v != null && normalLink.week_list != null && normalLink.week_list.v != null) {//全周时间段
            WeekSchedule schedule = new WeekSchedule();
            // Converts 1-based weekday numbers into seven flags, e.g. week_list {1,3} gives
            // [1,0,1,0,0,0,0], so each value must lie in 1 to 7.
            int[] days = new int[7];
            for (int i = 0; i < normalLink.week_list.v.length; i++) {
                days[normalLink.week_list.v[i] - 1] = 1;
            }
            schedule.weekFlags = days;
            TimeRange[] segments = (TimeRange[]) normalLink.time_list.v;
            // A new list, so adding or removing ranges through the menu does not touch the array
            // held in normalLink.
            List<TimeRange> ranges = new ArrayList<>(4);
            ranges.addAll(Arrays.asList(segments));
            schedule.timeRanges = ranges;
            // The payload is set even when the menu stays hidden so saveSettings can still read
            // it; at load the menu shows only when time_type is 3, and later the time menu
            // listener shows or hides it.
            weekMenu.setPayload(schedule);
            if (normalLink.time_type != null && normalLink.time_type.v == 3) {
                menus.add(weekMenu);
            }

        } else if (normalLink.time_plan != null && normalLink.time_plan.v != null) {//按天计划
            //生成时间段集合
            TimeRange[] timeSections = (TimeRange[]) normalLink.time_plan.v;
            String[] contents = getResources().getStringArray(R.array.weeks);
            Integer[] values = new Integer[]{1, 2, 3, 4, 5, 6, 7};

            // The weekday picker starts on its first entry, matching selectedWeekday's initial 1;
            // values 1 to 7 are the keys of sectionsByWeekday.
            recordWeekMenu.data = new EnumModel(0, contents, values);
            recordWeekMenu.key = recordWeekMenu.data.selectedItem;
            recordWeekMenu.payload = values[0];
            menus.add(recordWeekMenu);
            menus.add(new DeviceMenu(this, DeviceMenu.MenuType.title_item, getString(R.string.time_section)));

            // 初始化每天的时段集合
            for (int i = 0; i < 7; i++) {
                // Every weekday gets an empty list first, so a day without ranges still has a list
                // to show and edit rather than null.
                sectionsByWeekday.put(values[i], new ArrayList<>());
            }
            //把时段加入对应天列表
            if (normalLink.time_plan != null) {
                // Ranges are filed by their own week field and a week outside 1 to 7 is dropped;
                // the copies keep menu edits apart from normalLink until a save succeeds.
                for (TimeRange seg : timeSections) {
                    if (sectionsByWeekday.containsKey(seg.week)) {
                        List<TimeRange> segments = sectionsByWeekday.get(seg.week);
                        if (segments != null) {
                            segments.add(new TimeRange(seg.index,seg.week,seg.start,seg.end));
                        }
                    }
                }
                // The payload is the live list for the selected day, so edits made through the
                // menu land directly in sectionsByWeekday.
                timePlanMenu.payload = sectionsByWeekday.get(selectedWeekday);
                refreshTimePlanMenu();
                menus.add(timePlanMenu);
            }
        }
        if (normalLink.ptz_enable != null) {
            // The device uses 1 for enabled; saveSettings writes 2 for disabled.
            ptzEnableMenu.checked = normalLink.ptz_enable.v == 1;
            menus.add(ptzEnableMenu);
        }

        if (normalLink.preset_no != null) {
            String[] contents = normalLink.preset_no.getStringRange();
            Integer[] values = normalLink.preset_no.getIntRange();
            // As with time_type, a preset_no of 0 or less leaves the menu out, and saveSettings
            // then sends no preset.
            if (normalLink.preset_no.v > 0 && values != null && contents != null) {
                int select = normalLink.preset_no.getSelect();
                presetNoMenu.data = new EnumModel(select, contents, values);
                presetNoMenu.key = presetNoMenu.data.selectedItem;
                presetNoMenu.payload = values[select];
                presetNoMenu.setSelected(true);
                menus.add(presetNoMenu);
            }
        }
        menuListView.setDeviceMenuList(menus);
        // Only enum selections are handled; the other callbacks do nothing.
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onIntValueChanged(int index, DeviceMenu item, int value) {

            }

            @Override
            public void onSwitchChanged(int index, DeviceMenu item, boolean isChecked) {

            }

            @Override
            public void onEnumSelected(int index, DeviceMenu item, int select, Object value) {
                if (item.type == DeviceMenu.MenuType.alarm_normal_link_time) {
                    // Position 2 is taken as the per-week option; the week menu goes directly
                    // below the time menu, once only.
                    if (select == 2) {
                        if (!menus.contains(weekMenu)) menus.add(index + 1, weekMenu);
                    } else {
                        menus.remove(weekMenu);
                    }
                    menuListView.setDeviceMenuList(menus);
                } else if (item.type == DeviceMenu.MenuType.record_week) {
                    // Enum positions are zero-based while weekday keys start at 1, so position 2
                    // selects weekday 3; a redraw is enough because the menu list itself is
                    // unchanged.
                    selectedWeekday = select + 1;
                    refreshTimePlanMenu();
                    menuListView.refresh();

                }
            }

            @Override
            public void onItemClicked(int index, DeviceMenu item) {

            }

            @Override
            public void onTextChanged(int index, DeviceMenu item, String content) {

            }
        });
    }

    /**
     * Fills only fields the device reported, so absent fields stay unset, and sends the schedule
     * in the same form it was read in, whole-week or per-day.
     */
    public void saveSettings() {
        ReqAlarmCommon req1 = new ReqAlarmCommon();
        ReqNormalLink req = new ReqNormalLink();
        List<TimeRange> segments = new ArrayList<>();
        if (normalLink.ptz_enable != null) {
            req.ptz_enable = ptzEnableMenu.checked ? 1 : 2;
        }
        if (normalLink.preset_no != null && normalLink.preset_no.v > 0) {
            req.preset_no = presetNoMenu.getPayload();
        }
        if (normalLink.time_list != null && normalLink.time_list.v != null && normalLink.week_list != null && normalLink.week_list.v != null) {//全周时间段
            WeekSchedule schedule = weekMenu.getPayload();//当前选择的周
            int[] days = schedule.weekFlags;
            // Turns the seven flags back into 1-based weekday numbers, e.g. [0,1,0,0,0,0,1] gives
            // {2,7}.
            List<Integer> daysChecked = new ArrayList<>(7);
            for (int i = 0; i < days.length; i++) {
                if (days[i] == 1) {
                    daysChecked.add(i + 1);
                }
            }

            int[] daysArray = new int[daysChecked.size()];
            for (int i = 0; i < daysChecked.size(); i++) {
                daysArray[i] = daysChecked.get(i);
            }
            req.week_list = daysArray;

            segments = schedule.timeRanges;

            // The whole-week form sends four start-end pairs; slots past the edited ranges stay
            // {0,0}.
            int[][] lists = new int[4][2];
            for (int i = 0; i < segments.size(); i++) {
                lists[i] = new int[]{segments.get(i).start, segments.get(i).end};
            }
            req.time_list = lists;

        } else if (normalLink.time_plan != null && normalLink.time_plan.v != null) {
            // Flattens every day's list into one array, overwriting each range's week with its
            // list's position in values() plus one; the same range objects are collected in
            // segments for the local update after success.
            List<List<TimeRange>> allSegments = new ArrayList<>(sectionsByWeekday.values());
            int sectionCount = 0;
            for (int i = 0; i < allSegments.size(); i++) {
                sectionCount += allSegments.get(i).size();
            }
            // One row per range across all days, e.g. two ranges on one day and one on another
            // give three rows.
            int[][] lists = new int[sectionCount][];  //所有的时段
            int index = 0;
            for (int i = 0; i < allSegments.size(); i++) {
                List<TimeRange> segms = allSegments.get(i);
                for (int j = 0; j < segms.size(); j++) {
                    TimeRange range = segms.get(j);
                    range.week = i + 1;
                    lists[index] = range.toArray();
                    index += 1;
                    segments.add(range);
                }
            }

            req.time_plan = lists;
        }
        if (normalLink.time_type != null) {
            req.time_type = timeTypeMenu.payload != null ? timeTypeMenu.payload.intValue() : normalLink.time_type.v;
        }
        req1.normal_link = req;

        Logger.log(menuType.name(), req1.toString());
        // A final local lets the anonymous callback read the ranges that were sent.
        List<TimeRange> finalSegments = segments;
        // hideLoading runs on both paths; local state changes only when the reply parses and its
        // result is 1.
        sendSetting(req1, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                hideLoading();
                Logger.log(logTag, menuType.name() + ":" + result.responseJson + "   " + result.ret);
                VMyCam1214SetRespV2 m = JSON.parseObject(result.responseJson, VMyCam1214SetRespV2.class);
                if (m != null) {
                    // Any other result is appended to the failure message, and normalLink keeps
                    // its old values.
                    if (m.getResult() == 1) {
                        if (normalLink.time_type != null) {
                            normalLink.time_type.v = req.time_type;
                        }
                        if (normalLink.week_list != null) {
                            normalLink.week_list.v = req.week_list;
                        }
                        if (normalLink.ptz_enable != null) {
                            normalLink.ptz_enable.v = req.ptz_enable;
                        }
                        if (normalLink.preset_no != null) {
                            normalLink.preset_no.v = req.preset_no;
                        }
                        // Whenever ranges were sent they replace the old ones, so clearing every
                        // range clears them locally too.
                        if (req.time_list != null || req.time_plan != null) {
                            // Fresh copies keep later menu edits from altering normalLink;
                            // time_list wins when both fields exist, matching the branch order
                            // used when sending.
                            TimeRange[] ss = new TimeRange[finalSegments.size()];
                            for (int i = 0; i < ss.length; i++) {
                                ss[i] = new TimeRange(finalSegments.get(i).index,finalSegments.get(i).week,finalSegments.get(i).start,finalSegments.get(i).end);
                            }
                            if (normalLink.time_list != null) {
                                normalLink.time_list.v = ss;
                            } else {
                                if (normalLink.time_plan != null) {
                                    normalLink.time_plan.v = ss;
                                }
                            }
                        }
                        showToastRes(R.string.modify_s_success);
                    } else {
                        showToastText(getString(R.string.send_command_failed) + m.getResult());
                    }
                } else {
                    showToastText(getString(R.string.send_command_failed));

                }
            }

            @Override
            public void onError(Integer result) {
                hideLoading();
            }
        });
    }

    /**
     * Does nothing in the whole-week form, where time_plan is absent.
     */
    public void refreshTimePlanMenu() {
        if (normalLink.time_plan != null) {
            timePlanMenu.payload = sectionsByWeekday.get(selectedWeekday);
        }
    }

    /**
     * Bound to the title button by the view binding; without a config there is nothing to send.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn) {
            if (normalLink != null) {
                saveSettings();
            }
        }
    }

    /**
     * The menu objects must exist before setupMenus fills them, so they are created after the base
     * initialisation and before setupMenus runs.
     */
    @Override
    public void initMenus() {
        super.initMenus();
        timeTypeMenu = new DeviceMenu(this, DeviceMenu.MenuType.alarm_normal_link_time);
        weekMenu = new DeviceMenu(this, DeviceMenu.MenuType.alarm_normal_link_week);
        recordWeekMenu = new DeviceMenu(this, DeviceMenu.MenuType.record_week);
        timePlanMenu = new DeviceMenu(this, DeviceMenu.MenuType.alarm_normal_time_plan);
        ptzEnableMenu = new DeviceMenu(this, DeviceMenu.MenuType.ptz_enable);
        presetNoMenu = new DeviceMenu(this, DeviceMenu.MenuType.preset_no);
        setupMenus();
    }

    @Override
    public void initTitle(Bundle savedInstanceState) {
        super.initTitle(savedInstanceState);
        setTitleButtonVisible(true);
        if(titleView != null){
            titleView.setText(getString(DeviceMenu.MenuType.alarm_normal_link.showNameRes));
        }
    }
}
