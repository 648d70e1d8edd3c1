/*
 * Lets the user view and change a device's clock settings: the time zone, how the time is kept,
 * the manual date and time, and the time server. On start, initData sets up the formatter and
 * views, and then loadDeviceTime asks the device for its settings on a worker thread. The result
 * goes back through messageHandler, which stores it in timeConfig and renders it with
 * showTimeConfig. The inline picker and the selection screens opened from onClick write into
 * timeConfig or selectedSrv and re-render. The save button sends these shared values to the device
 * from another thread, and the handler closes the screen when the save succeeds.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.galnozo.android.Customize.VMyCam1214TimePickerView;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.json.VMyCam1214SingleSelectBean;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214DevTimeModify;
import com.galnozo.android.webjson.VMyCam1214DevTimeRep;

import androidx.annotation.Nullable;

import app.quarerio.DateTimeUtil;
import app.playback.DeviceClient;
import app.log.Logger;
import app.util.DateTimePickerDialog;

import dialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevTimeNew extends VMyCam1214WithBackActivity implements View.OnClickListener {

    /**
     * Request codes for the three selection screens; onActivityResult tells results apart by them,
     * so each must stay distinct.
     */
    public static final int REQ_CHECK_TIME_TYPE = 101;
    public static final int REQ_TIME_ZONE = 102;
    public static final int REQ_NTP_SERVER = 103;
    public TextView timeZoneView, timeTypeView, deviceTimeView, ntpServerView;
    public LinearLayout ntpServerLayout;
    public LinearLayout deviceTimeLayout;
    public LinearLayout timeZoneLayout;
    public LoadingDialog progressDialog;
    /**
     * Device settings from the last successful load; null until MSG_LOAD_DONE arrives, and the
     * picker, selection-result, server-screen and save paths all read or write it.
     */
    public VMyCam1214DevTimeRep.ValueBean timeConfig;
    public TimePickerDialog timePickerDialog;
    public DatePickerDialog datePickerDialog;
    /**
     * Formats and parses the "yyyy-MM-dd HH:mm" text shown for the device time; each render resets
     * its zone to the device's zone, so the stored instant is read as device-local time.
     */
    public SimpleDateFormat dateFormat;
    public String deviceId;
    public VMyCam1214Application app;
    /**
     * First entry of the device's server list; the server selection result edits it in place and
     * save sends it, and it stays null when the list is empty.
     */
    public VMyCam1214DevTimeRep.ValueBean.SrvListBean selectedSrv;
    public VMyCam1214TimePickerView timePickerView;
    /**
     * Labels for the time types, indexed by type minus one.
     */
    public String[] timeTypeNames;

    /**
     * Message codes the worker threads post back to the main thread through messageHandler.
     */
    public static final int MSG_MODIFY_OK = 0;
    public static final int MSG_MODIFY_FAILED = 1;
    public static final int MSG_GET_FAILED = 2;
    public static final int MSG_RESERVED = 3;
    public static final int MSG_LOAD_DONE = 4;
    /**
     * Runs on the main thread, so it is the one place where load and save results reach the views;
     * every message first dismisses the loading dialog that the load or save call showed.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MODIFY_OK:
                    ToastUtil.show(VMyCam1214AcDevTimeNew.this, R.string.modify_s_success);
                    // A successful save closes the screen.
                    finish();
                    break;
                case MSG_MODIFY_FAILED:
                    ToastUtil.show(VMyCam1214AcDevTimeNew.this, R.string.modify_s_failed);
                    break;
                case MSG_GET_FAILED:
                    ToastUtil.show(VMyCam1214AcDevTimeNew.this, R.string.s_get_failed);
                    // A failed load closes the screen, because the edit paths need timeConfig.
                    finish();
                    break;
                case MSG_LOAD_DONE:
                    timeConfig = (VMyCam1214DevTimeRep.ValueBean) msg.obj;
                    showTimeConfig(timeConfig);
                    break;
            }
        }
    };

    /**
     * Reads the settings off the main thread by sending a JSON request with Request_Type 0 through
     * the device client's custom function call. The reply counts only when the call's ret is not
     * -1 and the parsed reply has result 1.
     */
    public final void loadDeviceTime() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                DeviceClient sdk;
                // With an empty device id, no request is made and no message is posted.
                if (!TextUtils.isEmpty(deviceId)) {
                    sdk = (app).getSdk();
                    JSONObject object = new JSONObject();
                    object.put("Operation", 12);
                    object.put("Request_Type", 0);
                    String inputJson = object.toString();

                    DevResponse response = sdk.callCustomFunc(deviceId,
                            66051, inputJson.getBytes());
                    if (response != null && response.ret != -1) {
                        VMyCam1214DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, VMyCam1214DevTimeRep.class);
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            messageHandler.sendMessage(Message.obtain(messageHandler, MSG_LOAD_DONE, devTimeRep.getValue()));
                        } else {
                            messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Renders valueBean into the views and fills its gaps so a later save sends complete values: a
     * blank time zone becomes the phone's offset string, and a blank timestamp becomes the current
     * time.
     */
    public final void showTimeConfig(VMyCam1214DevTimeRep.ValueBean valueBean) {
        if (valueBean == null) {
            return;
        }
        try {
            String timeZone;
            if (TextUtils.isEmpty(valueBean.getTime_zone())) {
                timeZone = DateTimeUtil.getTimezoneOffsetString();
                timeZoneView.setText(timeZone);
                valueBean.setTime_zone(timeZone);
            } else {
                timeZone = valueBean.getTime_zone();
                timeZoneView.setText(valueBean.getTime_zone());
            }
            // Set before any formatting below, so the timestamp is shown in the device's zone and
            // not the phone's.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

            if (valueBean.getTime_type() > 0) {
                // Types start at 1, so type 1 shows timeTypeNames[0] and type 2 shows
                // timeTypeNames[1]; a type of 0 or below hides the whole type row instead.
                timeTypeView.setText(timeTypeNames[(valueBean.getTime_type() - 1)]);
            } else {
                findViewById(R.id.id__ll_check_time_type).setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(valueBean.getTime_stamp())) {
                long time = System.currentTimeMillis();
                Date date = new Date(time);
                String dateval = dateFormat.format(date);

                deviceTimeView.setText(dateval);
                // Stored in whole seconds: 90061500 ms becomes "90061".
                valueBean.setTime_stamp(String.valueOf(time / 1000));
            } else {
                String time_stamp = valueBean.getTime_stamp();
                // The timestamp string holds seconds and must parse as a long; if it does not, the
                // exception skips the rest of the render and is only printed.
                Date date = new Date(Long.parseLong(time_stamp) * 1000);
                String dateval = dateFormat.format(date);
                deviceTimeView.setText(dateval);
            }

            int time_type = valueBean.getTime_type();
            updateTimeTypeVisibility(time_type);

            List<VMyCam1214DevTimeRep.ValueBean.SrvListBean> srvList = valueBean.getSrv_list();
            // Only the first server is shown and edited; an empty or absent list leaves
            // selectedSrv and the server text unchanged.
            if (srvList != null && srvList.size() > 0) {
                selectedSrv = srvList.get(0);
                ntpServerView.setText(selectedSrv.getSrv_addr() + ":" + selectedSrv.getSrv_port());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_dev_time_new_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        app = (VMyCam1214Application) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");

        timeTypeNames = getResources().getStringArray(R.array.check_time_types);

        // Starts in the phone's zone; showTimeConfig switches it to the device's zone once the
        // settings arrive.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone(DateTimeUtil.getTimezoneOffsetString()));
        initViews();
        loadDeviceTime();
    }

    /**
     * Binds the views, sends the save button and the four setting rows to onClick, and wires the
     * inline picker.
     */
    public final void initViews() {
        progressDialog = new LoadingDialog(this);

        timeZoneView = findViewById(R.id.id__tv_time_zone);
        timeTypeView = findViewById(R.id.id__tv_check_time_type);
        deviceTimeView = findViewById(R.id.id__tv_device_time);
        ntpServerView = findViewById(R.id.id__tv_NTP_server);
        ntpServerLayout = findViewById(R.id.id__ll_NTP_server);
        deviceTimeLayout = findViewById(R.id.id__ll_device_time);
        timeZoneLayout = findViewById(R.id.id__ll_time_zone);

        findViewById(R.id.id__menu_btn1).setOnClickListener(this);
        findViewById(R.id.id__ll_time_zone).setOnClickListener(this);
        findViewById(R.id.id__ll_check_time_type).setOnClickListener(this);
        findViewById(R.id.id__ll_device_time).setOnClickListener(this);
        findViewById(R.id.id__ll_NTP_server).setOnClickListener(this);

        timePickerView = findViewById(R.id.id__time_picker);
        // The picked wall-clock time is read in the device's zone, stored in timeConfig as
        // seconds, and the screen is then re-rendered.
        timePickerView.setmCallBack(new DateTimePickerDialog.DateTimeListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                StringBuilder sb = new StringBuilder();

                // Zero-padding builds the exact pattern dateFormat parses: month 3, day 5, hour 9
                // and minute 4 give "-03-05 09:04" after the year.
                sb.append(year).append("-").append(String.format("%02d", month)).append("-").append(String.format("%02d", day)).append(" ").append(String.format("%02d", hour)).append(":").append(String.format("%02d", minute));
                try {
                    Date date = dateFormat.parse(sb.toString());
                    Logger.log("date.getTime():  " + date.getTime());
                    // Milliseconds are divided by 1000 to match the seconds the device uses; this
                    // step needs timeConfig to be loaded.
                    timeConfig.setTime_stamp(date.getTime() / 1000 + "");
                    showTimeConfig(timeConfig);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies a choice from one of the selection screens; results other than RESULT_OK change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CHECK_TIME_TYPE) {
                // The chosen type's int value replaces the type, and the re-render also switches
                // which rows are visible.
                VMyCam1214SingleSelectBean selectBean = data.getParcelableExtra("SelectCheckTimeType");
                int timeType = selectBean.getIntValue();
                timeConfig.setTime_type(timeType);
                showTimeConfig(timeConfig);
            } else if (requestCode == REQ_NTP_SERVER) {
                VMyCam1214SingleSelectBean selectBean = data.getParcelableExtra("SelectNTPServer");
                // The chosen address and port overwrite the first server entry in place, so
                // saveDeviceTime picks them up; without a loaded server entry the choice is
                // dropped.
                if (selectedSrv != null) {
                    selectedSrv.setSrv_addr(selectBean.getStringValue());
                    selectedSrv.setSrv_port(selectBean.getIntValue());

                    ntpServerView.setText(selectedSrv.getSrv_addr() + ":" + selectedSrv.getSrv_port());
                }
            } else if (requestCode == REQ_TIME_ZONE) {
                VMyCam1214SingleSelectBean selectBean = data.getParcelableExtra("SelectTimeZone");
                String stringValue = selectBean.getStringValue();
                // A new zone changes dateFormat inside showTimeConfig, so the same stored
                // timestamp is shown again in that zone.
                timeConfig.setTime_zone(stringValue);
                showTimeConfig(timeConfig);
            }
        }
    }

    /**
     * Writes the edited settings off the main thread with the same function code and Operation as
     * the load but with Request_Type 1, and judges the reply in the same way.
     */
    public final void saveDeviceTime() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                DeviceClient sdk;
                if (!TextUtils.isEmpty(deviceId)) {
                    sdk = (app).getSdk();
                    VMyCam1214DevTimeModify devTimeModify = new VMyCam1214DevTimeModify();
                    devTimeModify.setOperation(12);
                    devTimeModify.setRequest_Type(1);
                    VMyCam1214DevTimeModify.ValueBean valueBean = new VMyCam1214DevTimeModify.ValueBean();
                    valueBean.setTime_zone(timeConfig.getTime_zone());
                    valueBean.setTime_stamp(timeConfig.getTime_stamp());
                    // A type of 0 is sent as 1; other values go through unchanged.
                    if (timeConfig.getTime_type() == 0) {
                        valueBean.setTime_type(1);
                    } else {
                        valueBean.setTime_type(timeConfig.getTime_type());
                    }
                    // Server fields are sent only when a server entry was loaded.
                    if (selectedSrv != null) {
                        valueBean.setSrv_addr(selectedSrv.getSrv_addr());
                        valueBean.setSrv_port(selectedSrv.getSrv_port());
                    }
                    devTimeModify.setValue(valueBean);
                    Gson gson = new Gson();
                    String s = gson.toJson(devTimeModify);
                    DevResponse response = sdk.callCustomFunc(deviceId,
                            66051, s.getBytes());
                    if (response != null && response.ret != -1) {
                        VMyCam1214DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, VMyCam1214DevTimeRep.class);
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            messageHandler.sendEmptyMessage(MSG_MODIFY_OK);
                        } else {
                            messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Type 2 shows the server row and hides the manual time row, and type 1 does the reverse. Any
     * other type shows the manual time row and also hides the time zone row, which only this last
     * branch changes.
     */
    public final void updateTimeTypeVisibility(int type) {
        if (type == 2) {
            ntpServerLayout.setVisibility(View.VISIBLE);
            deviceTimeLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.VISIBLE);
        } else {
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.VISIBLE);
            timeZoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * While the inline picker is open, a touch that reaches the activity only closes the picker
     * and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (timePickerView.getVisibility() == View.VISIBLE) {
            timePickerView.setVisibility(View.GONE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The save button writes the settings; the time row shows the inline picker, and each other
     * row opens a selection screen whose result returns to onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id__menu_btn1:
                saveDeviceTime();
                break;
            case R.id.id__ll_time_zone:
                VMyCam1214SelectTimeZoneActivity.start(this, REQ_TIME_ZONE);
                break;
            case R.id.id__ll_device_time:
                timePickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.id__ll_check_time_type:

                VMyCam1214SelectCheckTimeTypesActivity.start(this, REQ_CHECK_TIME_TYPE);
                break;
            case R.id.id__ll_NTP_server:
                // The server screen receives the loaded server list, which needs timeConfig to be
                // set.
                VMyCam1214SelectNTPServerActivity.start(this, REQ_NTP_SERVER, timeConfig.getSrv_list());
                break;
        }
    }
}
