/*
 * Shows and edits a device's clock settings: current time, time zone, NTP and daylight saving.
 * loadTimeConfig queries the device and, when the result is 1, keeps the time section in
 * timeConfig and passes it to initMenus. initMenus adds a row to the inherited menus list only for
 * each field the device reported, then hands the list to menuListView. Switch and enum listeners
 * insert or remove dependent rows in that same list and set it again. The sync row sends the
 * phone's current time and zone, while the title button sends the edited values read back from the
 * row fields, and a successful set stores the chosen zone offset into the response object.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.BooleanModel;
import com.galnozo.android.uicomponents.newconfig.model.DstMode;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;
import com.galnozo.android.uicomponents.newconfig.model.UTCTimeZone;
import com.galnozo.android.uicomponents.newconfig.model.Weeks;
import com.galnozo.android.uicomponents.newconfig.req.ReqTimeV2;
import com.galnozo.android.uicomponents.newconfig.req.RespTimeV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;

/**
 * The type arguments tie the shared base to the time response, the time request and the menu type
 * returned by createMenuType.
 */
public class DeviceTimeActivity extends DeviceCommonActivity<RespTimeV2, ReqTimeV2, DeviceMenu.MenuType> {
    /**
     * Null until a query succeeds, and onViewClicked2 sends nothing while it is null. initMenus
     * and its listeners work on this same object, so values written into it, such as dst_mode, are
     * still there at the next send.
     */
    public RespTimeV2 timeConfig;
    /**
     * Wall-clock millis at which the shown device time was last read or synced.
     */
    private long gmtTimeReadAt;
    //region menus
    //设备时间
    public DeviceMenu<StringModel, Object> gmtTimeMenu;
    //时区
    public DeviceMenu<EnumModel, UTCTimeZone> zoneMenu;
    /*NTP Settings*/
    public DeviceMenu<BooleanModel, Object> ntpStateMenu;
    public DeviceMenu<StringModel, String> ntpAddrMenu;
    public DeviceMenu<EnumModel, Integer> ntpIntvlMenu;
    /*Dst Settings*/
    public DeviceMenu<BooleanModel, Object> dstStateMenu;
    /**
     * Payload holds the DST mode: 1 shows the week-based start and end rows, 2 the date-based
     * ones.
     */
    public DeviceMenu<EnumModel, Integer> dstModeMenu;
    public DeviceMenu<IntArrayModel, int[]> dstStartWeekMenu;
    public DeviceMenu<IntArrayModel, int[]> dstEndWeekMenu;
    public DeviceMenu<IntArrayModel, int[]> dstStartGmtMenu;
    public DeviceMenu<IntArrayModel, int[]> dstEndGmtMenu;
    public DeviceMenu<EnumModel, Integer> dstOffsetMenu;
    //endregion

    @Override
    public DeviceMenu.MenuType createMenuType() {
        // sendTimeConfig also uses this name as the log tag for the outgoing request.
        return DeviceMenu.MenuType.time;
    }

    /**
     * Needs menuListView to exist, because it posts the clock ticker on it and installs the list
     * and listeners at the end. Every row object is created up front, even for fields the device
     * omits, so the listeners can insert rows later. Only rows whose field is present enter menus,
     * and NTP and DST child rows enter only when their switch is on.
     */
    @SuppressLint({"DefaultLocale", "StringFormatInvalid"})
    public void initMenus(RespTimeV2 resp) {
        //初始化菜单
        gmtTimeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.gmt_time);
        zoneMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.zone_info);
        //ntp
        ntpStateMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.ntp_state);
        ntpAddrMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.ntp_addr);
        ntpIntvlMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.ntp_intvl);
        //dst设置
        dstStateMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_state);
        dstModeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_mode);
        dstOffsetMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_offset);
        //夏令时调整时间
        dstStartWeekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_start_week);
        dstEndWeekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_end_week);
        dstStartGmtMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_start_gmt);
        dstEndGmtMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.dst_end_gmt);

        // 同步当前时间
        menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.sync_time).setSpan(R.drawable.devcfg_sync));
        //设备当前时间
        if (resp.gmt_time != null) {
            final long now = System.currentTimeMillis();
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // gmt_offset is in minutes. 480 gives ofst / 60 = 8 and ofst % 60 = 0, so +08:00. -330
            // gives -5 and -30, so both parts keep the negative sign, as ZoneOffset requires.
            int ofst = resp.gmt_offset.v;
            TimeZone timeZone = TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.ofHoursMinutes(ofst / 60, ofst % 60)).getZone());
            formatter.setTimeZone(timeZone);
            // gmt_time is in seconds, so it is scaled by 1000 for Date. It is shown in the
            // device's zone, not the phone's.
            gmtTimeMenu.key = formatter.format(new Date(1000 * resp.gmt_time.v));
            gmtTimeReadAt = now;

            // Ticks the shown clock forward from the device time by the wall-clock time elapsed
            // since the last read or sync. It redraws item 1, which is the clock row only because sync_time is
            // always added at index 0. The loop ends only when menuListView becomes null.
            menuListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (menuListView != null) {
                        long cur = System.currentTimeMillis();
                        // The offset is read again on every tick, so once a successful set writes
                        // a new offset into resp, the shown clock moves to that zone without
                        // rebuilding the menus.
                        int ofst = resp.gmt_offset.v;
                        TimeZone timeZone = TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.ofHoursMinutes(ofst / 60, ofst % 60)).getZone());
                        formatter.setTimeZone(timeZone);
                        // Example: 1.5 s after the read, 1500 ms are added to the device time. The
                        // pattern has no fraction field, so the half second is dropped.
                        gmtTimeMenu.key = formatter.format(new Date(1000 * resp.gmt_time.v + (cur - gmtTimeReadAt)));
                        menuListView.refreshItem(1);
                        // After the first run at 200 ms, the runnable reschedules itself every 400
                        // ms.
                        menuListView.postDelayed(this, 400);
                    }
                }
            }, 200);
            menus.add(gmtTimeMenu);
        }

        //设置时区
        if (resp.gmt_offset != null) {
            String[] strings = getResources().getStringArray(R.array.time_zone);
            // The zone row is built only when the label array and the UTCTimeZone values have
            // equal length, since index i must name the same zone in both. Otherwise the zone row
            // is left out and zoneMenu.payload is not set here, so a save sends no offset.
            if (strings.length == UTCTimeZone.values().length) {
                int selectItem = 0;
                for (int i = 0; i < UTCTimeZone.values().length; i++) {
                    // If no zone matches, index 0 stays selected. If several zones share the
                    // offset, the last one wins.
                    if (resp.gmt_offset.v == UTCTimeZone.values()[i].offset) {
                        selectItem = i;
                    }
                }
                zoneMenu.data = new EnumModel(selectItem, strings, UTCTimeZone.values());
                zoneMenu.key = zoneMenu.data.selectedItem;
                zoneMenu.payload = UTCTimeZone.values()[selectItem];
                menus.add(zoneMenu);
            }
        }

        if (resp.ntp_state != null) {
            //NTP Settings--  设置服务器
            ntpStateMenu.checked = (resp.ntp_state.v == 1);
            menus.add(ntpStateMenu);
            if (resp.ntp_addr != null) {
                // sendTimeConfig reads the address back from ntpAddrMenu.key.
                ntpAddrMenu.key = ntpAddrMenu.payload = resp.ntp_addr.v;
            }
            if (resp.ntp_intvl != null) {
                // Allowed intervals arrive as strings, and each must parse as an int or
                // Integer.parseInt throws NumberFormatException. If the current value is not in
                // the range, the first entry is selected, but payload still holds the device's
                // value.
                String[] s = resp.ntp_intvl.getStringRange();
                if (s != null) {
                    int selectItem = 0;
                    Integer[] integers = new Integer[s.length];
                    for (int i = 0; i < s.length; i++) {
                        if (resp.ntp_intvl.v == Integer.parseInt(s[i])) {
                            selectItem = i;
                        }
                        integers[i] = Integer.parseInt(s[i]);
                    }
                    ntpIntvlMenu.data = new EnumModel(selectItem, s, integers);
                    ntpIntvlMenu.payload = resp.ntp_intvl.v;
                    ntpIntvlMenu.key = ntpIntvlMenu.data.selectedItem;
                }
            }

            // The address and interval rows are filled even when NTP is off, so the ntp_state
            // switch can insert them later.
            if (ntpStateMenu.checked) {
                if (resp.ntp_addr != null) menus.add(ntpAddrMenu);
                if (resp.ntp_intvl != null) menus.add(ntpIntvlMenu);
            }
        }
        if (resp.dst_state != null) {
            //Dst Settings
            dstStateMenu.checked = (resp.dst_state.v == 1);
            menus.add(dstStateMenu);

            if (resp.dst_mode != null) {
                // The mode row is filled only when the current mode is positive and both labels
                // and range exist. Otherwise payload stays null, which stops the DST switch
                // handler from adding rows and keeps dst_mode out of the request.
                String[] s = DstMode.getDstMode(this, resp.dst_mode.getIntRange());
                Integer[] integers = resp.dst_mode.getIntRange();
                if (resp.dst_mode.v > 0) {
                    if (integers != null && s != null) {
                        // getSelect gives one index into the range, used both for the shown label
                        // and for the payload.
                        int selectItem = resp.dst_mode.getSelect();
                        dstModeMenu.data = new EnumModel(selectItem, s, integers);
                        dstModeMenu.key = dstModeMenu.data.selectedItem;
                        dstModeMenu.payload = integers[selectItem];
                    }
                }
            }
            if (resp.dst_start_week != null) {
                int[] ints = resp.dst_start_week.v;
                // Each DST time row shows a formatted label in key and keeps the device's model
                // through setData. sendTimeConfig sends getData().v, not the label.
                dstStartWeekMenu.key = formatDstWeek(getDeviceContext(), ints);
                dstStartWeekMenu.setData(resp.dst_start_week);
            }
            if (resp.dst_end_week != null) {
                int[] ints = resp.dst_end_week.v;
                dstEndWeekMenu.key = formatDstWeek(getDeviceContext(), ints);
                dstEndWeekMenu.setData(resp.dst_end_week);
            }
            if (resp.dst_start_gmt != null) {
                int[] ints = resp.dst_start_gmt.v;
                dstStartGmtMenu.key = formatDstGmt(getDeviceContext(), ints);
                dstStartGmtMenu.setData(resp.dst_start_gmt);
            }
            if (resp.dst_end_gmt != null) {
                int[] ints = resp.dst_end_gmt.v;
                dstEndGmtMenu.key = formatDstGmt(getDeviceContext(), ints);
                dstEndGmtMenu.setData(resp.dst_end_gmt);
            }
            if (resp.dst_offset != null) {
                // The offset choices come from the range rg, and each label is the number followed
                // by the localized R.string.min suffix.
                Integer[] ints = resp.dst_offset.rg;
                if (ints != null && ints.length > 0) {
                    String[] s = new String[ints.length];
                    int selectItem = 0;
                    for (int i = 0; i < ints.length; i++) {
                        s[i] = ints[i] + getString(R.string.min);//MIN
                        if (ints[i] == resp.dst_offset.v) {
                            selectItem = i;
                        }
                    }
                    dstOffsetMenu.data = new EnumModel(selectItem, s, ints);
                    dstOffsetMenu.payload = resp.dst_offset.v;
                    dstOffsetMenu.key = dstOffsetMenu.data.selectedItem;
                }
            }

            // Mode 1 adds the week-based start and end rows and mode 2 the date-based ones. The
            // offset row follows in either case.
            if (dstStateMenu.checked) {
                if (resp.dst_mode != null) {
                    menus.add(dstModeMenu);
                    if (resp.dst_mode.v == 1) {
                        if (resp.dst_start_week != null) menus.add(dstStartWeekMenu);
                        if (resp.dst_end_week != null) menus.add(dstEndWeekMenu);
                    } else if (resp.dst_mode.v == 2) {
                        if (resp.dst_start_gmt != null) menus.add(dstStartGmtMenu);
                        if (resp.dst_end_gmt != null) menus.add(dstEndGmtMenu);
                    }
                }
                if (resp.dst_offset != null) menus.add(dstOffsetMenu);
            }
        }

        // The list and listeners are installed only after every row is in place, so the first draw
        // already shows the final order.
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnDateTimeSetListener((position, menu, year, month, day, hour, minute) -> {
            onDateTimeSet(position, menu, year, month, day, hour, minute);
        });
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int value, Object rawValue) {
                if (menu.type == DeviceMenu.MenuType.dst_mode) {
                    // The enum index is zero-based while modes start at 1, so index 0 selects mode
                    // 1 and index 1 selects mode 2. The new mode is also written into resp, so it
                    // stays with timeConfig.
                    dstModeMenu.payload = resp.dst_mode.v = value + 1;
                    if (dstModeMenu.payload == 1) {
                        menus.remove(dstStartGmtMenu);
                        menus.remove(dstEndGmtMenu);
                        // The other mode's pair is removed first, then the new pair goes directly
                        // below the mode row.
                        menus.add(position + 1, dstStartWeekMenu);
                        menus.add(position + 2, dstEndWeekMenu);
                    } else if (dstModeMenu.payload == 2) {
                        menus.remove(dstStartWeekMenu);
                        menus.remove(dstEndWeekMenu);
                        menus.add(position + 1, dstStartGmtMenu);
                        menus.add(position + 2, dstEndGmtMenu);
                    }
                    // The list is set again after each change to menus, so the view matches it.
                    menuListView.setDeviceMenuList(menus);
                }
            }

            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {
                switch (menu.type) {
                    case ntp_state:
                        ntpStateMenu.checked = checked;
                        if (checked) {
                            // Both rows go directly under the switch and are removed again, as the
                            // same objects, when it is switched off.
                            menus.add(position + 1, ntpAddrMenu);
                            menus.add(position + 2, ntpIntvlMenu);
                        } else {
                            menus.remove(ntpAddrMenu);
                            menus.remove(ntpIntvlMenu);
                        }
                        menuListView.setDeviceMenuList(menus);
                        break;
                    case dst_state:
                        dstStateMenu.checked = checked;
                        // DST child rows are changed only when a mode was loaded. Without one, the
                        // switch changes only its checked flag.
                        if (dstModeMenu != null && dstModeMenu.payload != null) {
                            if (checked) {
                                // While DST is off, the DST switch is the last row, because
                                // initMenus adds it after the NTP rows and adds no DST children
                                // when it is unchecked. Appending therefore puts the mode row at
                                // position + 1, and the pair goes at + 2 and + 3.
                                menus.add(dstModeMenu);
                                if (dstModeMenu.payload == 1) {
                                    menus.add(position + 2, dstStartWeekMenu);
                                    menus.add(position + 3, dstEndWeekMenu);
                                } else if (dstModeMenu.payload == 2) {
                                    menus.add(position + 2, dstStartGmtMenu);
                                    menus.add(position + 3, dstEndGmtMenu);
                                }
                                // The offset row follows the pair, at position + 4.
                                menus.add(position + 4, dstOffsetMenu);
                            } else {
                                menus.remove(dstModeMenu);
                                menus.remove(dstStartWeekMenu);
                                menus.remove(dstEndWeekMenu);
                                menus.remove(dstStartGmtMenu);
                                menus.remove(dstEndGmtMenu);
                                menus.remove(dstOffsetMenu);
                            }
                        }
                        menuListView.setDeviceMenuList(menus);
                        break;
                }
            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
                switch (menu.type) {
                    case sync_time:
                        // The phone's time and zone are sent at once, without pressing the title
                        // button.
                        sendTimeConfig(resp, true);
                        break;
                }
            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String content) {

            }
        });
    }

    /**
     * Only the week-based DST pickers are handled. The five picked values become that row's label
     * through formatDstWeek, and only that row is redrawn.
     */
    public final void onDateTimeSet(int position, DeviceMenu menu, int years, int months, int days, int hours, int minutes) {
        switch (menu.type) {
            case dst_start_week:
                dstStartWeekMenu.key = formatDstWeek(getDeviceContext(), new int[]{years, months, days, hours, minutes});
                menuListView.refreshItem(position);
                break;
            case dst_end_week:
                dstEndWeekMenu.key = formatDstWeek(getDeviceContext(), new int[]{years, months, days, hours, minutes});
                menuListView.refreshItem(position);
                break;
        }
    }

    /**
     * values holds year, month, week, hours and minutes in that order. Weeks.getWeek turns week
     * into a localized label, and all five parts fill R.string.dst_format. A null array or any
     * other length gives an empty string.
     */
    public static String formatDstWeek(Context context, int[] values) {
        if (values != null && values.length ==5) {
            int year = values[0];
            int month = values[1];
            int week = values[2];
            int hours = values[3];
            int minutes = values[4];

            String weekStr = Weeks.getWeek(context, week);
            String format = context.getString(R.string.dst_format);
            return String.format(format, year, month, weekStr, hours, minutes);
        }
        return "";
    }

    @SuppressLint("DefaultLocale")
    public static String formatDstGmt(Context context, int[] values) {
        if (values != null && values.length ==5) {
            int years = values[0];
            int months = values[1];
            int days = values[2];
            int hours = values[3];
            int minutes = values[4];

            return String.format("%d-%02d-%02d %02d:%02d", years, months, days, hours, minutes);
        }
        return "";
    }

    /**
     * The play node is passed serialized under the key "node", and the given context starts the
     * activity.
     */
    public static void launch(Context activity, VMyCam1214PlayNode videoNode) {
        Intent intent = new Intent(activity, DeviceTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", videoNode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * With syncToCurGmt true, only gmt_time and gmt_offset are set, both taken from the phone.
     * With false, only fields the device reported (non-null in resp) are filled, each from its
     * row's current state. In both cases the request goes through sendSetting, and a reply result
     * of 1 counts as success.
     */
    public void sendTimeConfig(RespTimeV2 resp, boolean syncToCurGmt) {
        ReqTimeV2 timeV2 = new ReqTimeV2();
        if (syncToCurGmt) {//同步时间
            // Seconds since the epoch, the same unit as gmt_time. resp and gmtTimeReadAt are reset
            // so the ticker counts on from the phone's time.
            timeV2.gmt_time = System.currentTimeMillis() / 1000;
            resp.gmt_time.v = timeV2.gmt_time;
            gmtTimeReadAt = timeV2.gmt_time * 1000;
            // The raw offset excludes DST and is converted from milliseconds to minutes: UTC+8
            // gives 28800000 / 1000 / 60 = 480.
            int offset = TimeZone.getDefault().getRawOffset() / 1000 / 60;
            // A zero offset is looked up as 1 instead.
            if (offset == 0) {
                offset = 1;
            }
            String[] strings = getResources().getStringArray(R.array.time_zone);
            int selectItem = 0;
            for (int i = 0; i < UTCTimeZone.values().length; i++) {
                if (offset == UTCTimeZone.values()[i].offset) {
                    selectItem = i;
                }
            }
            // The zone row is rebuilt from the phone's zone, with the first entry as default when
            // none matches, and redrawn before its offset goes into the request.
            zoneMenu.data = new EnumModel(selectItem, strings, UTCTimeZone.values());
            zoneMenu.key = zoneMenu.data.selectedItem;
            zoneMenu.payload = UTCTimeZone.values()[selectItem];
            menuListView.refreshMenu(zoneMenu);
            timeV2.gmt_offset = zoneMenu.payload.offset;
        } else {
            if (resp.gmt_offset != null && zoneMenu.payload != null) {
                timeV2.gmt_offset = zoneMenu.payload.offset;
            }
            if (resp.date_format != null) {
                timeV2.date_format = resp.date_format.v;
            }
            if (resp.ntp_state != null) {
                // On and off are sent as 1 and 2, the same encoding initMenus reads.
                timeV2.ntp_state = (ntpStateMenu.checked ? 1 : 2);
            }
            if (resp.ntp_addr != null) {
                timeV2.ntp_addr = ntpAddrMenu.key;
            }
            if (resp.ntp_intvl != null) {
                // The interval and, below, the DST offset are sent from their rows' payloads.
                timeV2.ntp_intvl = (int) ntpIntvlMenu.payload;
            }

            if (resp.dst_state != null) {
                timeV2.dst_state = (dstStateMenu.checked ? 1 : 2);
            }
            if (resp.dst_offset != null) {
                timeV2.dst_offset = (int) dstOffsetMenu.payload;
            }
            if (resp.dst_start_week != null) {
                // DST times come from the row models set in initMenus through setData.
                timeV2.dst_start_week = dstStartWeekMenu.getData().v;
            }
            if (resp.dst_end_week != null) {
                timeV2.dst_end_week = dstEndWeekMenu.getData().v;
            }
            if (resp.dst_start_gmt != null) {
                timeV2.dst_start_gmt = dstStartGmtMenu.getData().v;
            }
            if (resp.dst_end_gmt != null) {
                timeV2.dst_end_gmt = dstEndGmtMenu.getData().v;
            }
            // dst_mode is sent only when a mode was loaded, using the payload that onEnumSelected
            // updates.
            if (resp.dst_mode != null && dstModeMenu.payload != null) {
                timeV2.dst_mode = (int) dstModeMenu.payload;
            }
        }
        Logger.log(createMenuType().name(), timeV2.toString());
        sendSetting(timeV2, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse t) {
                hideLoading();
                Logger.log(tagForSet(DeviceTimeActivity.this), "Time:" + t.responseJson + "   " + t.ret);
                VMyCam1214SetRespV2 currentPack = JSON.parseObject(t.responseJson, VMyCam1214SetRespV2.class);
                if (currentPack != null) {
                    // Only a result of 1 counts as success. The sent zone offset is then stored
                    // into resp, and the clock ticker uses it on its next run. For any other
                    // result, the returned code is shown after the failure message.
                    if (currentPack.getResult() == 1) {
                        if (resp.gmt_offset != null && zoneMenu.payload != null) {
                            resp.gmt_offset.v = (zoneMenu.payload).offset;
                        }
                        showToast(R.string.modify_s_success);
                    } else {
                        showErrorToast(getString(R.string.send_command_failed) + currentPack.getResult());
                    }
                } else {
                    showErrorToast(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer code) {
                hideLoading();
            }
        });
    }

    @Override
    public void loadTimeConfig() {
        // The base call runs before the query is sent.
        super.loadTimeConfig();
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse t) {
                hideLoading();
                Logger.log(tagForQuery(DeviceTimeActivity.this), "getTimeConfig" + t.responseJson + "   " + t.ret);
                VMyCam1214ReqRespV2 currentPack = JSON.parseObject(t.responseJson, VMyCam1214ReqRespV2.class);
                if (currentPack != null) {
                    // Menus are built only for a result of 1 with a non-null time section. Any
                    // other reply leaves the menus unbuilt and shows no message.
                    if (currentPack.getResult() == 1 && currentPack.getValue() != null && currentPack.getValue().time != null) {
                        timeConfig = currentPack.getValue().time;
                        initMenus(timeConfig);
                    }
                }
            }

            @Override
            public void onError(Integer i) {
                // The error code is passed to showToast unchanged.
                showToast(i);
                hideLoading();
            }
        });

    }

    /**
     * Both tag helpers return the same tag and only keep the query and set log calls apart.
     */
    public static String tagForQuery(DeviceTimeActivity activity) {
        return activity.tag;
    }
    public static String tagForSet(DeviceTimeActivity activity) {
        return activity.tag;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
    }

    /**
     * DeviceTimeActivity_ViewBinding wires the title button here, and it sends the edited
     * settings. Clicks before the config has loaded do nothing.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn: {
                if (timeConfig != null) {
                    sendTimeConfig(timeConfig, false);
                }
                break;
            }
        }
    }
}
