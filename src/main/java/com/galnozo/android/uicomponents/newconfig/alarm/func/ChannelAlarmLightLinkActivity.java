/*
 * Edits the light-link settings of one channel alarm. `launch` puts the menu type in the intent,
 * and `createMenuType` uses it to take the `LightLink` object held by the matching alarm screen.
 * `initMenus` then creates the rows, and `buildMenus` fills them from that object. A schedule
 * comes either as a week list with daily ranges or as a per-day time plan, and `buildMenus` and
 * `saveSettings` take the same branch. On success the title button's save writes the sent values
 * back into that same `LightLink`.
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
import com.galnozo.android.uicomponents.newconfig.model.LightLink;
import com.galnozo.android.uicomponents.newconfig.model.TimeTypeMode;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCommon;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqLightLink;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger;

import schedule.TimeRange;
import schedule.WeekSchedule;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

/**
 * 通道报警-联动灯
 *
 */

public class ChannelAlarmLightLinkActivity extends DeviceCommonActivity<Object, ReqAlarmCommon, DeviceMenu.MenuType> {

    /**
     * Row objects created in `initMenus`; `buildMenus` fills them and adds only those whose config
     * field is present, and `saveSettings` reads their state back.
     */
    public DeviceMenu<Object, Boolean> enableMenu;
    public DeviceMenu<EnumModel, Integer> timeTypeMenu;
    public DeviceMenu<Object, WeekSchedule> weekMenu;
    public DeviceMenu<EnumModel, Integer> durationMenu;
    public DeviceMenu<EnumModel, Integer> recordWeekMenu;
    public DeviceMenu<Object, List<TimeRange>> timePlanMenu;

    /**
     * Same object as the static field of the alarm screen chosen in `createMenuType`, not a copy,
     * so writes in `saveSettings` reach that screen; stays null for any menu type not handled
     * there.
     */
    public LightLink lightLink;

    /**
     * Used in time-plan mode only: keys 1 to 7, each the editable list of that day's ranges,
     * flattened into the request by `saveSettings`.
     */
    public Map<Integer, List<TimeRange>> sectionsByWeek = new HashMap<>();

    public int selectedWeek = 1; // 当前选择的星期几，从1开始(而不是从0开始)

    /**
     * The "MenuType" extra is what `createMenuType` reads to choose which alarm's `LightLink` this
     * screen edits.
     */
    public static void launch(Context context, VMyCam1214PlayNode node, DeviceMenu.MenuType menuType) {
        Intent intent = new Intent(context, ChannelAlarmLightLinkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("MenuType", menuType);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        // A type not handled below leaves `lightLink` null, so `buildMenus` adds no rows and the
        // title button does nothing.
        DeviceMenu.MenuType menuType = (DeviceMenu.MenuType)getIntent().getSerializableExtra("MenuType");
        if (menuType == DeviceMenu.MenuType.ch_alarm_motion) {
            lightLink = ChannelAlarmMotionActivity.lightLinkConfig;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_block) {
            lightLink = ChannelAlarmBlockActivity.lightLink;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_areain) {
            lightLink = ChannelAlarmAreaInActivity.lightLink;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vparking) {
            lightLink = ChannelAlarmVparkingActivity.lightLinkConfig;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_vretrograde) {
            lightLink = ChannelAlarmVRetroGradeActivity.lightLinkConfig;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_absent) {
            lightLink = ChannelAlarmAbsentActivity.lightLink;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_staying) {
            lightLink = ChannelAlarmStayingActivity.lightLinkConfig;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_boundary) {
            lightLink = ChannelAlarmBoundaryActivity.currentLightLink;
        } else if (menuType == DeviceMenu.MenuType.ch_alarm_human) {
            lightLink = ChannelAlarmHumanActivity.lightLink;
        }
            return menuType;
    }

    public void buildMenus() {
        if (lightLink == null) return;

        // The switch is on only for stored value 1; `saveSettings` sends 1 or 2 back.
        if (lightLink.enable != null) {
            enableMenu.setChecked(lightLink.enable.v == 1);
            menus.add(enableMenu);
        }

        if (lightLink.time_type != null) {
            String[] timeTypeList = TimeTypeMode.getTimeTypeMode(this, lightLink.time_type.getIntRange());

            Integer[] intrange = lightLink.time_type.getIntRange();
            int value = lightLink.time_type.v;
            // A time type of 0 or below, or a missing range, hides the menu; saveSettings then
            // leaves the time type out of the request.
            if (value > 0 && intrange != null && timeTypeList != null) {
                // The payload is the range entry at the selected position, e.g. range {1,2,3} and
                // position 2 give 3, and that value is what `saveSettings` sends.
                int position = lightLink.time_type.getSelect();
                timeTypeMenu.data = new EnumModel(position, timeTypeList, intrange);
                timeTypeMenu.key = timeTypeMenu.data.selectedItem;
                timeTypeMenu.payload = intrange[position];

                menus.add(timeTypeMenu);
            }
        }

        if (lightLink.time_list != null && lightLink.time_list.v != null &&
                lightLink.week_list != null && lightLink.week_list.v != null) {
            WeekSchedule weekSchedule = new WeekSchedule();
            // 星期从1开始，转换为数组下标
            int[] workWeekSchedule = new int[7];
            // Days 1 to 7 become flags at index 0 to 6, e.g. week_list {1,3} gives
            // {1,0,1,0,0,0,0}.
            for (int i = 0; i < lightLink.week_list.v.length; i++) {
                workWeekSchedule[lightLink.week_list.v[i] - 1] = 1;
            }
            weekSchedule.weekFlags = workWeekSchedule;

            // The ranges go into a new list, so menu edits change the list rather than the stored
            // array.
            TimeRange[] timeRanges = (TimeRange[])lightLink.time_list.v;
            List<TimeRange> timeListSection = new ArrayList<>(4);
            timeListSection.addAll(Arrays.asList(timeRanges));
            weekSchedule.timeRanges = timeListSection;
            weekMenu.setPayload(weekSchedule);

            // The week picker starts visible only when time type 3 is stored; `onEnumSelected`
            // adds or removes it after that.
            if (lightLink.time_type != null && lightLink.time_type.v == 3) {
                menus.add(weekMenu);
            }

        } else if (lightLink.time_plan != null && lightLink.time_plan.v != null) {
            TimeRange[] timePlanValues = (TimeRange[])lightLink.time_plan.v;
            String[] list = getResources().getStringArray(R.array.weeks);
            // Day values 1 to 7 pair with the weeks string array; position 0, day 1, is selected
            // first, matching `selectedWeek`.
            Integer[] intList = new Integer[] {1,2,3,4,5,6,7};
            recordWeekMenu.data = new EnumModel(0, list, intList);
            recordWeekMenu.key = recordWeekMenu.data.selectedItem;
            recordWeekMenu.payload = intList[0];
            menus.add(recordWeekMenu);

            menus.add(new DeviceMenu(this, DeviceMenu.MenuType.title_item, getString(R.string.time_section)));

            // Every day gets a list up front, so a day with no stored ranges still has an empty
            // list to edit.
            for (int i = 0; i < 7; i++) {
                Integer week = intList[i];
                sectionsByWeek.put(week, new ArrayList<TimeRange>());
            }

            if (lightLink.time_plan != null) {
                for (TimeRange period : timePlanValues) {
                    int week = period.week;
                    // A range whose week is outside 1 to 7 has no list and is dropped; the rest
                    // are copied, so edits leave the stored array alone.
                    if (sectionsByWeek.containsKey(week)) {
                        List<TimeRange> sectionList = sectionsByWeek.get(week);
                        if (sectionList != null) {
                            sectionList.add(new TimeRange(period.index, period.week, period.start, period.end));
                        }
                    }
                }

                // The row holds the map's own list for the chosen day, not a copy, so that list is
                // what `saveSettings` later collects.
                timePlanMenu.payload = sectionsByWeek.get(selectedWeek);
                refreshTimePlanMenu();
                menus.add(timePlanMenu);
            }
        }


        if (lightLink.alarm_duration != null) {
            String[] list = lightLink.alarm_duration.getStringRange();
            Integer[] intrange = lightLink.alarm_duration.getIntRange();
            int value = lightLink.alarm_duration.v;
            // As with the time type, a value of 0 or below hides the row.
            if (value > 0 && intrange != null && list != null) {
                int position = lightLink.alarm_duration.getSelect();
                durationMenu.data = new EnumModel(position, list, intrange);
                durationMenu.key = durationMenu.data.selectedItem;
                durationMenu.payload = intrange[position];
                menus.add(durationMenu);
            }
        }

        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int id, DeviceMenu menu, boolean checked) {

            }

            @Override
            public void onIntValueChanged(int id, DeviceMenu menu, int value) {

            }

            @Override
            public void onEnumSelected(int id, DeviceMenu menu, int position, Object payload) {
                if (menu.type == DeviceMenu.MenuType.alarm_normal_link_time) {
                    // Choosing position 2 in the time-type row shows the week picker, and any
                    // other choice removes it; the list is then reset so the change shows.
                    if (position == 2) {
                        // Puts the week picker right below the time-type row, once only.
                        if (!menus.contains(weekMenu)) menus.add(id + 1, weekMenu);
                    } else {
                        menus.remove(weekMenu);
                    }
                    menuListView.setDeviceMenuList(menus);
                } else if (menu.type == DeviceMenu.MenuType.record_week) {
                    // Positions 0 to 6 map to days 1 to 7, and the time-plan row is pointed at
                    // that day's list.
                    selectedWeek = position+1;
                    refreshTimePlanMenu();
                    menuListView.refresh();
                }
            }

            @Override
            public void onItemClicked(int id, DeviceMenu menu) {

            }

            @Override
            public void onTextChanged(int id, DeviceMenu menu, String msg) {

            }
        });
    }

    /**
     * Builds a `ReqLightLink` only for fields the stored config has, sends it, and on result 1
     * copies the sent values into `lightLink`.
     */
    public void saveSettings() {
        final ReqAlarmCommon request = new ReqAlarmCommon();
        final ReqLightLink linkRequest = new ReqLightLink();
        if (lightLink.enable != null) {
            // 1: 开启, 2: 关闭
            linkRequest.enable = enableMenu.checked ? 1 : 2;
        }

        // Collects the ranges sent in either mode, for the local update after success.
        List<TimeRange> sections = new ArrayList<>();
        if (lightLink.time_list != null && lightLink.time_list.v != null &&
                lightLink.week_list != null && lightLink.week_list.v != null) {
            WeekSchedule weekSchedule = weekMenu.getPayload();
            int[] wschdule = weekSchedule.weekFlags;
            List<Integer> weekList = new ArrayList<>(7);
            // Flags go back to 1-based days, e.g. {0,1,0,0,0,0,1} gives week_list {2,7}.
            for (int i = 0; i < wschdule.length; i++) {
                if (wschdule[i] == 1) weekList.add(i+1);
            }
            int[] array = new int[weekList.size()];
            for (int i = 0; i < weekList.size(); i++) {
                array[i] = weekList.get(i);
            }
            linkRequest.week_list = array;
            sections = weekSchedule.timeRanges;
            // 固定为4个时间段
            int[][] timeSection = new int[4][2];
            for (int i = 0; i < sections.size(); i++) {
                timeSection[i] = new int[2];
                timeSection[i][0] = sections.get(i).start;
                timeSection[i][1] = sections.get(i).end;
            }
            linkRequest.time_list = timeSection;
        } else if (lightLink.time_plan != null && lightLink.time_plan.v != null) {
            // Sums the ranges over all days first to size the array, then flattens them, setting
            // each range's week from its list's position in the values order before `toArray`.
            List<List<TimeRange>> section7s = new ArrayList<>(sectionsByWeek.values());
            int totalSection = 0;
            for (int i = 0; i < section7s.size(); i++) {
                totalSection += section7s.get(i).size();
            }
            int[][] timePlan = new int[totalSection][];
            int index = 0;
            for (int w = 0; w < section7s.size(); w++) {
                List<TimeRange> sectionsOfWeek = section7s.get(w);
                for (int i = 0; i < sectionsOfWeek.size(); i++) {
                    TimeRange tr = sectionsOfWeek.get(i);
                    tr.week = w+1;
                    timePlan[index++] = tr.toArray();
                    sections.add(tr);
                }
            }
            linkRequest.time_plan = timePlan;
        }
        // The time type is sent only when `buildMenus` added its row, that is when the stored
        // value was above 0.
        final boolean sendTimeType = lightLink.time_type != null && menus.contains(timeTypeMenu);
        if (sendTimeType) {
            linkRequest.time_type = timeTypeMenu.payload;
        }
        if (lightLink.alarm_duration != null) {
            linkRequest.alarm_duration = durationMenu.payload;
        }

        request.light_link = linkRequest;
        Logger.log(menuType.name(), request.toString());

        // A final copy, so the callback can reach the sent ranges.
        final List<TimeRange> finalSections = sections;
        sendSetting(request, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse d) {
                dismissLoading();
                Logger.log(tag, menuType.name() + ":"+d.responseJson + "   " + d.ret);
                // A null parse result and a result other than 1 both show a failure message, the
                // second with the code appended.
                VMyCam1214SetRespV2 ret = JSON.parseObject(d.responseJson, VMyCam1214SetRespV2.class);
                if (ret != null) {
                    if (ret.getResult() == 1) {
                        // Copies the sent values into the shared `LightLink`, so the alarm screen
                        // holding it shows the saved state without reloading.
                        if (sendTimeType) {
                            lightLink.time_type.v = linkRequest.time_type;
                        }
                        if (lightLink.week_list != null) {
                            lightLink.week_list.v = linkRequest.week_list;
                        }
                        if (lightLink.enable != null) {
                            lightLink.enable.v = linkRequest.enable;
                        }
                        if (lightLink.alarm_duration != null) {
                            lightLink.alarm_duration.v = linkRequest.alarm_duration;
                        }
                        // With no ranges the stored list is emptied too, so clearing every range
                        // clears it locally.
                        if (linkRequest.time_list != null || linkRequest.time_plan != null) {
                            // New `TimeRange` objects, so later edits in this screen don't change
                            // the stored config until it is saved again.
                            TimeRange[] timeRanges = new TimeRange[finalSections.size()];
                            for (int i = 0; i < finalSections.size(); i++) {
                                timeRanges[i] = new TimeRange(
                                        finalSections.get(i).index,
                                        finalSections.get(i).week,
                                        finalSections.get(i).start,
                                        finalSections.get(i).end
                                );
                            }
                            if (lightLink.time_list != null)
                                lightLink.time_list.v = timeRanges;
                            else if (lightLink.time_plan != null)
                                lightLink.time_plan.v = timeRanges;
                        }
                        showToast(R.string.modify_s_success);
                    } else {
                        showMessage(getString(R.string.send_command_failed)+ret.getResult());
                    }
                } else {
                    showMessage(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer i) {
                // An error only hides the loading indicator; `lightLink` keeps its old values.
                dismissLoading();
            }
        });
    }

    /**
     * Points the time-plan row at the list for `selectedWeek`; in week-list mode there is no time
     * plan and nothing changes.
     */
    public void refreshTimePlanMenu() {
        if (lightLink.time_plan != null) {
            timePlanMenu.payload = sectionsByWeek.get(selectedWeek);
        }
    }

    /**
     * Reached through the view binding's click on the title button; `lightLink` must be set, since
     * `saveSettings` reads it without a check.
     */
    public void onViewClicked2(View view) {
        if (view.getId() == R.id.id_title_btn && lightLink != null) {
            saveSettings();
        }
    }

    @Override
    public void initMenus() {
        // The row objects must exist before `buildMenus`, which fills them in and adds them to the
        // list.
        super.initMenus();
        enableMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_enable);
        timeTypeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link_time);
        weekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_link_week);
        durationMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_duration);
        recordWeekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.record_week);
        timePlanMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.alarm_normal_time_plan);

        buildMenus();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The title button is the save action and is routed to `onViewClicked2`.
        setTitleButtonVisible(true);
        if (titleView != null) {
            titleView.setText(getString(DeviceMenu.MenuType.alarm_light_link.showNameRes));
        }
    }

}
