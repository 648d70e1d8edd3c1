package core.net.cam.module.link.ble;

import android.content.Context;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import org.greenrobot.eventbus.EventBus;

import core.net.cam.module.link.ble.event.BleCallbackDataEvent;
import core.net.cam.module.link.ble.event.BleConnectionEvent;

/**
 * The app's BLE manager over ViseBle: scans, connects, writes. A connect's outcome (and a later
 * disconnect by the device) is posted on the default EventBus as a BleConnectionEvent; the device's
 * answer to a write is posted as a BleCallbackDataEvent.
 */
public class BleDeviceManager {

    private static BleDeviceManager instance;

    public static synchronized BleDeviceManager getInstance() {
        if (instance == null) {
            instance = new BleDeviceManager();
        }
        return instance;
    }

    public void init(Context context) {
        ViseBle.getInstance().init(context);
    }

    public void startScan(ScanCallback scanCallback) {
        ViseBle.getInstance().startScan(scanCallback);
    }

    public void stopScan(ScanCallback scanCallback) {
        ViseBle.getInstance().stopScan(scanCallback);
    }

    public void connect(final BluetoothLeDevice device) {
        ViseBle.getInstance().connect(device, new IConnectCallback() {
            @Override
            public void onConnectSuccess(DeviceMirror deviceMirror) {
                deviceMirror.bindChannel(new IBleCallback() {
                    @Override
                    public void onSuccess(byte[] data, BluetoothLeDevice source) {
                        EventBus.getDefault().post(new BleCallbackDataEvent(source, true, data));
                    }

                    @Override
                    public void onFailure(BleException exception) {
                        EventBus.getDefault().post(new BleCallbackDataEvent(device, false, null));
                    }
                });
                EventBus.getDefault().post(new BleConnectionEvent(device, true, false));
            }

            @Override
            public void onConnectFailure(BleException exception) {
                EventBus.getDefault().post(new BleConnectionEvent(device, false, false));
            }

            @Override
            public void onDisconnect(boolean isActive) {
                // isActive: the app closed the link itself, which is no error to report
                if (!isActive) {
                    EventBus.getDefault().post(new BleConnectionEvent(device, false, true));
                }
            }
        });
    }

    public void disconnect(BluetoothLeDevice device) {
        ViseBle.getInstance().disconnect(device);
    }

    public boolean isConnected(BluetoothLeDevice device) {
        return ViseBle.getInstance().isConnect(device);
    }

    /** Writes to the connected device with this address; nothing happens when none is connected. */
    public void write(String address, byte[] data) {
        DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirror(address);
        if (deviceMirror != null) {
            deviceMirror.writeData(data);
        }
    }
}
