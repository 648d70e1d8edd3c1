/*
 * Builds a request that carries a Wi-Fi SSID, a password and a Random string, with Operation
 * preset to 4 and Request_Type preset to 1. Callers fill Value through the ValueBean constructor
 * and can still change either code through its setter.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * 设置 Wifi 名称和密码
 */
public class DevSetWifiReq extends VMyCam1214BaseCommandModel {

    /**
     * These are defaults that setOperation and setRequest_Type may replace.
     */
    private int Operation = 4;
    private int Request_Type = 1;

    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        private String Random;
        private String Wifi_Ssid;
        private String Wifi_Pwd;

        /**
         * This is the only constructor, so every bean gets all three values at creation. The
         * arguments come in the order SSID, password, random, which differs from the field order.
         * All three are Strings, so swapped arguments still compile.
         */
        public ValueBean(String wifiSsid, String wifiPwd, String random) {
            Wifi_Ssid = wifiSsid;
            Wifi_Pwd = wifiPwd;
            Random = random;
        }

        public String getRandom() {
            return Random;
        }


        public String getWifi_Pwd() {
            return Wifi_Pwd;
        }

        public String getWifi_Ssid() {
            return Wifi_Ssid;
        }

        public void setRandom(String Random) {
            this.Random = Random;
        }

        public void setWifi_Pwd(String Wifi_Pwd) {
            this.Wifi_Pwd = Wifi_Pwd;
        }

        public void setWifi_Ssid(String Wifi_Ssid) {
            this.Wifi_Ssid = Wifi_Ssid;
        }
    }
}
