/*
 * Models a device Wi-Fi list message as one Serializable tree. The outer object carries an
 * operation code, a result and a request type. Its nested value holds a channel, a count, the
 * current SSID and a list of networks. Each network entry has a signal strength, an SSID and a
 * selection flag. All nested classes are Serializable too, so the whole tree can be serialized in
 * one pass.
 */
package com.galnozo.android.json;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;
import java.util.List;

public class DevWifiList extends VMyCam1214BaseCommandModel implements Serializable {

    /**
     * Defaults to 115, so a new instance already carries this operation code; setOperation can
     * replace it.
     */
    private int Operation = 115;
    private int Result;
    private int Request_Type;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    /**
     * Rssi starts at 0 and Ssid at null until a caller or a deserializer fills them.
     */
    public static class WifiInfo implements Serializable {

        public int Rssi = 0;
        public String Ssid;

        public boolean isCurrentSelect;

        @Override
        public String toString() {
            return "WifiInfo{" +
                    "Rssi=" + Rssi +
                    ", Ssid='" + Ssid + '\'' +
                    ", isCurrentSelect=" + isCurrentSelect +
                    '}';
        }
    }

    public static class ValueBean implements Serializable {

        public int Channel = 0;
        /**
         * Count is a separate field from WifiList, so nothing here keeps it equal to the list's
         * size.
         */
        public int Count = 0;//wifi个数-
        public String CurSsid;
        public List<WifiInfo> WifiList;

        public ValueBean() {
        }

        /**
         * Sets only the channel; Count stays 0 and CurSsid and WifiList stay null.
         */
        public ValueBean(int Channel) {
            this.Channel = Channel;
        }

        @Override
        public String toString() {
            return "ValueBean{" +
                    "Channel=" + Channel +
                    ", Count=" + Count +
                    ", CurSsid='" + CurSsid + '\'' +
                    ", WifiList=" + WifiList +
                    '}';
        }
    }
}
