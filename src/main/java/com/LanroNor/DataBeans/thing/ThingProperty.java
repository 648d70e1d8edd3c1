/*
 * Command model carrying a batch of property values for one device, identified by uid, with a
 * per-message id. setUid must be called to fill both uid and id, because assigning uid directly
 * leaves id null.
 */
package com.LanroNor.DataBeans.thing;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ThingProperty extends VMyCam1214BaseCommandModel {
    public String id;
    public String pk = "YOUR_PRODUCT_KEY";
    public int ack = 1;
    public Params params;
    public String uid;

    public void setUid(String uid) {
        this.uid = uid;
        // Concatenates uid and the current milliseconds, e.g. uid "A1" at 1700000000000 gives
        // "A11700000000000". Two calls within one millisecond give equal ids, and a null uid
        // yields "null" followed by the digits.
        this.id = uid + System.currentTimeMillis();
    }

    /**
     * Holds the same property wrappers as PropertyData except dev_pwd and dev_user, plus a
     * free-form action string.
     */
    public static class Params implements Serializable {
        public PropertyData.ICCID iccid;
        public PropertyData.NetPower net_power;
        public PropertyData.ConnCount conn_conut;
        public PropertyData.FirewallMac firewall_mac;
        public PropertyData.NetControl net_control;
        public PropertyData.ConnList conn_list;
        public PropertyData.MAC mac;
        public PropertyData.FirewallIp firewall_ip;
        public PropertyData.WifiSsid wifi_ssid;
        public String action;
        public PropertyData.Model model;
        public PropertyData.WifiPwd wifi_pwd;
        public PropertyData.SN sn;
        public PropertyData.WifiHide wifi_hide;
        public PropertyData.WifiPower wifi_power;
        public PropertyData.Version version;
        public PropertyData.Signal signal;
    }
}
