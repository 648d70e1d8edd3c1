/*
 * Shows and edits a device channel's automatic maintenance schedule. initData creates the five
 * menu holders, then queries the device. A reply with code 1 is stored in autoMaint, and
 * buildMenuItems turns each field the reply contains into menu payloads, adding only the rows the
 * current mode needs. Picking another mode in the list adds or removes the week, date, month and
 * time rows. The title button runs submitSettings, which reads the payloads back, converts them to
 * the device's units and sends them. The menu holders must exist before buildMenuItems runs,
 * because it writes into them rather than creating them.
 */
package com.galnozo.android.uicomponents.newconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core2.ApiCallbacks;
import app.quarerio.DateTimeUtil;
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.AutoMaintMode;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.req.ReqAutoMaint;
import com.galnozo.android.uicomponents.newconfig.req.RespAutoMaint;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;
import com.galnozo.android.uicomponents.newconfig.view.TaggedFlag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import schedule.WeekSchedule;

import top.kdzn.vmycam.android.R;

public class AutoMaintActivity extends DeviceCommonActivity<RespAutoMaint, Object, DeviceMenu.MenuType> {

    /**
     * Null until a query reply with code 1 arrives; onViewClicked2 checks it so nothing is
     * submitted before data has loaded.
     */
    public RespAutoMaint autoMaint;
    /**
     * modeMenu.payload holds the selected mode value taken from the device's range, not the list
     * index; the code treats 1 to 5 as the modes and 1 as the one that shows no schedule rows.
     */
    public DeviceMenu<EnumModel, Integer> modeMenu, timeMenu;
    public DeviceMenu<Object, WeekSchedule> weekMenu;
    public DeviceMenu<Object, List<TaggedFlag>> monthMenu;
    /**
     * Stored in milliseconds for formatting, while the device sends and receives seconds.
     */
    public DeviceMenu<Object, Long/*milliseconds*/> dateMenu;

    /**
     * The play node travels as a serializable extra under the key "node".
     */
    public static void launch(Context context, VMyCam1214PlayNode playNode) {
        Intent intent = new Intent(context, AutoMaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceMenu.MenuType createMenuType() {
        return DeviceMenu.MenuType.auto_maint;
    }

    /**
     * Clears and rebuilds the list. Payloads are filled even for rows the current mode hides, so a
     * later mode change can show them with their values and submitSettings can still read them.
     * Mode 5 shows the month row, 4 the date row, 3 the week row, and every mode except 1 shows
     * the time row.
     */
    @SuppressLint("SimpleDateFormat")
    public void buildMenuItems() {
        menus.clear();
        // A channel under a DVR gets a name row; the channel number is 0-based, so channel 0 with
        // no name shows "CH01".
        if (playNode.parentIsDvr){
            String title = TextUtils.isEmpty(playNode.chName) ?
                    String.format("CH%02d", (playNode.getDev_ch_no() + 1)) : playNode.chName;
            menus.add(new DeviceMenu<>(this, DeviceMenu.MenuType.device_name, title));
        }
        if (autoMaint.maint_mode != null) {
            Integer[] range = autoMaint.maint_mode.getIntRange();
            String[] array = AutoMaintMode.getgetAutoMaintMode(this, range);
            // The mode row is added only when the mode is positive and there is one label per
            // range value; otherwise modeMenu.payload stays null and none of the mode-dependent
            // rows are added below.
            if (autoMaint.maint_mode.v > 0 && range != null && array.length == range.length) {
                // getSelect gives an index into range, and the payload is the value at that index;
                // for example, range {1,2,3} with select 2 gives payload 3.
                int index = autoMaint.maint_mode.getSelect();
                modeMenu.data = new EnumModel(index, array, range);
                modeMenu.key = modeMenu.data.selectedItem;
                modeMenu.payload = range[index];
                menus.add(modeMenu);
            }
        }
        if (autoMaint.maint_month != null && autoMaint.maint_month.v != null){
            // Builds one flag per possible day, labelled "1" to "31", and enables a flag when its
            // day appears in the device's list; for example, v = {1, 15} enables the flags at
            // indices 0 and 14.
            final int MONTH_MAX = 31; // 最多31天
            List<TaggedFlag> tfs = new ArrayList<>(MONTH_MAX);
            for (int i = 0; i< MONTH_MAX; i++){
                TaggedFlag flag = new TaggedFlag();
                flag.label = String.valueOf(i+1);
                int dayOfMonth = i+1;
                for (int value : autoMaint.maint_month.v){
                    if (value == dayOfMonth){
                        flag.enabled = true;
                        break;
                    }
                }
                tfs.add(flag);
            }
            monthMenu.payload = tfs;
            if (modeMenu.payload != null && modeMenu.payload == 5){
                menus.add(monthMenu);
            }
        }
        if (autoMaint.maint_date != null){
            // The device value is in seconds; multiplying by 1000L gives a long product in
            // milliseconds.
            long time = autoMaint.maint_date.v * 1000L;
            dateMenu.key = DateTimeUtil.DATE_FORMAT.format(new Date(time));
            dateMenu.payload = time;
            if (modeMenu.payload != null && modeMenu.payload == 4){
                menus.add(dateMenu);
            }
        }
        if (autoMaint.maint_week != null && autoMaint.maint_week.v != null){
            WeekSchedule weekSchedule = new WeekSchedule();
            final int DAYS_OF_WEEK = 7;
            int[] days = new int[DAYS_OF_WEEK];
            // week days arrive 1-based
            for (int day =0; day<autoMaint.maint_week.v.length; day++){
                // Each listed day d sets index d - 1, so {1, 7} marks indices 0 and 6; values must
                // lie in 1 to 7, or the array index is out of range.
                days[autoMaint.maint_week.v[day] - 1] = 1;
            }
            weekSchedule.weekFlags = days;
            weekMenu.setPayload(weekSchedule);
            if (modeMenu.payload != null && modeMenu.payload == 3){
                menus.add(weekMenu);
            }
        }
        if (autoMaint.maint_time != null){
            int value = autoMaint.maint_time.v;
            // The value is seconds since midnight, and leftover seconds are dropped: 5400 gives
            // hour 1, minute 30, shown as "01:30".
            int hour = value / 3600;
            int minute = (value % 3600)/60;
            String keyValue = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            timeMenu.key = keyValue;
            timeMenu.payload = autoMaint.maint_time.v;
            if (modeMenu.payload != null && modeMenu.payload != 1){
                menus.add(timeMenu);
            }
        }
        menuListView.setDeviceMenuList(menus);
        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onSwitchChanged(int position, DeviceMenu menu, boolean checked) {

            }

            @Override
            public void onTextChanged(int position, DeviceMenu menu, String text) {

            }

            @Override
            public void onEnumSelected(int position, DeviceMenu menu, int select, Object value) {
                // Only the mode row changes the layout. The time row is removed and then appended
                // again so that it always stays after the week, date or month row. The contains
                // checks matter because List.add appends even when the row is already present. A
                // mode value outside 1 to 5 leaves the rows as they are.
                if (menu.type == DeviceMenu.MenuType.maint_mode){
                    EnumModel enumModel = (EnumModel) menu.data;
                    modeMenu.payload = (Integer) enumModel.getSelectedValue();
                    if (modeMenu.payload == 1){
                        menus.remove(weekMenu);
                        menus.remove(timeMenu);
                        menus.remove(dateMenu);
                        menus.remove(monthMenu);
                    }else if (modeMenu.payload == 2){
                        menus.remove(timeMenu);
                        menus.add(timeMenu);
                        menus.remove(dateMenu);
                        menus.remove(weekMenu);
                        menus.remove(monthMenu);
                    }else if (modeMenu.payload == 3){
                        menus.remove(timeMenu);
                        if (!menus.contains(weekMenu)){
                            menus.add(weekMenu);
                        }
                        menus.add(timeMenu);
                        menus.remove(dateMenu);
                        menus.remove(monthMenu);
                    }else if (modeMenu.payload == 4){
                        menus.remove(timeMenu);
                        if (!menus.contains(dateMenu)){
                            menus.add(dateMenu);
                        }
                        menus.add(timeMenu);
                        menus.remove(weekMenu);
                        menus.remove(monthMenu);
                    }else if (modeMenu.payload == 5){
                        menus.remove(timeMenu);
                        if (!menus.contains(monthMenu)){
                            menus.add(monthMenu);
                        }
                        menus.add(timeMenu);
                        menus.remove(dateMenu);
                        menus.remove(weekMenu);
                    }
                    // The view receives the rearranged list again, because editing menus alone
                    // does not refresh it.
                    AutoMaintActivity.this.menuListView.setDeviceMenuList(menus);
                }
            }

            @Override
            public void onIntValueChanged(int position, DeviceMenu menu, int value) {

            }

            @Override
            public void onItemClicked(int position, DeviceMenu menu) {

            }
        });
    }

    /**
     * A request field is set only when the device reported that field, so absent settings are left
     * unset. Week flags go back to 1-based days: {1,0,0,0,0,0,1} becomes {1, 7}. Enabled month
     * flags become their day numbers.
     */
    public void submitSettings() {
        ReqAutoMaint reqAutoMaint = new ReqAutoMaint();
        if (autoMaint.maint_mode != null) {
            reqAutoMaint.maint_mode = modeMenu.payload;
        }
        if (autoMaint.maint_time != null) {
            reqAutoMaint.maint_time = timeMenu.payload;
        }
        if (autoMaint.maint_date != null) {
            // Turns milliseconds back into seconds by integer division.
            reqAutoMaint.maint_date = dateMenu.payload / 1000;
        }
        if (autoMaint.maint_week != null && autoMaint.maint_week.v != null) {
            WeekSchedule weekSchedule = weekMenu.getPayload();
            int[] s = weekSchedule.weekFlags;
            List<Integer> weeks = new ArrayList<>(7);
            for (int i=0; i<s.length; i++){
                int value = s[i];
                if (value == 1){
                    weeks.add(i+1);
                }
            }
            int[] w = new int[weeks.size()];
            for (int i=0; i<weeks.size(); i++){
                w[i] = weeks.get(i);
            }
            reqAutoMaint.maint_week = w;
        }
        if (autoMaint.maint_month != null && autoMaint.maint_month.v != null) {
            List<TaggedFlag> tfs = monthMenu.getPayload();
            List<Integer> dayOfMonth = new ArrayList<>();
            for (int i=0; i<tfs.size(); i++){
                if (tfs.get(i).enabled){
                    dayOfMonth.add(i+1);
                }
            }
            reqAutoMaint.maint_month = dayOfMonth;
        }
        Logger.log(createMenuType().name(), reqAutoMaint.toString());
        // A parsed result of 1 means success; any other result appears in the failure toast, and a
        // reply that cannot be parsed gets the plain failure message.
        sendSetting(reqAutoMaint, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                VMyCam1214SetRespV2 setResp = JSON.parseObject(value.responseJson, VMyCam1214SetRespV2.class);
                if (setResp != null) {
                    if (setResp.getResult() == 1) {
                        showToastRes(R.string.modify_s_success);
                    } else {
                        showToast(getString(R.string.send_command_failed) + setResp.getResult());
                    }
                } else {
                    showToast(getString(R.string.send_command_failed));
                }
            }

            @Override
            public void onError(Integer integer) {
                dismissLoading();
            }
        });

    }

    /**
     * Only the title button is handled, and it submits only after autoMaint has loaded.
     */
    public void onViewClicked2(View view){
        switch (view.getId()){
            case R.id.id_title_btn:
                if (autoMaint != null){
                    submitSettings();
                }
                break;
            default: break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        modeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.maint_mode);
        timeMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.maint_time);
        dateMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.maint_date);
        weekMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.maint_week);
        monthMenu = new DeviceMenu<>(this, DeviceMenu.MenuType.maint_month);
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse value) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + value.responseJson + "   " + value.ret);
                VMyCam1214ReqRespV2 respV2 = JSON.parseObject(value.responseJson, VMyCam1214ReqRespV2.class);
                // A result other than 1, or a reply with no auto_maint, only dismisses the loading
                // indicator. Code 2 selects one message, any other code selects a second, and
                // confirming the dialog closes the screen.
                if (respV2 != null && respV2.getResult() == 1){
                    if (respV2.getValue() != null && respV2.getValue().auto_maint != null){
                        if (respV2.getValue().auto_maint.code == 1){
                            autoMaint = respV2.getValue().auto_maint;
                            buildMenuItems();
                        }else {
                            int msg;
                            if (respV2.getValue().auto_maint.code == 2){
                                msg = R.string.dev_nots__support;
                            }else {
                                msg = R.string.dev_nots_camera;
                            }
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.safe_tips)
                                    .setMessage(msg)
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
            }

            @Override
            public void onError(Integer integer) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleButtonVisible(true);
    }

}
