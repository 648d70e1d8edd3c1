// Stand-in for the BLE radio and the cameras in pairing mode around the phone (not served). Each
// Peripheral advertises under a name and an address; a connected app writes the Wi-Fi settings to
// it as JSON text ({"s":ssid,"p":password,"t":code} after "spt=", or {"v":1,"s","p","r"}). The
// device keeps what it received, answers {"ret":0} when the text holds an SSID and refuses
// (no answer) otherwise, and hands the settings to the listener set with setConfigListener (the
// camera then joins the network and reports its code to the cloud). Settings: system properties
// sim.ble.name and sim.ble.address of the one device present at the start.
package com.vise.baseble;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vise.baseble.model.BluetoothLeDevice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SimBleRadio {

    /** Receives the Wi-Fi settings a device took (fields s, p and t or r as sent). */
    public interface ConfigListener {
        void onWifiConfig(Peripheral peripheral, JSONObject config);
    }

    /** One device in range. */
    public static class Peripheral {
        public final String address;
        public final String name;
        public int rssi = -60;
        public boolean advertising = true;
        public boolean connectable = true;
        /** Every text written to the device, in order. */
        public final List<String> received = new ArrayList<>();
        /** The last Wi-Fi settings taken, or null. */
        public JSONObject wifiConfig;

        public Peripheral(String address, String name) {
            this.address = address;
            this.name = name;
        }

        /** Takes written bytes; returns the answer, or null when the device refuses them. */
        public byte[] receive(byte[] data) {
            String text = new String(data, StandardCharsets.UTF_8);
            JSONObject config;
            synchronized (this) {
                received.add(text);
                String json = text.startsWith("spt=") ? text.substring(4) : text;
                try {
                    config = JSON.parseObject(json);
                } catch (RuntimeException e) {
                    config = null;
                }
                if (config == null || config.getString("s") == null || config.getString("s").isEmpty()) {
                    return null;
                }
                wifiConfig = config;
            }
            ConfigListener l = listener;
            if (l != null) {
                l.onWifiConfig(this, config);
            }
            return "{\"ret\":0}".getBytes(StandardCharsets.UTF_8);
        }

        public BluetoothLeDevice advertisement() {
            byte[] record = name.getBytes(StandardCharsets.UTF_8);
            return new BluetoothLeDevice(address, name, rssi, record, System.currentTimeMillis());
        }
    }

    private static final List<Peripheral> peripherals = new ArrayList<>();
    private static volatile ConfigListener listener;

    static {
        reset();
    }

    /** Back to the one device of the settings, with nothing received. */
    public static synchronized void reset() {
        peripherals.clear();
        peripherals.add(new Peripheral(System.getProperty("sim.ble.address", "02:1A:2B:3C:4D:5E"),
                System.getProperty("sim.ble.name", "IPC-BLE-4D5E")));
    }

    public static synchronized void setPeripherals(List<Peripheral> devices) {
        peripherals.clear();
        peripherals.addAll(devices);
    }

    public static synchronized List<Peripheral> peripherals() {
        return new ArrayList<>(peripherals);
    }

    public static void setConfigListener(ConfigListener configListener) {
        listener = configListener;
    }

    public static synchronized Peripheral find(String address) {
        for (Peripheral p : peripherals) {
            if (p.address.equalsIgnoreCase(address)) {
                return p;
            }
        }
        return null;
    }

    /** What a scan hears now: one advertisement of each advertising device. */
    public static synchronized List<BluetoothLeDevice> advertising() {
        List<BluetoothLeDevice> heard = new ArrayList<>();
        for (Peripheral p : peripherals) {
            if (p.advertising) {
                heard.add(p.advertisement());
            }
        }
        return heard;
    }
}
