package com.galnozo.android.uicomponents.dvr.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnozo.android.uicomponents.dvr.add.VMyCam1214APSet3Activity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214InPutWiFiActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import app.util.TokenUtils;
import core.net.cam.module.link.ble.BleDeviceManager;
import core.net.cam.module.link.ble.event.BleCallbackDataEvent;
import core.net.cam.module.link.ble.event.BleConnectionEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Random;

public class VMyCam1214BLEInputWifiActivity extends VMyCam1214InPutWiFiActivity {


    public BluetoothLeDevice bluetoothDevice;
    public String ssid;
    public String password;
    public String randomCode;


    /**
     * Runs on the UI thread. Any event with data and a source counts as the device's reply. The
     * BLE link is dropped, the encoded Wi-Fi config goes to the next screen, and this screen
     * closes.
     */
    private void handleCallbackData(BleCallbackDataEvent event){
        dismissLoading();
        if (event == null || event.getData() == null || event.getSource() == null) {
            return;
        }
        if (bluetoothDevice != null) {
            if (BleDeviceManager.getInstance().isConnected(bluetoothDevice)) {
                BleDeviceManager.getInstance().disconnect(bluetoothDevice);
            }
        }
        // Uses the ssid and password saved in onWifiInfoConfirmed and the code made when the
        // payload was written, so it matches the values written over BLE.
        String data = TokenUtils.buildToken(ssid,password,String.valueOf(randomCode));
        VMyCam1214APSet3Activity.start(getActivityContext(),data);
        finish();
    }

    private void handleConnectionState(BleConnectionEvent event){
        dismissLoading();
        if (event == null) return;
        if (event.isConnected()) {
            writeWifiConfig(event.getDevice().getAddress());

        } else if (event.isDisconnected()) {
            showToast("Disconnect!");
        } else {
            showToast("Connect Failure!");
        }
    }

    private void writeWifiConfig(String address){
        Random random = new Random();
        // nextInt(9999) gives 0 to 9998, kept unpadded so the code is a valid JSON number and
        // the token is built from the same digits the device reads.
        randomCode = String.valueOf(random.nextInt(9999));
        // The ssid and password are escaped and quoted, while r is inserted as a plain JSON
        // number.
        String jsonData = "{\"v\": 1,\"s\": \"" + escapeJson(ssid) + "\",\"p\": \"" + escapeJson(password) + "\",\"r\": " + randomCode + "}";
        BleDeviceManager.getInstance().write(address,jsonData.getBytes());
    }

    // Escapes backslashes and quotes so the value stays a valid JSON string
    private static String escapeJson(String value){
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void launch(Context context){
        Intent intent = new Intent(context,VMyCam1214BLEInputWifiActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithDevice(Context context,BluetoothLeDevice bluetoothLeDevice){
        Intent intent = new Intent(context,VMyCam1214BLEInputWifiActivity.class);
        intent.putExtra("ble",bluetoothLeDevice);
        context.startActivity(intent);
    }



    @Override
    public void onInitActivity(Bundle savedInstanceState) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        super.onInitActivity(savedInstanceState);
    }

    @Override
    public boolean handleIntent(Intent savedInstanceState) {
        bluetoothDevice = (BluetoothLeDevice) savedInstanceState.getParcelableExtra("ble");
        return true;
    }


    @Override
    public void onWifiInputDone(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        // When the device is already connected, the payload is written from here. Otherwise it is
        // sent after a successful connection event.
        if (!BleDeviceManager.getInstance().isConnected(bluetoothDevice)) {
            showLoading();
            BleDeviceManager.getInstance().connect(bluetoothDevice);
        } else {
            showLoading();
            writeWifiConfig(bluetoothDevice.getAddress());
        }

    }




    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void showCallbackDataEvent(BleCallbackDataEvent event){
        // The event may arrive off the main thread, so handling moves to the UI thread for loading
        // and toast calls.
        runOnUiThread(()-> handleCallbackData(event));

    }
    @Subscribe
    public void showConnectedDevice(BleConnectionEvent event){
        // Same as above: connection state changes touch the UI, so they run on the UI thread.
        runOnUiThread(()->{
            handleConnectionState(event);
        });
    }
}
