/*
 * Loads one camera channel's recording settings from the device, shows them as a list of menus and
 * sends the edited values back when the title button is pressed. initData queries the current
 * values, and a reply with code 1 is kept in recordResp and handed to buildRecordMenus, which
 * fills the name, mode, week, time-plan, pre-time and delay-time rows. The week selector and the
 * time-plan menu share weekPlans and selectedWeek, so choosing a week points the time-plan menu at
 * that day's list. submitRecordConfig reads the menus' payloads and weekPlans, so recordResp must
 * already be set, and onViewClicked2 checks this.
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
import app.log.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214PlayLayout;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galnozo.android.uicomponents.newconfig.base.DeviceCommonActivity;
import com.galnozo.android.uicomponents.newconfig.model.EnumModel;
import com.galnozo.android.uicomponents.newconfig.model.RecordDelayTime;
import com.galnozo.android.uicomponents.newconfig.model.RecordMode;
import com.galnozo.android.uicomponents.newconfig.model.RecordPreTime;
import com.galnozo.android.uicomponents.newconfig.req.ReqRecordV2;
import com.galnozo.android.uicomponents.newconfig.req.RespRecordV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214SetRespV2;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu;
import com.galnozo.android.uicomponents.newconfig.view.DeviceMenu.MenuType;
import com.galnozo.android.uicomponents.newconfig.view.MenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import schedule.TimeRange;

import top.kdzn.vmycam.android.R;

/**
 * 通道录像
 */
public class ChannelRecordActivity extends DeviceCommonActivity<RespRecordV2, Object, DeviceMenu.MenuType> {

    /**
     * Week whose ranges the time-plan menu currently shows; it starts at 1 to match index 0, which
     * the week menu preselects.
     */
    public int selectedWeek = 1;//1-7

    public DeviceMenu<EnumModel, Integer> modeMenu, weekMenu, preTimeMenu, delayTimeMenu;
    public DeviceMenu<Object, List<TimeRange>> timePlanMenu;
    /**
     * Time ranges for each weekday, keyed 1 to 7; buildRecordMenus fills it and submitRecordConfig
     * reads back every day, not only the selected one.
     */
    public Map<Integer, List<TimeRange>> weekPlans = new HashMap<>();

    /**
     * Null until a query returns code 1; submitRecordConfig and onViewClicked2 depend on it.
     */
    public RespRecordV2 recordResp;
    public VMyCam1214PlayLayout playLayout;

    /**
     * Opens this screen for one channel, putting the play node into the intent extras under the
     * key "node".
     */
    public static void start(Context ctx ,VMyCam1214PlayNode playNode){
        Intent intent = new Intent(ctx, ChannelRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    public MenuType createMenuType() {
        return MenuType.ch_record;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The sub-menus are created here, but buildRecordMenus adds them to the list only after
        // the reply shows which settings the device has.
        super.initialize(savedInstanceState);

        // Shows the title button, whose click reaches onViewClicked2 and saves the settings.
        setTitleButtonVisible(true);

        modeMenu = new DeviceMenu<>(this, MenuType.record_mode);
        weekMenu = new DeviceMenu<>(this, MenuType.record_week);
        preTimeMenu = new DeviceMenu<>(this, MenuType.record_pre_time);
        delayTimeMenu = new DeviceMenu<>(this, MenuType.record_delay_time);

        timePlanMenu = new DeviceMenu<>(this, MenuType.time_plan);
    }

    @Override
    public void initData() {
        super.initData();
        // Both paths dismiss the loading indicator; a failed query, or a reply whose result is not
        // 1, leaves the list empty with no message.
        queryDefaultValue(new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                dismissLoading();

                Logger.log(tag, createMenuType().name()+":"+ response.responseJson +"   "+ response.ret);

                VMyCam1214ReqRespV2 reqResult = JSON.parseObject(response.responseJson, VMyCam1214ReqRespV2.class);

                // Each check guards the next dereference, so a reply missing any level is dropped
                // without a message.
                if (reqResult != null && reqResult.getResult() == 1 && reqResult.getValue() != null && reqResult.getValue().ch_record != null) {

                    // Only code 1 builds the menus; any other code shows a dialog whose button
                    // closes the screen, with code 2 choosing the not-supported text and every
                    // other code the camera text.
                    if (reqResult.getValue().ch_record.code == 1) {
                        recordResp = reqResult.getValue().ch_record;
                        buildRecordMenus();
                    }else{
                        int messageId = R.string.dev_nots_camera;
                        if (reqResult.getValue().ch_record.code == 2) messageId = R.string.dev_nots__support;
                        new AlertDialog.Builder(getHostActivity())
                                .setTitle(R.string.safe_tips)
                                .setMessage(messageId)
                                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public void buildRecordMenus(){
        // A channel under a DVR gets a name row: the stored name if it has text, otherwise a label
        // from the zero-based channel number, e.g. channel 0 gives CH01 and channel 11 gives CH12.
        if (playNode.parentIsDvr) {//需要增加设备名称配置
            String chName = "";
            if (!TextUtils.isEmpty(playNode.chName)) {
                chName = playNode.chName;
            }else {
                chName = String.format("CH%02d", playNode.getDev_ch_no()+1);
            }
            menus.add(new DeviceMenu(this, MenuType.device_name, chName));
        }

        // Each optional setting is listed only when the reply has it with v above 0 and a value
        // range; getSelect gives the index of the current value, and payload holds the value at
        // that index, which is what gets submitted.
        if (recordResp.record_mode != null) {
            String[] typeArr = RecordMode.getRecordMode(this, recordResp.record_mode.getIntRange());
            Integer[] typeVal = recordResp.record_mode.getIntRange();
            if (recordResp.record_mode.v > 0 && typeVal != null && typeArr != null) {
                int idx = recordResp.record_mode.getSelect();

                modeMenu.data = new EnumModel(idx, typeArr, typeVal);
                modeMenu.key = modeMenu.data.selectedItem;
                modeMenu.payload = typeVal[idx];
                menus.add(modeMenu);
            }
        }

        // The week menu is always added, preselected on index 0 with value 1, matching the initial
        // selectedWeek.
        String[] weekArr = getResources().getStringArray(R.array.weeks);
        Integer[] weekVal = new Integer[]{1, 2, 3, 4, 5, 6, 7};
        int weekIdx = 0;
        weekMenu.data = new EnumModel(weekIdx, weekArr, weekVal);
        weekMenu.key = weekMenu.data.selectedItem;
        weekMenu.payload = weekVal[weekIdx];
        menus.add(weekMenu);

        //增加时段title
        menus.add(new DeviceMenu(this, MenuType.title_item, getString(R.string.time_section)));

        //整理weekPlans数据
        for (int i = 0; i < 7; i++) {
            // Every weekday gets an empty list first, so a day without ranges still has a list to
            // show.
            weekPlans.put(weekVal[i], new ArrayList<TimeRange>());
        }
        if (recordResp.time_plan != null) {
            for (Object obj : recordResp.time_plan.v) {
                //[plan_idx,week,start_time,end_time]
                JSONArray jarr = (JSONArray) obj;
                // Entries without exactly four elements, or whose week is not a key from 1 to 7,
                // are skipped; e.g. [2,3,60,120] adds TimeRange(2,3,60,120) to the list under key
                // 3.
                if(jarr.size() == 4){
                    int week = (Integer) jarr.get(1);
                    if (weekPlans.containsKey(week)) {
                        List obj2 = weekPlans.get(week);
                        if(obj2 != null)obj2.add(new TimeRange((Integer) jarr.get(0),week, (Integer) jarr.get(2), (Integer) jarr.get(3)));
                    }
                }
            }

            // The payload is the same list object stored in weekPlans, not a copy.
            timePlanMenu.payload = weekPlans.get(selectedWeek);
            updateTimePlanMenu();
            // The time-plan row is listed only when the reply has a time plan, although the week
            // menu and section title above are added either way.
            menus.add(timePlanMenu);
        }

        if (recordResp.record_pre_time != null) {
            String[] typeArr = RecordPreTime.getRecordPreTime(this, recordResp.record_pre_time.getIntRange());
            Integer[] typeVal = recordResp.record_pre_time.getIntRange();
            if (recordResp.record_pre_time.v > 0 && typeVal != null && typeArr != null) {
                int idx = recordResp.record_pre_time.getSelect();

                preTimeMenu.data = new EnumModel(idx, typeArr, typeVal);
                preTimeMenu.key = preTimeMenu.data.selectedItem;
                preTimeMenu.payload = typeVal[idx];
                menus.add(preTimeMenu);
            }
        }

        if (recordResp.record_delay_time != null) {
            String[] typeArr = RecordDelayTime.getRecordDelayTime(this, recordResp.record_delay_time.getIntRange());
            Integer[] typeVal = recordResp.record_delay_time.getIntRange();
            if (recordResp.record_delay_time.v > 0 && typeVal != null && typeArr != null) {
                int idx = recordResp.record_delay_time.getSelect();

                delayTimeMenu.data = new EnumModel(idx, typeArr, typeVal);
                delayTimeMenu.key = delayTimeMenu.data.selectedItem;
                delayTimeMenu.payload = typeVal[idx];
                menus.add(delayTimeMenu);
            }
        }

        // The menus go to the list only after every add, in the order name, mode, week, title,
        // time plan, pre-time, delay-time.
        menuListView.setDeviceMenuList(menus);

        menuListView.setOnItemListener(new MenuListView.ItemListener() {
            @Override
            public void onItemClicked(int position, DeviceMenu menu) {
            }

            @Override
            public void onEnumSelected(int listIndex, DeviceMenu menu, int idx, Object via) {
                // Only the week selector reacts; idx is zero-based, so idx 2 selects week 3, and
                // the refresh redraws the time-plan row with that day's list.
                if (menu.type == MenuType.record_week) {
                    selectedWeek = idx + 1;
                    updateTimePlanMenu();
                    menuListView.refresh();
                }
            }

            @Override
            public void onIntValueChanged(int listIndex, DeviceMenu menu, int progress) {
            }

            @Override
            public void onTextChanged(int listIndex, DeviceMenu menu, String text) {
            }

            @Override
            public void onSwitchChanged(int listIndex, DeviceMenu menu, boolean isChecked) {
            }
        });
    }

    /**
     * Builds the request from the menus' current payloads, setting only the fields the device
     * reported; fields it did not report keep their defaults.
     */
    public void submitRecordConfig() {
        ReqRecordV2 recordReq = new ReqRecordV2();
        if (recordResp.record_mode != null)
            recordReq.record_mode = modeMenu.payload;
        if (recordResp.record_pre_time != null)
            recordReq.record_pre_time = preTimeMenu.payload;
        if (recordResp.record_delay_time != null)
            recordReq.record_delay_time = delayTimeMenu.payload;

        if (recordResp.time_plan != null) {
            // Collects every day's ranges, not only those of the selected week.
            List<List<TimeRange>> wklist = new ArrayList<>(weekPlans.values());
            int values = 0;
            // Counts all ranges first to size the array; e.g. two ranges on one day and one on
            // another give three rows.
            for (int i = 0; i < wklist.size(); i++) {//获取总的时段数
                values += wklist.get(i).size();
            }
            int[][] tpValue = new int[values][];
            int idx = 0;//下标
            for (int i = 0; i < wklist.size(); i++) {//一星期
                List<TimeRange> times = wklist.get(i);
                for (int j = 0; j < times.size(); j++) {//一天的时段
                    TimeRange tmap = times.get(j);
                    // Each range's week is rewritten as its list's position in the values()
                    // iteration plus one, not taken from the map key.
                    tmap.week = i + 1;//week: 1-7
                    tpValue[idx++] = tmap.toArray();
                }
            }
            recordReq.time_plan = tpValue;
        }

        Logger.log(createMenuType().name(), recordReq.toString());
        sendSetting(recordReq, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer errCode) {
                dismissLoading();
            }

            @Override
            public void onSuccess(DevResponse response) {
                dismissLoading();
                Logger.log(tag, createMenuType().name() + ":" + response.responseJson + "   " + response.ret);
                VMyCam1214SetRespV2 setResult = JSON.parseObject(response.responseJson, VMyCam1214SetRespV2.class);
                // Result 1 shows success; any other result adds its code to the failure text, e.g.
                // result 0 shows the text followed by 0; a null parse result shows the text alone.
                if (setResult != null) {
                    if (setResult.getResult() == 1) {//成功
                        showToastRes(R.string.modify_s_success);
                    } else showToast(getString(R.string.send_command_failed) + setResult.getResult());
                } else {
                    showToast(getString(R.string.send_command_failed));
                }
            }
        });
    }

    /**
     * Does nothing when the device reported no time plan, because the time-plan row is then not
     * listed.
     */
    public void updateTimePlanMenu() {
        if (recordResp.time_plan != null) {
            timePlanMenu.payload = weekPlans.get(selectedWeek);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.id_title_btn:
                // Ignores the click until a query has returned code 1, because submitRecordConfig
                // reads recordResp.
                if (recordResp == null) return;
                submitRecordConfig();
                break;
        }
    }
}
