/*
 * Shows and edits a device's memory card recording settings. loadData fetches the card state with
 * a read request. Its success callback stores the parsed reply in storageInfo and sets the
 * recording switch, the all-day or event mode, and the card status and usage. Clicks routed to
 * onViewClicked change the mode or the switch and call saveStorageSettings, which turns the stored
 * reply into a write request. Formatting the card goes through a confirmation dialog and the same
 * write with a different Child value, and the screen closes only after a confirmed format
 * succeeds.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.LiveView.DevStorageManage;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParseException;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core2.ApiCallbacks;
import app.quarerio.DeviceDataStore;
import app.playback.DeviceClient;
import app.log.Logger;

import top.kdzn.vmycam.android.R;

/**
 * SD卡状态
 */
public class VMyCam1214AcRecordStorageManage extends VMyCam1214WithBackActivity {


    public String deviceId;
    public TextView titleText;
    public LinearLayout detailLayout;
    public LinearLayout storageStateLayout;
    public SwitchCompat recordSwitch;
    public VMyCam1214Application app;
    /**
     * Last parsed reply from the device; null until a load succeeds, and reused as the request
     * body on every save.
     */
    public DevStorageManage storageInfo;
    public AppCompatCheckBox allDayCheck;
    public AppCompatCheckBox eventCheck;
    public TextView statusText;
    public TextView storageRemainText;
    public TextView formatTipText;
    public Button formatButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_storage_setting;
    }

    /**
     * Reads the device id from the activity's own intent rather than from the argument, before the
     * base class handles the rest.
     */
    @Override
    public boolean parseIntent(Intent intent) {
        deviceId = getIntent().getStringExtra("currentId");
        return super.parseIntent(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
        // app must be set here, before loadStorageInfo, because both requests get the device
        // client from it.
        app = (VMyCam1214Application) getApplicationContext();
        loadStorageInfo();
    }

    /**
     * Sends a read request with Request_Type 0 and Child 1 and applies the reply in the callbacks.
     */
    private void loadStorageInfo() {
        DeviceClient sdk = app.getSdk();
        DevStorageManage message = new DevStorageManage();
        message.setRequest_Type(0);
        DevStorageManage.ValueBean valueBean = new DevStorageManage.ValueBean();
        valueBean.Child = 1;
        message.setValue(valueBean);
        Logger.log("getRecordStorage: " + message.toString());
        DeviceDataStore.requestAsync(sdk, deviceId, message.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer integer) {
                // On error only the code is passed to showError, and the views keep their layout
                // defaults.
                showError(integer);
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                Logger.log("getRecordStorage:" + devResponse.responseJson + "   " + devResponse.ret);
                try {
                    storageInfo = JSON.parseObject(devResponse.responseJson, DevStorageManage.class);
                    DevStorageManage.ValueBean value = storageInfo.getValue();
                    // Views change only when the reply has result 1 and a value; otherwise they
                    // keep their layout defaults.
                    if (storageInfo.getResult() == 1 && value != null) {
                        // Enable 1 shows the detail rows and turns the switch on; any other value
                        // hides them.
                        if (value.getEnable() == 1) {
                            detailLayout.setVisibility(View.VISIBLE);
                            recordSwitch.setChecked(true);
                        } else {
                            recordSwitch.setChecked(false);
                            detailLayout.setVisibility(View.GONE);
                        }
                        // Storage type 0 checks the all-day box and 1 checks the event box; other
                        // values leave both boxes as they were.
                        if (value.getStorage_Type() == 0) {
                            allDayCheck.setChecked(true);
                            eventCheck.setChecked(false);
                        } else if (value.getStorage_Type() == 1) {
                            allDayCheck.setChecked(false);
                            eventCheck.setChecked(true);
                        }
                        // State 0 hides the usage row, format button and tip; state 1 shows the
                        // usage percentage; state 2 hides only the usage row; other states change
                        // nothing beyond the views set above.
                        switch (value.Storage_State) {
                            case 0:
                                statusText.setText(R.string.record_storage_no_sdcard);
                                storageStateLayout.setVisibility(View.GONE);
                                formatButton.setVisibility(View.GONE);
                                formatTipText.setVisibility(View.GONE);
                                break;
                            case 1:
                                storageStateLayout.setVisibility(View.VISIBLE);
                                statusText.setText(R.string.normal);
                                storageRemainText.setText(formatUsage(value.Storage_Size, value.Storage_Remain));
                                break;
                            case 2:
                                statusText.setText(R.string.record_storage_sdcard_error);
                                storageStateLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each control updates the views at once and then writes the whole settings block with Child
     * 1; the format button only asks for confirmation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_record:
                if (recordSwitch.isChecked()) {
                    detailLayout.setVisibility(View.VISIBLE);
                } else {
                    detailLayout.setVisibility(View.GONE);
                }

                saveStorageSettings(1);
                break;
            case R.id.btn_format:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.sd_format_tip)
                        .setPositiveButton(R.string.confirms_, (dialog, which) -> onFormatConfirmed(dialog, which))
                        .setNegativeButton(R.string.s_cancel, null)
                        .show();
                break;
            case R.id.ck_record_all_day:
                allDayCheck.setChecked(true);
                eventCheck.setChecked(false);
                saveStorageSettings(1);
                break;
            case R.id.ck_record_event:
                allDayCheck.setChecked(false);
                eventCheck.setChecked(true);
                saveStorageSettings(1);
                break;
        }
    }

    /**
     * Confirming sends the settings with Child 2, the value saveStorageSettings checks before
     * closing the screen.
     */
    private void onFormatConfirmed(DialogInterface dialog, int which) {
        saveStorageSettings(2);
        dialog.cancel();
    }

    /**
     * Builds the write request by editing storageInfo in place: Request_Type 1, result cleared,
     * the given child, and the mode and switch state read back from the views. Nothing is sent
     * until a load has stored a reply.
     */
    private void saveStorageSettings(final int child) {
        if (storageInfo == null) {
            return;
        }
        DeviceClient sdk = app.getSdk();
        storageInfo.setRequest_Type(1);
        storageInfo.setResult(0);
        storageInfo.getValue().setChild(child);
        if (allDayCheck.isChecked()) {
            storageInfo.getValue().setStorage_Type(0);
        } else {
            storageInfo.getValue().setStorage_Type(1);
        }
        storageInfo.getValue().setEnable(recordSwitch.isChecked() ? 1 : 0);
        Logger.log("setRecordStorage: " + storageInfo.toString());
        DeviceDataStore.requestAsync(sdk, deviceId, storageInfo.toBytes(), new Handler(), new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onError(Integer integer) {
                showError(integer);
            }

            @Override
            public void onSuccess(DevResponse devResponse) {
                Logger.log("setRecordStorage:" + devResponse.responseJson + "   " + devResponse.ret);
                // Only a successful format, ret 1 with child 2, shows the success message and
                // closes the screen; a settings change stays on screen with no message.
                if (devResponse.ret == 1 && child == 2) {
                    showToast(getString(R.string.record_storage_success));
                    finish();
                }
            }
        });
    }


    /**
     * Opens the advanced settings screen for the given node, passed as a serializable "node"
     * extra, with request code 1.
     */
    public static void openAdvanceSettings(Activity activity, VMyCam1214PlayNode node) {
        Intent intent = new Intent(activity, VMyCam1214AcDevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Returns the remaining share of the card as a percentage with one decimal: total 32000 and
     * remain 8000 give "25.0%". The arithmetic is done in double, so a total of 0 gives infinity
     * or NaN text instead of throwing, and the default locale sets the decimal separator.
     */
    @SuppressLint("DefaultLocale")
    public String formatUsage(int total, int remain) {
        double percent = remain * 1.0 * 100.0 / total;
        return String.format("%.1f", (percent)) + "%";
    }

}
