// Stand-in for ViseBle's com.vise.baseble.callback.scan.ScanCallback (library not served): a scan
// hears the devices that SimBleRadio has advertising, reports each one once through
// onDeviceFound, and when the scan time is over reports onScanFinish (something found) or
// onScanTimeout (nothing found), as the library does. Callbacks run on the main looper.
package com.vise.baseble.callback.scan;

import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.SimBleRadio;
import com.vise.baseble.ViseBle;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public class ScanCallback {
    /** Time between two advertisements heard. */
    public static final int ADVERTISE_INTERVAL = 200;

    protected final IScanCallback scanCallback;
    protected final BluetoothLeDeviceStore bluetoothLeDeviceStore = new BluetoothLeDeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scanTimeout = ViseBle.DEFAULT_SCAN_TIME;
    private boolean isScanning;

    public ScanCallback(IScanCallback scanCallback) {
        this.scanCallback = scanCallback;
        if (scanCallback == null) {
            throw new NullPointerException("this scanCallback is null!");
        }
    }

    public ScanCallback setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public boolean isScanning() {
        return isScanning;
    }

    public IScanCallback getScanCallback() {
        return scanCallback;
    }

    public synchronized void scan() {
        if (isScanning) {
            return;
        }
        isScanning = true;
        bluetoothLeDeviceStore.clear();
        int delay = 0;
        for (final BluetoothLeDevice device : SimBleRadio.advertising()) {
            delay += ADVERTISE_INTERVAL;
            handler.postDelayed(() -> onLeScan(device), delay);
        }
        if (scanTimeout > 0) {
            handler.postDelayed(this::onScanOver, scanTimeout);
        }
    }

    public synchronized void stop() {
        isScanning = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void onLeScan(BluetoothLeDevice device) {
        if (!isScanning || bluetoothLeDeviceStore.getDeviceMap().containsKey(device.getAddress())) {
            return;
        }
        bluetoothLeDeviceStore.addDevice(device);
        scanCallback.onDeviceFound(device);
    }

    private void onScanOver() {
        stop();
        if (bluetoothLeDeviceStore.getDeviceMap().size() > 0) {
            scanCallback.onScanFinish(bluetoothLeDeviceStore);
        } else {
            scanCallback.onScanTimeout();
        }
    }
}
