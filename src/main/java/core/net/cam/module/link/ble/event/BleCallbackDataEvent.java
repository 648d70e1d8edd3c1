package core.net.cam.module.link.ble.event;

import com.vise.baseble.model.BluetoothLeDevice;

/** A BLE device's answer to a write (data is null when the write failed). */
public class BleCallbackDataEvent {
    private final BluetoothLeDevice source;
    private final boolean success;
    private final byte[] data;

    public BleCallbackDataEvent(BluetoothLeDevice source, boolean success, byte[] data) {
        this.source = source;
        this.success = success;
        this.data = data;
    }

    public BluetoothLeDevice getSource() {
        return source;
    }

    public boolean isSuccess() {
        return success;
    }

    public byte[] getData() {
        return data;
    }
}
