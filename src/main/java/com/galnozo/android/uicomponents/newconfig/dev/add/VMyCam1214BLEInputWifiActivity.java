/*
 * Takes Wi-Fi credentials and writes them to a camera over Bluetooth LE, then opens the next setup
 * screen with a token. parseIntent reads the optional device. With no device, onWifiInputDone
 * hands off to the prepare screen. Otherwise it either writes at once or connects first, and the
 * BleConnectionEvent then triggers sendWifiConfig. The device's reply arrives as a
 * BleCallbackDataEvent, and handleCallbackData builds the token from the stored ssid, password and
 * randomCode. These fields are shared between the steps, so the write must happen before the reply
 * is handled.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.galnozo.android.uicomponents.dvr.add.VMyCam1214APSet3Activity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214DevPrepareActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214InPutWiFiActivity;
import com.vise.baseble.model.BluetoothLeDevice;

import app.core.ClientApi;
import app.util.TokenUtils;

import core.net.cam.module.link.ble.BleDeviceManager;

import core.net.cam.module.link.ble.event.BleCallbackDataEvent;
import core.net.cam.module.link.ble.event.BleConnectionEvent;

import java.security.SecureRandom;
import java.util.Locale;

import top.kdzn.vmycam.android.R;

public class VMyCam1214BLEInputWifiActivity extends VMyCam1214InPutWiFiActivity {

    /**
     * Device read by parseIntent; connect, the credential write and both disconnect calls act on
     * it.
     */
    public BluetoothLeDevice bleDevice;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VMyCam1214BLEInputWifiActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithDevice(Context context, BluetoothLeDevice bleDevice) {
        Intent intent = new Intent(context, VMyCam1214BLEInputWifiActivity.class);
        // The device travels as a Parcelable extra, which parseIntent reads back under the same
        // "ble" key.
        intent.putExtra("ble", bleDevice);
        context.startActivity(intent);
    }

    /**
     * Kept from onWifiInputDone because the device replies later, and handleCallbackData needs
     * them to build the token.
     */
    public String ssid;
    public String password;
    @Override
    public void onWifiInputDone(String ssid, String pwd) {
        this.ssid = ssid;
        this.password = pwd;
        // Opened with no camera (the offline-device screen's Bluetooth entry): the Bluetooth steps
        // of the old chain find one.
        if (bleDevice == null) {
            VMyCam1214DevPrepareActivity.start(getHostActivity(), VMyCam1214DevPrepareActivity.ACTION_BLE_SET, ssid, pwd);
            finish();
            return;
        }

        // When not yet connected, the write happens later in handleConnectedDevice once the
        // connect event arrives.
        if (!BleDeviceManager.getInstance().isConnected(bleDevice)) {
            showLoading();
            BleDeviceManager.getInstance().connect(bleDevice);
        } else {
            sendWifiConfig(bleDevice.getAddress());
        }
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        // The guard avoids the exception EventBus throws when one subscriber registers twice, and
        // registering before super.onPreCreate puts the handlers in place before the screen is set
        // up.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onPreCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops the Bluetooth link only while it is still up, then unregisters so EventBus no
        // longer holds this finished activity.
        if (BleDeviceManager.getInstance().isConnected(bleDevice)) {
            BleDeviceManager.getInstance().disconnect(bleDevice);
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public boolean parseIntent(Intent intent) {
        bleDevice = intent.getParcelableExtra("ble");
        // Always returns true; with no "ble" extra bleDevice stays null and Next goes to the
        // Bluetooth search of the old chain.
        return true;
    }

    @Subscribe
    public void showCallbackDataEvent(BleCallbackDataEvent callbackData) {
        // EventBus calls subscribers on the posting thread by default, so the handling is moved to
        // the UI thread before it touches views.
        runOnUiThread(() -> handleCallbackData(callbackData));
    }

    public final void handleCallbackData(BleCallbackDataEvent data) {
        hideLoading();

        // Any reply with non-null data counts as success; its content is not inspected.
        if (data != null) {
            if (data.getData() != null) {
                if (bleDevice != null && BleDeviceManager.getInstance().isConnected(bleDevice)) {
                    BleDeviceManager.getInstance().disconnect(bleDevice);
                }

                // Combines the stored credentials with the code sent by sendWifiConfig, so this
                // step depends on that write having run first.
                String token = TokenUtils.buildToken(ssid, password, String.valueOf(randomCode));
                VMyCam1214APSet3Activity.start(getActivityContext(), token);
                finish();
            }
        }

    }

    /**
     * Code generated by sendWifiConfig and reused in the token once the device replies.
     */
    public String randomCode;
    @Subscribe
    public void showConnectedDevice(BleConnectionEvent connectedDevice) {
        runOnUiThread(() -> {
            handleConnectedDevice(connectedDevice);
        });
    }

    public final void handleConnectedDevice(BleConnectionEvent connectedDevice) {
        hideLoading();
        // A connected event writes the credentials to the address that the event reports. A
        // disconnected event shows one error toast, and any other state shows another.
        if (connectedDevice != null) {
            if (connectedDevice.isConnected()) {
                sendWifiConfig(connectedDevice.getDevice().getAddress());
            } else if (connectedDevice.isDisconnected()) {
                showToast(R.string.s_unknown_error);
            } else {
                showToast(R.string.s_connect_fail);
            }
        }
    }

    private void sendWifiConfig(String address) {
        // send the Wi-Fi credentials and a generated code to the device over BLE
        SecureRandom random = new SecureRandom();
        // nextInt(9999) yields 0 to 9998 and %04d pads it to four digits, so 42 becomes 0042,
        // followed by a dash and ClientApi.serverZone.
        randomCode = String.format(Locale.getDefault(),"%04d-%s", random.nextInt(9999), ClientApi.serverZone);
        // ssid and password are escaped so a quote or backslash in either stays inside its
        // JSON string.
        String jsonConfig = "{\"s\":\""+escapeJson(ssid)+"\",\"p\":\""+escapeJson(password)+"\",\"t\":\"" + randomCode + "\"}";
        // The command is the "spt=" prefix followed by the JSON object, and getBytes encodes it in
        // the platform's default charset.
        String cmd = "spt=" + jsonConfig;
        BleDeviceManager.getInstance().write(address, cmd.getBytes());
    }

    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again; a"b\ becomes a\"b\\. String.valueOf turns null into the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
