// Stand-in for ViseBle's com.vise.baseble.model.BluetoothLeDeviceStore (library not served): the
// devices one scan found, by address.
package com.vise.baseble.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BluetoothLeDeviceStore {
    private final Map<String, BluetoothLeDevice> deviceMap = new LinkedHashMap<>();

    public void addDevice(BluetoothLeDevice device) {
        if (device != null) {
            deviceMap.put(device.getAddress(), device);
        }
    }

    public void removeDevice(BluetoothLeDevice device) {
        if (device != null) {
            deviceMap.remove(device.getAddress());
        }
    }

    public void clear() {
        deviceMap.clear();
    }

    public Map<String, BluetoothLeDevice> getDeviceMap() {
        return deviceMap;
    }

    public List<BluetoothLeDevice> getDeviceList() {
        return new ArrayList<>(deviceMap.values());
    }

    @Override
    public String toString() {
        return "BluetoothLeDeviceStore{" + deviceMap.values() + "}";
    }
}
