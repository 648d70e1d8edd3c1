/*
 * Serializable snapshot of a device's reported properties, with one nested wrapper per property
 * that holds its value. Most wrappers also carry a time stamp from System.currentTimeMillis, taken
 * when the object is created with new. SN, MAC, DevicePassword and DeviceUser carry no time.
 * ThingProperty.Params reuses these nested types, so changing one alters both.
 */
package com.LanroNor.DataBeans.thing;

import java.io.Serializable;
import java.util.List;

public class PropertyData implements Serializable {
    public SN sn;
    public NetControl net_control;
    public ConnCount conn_conut;
    public ConnList conn_list;
    public MAC mac;
    public Model model;
    public DevicePassword dev_pwd;
    public FirewallIp firewall_ip;
    public DeviceUser dev_user;
    public FirewallMac firewall_mac;
    public NetPower net_power;
    public WifiHide wifi_hide;
    public WifiPower wifi_power;
    public WifiPwd wifi_pwd;
    public WifiSsid wifi_ssid;
    public Version version;
    public Signal signal;
    public ICCID iccid;

    public static class SN implements Serializable {
        public String value;
    }

    public static class NetControl implements Serializable {
        /**
         * Milliseconds since the epoch, set when the wrapper is constructed rather than when value
         * is filled in.
         */
        public long time = System.currentTimeMillis();
        public Value value;

        public static class Value implements Serializable {
            public int up_limit;
            public int down_limit;
        }
    }

    public static class ConnCount implements Serializable {
        public long time = System.currentTimeMillis();
        public Value value;

        public static class Value implements Serializable {
            public int count;
            public int wlan;
            public int lan;
        }
    }

    public static class ConnList implements Serializable {
        public long time = System.currentTimeMillis();
        public List<Value> value;

        public static class Value implements Serializable {
            public String ip;
            public String mac;
            public int type;
            /**
             * Defaults to 168 unless overwritten, independently of the outer list's own time
             * stamp.
             */
            public long time = 168;
        }
    }

    public static class MAC implements Serializable {
        public String value;
    }

    public static class Model implements Serializable {
        public long time = System.currentTimeMillis();
        public String value;
    }

    public static class DevicePassword implements Serializable {
        public String value;
    }

    public static class FirewallIp implements Serializable {
        public long time = System.currentTimeMillis();
        public List<Value> value;

        public static class Value implements Serializable {
            public String src_ip;
            public String dest_ip;
            public int protocol;

            /**
             * Both source and destination port bounds default to the full range 1 to 65535, so a
             * rule left at these defaults spans every valid port number.
             */
            public int src_start_port = 1;
            public int src_end_port = 65535;

            public int dest_start_port = 1;
            public int dest_end_port = 65535;
        }
    }

    public static class DeviceUser implements Serializable {
        public String value;
    }

    public static class FirewallMac implements Serializable {
        /**
         * Declared without an initializer and filled by the instance block below.
         */
        public long time;
        public List<String> value;

        {
            // This instance initializer has the same effect as the field initializers in the other
            // wrappers: it stamps the creation time before any constructor body runs.
            time = System.currentTimeMillis();
        }
    }

    public static class NetPower implements Serializable {
        public long time = System.currentTimeMillis();
        public int value;
    }

    public static class WifiHide implements Serializable {
        public long time = System.currentTimeMillis();
        public int value;
    }

    public static class WifiPower implements Serializable {
        public long time = System.currentTimeMillis();
        public int value;
    }

    public static class WifiPwd implements Serializable {
        public long time = System.currentTimeMillis();
        public String value;
    }

    public static class WifiSsid implements Serializable {
        public long time = System.currentTimeMillis();
        public String value;
    }

    public static class ICCID implements Serializable {
        public long time;
        public String value;

        {
            time = System.currentTimeMillis();
        }
    }

    public static class Version implements Serializable {
        public Value value;
        public long time;

        {
            // Stamped here as well, while the nested Value stays null until it is assigned.
            time = System.currentTimeMillis();
        }

        public static class Value implements Serializable {
            public String title;
            public String value;
        }
    }

    public static class Signal implements Serializable {
        public long time = System.currentTimeMillis();
        public int value;
    }
}
