package core.net.cam.module.link.ble.event;

import com.vise.baseble.model.BluetoothLeDevice;

/** A BLE connection state: connected, connect failed, or disconnected. */
public class BleConnectionEvent {
    private final BluetoothLeDevice device;
    private final boolean connected;
    private final boolean disconnected;

    public BleConnectionEvent(BluetoothLeDevice device, boolean connected, boolean disconnected) {
        this.device = device;
        this.connected = connected;
        this.disconnected = disconnected;
    }

    public BluetoothLeDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
