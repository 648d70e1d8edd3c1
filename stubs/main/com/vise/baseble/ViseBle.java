// Stand-in for ViseBle's com.vise.baseble.ViseBle (library not served): the entry point that
// scans, connects and keeps the links. The "radio" behind it is SimBleRadio: devices advertise
// there, and a connect succeeds when the device is in range and accepts connections. Callbacks
// run on the main looper, after ViseBle.CONNECT_DELAY for a connect.
package com.vise.baseble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViseBle {
    public static final int DEFAULT_SCAN_TIME = 20000;
    public static final int CONNECT_DELAY = 300;

    private static ViseBle instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, DeviceMirror> deviceMirrors = new LinkedHashMap<>();
    private Context context;

    public static synchronized ViseBle getInstance() {
        if (instance == null) {
            instance = new ViseBle();
        }
        return instance;
    }

    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    public void startScan(ScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new IllegalArgumentException("this ScanCallback is Null!");
        }
        scanCallback.scan();
    }

    public void stopScan(ScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new IllegalArgumentException("this ScanCallback is Null!");
        }
        scanCallback.stop();
    }

    public void connect(final BluetoothLeDevice bluetoothLeDevice, final IConnectCallback connectCallback) {
        if (bluetoothLeDevice == null || connectCallback == null) {
            return;
        }
        handler.postDelayed(() -> {
            SimBleRadio.Peripheral peripheral = SimBleRadio.find(bluetoothLeDevice.getAddress());
            if (peripheral == null || !peripheral.connectable) {
                connectCallback.onConnectFailure(new BleException(3, "connect timeout"));
                return;
            }
            DeviceMirror mirror = new DeviceMirror(bluetoothLeDevice, peripheral, connectCallback);
            synchronized (this) {
                deviceMirrors.put(bluetoothLeDevice.getAddress(), mirror);
            }
            connectCallback.onConnectSuccess(mirror);
        }, CONNECT_DELAY);
    }

    public synchronized DeviceMirror getDeviceMirror(BluetoothLeDevice bluetoothLeDevice) {
        return bluetoothLeDevice == null ? null : deviceMirrors.get(bluetoothLeDevice.getAddress());
    }

    public synchronized DeviceMirror getDeviceMirror(String address) {
        return deviceMirrors.get(address);
    }

    public synchronized boolean isConnect(BluetoothLeDevice bluetoothLeDevice) {
        DeviceMirror mirror = getDeviceMirror(bluetoothLeDevice);
        return mirror != null && mirror.isConnected();
    }

    public void disconnect(BluetoothLeDevice bluetoothLeDevice) {
        DeviceMirror mirror;
        synchronized (this) {
            mirror = bluetoothLeDevice == null ? null : deviceMirrors.remove(bluetoothLeDevice.getAddress());
        }
        if (mirror != null) {
            mirror.disconnect();
        }
    }
}
