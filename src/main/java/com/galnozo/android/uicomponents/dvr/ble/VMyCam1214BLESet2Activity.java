/*
 * Reads Wi-Fi credentials and a umid from the launching intent, draws a random code, and runs a
 * BLE scan that stops at the first camera found. That device is stored, shown in a bottom sheet
 * and connected. The connection result arrives as an EventBus BleConnectionEvent and is moved to
 * the UI thread through btnResearch.post. On success, a JSON payload with the SSID, password and
 * code is written to the device. Any non-null data event then leads to finishWithConfig, which
 * disconnects, builds a token from the same three values and opens the next screen. EventBus
 * registration in bindButterKnife is undone in onDestroy.
 */
package com.galnozo.android.uicomponents.dvr.ble;

import core.net.cam.module.link.ble.BleDeviceManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214APSet3Activity;
import com.vise.baseble.model.BluetoothLeDevice;

import com.vise.baseble.model.BluetoothLeDeviceStore;


import core.net.cam.module.link.ble.event.BleConnectionEvent;
import core.net.cam.module.link.ble.event.BleCallbackDataEvent;

import bleutil.BlePermissionUtils;

import app.log.Logger;

import app.util.TokenUtils;

import java.util.Random;

import top.kdzn.vmycam.android.R;

/**
 * Missing-permission lint is suppressed; the screen scans from its start (checkPermissionsAndScan,
 * once Bluetooth is on) and connects the first camera found.
 */
@SuppressLint("MissingPermission")
public class VMyCam1214BLESet2Activity extends VMyCam1214WithBackActivity {

    /**
     * Lower bound for randomCode; onContentReady adds it to a value from nextInt.
     */
    public static final int MIN_RANDOM_CODE = 1000;

    /**
     * Set once in onContentReady; the same value goes into the BLE payload and into the token, so
     * both must run after onContentReady.
     */
    public int randomCode;

    public String umid;
    public String wifiSsid;
    public String wifiPwd;
    /**
     * Device from the last scan hit; finishWithConfig and onDestroy disconnect it if it is still
     * connected.
     */
    public BluetoothLeDevice device;
    /**
     * Created lazily by showDeviceSheet; handleConnectState and finishWithConfig cancel it without
     * a null check, so they expect a device to have been shown first.
     */
    public BottomSheetDialog bottomSheet;

    public ScanCallback scanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onScanTimeout() {
            Logger.log("scan timeout");
            // Showing the button lets the user rescan through onViewClicked.
            btnResearch.setVisibility(View.VISIBLE);
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore result) {
            Logger.log("scan finish " + result);
        }

        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            new StringBuilder().append(":").append(bluetoothLeDevice.getDevice().getName());
            // Stopping the scan right after keeps later hits from replacing the stored device
            // while it connects.
            device = bluetoothLeDevice;
            showDeviceSheet(bluetoothLeDevice);
            BleDeviceManager.getInstance().stopScan(scanCallback);
        }
    });

    /**
     * 检查定位是否开启。
     *
     * @param context 上下文
     * @return 是否开启定位
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // A missing LocationManager leaves both flags false, so the result is false; otherwise
        // either the GPS or the network provider being on is enough.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Runs on the UI thread. For example, SSID Home, password a"b and code 4321 are written as
     * {"v": 1,"s": "Home","p": "a\"b","r": 4321}. Any state other than connected closes the sheet
     * and tells a plain disconnect apart from a failed connect.
     */
    private void handleConnectState(BleConnectionEvent bleConnectEvent) {
        if (bleConnectEvent != null) {
            if (bleConnectEvent.isConnected()) {
                showToastText("Connect Success!");
                // send wifi ssid, wifi pwd and random code to the device
                String dataStr = "{\"v\": 1," +
                        "\"s\": \"" + escapeJson(wifiSsid) + "\"," +
                        "\"p\": \"" + escapeJson(wifiPwd) + "\"," +
                        "\"r\": " + randomCode + "}";
                BleDeviceManager.getInstance().write(bleConnectEvent.getDevice().getAddress(), dataStr.getBytes());
            } else {
                bottomSheet.cancel();
                if (bleConnectEvent.isDisconnected()) {
                    showToastText("Disconnect!");
                } else {
                    showToastText("Connect Failure!");
                }
            }
        }
    }

    // escapes backslashes and quotes so the value stays inside its JSON string
    private static String escapeJson(String value) {
        // Null passes through, and the concatenation in handleConnectState then writes the text
        // null inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again; a\"b becomes a\\\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void start(final Context context, final String umid, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(context, VMyCam1214BLESet2Activity.class);
        // The key is "wifiSSid" with this exact case, and checkIntent must read it back the same
        // way.
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    public final void checkPermissionsAndScan() {
        // When Bluetooth is off, enabling it is requested with request code 1, and
        // onActivityResult retries from there. The scan starts only after the manager is
        // initialised.
        if (!BlePermissionUtils.isBluetoothEnabled(this)) {
            BlePermissionUtils.requestEnableBluetooth(this, 1);
        } else {
            BlePermissionUtils.checkLocationEnabled(this);
            BlePermissionUtils.isBluetoothEnabled(this);

            BleDeviceManager.getInstance().init(this);
            BleDeviceManager.getInstance().startScan(scanCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth state is checked rather than resultCode, so if the user refuses, no scan
        // starts.
        if (requestCode == 1 && BlePermissionUtils.isBluetoothEnabled(this)) {
            checkPermissionsAndScan();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_research) {
            // Hidden while scanning; a timeout or a new device sheet shows it again.
            btnResearch.setVisibility(View.GONE);
            BleDeviceManager.getInstance().startScan(scanCallback);
        }
    }

    @Subscribe
    public void showCallbackDataEvent(BleCallbackDataEvent bleDataEvent) {
        // Any non-null payload counts as completion, and its content is not inspected. Work is
        // posted to the UI thread because EventBus delivers by default on the posting thread.
        if (bleDataEvent != null && bleDataEvent.getData() != null) {
            btnResearch.post(this::finishWithConfig);
        }
    }

    public final void finishWithConfig() {
        // Disconnects before leaving; the token uses the same SSID, password and code that were
        // sent to the device.
        if (device != null && BleDeviceManager.getInstance().isConnected(device)) {
            BleDeviceManager.getInstance().disconnect(device);
        }
        bottomSheet.cancel();
        String token = TokenUtils.buildToken(wifiSsid, wifiPwd, String.valueOf(randomCode));
        VMyCam1214APSet3Activity.start(getHostActivity(), token);
        finish();
    }

    @Subscribe
    public void showConnectedDevice(BleConnectionEvent bleConnectEvent) {
        // Posting through btnResearch needs the view to be bound before any event arrives.
        btnResearch.post(() -> handleConnectState(bleConnectEvent));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_ble_set2;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // The guard avoids EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Values come from getIntent(), not from the intent parameter.
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        umid = getIntent().getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // four-digit code sent to the device together with the wifi credentials
        Random rand = new Random();
        // nextInt(8999) yields 0 to 8998, so randomCode falls between 1000 and 9998.
        randomCode = rand.nextInt(9000 - 1) + MIN_RANDOM_CODE;
        checkPermissionsAndScan();
    }

    public Button btnResearch;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Once paused, the scan restarts only through checkPermissionsAndScan or the research
        // button.
        BleDeviceManager.getInstance().stopScan(scanCallback);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further events. The device is then disconnected and the sheet
        // dismissed before the activity goes away.
        EventBus.getDefault().unregister(this);
        if (device != null && BleDeviceManager.getInstance().isConnected(device)) {
            BleDeviceManager.getInstance().disconnect(device);
        }
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        super.onDestroy();
    }

    public void showDeviceSheet(BluetoothLeDevice device) {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        }

        bottomSheet.setDismissWithAnimation(true);
        // A fresh content view is inflated on every call, so a reused sheet always shows the
        // latest device.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null);
        TextView devName = view.findViewById(R.id.dev_name);
        devName.setOnClickListener((v) -> {
        });
        TextView cancel = view.findViewById(R.id.cancel);
        devName.setText(device.getDevice().getName());
        cancel.setOnClickListener((v) -> {
            // Uses the device passed to this call, not the field, which a later scan could
            // replace.
            if (BleDeviceManager.getInstance().isConnected(device)) {
                BleDeviceManager.getInstance().disconnect(device);
            }
            bottomSheet.cancel();
        });
        bottomSheet.setContentView(view);
        bottomSheet.show();

        btnResearch.setVisibility(View.VISIBLE);

        // The outcome of the connection arrives later as a BleConnectionEvent.
        if (!BleDeviceManager.getInstance().isConnected(device)) {
            BleDeviceManager.getInstance().connect(device);
        }
    }
}
