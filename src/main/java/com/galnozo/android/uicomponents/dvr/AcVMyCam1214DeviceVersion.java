/*
 * Checks for a device firmware update and starts one through the SDK's custom command 66051. On
 * start it shows a loader and, on a background executor, sends operation 21 with ota_type 1. The
 * blocking call's reply is handed to the UI thread, which parses it, shows the current and new
 * versions, and shows the update button when an upgrade is offered. Tapping the button sends
 * operation 22 with the new version and reserved value copied from that check. A successful reply
 * opens a dialog whose confirm button closes the screen, and each result handler hides the loader.
 */
package com.galnozo.android.uicomponents.dvr;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.DevVersionCheckRep;
import com.galnozo.android.webjson.DevVersionCheckReq;
import com.galnozo.android.webjson.DevVersionUpdateRep;
import com.galnozo.android.webjson.DevVersionUpdateReq;

import app.quarerio.DeviceDataStore;
import app.playback.DeviceClient;

import top.kdzn.vmycam.android.R;

public class AcVMyCam1214DeviceVersion extends VMyCam1214WithBackActivity {
    public TextView tv_current;
    public TextView tv_new;
    public Button id__update_version;
    public String deviceId;
    public VMyCam1214Application   app;
    /**
     * Version data from the last check; null until a check returns a value. The update request
     * copies fields from it, so the button does nothing while it is null.
     */
    public DevVersionCheckRep.ValueBean versionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ac_device_version;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        app = (VMyCam1214Application) getApplicationContext();
        super.initViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");

        checkVersion();
    }

    public final void checkVersion() {
        // The SDK call blocks, so it runs off the UI thread; the loader stays up until
        // onVersionCheckResult hides it.
        showLoading();
        DeviceDataStore.runOnExecutor(new Runnable() {
            @Override
            public void run() {
                requestVersionCheck();
            }
        });
    }

    public void onViewClicked(View view) {
        if (versionInfo == null) return;
        showLoading();
        DeviceDataStore.runOnExecutor(new Runnable() {
            @Override
            public void run() {
                requestUpdate();
            }
        });
    }

    /**
     * Runs on the executor thread, so it must not touch views; it only builds the request, calls
     * the SDK and posts the result back.
     */
    public final void requestVersionCheck() {
        DevVersionCheckReq checkReq = new DevVersionCheckReq();

        checkReq.setOperation(21);
        checkReq.setRequest_Type(0);
        DevVersionCheckReq.ValueBean value = new DevVersionCheckReq.ValueBean();
        value.setOta_type(1);
        checkReq.setValue(value);
        final DeviceClient sdk       = app.getSdk();
        //66051: 设备自定义命令
        final DevResponse  response = sdk.callCustomFunc(deviceId, 66051, checkReq.toBytes());

        // response may be null; the UI-thread handler checks for that before parsing.
        runOnUiThread(() -> onVersionCheckResult(response));
    }

    public final void onVersionCheckResult(DevResponse response) {
        hideLoading();
        // A null response or ret -1 counts as failure, which shows a toast and closes the screen.
        if (response != null && response.ret != -1) {
            DevVersionCheckRep devVersionCheckRep = JSON.parseObject(response.responseJson,
              DevVersionCheckRep.class);
            versionInfo = devVersionCheckRep.getValue();
            if (versionInfo != null) {
                // Only upgrade 1 shows the button; any other value leaves it as the layout set it,
                // while a reply without a value hides it.
                if (versionInfo.getUpgrade() == 1) {
                    id__update_version.setVisibility(View.VISIBLE);
                }
                tv_current.setText(versionInfo.getCur_version());
                tv_new.setText(versionInfo.getNew_version());
            } else {
                id__update_version.setVisibility(View.GONE);
            }
        } else {
            showToast(R.string.s_get_failed);
            finish();
        }
    }

    /**
     * Precondition: versionInfo is non-null, which onViewClicked checks before scheduling this.
     */
    public final void requestUpdate() {
        DevVersionUpdateReq req = new DevVersionUpdateReq();
        req.setOperation(22);
        req.setRequest_Type(1);
        DevVersionUpdateReq.ValueBean valueBean = new DevVersionUpdateReq.ValueBean();
        valueBean.setOta_type(1);
        valueBean.setNew_version(versionInfo.getNew_version());
        valueBean.setReserved(versionInfo.getReserved());
        req.setValue(valueBean);
        final DeviceClient sdk       = app.getSdk();
        final DevResponse  response = sdk.callCustomFunc(deviceId, 66051, req.toBytes());
        runOnUiThread(() -> onUpdateResult(response));
    }

    public final void onUpdateResult(DevResponse response) {
        hideLoading();
        if (response != null && response.ret != -1) {
            DevVersionUpdateRep devVersionUpdateRep = JSON.parseObject(response.responseJson,
              DevVersionUpdateRep.class);
            // A successful reply without a value shows neither the dialog nor the failure message;
            // only the loader is hidden.
            if (devVersionUpdateRep.getValue() != null) {
                new AlertDialog.Builder(this)
                  .setMessage(R.string.device_update_tips)
                  .setPositiveButton(R.string.confirms_, new FinishOnClickListener(this))
                  .show();
            }
        } else {
            showMessage(getString(R.string.device_upgrade_failed));
        }
    }
}
