// Stand-in for ViseBle's com.vise.baseble.core.DeviceMirror (library not served): the link to one
// connected device. writeData hands the bytes to the simulated device (SimBleRadio.Peripheral);
// its answer comes back through the bound IBleCallback on the main looper. The library's GATT
// channel choice is left out: the stand-in has one write channel per device. As on a real GATT
// link, the disconnect callback comes later, on the main looper.
package com.vise.baseble.core;

import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.SimBleRadio;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

public class DeviceMirror {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothLeDevice bluetoothLeDevice;
    private final SimBleRadio.Peripheral peripheral;
    private final IConnectCallback connectCallback;
    private IBleCallback bleCallback;
    private boolean connected = true;

    public DeviceMirror(BluetoothLeDevice bluetoothLeDevice, SimBleRadio.Peripheral peripheral,
                        IConnectCallback connectCallback) {
        this.bluetoothLeDevice = bluetoothLeDevice;
        this.peripheral = peripheral;
        this.connectCallback = connectCallback;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }

    public String getUniqueSymbol() {
        return bluetoothLeDevice.getAddress() + bluetoothLeDevice.getName();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void bindChannel(IBleCallback bleCallback) {
        this.bleCallback = bleCallback;
    }

    public void writeData(final byte[] data) {
        handler.post(() -> {
            IBleCallback callback;
            synchronized (this) {
                callback = bleCallback;
                if (!connected) {
                    if (callback != null) {
                        callback.onFailure(new BleException(1, "not connected"));
                    }
                    return;
                }
            }
            byte[] answer = peripheral.receive(data);
            if (callback == null) {
                return;
            }
            if (answer != null) {
                callback.onSuccess(answer, bluetoothLeDevice);
            } else {
                callback.onFailure(new BleException(2, "the device refused the data"));
            }
        });
    }

    public void disconnect() {
        synchronized (this) {
            if (!connected) {
                return;
            }
            connected = false;
        }
        if (connectCallback != null) {
            handler.post(() -> connectCallback.onDisconnect(true));
        }
    }
}
