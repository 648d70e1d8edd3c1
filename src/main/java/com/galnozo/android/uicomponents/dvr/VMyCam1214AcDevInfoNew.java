/*
 * Fetches a device's hardware details through the SDK's custom-function call and shows them in
 * nine text views, with a QR code of its serial, a reboot action and a version-check button.
 * Requests run on background threads and report back to the Handler as message codes; the Handler
 * closes the loading dialog, then updates the views, shows a toast or closes the screen.
 * bindButterKnife must run before any request, because it sets application, currentId, the string
 * arrays, channelViews and loadingDialog, which every other method uses. devHardInfo is shared
 * state: the Handler writes it, and updateViews and the QR listener read it.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.LanroNor.LiveView.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.VMyCam1214DevHardInfo;
import com.galnozo.android.webjson.VMyCam1214DevHardInfoRet;

import dialog.LoadingDialog;
import app.playback.DeviceClient;
import app.quarerio.CommonUtils;

import top.kdzn.vmycam.android.R;

/**
 * 行车记录仪信息
 */
public class VMyCam1214AcDevInfoNew extends VMyCam1214WithBackActivity implements View.OnClickListener {
    /**
     * Set by the generated view binding, not in bindButterKnife; the OTA ability check shows or
     * hides it, and skips it while it is null.
     */
    public Button checkVersionButton;


    public TextView titleView;
    public String deviceName;

    public String currentId;
    public VMyCam1214Application application;
    public Activity activity;
    public LoadingDialog loadingDialog;
    /**
     * Comes from the intent extra and defaults to false; it picks Dev_Serial over P2p_Serial for
     * both the serial row and the QR code.
     */
    public boolean isOldDev;
    public int spareInt;
    /**
     * Message codes for the Handler; MSG_RESERVED has no case, so such a message would only close
     * the loading dialog.
     */
    public final int MSG_CLOSE = 0;
    public final int MSG_RESERVED = 1;
    public final int MSG_INFO_LOADED = 2;
    public final int MSG_GET_FAILED = 3;
    public final int MSG_REBOOT_OK = 4;
    public final int MSG_REBOOT_FAILED = 5;

    public String[] p2pStates;
    public String[] cloudStatus;
    public String[] cloudFails;
    /**
     * Null until the first successful load, and written only by the Handler on the main thread,
     * which is why the QR listener and updateViews check it for null.
     */
    public VMyCam1214DevHardInfo devHardInfo;
    /**
     * Filled in bindButterKnife in the order of the ids array, so index 0 is id__tv_ch1 and index
     * 8 is id__tv_ch9.
     */
    public TextView[] channelViews = new TextView[9];
    public int channelIndex = 0;


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message code closes the loading dialog first, so any one message ends the wait
            // started by loadDeviceInfo or rebootDevice.
            loadingDialog.dismiss();
            switch (msg.what) {
                case MSG_CLOSE: {
                    finish();
                    break;
                }
                case MSG_INFO_LOADED: {
                    // msg.obj carries the Value of the parsed reply; storing it on the field
                    // before updateViews also lets the QR listener use it later.
                    VMyCam1214DevHardInfo devHardInfo = (VMyCam1214DevHardInfo) msg.obj;
                    VMyCam1214AcDevInfoNew.this.devHardInfo = devHardInfo;
                    updateViews(channelIndex);
                    break;
                }
                case MSG_GET_FAILED: {
                    ToastUtil.show(VMyCam1214AcDevInfoNew.this.activity, R.string.s_get_failed);
                    finish();
                    break;
                }
                case MSG_REBOOT_OK: {
                    ToastUtil.show(VMyCam1214AcDevInfoNew.this.activity, R.string.device_reboot_ss_);
                    finish();
                    break;
                }
                // A failed reboot only shows a toast and keeps the screen open, while a successful
                // one also closes it.
                case MSG_REBOOT_FAILED: {
                    ToastUtil.show(VMyCam1214AcDevInfoNew.this.activity, R.string.device_s_reboot_f);
                    break;
                }
            }

        }
    };

    /**
     * Shows the loading dialog, then on a background thread requests the hardware info and, after
     * a good reply, the device's ability level. Results reach the UI through the Handler or
     * runOnUiThread, never directly from this thread.
     */
    public void loadDeviceInfo() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // With an empty currentId nothing is sent and no message is posted.
                if (!TextUtils.isEmpty(currentId)) {
                    final DeviceClient sdk = application.getSdk();
                    JSONObject jsonObject = new JSONObject();
                    // Operation 7 with Request_Type 0 asks for the hardware info parsed below;
                    // every request on this screen goes through the same command code 0x00010203.
                    jsonObject.put("Operation", 7);
                    jsonObject.put("Request_Type", 0);
                    String inputJson = jsonObject.toString();
                    DevResponse response = sdk.callCustomFunc(VMyCam1214AcDevInfoNew.this.currentId, 0x00010203, inputJson.getBytes());
                    // A null response or a ret of -1 counts as failure; any other ret goes on to
                    // parsing.
                    if (response != null && response.ret != -1) {
                        try {
                            final VMyCam1214DevHardInfoRet DevHardInfoRet = JSON.parseObject(response.responseJson, VMyCam1214DevHardInfoRet.class);
                            // Result must equal 1; the Value object goes to the Handler, which
                            // does the UI work on the main thread.
                            if (DevHardInfoRet != null && DevHardInfoRet.Result == 1) {
                                handler.sendMessage(Message.obtain(handler, MSG_INFO_LOADED, DevHardInfoRet.Value));
                                // Ask the device whether it supports OTA to decide whether the version button is shown
                                VMyCam1214ReqDevAbilityLevel vMyCam1214ReqDevAbilityLevel = new VMyCam1214ReqDevAbilityLevel();
                                vMyCam1214ReqDevAbilityLevel.setOperation(109);
                                vMyCam1214ReqDevAbilityLevel.setRequest_Type(0);
                                DevResponse levelResponse = sdk.callCustomFunc(currentId
                                        , 0x00010203, vMyCam1214ReqDevAbilityLevel.toBytes());
                                // If this second call fails, the button's visibility is left as it
                                // was and no failure message is sent.
                                if (levelResponse != null && levelResponse.ret != -1) {
                                    final VMyCam1214DevAbilityLevel vMyCam1214DevAbilityLevel =
                                            JSON.parseObject(levelResponse.responseJson, VMyCam1214DevAbilityLevel.class);
                                    // Views may only be changed on the UI thread, so the
                                    // visibility update is posted there.
                                    runOnUiThread(() -> {
                                        if (checkVersionButton != null && vMyCam1214DevAbilityLevel != null && vMyCam1214DevAbilityLevel.getValue() != null) {
                                            if (vMyCam1214DevAbilityLevel.getValue().getEnable_Ota() == 1) {
                                                checkVersionButton.setVisibility(View.VISIBLE);
                                            } else {
                                                checkVersionButton.setVisibility(View.GONE);
                                            }
                                        } else if (checkVersionButton != null) {
                                            checkVersionButton.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                handler.sendEmptyMessage(MSG_GET_FAILED);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Does nothing before the first load. Joining each field with an empty string turns numbers
     * into text, and a null field into the text null.
     */
    public void updateViews(int channelIndex) {
        if (devHardInfo != null) {
            channelViews[0].setText(devHardInfo.Dev_Name + "");
            channelViews[1].setText(devHardInfo.Dev_Model + "");
            channelViews[2].setText(devHardInfo.SYS_Version + "");
            channelViews[3].setText(devHardInfo.Extern_Version + "");
            channelViews[4].setText(devHardInfo.Publish_Date + "");
            channelViews[6].setText(devHardInfo.P2P_Version + "");

            // Both codes index string arrays, so both are bounds-checked. For example, Cloud_State
            // 1 and Cloud_Fail 0 show cloudStatus[1] + ":" + cloudFails[0], while a negative or
            // too-large code shows the fixed fallback text.
            if (devHardInfo.Cloud_State >= 0 && devHardInfo.Cloud_State < cloudStatus.length &&
                    devHardInfo.Cloud_Fail >= 0 && devHardInfo.Cloud_Fail < cloudFails.length)
                channelViews[8].setText(cloudStatus[devHardInfo.Cloud_State] + ":" + cloudFails[devHardInfo.Cloud_Fail]);
            else
                channelViews[8].setText("No serial number");

            channelViews[5].setText(devHardInfo.Channel_Num + "");

            // Uses the same serial choice as the QR listener, so the shown text and the QR code
            // match.
            if (isOldDev)
                channelViews[7].setText(devHardInfo.Dev_Serial + " " + getString(R.string.device_s_show_QR));
            else
                channelViews[7].setText(devHardInfo.P2p_Serial + " " + getString(R.string.device_s_show_QR));
        }
    }

    /**
     * Sends Operation 11, Request_Type 1 with Value {"Child":1} on a background thread, and
     * reports MSG_REBOOT_OK or MSG_REBOOT_FAILED to the Handler.
     */
    public void rebootDevice() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    final DeviceClient sdk = application.getSdk();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Operation", 11);
                    jsonObject.put("Request_Type", 1);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("Child", 1);
                    jsonObject.put("Value", jsonObject1);
                    String inputJson = jsonObject.toString();
                    DevResponse response = sdk.callCustomFunc(VMyCam1214AcDevInfoNew.this.currentId, 0x00010203, inputJson.getBytes());
                    if (response != null && response.ret != -1) {
                        // The reply is read with the hardware-info class only for its Result; a
                        // parse error leaves it null, which counts as a failed reboot.
                        VMyCam1214DevHardInfoRet DevHardInfoRet = null;
                        try {
                            DevHardInfoRet = JSON.parseObject(response.responseJson, VMyCam1214DevHardInfoRet.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (DevHardInfoRet != null && DevHardInfoRet.Result == 1) {
                            handler.sendMessage(Message.obtain(handler, MSG_REBOOT_OK, DevHardInfoRet.Value));
                        } else {
                            handler.sendEmptyMessage(MSG_REBOOT_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_REBOOT_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * The view binding registers this as the click handler of checkVersionButton; the next screen
     * gets the device through the currentId extra.
     */
    public void checkVersion(View v) {
        startActivity(new Intent(this, AcVMyCam1214DeviceVersion.class)
                .putExtra("currentId", currentId));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_ac_dev_info_new_device;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        activity = this;
        // The string arrays are loaded here, before any request, so that updateViews can index
        // cloudStatus and cloudFails.
        p2pStates = getResources().getStringArray(R.array.p2p_state);
        cloudStatus = getResources().getStringArray(R.array.cloud_status);
        cloudFails = getResources().getStringArray(R.array.cloud_fails);
        application = ((VMyCam1214Application) this.getApplicationContext());
        // Shows a dialog with a QR code of the serial that isOldDev selects. It does nothing until
        // info has loaded, when that serial is empty, or when createQrCode returns null.
        findViewById(R.id.id__layout_m_code_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOldDev) {
                    if (devHardInfo != null && !TextUtils.isEmpty(devHardInfo.Dev_Serial)) {
                        Bitmap bitmap = CommonUtils.createQrCode(devHardInfo.Dev_Serial);
                        if (bitmap != null) {
                            ImageView imageView = new ImageView(activity);
                            imageView.setImageBitmap(bitmap);
                            new AlertDialog.Builder(VMyCam1214AcDevInfoNew.this)
                                    .setView(imageView)
                                    .setTitle(getString(R.string.device_s_Cloud_ID))
                                    .setNegativeButton(R.string.strings__cancel, null)
                                    .show();
                        }
                    }
                } else {
                    if (devHardInfo != null && !TextUtils.isEmpty(devHardInfo.P2p_Serial)) {
                        Bitmap bitmap = CommonUtils.createQrCode(devHardInfo.P2p_Serial);
                        if (bitmap != null) {
                            ImageView imageView = new ImageView(activity);
                            imageView.setImageBitmap(bitmap);
                            new AlertDialog.Builder(VMyCam1214AcDevInfoNew.this)
                                    .setView(imageView)
                                    .setTitle(getString(R.string.device_s_Cloud_ID))
                                    .setNegativeButton(R.string.strings__cancel, null)
                                    .show();
                        }
                    }
                }

            }
        });
        findViewById(R.id.id__btn_reboot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rebootDevice();
            }
        });
        findViewById(R.id.id__back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView = findViewById(R.id.id__tv_title);
        // Order matters here: ids[i] fills channelViews[i], and updateViews writes each field by
        // its index.
        int ids[] = new int[]{
                R.id.id__tv_ch1,
                R.id.id__tv_ch2,
                R.id.id__tv_ch3,
                R.id.id__tv_ch4,
                R.id.id__tv_ch5,
                R.id.id__tv_ch6,
                R.id.id__tv_ch7,
                R.id.id__tv_ch8,
                R.id.id__tv_ch9
        };
        for (int i = 0; i < channelViews.length; i++) {
            channelViews[i] = findViewById(ids[i]);
        }
        // loadDeviceInfo and rebootDevice send nothing when the currentId extra is missing or
        // empty.
        deviceName = getIntent().getStringExtra("deviceName");
        currentId = getIntent().getStringExtra("currentId");
        isOldDev = getIntent().getBooleanExtra("isOldDev", false);
        loadingDialog = new LoadingDialog(this);
        // loadDeviceInfo() runs next: the base activity calls that hook after bindButterKnife.
    }
}
