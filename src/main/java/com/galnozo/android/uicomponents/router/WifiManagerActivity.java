/*
 * Toggles the router's wifi_hide and wifi_power properties and sends each change as soon as a
 * switch is clicked. start passes the play node and the current WifiHide and WifiPower objects.
 * checkIntent reads them back, and bindButterKnife checks each switch whose value is 1.
 * onViewClicked puts only the tapped switch into Params, stamped with the current time in seconds.
 */
package com.galnozo.android.uicomponents.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks.ResultCallback;
import app.core2.ThingCloudApi;

public class WifiManagerActivity extends VMyCam1214WithBackActivity
{
    public SwitchCompat wifiPowerSwitch;
    public SwitchCompat wifiHideSwitch;

    /**
     * Either may be null when the caller had no value; onViewClicked creates one on first use.
     */
    public PropertyData.WifiHide wifiHide;
    public PropertyData.WifiPower wifiPower;
    public VMyCam1214PlayNode playNode;

    public static void start(Activity context, VMyCam1214PlayNode playNode,
                             PropertyData.WifiHide wifiHide, PropertyData.WifiPower wifiPower, int code)
    {
        Intent intent = new Intent(context, WifiManagerActivity.class);
        intent.putExtra("node", playNode);
        intent.putExtra("wifiHide", wifiHide);
        intent.putExtra("wifiPower", wifiPower);
        context.startActivityForResult(intent, code);
    }

    /**
     * Any id other than sw_wifi_hide is treated as the power switch.
     */
    public void onViewClicked(View view)
    {

        showProgress();
        ThingProperty data = new ThingProperty();
        data.setUid(playNode.getUmid());
        ThingProperty.Params params = new ThingProperty.Params();
        // values sent to the device: 1 = on, 2 = off
        if (view.getId() == R.id.sw_wifi_hide)
        {
            if (wifiHide == null)
            {
                wifiHide = new PropertyData.WifiHide();
            }
            // Milliseconds divided by 1000 give seconds; for example 5000 ms becomes 5.
            wifiHide.time = System.currentTimeMillis() / 1000;
            // A checked switch sends 1 and an unchecked one sends 2.
            wifiHide.value = wifiHideSwitch.isChecked() ? 1 : 2;
            params.wifi_hide = wifiHide;
        }
        else
        {
            if (wifiPower == null)
            {
                wifiPower = new PropertyData.WifiPower();
            }
            wifiPower.time = System.currentTimeMillis() / 1000;
            wifiPower.value = wifiPowerSwitch.isChecked() ? 1 : 2;
            params.wifi_power = wifiPower;
        }
        data.params = params;
        ThingCloudApi.setThingProperty(data, new ResultCallback<Integer, Integer>()
        {
            @Override
            public void onError(Integer result)
            {
                dismissProgressDialog();
                // 4001 and 500 get toasts; other codes only close the dialog.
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

    @Override
    public int getLayoutResId()
    {
        return R.layout.ac_wifi_manager;
    }

    @Override
    public boolean checkIntent(Intent intent)
    {
        // The node comes from getIntent() while the two switch objects come from the intent
        // parameter.
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        wifiHide = (PropertyData.WifiHide) intent.getSerializableExtra("wifiHide");
        wifiPower = (PropertyData.WifiPower) intent.getSerializableExtra("wifiPower");
        return super.checkIntent(intent);
    }

    public VMyCam1214Application application;

    @Override
    public void bindButterKnife(Bundle savedInstanceState)
    {
        application = (VMyCam1214Application) getApplicationContext();

        super.bindButterKnife(savedInstanceState);
        // The switches are set after super.bindButterKnife; a null object leaves its switch at the
        // layout's default.
        if (wifiPower != null)
        {
            wifiPowerSwitch.setChecked(wifiPower.value == 1);
        }
        if (wifiHide != null)
        {
            wifiHideSwitch.setChecked(wifiHide.value == 1);
        }
    }
}
