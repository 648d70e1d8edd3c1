/*
 * Shows one router's identity, signal and Wi-Fi credentials, lets the user change the SSID and
 * password, and opens sub-screens for Wi-Fi switches, devices, bandwidth and firewall.
 * bindButterKnife reads the play node from the intent and initialises the DeviceManager singleton,
 * which onDestroy releases. Each onResume refetches all properties with getThingProperty into
 * propertyData, which the save button and every sub-screen launcher need. When the Wi-Fi
 * sub-screen returns OK, its two switch objects are copied into propertyData.
 */
package com.galnozo.android.uicomponents.router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.log.Logger;
import app.util.AesDecryptor;
import app.core2.ApiCallbacks.ResultCallback;
import app.core2.ThingCloudApi;
import device.DeviceManager;

import top.kdzn.vmycam.android.R;

public class RouterManagerActivity extends VMyCam1214WithBackActivity
{
    /**
     * These view fields are filled by RouterManagerActivity_ViewBinding.
     */
    public TextView nameText;
    public TextView snText;
    public TextView signalText;
    public Button saveButton;
    public EditText frequencyEdit;
    public EditText wifiNameEdit;
    public EditText wifiPasswordEdit;

    /**
     * playNode comes from the launch intent; propertyData stays null until the first fetch
     * succeeds.
     */
    public VMyCam1214PlayNode playNode;
    public PropertyData propertyData;

    /**
     * Static accessor the anonymous callback uses to reach the outer activity's node.
     */
    public static VMyCam1214PlayNode getPlayNode(RouterManagerActivity activity)
    {
        return activity.playNode;
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context, VMyCam1214PlayNode playNode)
    {
        Intent intent = new Intent(context, RouterManagerActivity.class);
        intent.putExtra("node", playNode);
        context.startActivity(intent);
    }
    /**
     * Runs on every onResume, so returning from a sub-screen reloads everything, and a successful
     * fetch replaces propertyData, including the values onActivityResult copied in.
     */
    public final void loadDeviceProperty()
    {

        showProgress();
        ThingProperty data = new ThingProperty();
        data.setUid(playNode.getUmid());

        ThingCloudApi.getThingProperty(data, new ResultCallback<PropertyData, Integer>()
        {
            @Override
            public void onError(Integer result)
            {
                dismissProgressDialog();
                // Only 4001 shows a message; any other error just closes the dialog and keeps the
                // previous propertyData.
                if (result == 4001) {
                    showToastResId(R.string.offlines_);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(PropertyData result)
            {
                dismissProgressDialog();

                propertyData = result;

                // The name comes from the play node, not from the fetched properties.
                nameText.setText(getPlayNode(RouterManagerActivity.this).getName());
                if (result.sn != null) {
                    Logger.info("getThingProperty", "data=: " + result.sn.value);
                    snText.setText(result.sn.value);
                }
                if (result.signal != null) {
                    // A minus sign is put in front of the value; for example 55 shows as -55 dbm.
                    signalText.setText("-" + result.signal.value + " dbm");
                }
                if (result.wifi_ssid != null) {
                    wifiNameEdit.setText(result.wifi_ssid.value);
                }
                if (result.wifi_pwd != null)
                {
                    wifiPasswordEdit.setText(result.wifi_pwd.value);
                }
                if (result.dev_pwd != null&&!TextUtils.isEmpty(result.dev_pwd.value)){
                    Logger.info("getThingProperty", "pass=: ***");
                    try{
                        AesDecryptor aesDecryptor = new AesDecryptor();
                        aesDecryptor.decrypt(result.dev_pwd.value);
                        Logger.info("AesManager", "pass=: ***");
                    }catch (Exception e){
                        Logger.error("AesManager", "AesManager().decrypt error!!!");
                    }

                }
            }
        });

    }


    /**
     * Request code 1 is the Wi-Fi sub-screen. Only its OK result is read, and a missing extra
     * stores null in the field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
            if (data != null && propertyData != null)
            {
                propertyData.wifi_hide = (PropertyData.WifiHide) data.getSerializableExtra("wifiHide");
                propertyData.wifi_power = (PropertyData.WifiPower) data.getSerializableExtra("wifiPower");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(){
        // Pairs with the DeviceManager init in bindButterKnife.
        DeviceManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onResume(){

        // Refetching here also refreshes the screen after any sub-screen closes.
        loadDeviceProperty();

        super.onResume();
    }

    public void onViewClicked(View view)
    {
        // Until the first fetch succeeds, every click is ignored.
        if (propertyData == null)
        {
            return;
        }
        if (view.getId() == R.id.btn_save)
        {
            if (propertyData == null)
            {
                return;
            }
            String name = wifiNameEdit.getText().toString();
            String password = wifiPasswordEdit.getText().toString();
            if (TextUtils.isEmpty(name))
            {
                showToastText(getString(R.string.wifi_name_limit));
                return;
            }
            if (TextUtils.isEmpty(password))
            {
                showToastText(getString(R.string.wifi_pwd_limit));
                return;
            }
            // No request is sent when both typed values equal the fetched ones; if either stored
            // block is null, the save goes ahead.
            if(propertyData.wifi_ssid!=null&&name.equals(propertyData.wifi_ssid.value)
                    &&propertyData.wifi_pwd!=null&&password.equals(propertyData.wifi_pwd.value)){
                showToastText(getString(R.string.no_modify_data));
                return;
            }

            showProgress();
            // New objects are built from the edit text instead of changing propertyData, so the
            // stored values stay as fetched until the next reload.
            PropertyData.WifiSsid wifiSsid = new PropertyData.WifiSsid();
            wifiSsid.value = wifiNameEdit.getText().toString();
            PropertyData.WifiPwd wifiPwd = new PropertyData.WifiPwd();
            wifiPwd.value = wifiPasswordEdit.getText().toString();

            showProgress();
            ThingProperty data = new ThingProperty();
            data.setUid(playNode.getUmid());
            ThingProperty.Params params = new ThingProperty.Params();

            params.wifi_ssid = wifiSsid;
            params.wifi_pwd = wifiPwd;
            // Params carries only the SSID and password.
            data.params = params;
            ThingCloudApi.setThingProperty(data, new ResultCallback<Integer, Integer>()
            {
                @Override
                public void onError(Integer result)
                {
                    dismissProgressDialog();
                    if (result == 4001) {
                        showToastResId(R.string.offlines_);
                    }
                    else if (result == 500) {
                        showToastResId(R.string.time_out);
                    }
                }

                @Override
                public void onSuccess(Integer result)
                {
                    dismissProgressDialog();
                    showToastText(getString(R.string.operation_successful));

                }
            });
        }
        else if (view.getId() == R.id.ll_wifi_manager)
        {
            // Request codes are 1 for Wi-Fi, 4 for devices, 2 for bandwidth and 3 for firewall;
            // onActivityResult here handles only 1.
            WifiManagerActivity.start(this, playNode, propertyData.wifi_hide, propertyData.wifi_power, 1);
        }
        else if (view.getId() == R.id.ll_device_manager)
        {
            DeviceManagerActivity.launch(this, playNode, propertyData, 4);
        }
        else if (view.getId() == R.id.ll_net_manager)
        {
            NetManagerActivity.start(this, playNode, propertyData, 2);
        }
        else if (view.getId() == R.id.ll_firewall)
        {
            FireWallManagerActivity.start(this, playNode, propertyData, 3);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.ac_router_info;
    }

    @Override
    public boolean checkIntent(Intent intent)
    {
        return super.checkIntent(intent);
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState)
    {
        super.bindButterKnife(savedInstanceState);
        // playNode must be set before onResume, since loadDeviceProperty dereferences it.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        DeviceManager.getInstance().init(this,"aMTczNDA1OTM5NDQwMjAz"
                ,"pMCwfWdn7DrRtZoq1PVU9",playNode.getUmid());
    }
}
