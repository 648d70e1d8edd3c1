package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214DevTimeModify;
import com.galnozo.android.webjson.VMyCam1214DevTimeRep;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.playback.DeviceClient;
import app.quarerio.DateTimeUtil;
import dialog.LoadingDialog;

import top.kdzn.vmycam.android.R;

/**
 * Device time screen of old firmware (opened from the device settings when the firmware is older
 * than 0x0217): shows the device's clock next to the phone's and sets the device clock to the
 * phone's time and zone, through custom function 66051 with Operation 12 (Request_Type 0 reads,
 * 1 writes).
 */
public class VMyCam1214AcDevTime extends VMyCam1214WithBackActivity implements View.OnClickListener {

    public static final int MSG_MODIFY_OK = 0;
    public static final int MSG_MODIFY_FAILED = 1;
    public static final int MSG_GET_FAILED = 2;
    public static final int MSG_LOAD_DONE = 4;

    public String deviceId;
    public VMyCam1214Application app;
    public TextView titleView, deviceTimeView, phoneTimeView;
    public LoadingDialog progressDialog;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case MSG_MODIFY_OK:
                    ToastUtil.show(VMyCam1214AcDevTime.this, R.string.modify_s_success);
                    loadDeviceTime();
                    break;
                case MSG_MODIFY_FAILED:
                    ToastUtil.show(VMyCam1214AcDevTime.this, R.string.modify_s_failed);
                    break;
                case MSG_GET_FAILED:
                    ToastUtil.show(VMyCam1214AcDevTime.this, R.string.s_get_failed);
                    break;
                case MSG_LOAD_DONE:
                    showDeviceTime((VMyCam1214DevTimeRep.ValueBean) msg.obj);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_ac_dev_time;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        app = (VMyCam1214Application) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");
        progressDialog = new LoadingDialog(this);
        titleView = findViewById(R.id.id__title);
        deviceTimeView = findViewById(R.id.id__etYear);
        phoneTimeView = findViewById(R.id.id__mobile_Year);
        titleView.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.id__devText)).setText(R.string.devices__time);
        ((TextView) findViewById(R.id.id__phoneText)).setText(R.string.phones_);
        ((TextView) findViewById(R.id.id__menu_btn1)).setText(R.string.sync_time);
        findViewById(R.id.id__menu_btn1).setOnClickListener(this);
        phoneTimeView.setText(dateFormat.format(new Date()));
        loadDeviceTime();
    }

    /** The device clock in the device's own zone; the phone's time next to it. */
    public final void showDeviceTime(VMyCam1214DevTimeRep.ValueBean valueBean) {
        SimpleDateFormat deviceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(valueBean.getTime_zone())) {
            deviceFormat.setTimeZone(TimeZone.getTimeZone(valueBean.getTime_zone()));
        }
        try {
            deviceTimeView.setText(deviceFormat.format(new Date(Long.parseLong(valueBean.getTime_stamp()) * 1000)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        phoneTimeView.setText(dateFormat.format(new Date()));
    }

    public final void loadDeviceTime() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(deviceId)) {
                    messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                    return;
                }
                DeviceClient sdk = app.getSdk();
                JSONObject object = new JSONObject();
                object.put("Operation", 12);
                object.put("Request_Type", 0);
                DevResponse response = sdk.callCustomFunc(deviceId, 66051, object.toString().getBytes());
                if (response != null && response.ret != -1) {
                    VMyCam1214DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, VMyCam1214DevTimeRep.class);
                    if (devTimeRep != null && devTimeRep.getResult() == 1 && devTimeRep.getValue() != null) {
                        messageHandler.sendMessage(Message.obtain(messageHandler, MSG_LOAD_DONE, devTimeRep.getValue()));
                        return;
                    }
                }
                messageHandler.sendEmptyMessage(MSG_GET_FAILED);
            }
        }.start();
    }

    /** Writes the phone's time and zone to the device as a manually set time (time type 1). */
    public final void syncPhoneTime() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(deviceId)) {
                    messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
                    return;
                }
                DeviceClient sdk = app.getSdk();
                VMyCam1214DevTimeModify devTimeModify = new VMyCam1214DevTimeModify();
                devTimeModify.setOperation(12);
                devTimeModify.setRequest_Type(1);
                VMyCam1214DevTimeModify.ValueBean valueBean = new VMyCam1214DevTimeModify.ValueBean();
                valueBean.setTime_zone(DateTimeUtil.getTimezoneOffsetString());
                valueBean.setTime_stamp(String.valueOf(System.currentTimeMillis() / 1000));
                valueBean.setTime_type(1);
                devTimeModify.setValue(valueBean);
                DevResponse response = sdk.callCustomFunc(deviceId, 66051, new Gson().toJson(devTimeModify).getBytes());
                if (response != null && response.ret != -1) {
                    VMyCam1214DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, VMyCam1214DevTimeRep.class);
                    if (devTimeRep != null && devTimeRep.getResult() == 1) {
                        messageHandler.sendEmptyMessage(MSG_MODIFY_OK);
                        return;
                    }
                }
                messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id__menu_btn1) {
            syncPhoneTime();
        }
    }
}
