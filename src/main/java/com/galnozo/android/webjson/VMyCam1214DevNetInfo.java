/*
 * Command model whose Value reports a device's network state: Wi-Fi channel, SSID, signal
 * strength, encryption and authentication types, plus IP address, netmask, gateway, MAC, mode and
 * DHCP setting. Operation, Request_Type and Result are plain codes with no preset values.
 * ValueBean extends VMyCam1214BaseCommandModel instead of implementing Serializable, so it
 * inherits whatever that base supplies.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

/**
 * 获取设备网络信息对象，
 */
public class VMyCam1214DevNetInfo extends VMyCam1214BaseCommandModel {

    /**
     * All four fields start at 0 or null, and nothing in this class fills them, so a reply must be
     * bound or set before it is read.
     */
    private int Operation;
    private ValueBean Value;
    private int Request_Type;
    private int Result;

    public int getOperation() {
        return this.Operation;
    }

    public ValueBean getValue() {
        return this.Value;
    }

    public int getRequest_Type() {
        return this.Request_Type;
    }

    public int getResult() {
        return this.Result;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public static class ValueBean extends VMyCam1214BaseCommandModel {

        /**
         * The int fields hold raw device values. Wifi_RSSI, Net_Mode and Net_DHCP are passed on
         * unchanged with no range check, and a missing value reads as 0.
         */
        private int Wifi_Channel;
        private String Net_Gateway;
        private String Wifi_SSID;
        /**
         * Encryption and authentication types are kept as text, not numeric codes, so a comparison
         * must match the stored text exactly.
         */
        private String EncrypType;
        private String AuthType;
        private String Net_Netmask;
        private int Wifi_RSSI;
        private String Net_Mac;
        private int Net_Mode;
        /**
         * Addresses are plain strings; nothing here parses them or checks their format.
         */
        private String Net_IPAddr;
        private int Net_DHCP;


        public String getEncrypType() {
            return this.EncrypType;
        }

        public String getNet_Netmask() {
            return this.Net_Netmask;
        }

        public int getWifi_RSSI() {
            return this.Wifi_RSSI;
        }

        public String getAuthType() {
            return this.AuthType;
        }

        public String getNet_Mac() {
            return this.Net_Mac;
        }

        public int getNet_Mode() {
            return this.Net_Mode;
        }

        public String getNet_IPAddr() {
            return this.Net_IPAddr;
        }

        public int getNet_DHCP() {
            return this.Net_DHCP;
        }

        public String getNet_Gateway() {
            return this.Net_Gateway;
        }

        public String getWifi_SSID() {
            return this.Wifi_SSID;
        }

        public int getWifi_Channel() {
            return this.Wifi_Channel;
        }

        public void setEncrypType(String EncrypType) {
            this.EncrypType = EncrypType;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }

        public void setWifi_RSSI(int Wifi_RSSI) {
            this.Wifi_RSSI = Wifi_RSSI;
        }

        public void setAuthType(String AuthType) {
            this.AuthType = AuthType;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public void setNet_Mode(int Net_Mode) {
            this.Net_Mode = Net_Mode;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public void setNet_DHCP(int Net_DHCP) {
            this.Net_DHCP = Net_DHCP;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public void setWifi_SSID(String Wifi_SSID) {
            this.Wifi_SSID = Wifi_SSID;
        }

        public void setWifi_Channel(int Wifi_Channel) {
            this.Wifi_Channel = Wifi_Channel;
        }
    }
}
