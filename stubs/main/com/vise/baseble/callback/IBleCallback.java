// Stand-in for ViseBle's com.vise.baseble.callback.IBleCallback (library not served); the GATT
// channel argument of the library is left out: the stand-in has one write channel per device.
package com.vise.baseble.callback;

import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

public interface IBleCallback {
    void onSuccess(byte[] data, BluetoothLeDevice bluetoothLeDevice);

    void onFailure(BleException exception);
}
