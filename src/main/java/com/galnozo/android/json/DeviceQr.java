/*
 * Parses an ampersand-separated key=value string from a device QR code into a DeviceQr. Only the
 * tp, cid, ck and pw fields are filled; unknown pairs are skipped. Every other field keeps its
 * default.
 */
package com.galnozo.android.json;

import java.io.Serializable;

public class DeviceQr implements Serializable {
    public int type;

    public int tp;
    public String cid;
    public String ck;
    public String pw;
    public String uid;
    public long timestamp;
    public String key;

    //no arg construct
    public DeviceQr() {
    }

    public static DeviceQr parse(String data) {
        DeviceQr deviceQr = new DeviceQr();
        // Example: "tp=2&cid=A1&pw=" gives tp 2, cid "A1" and pw "". A null data argument throws
        // NullPointerException here.
        String[] parames2 = data.split("&");
        for (String s : parames2) {
            if (s.startsWith("tp=")) {
                // This split has no limit, so "tp=7" gives 7. A non-numeric value throws
                // NumberFormatException. "tp=" alone leaves one element, so reading index 1 throws
                // ArrayIndexOutOfBoundsException.
                String[] substring = s.split("=");
                deviceQr.tp = Integer.parseInt(substring[1]);
            } else if (s.startsWith("cid=")) {
                // Limit 2 keeps any later '=' inside the value, so "cid=a=b" gives "a=b". "cid="
                // gives an empty string because the trailing empty part is kept.
                String[] substring = s.split("=", 2);
                if (substring.length > 1) {
                    deviceQr.cid = substring[1];
                } else {
                    deviceQr.cid = "";
                }
            } else if (s.startsWith("ck=")) {
                String[] substring = s.split("=", 2);
                if (substring.length > 1) {
                    deviceQr.ck = substring[1];
                } else {
                    deviceQr.ck = "";
                }
            } else if (s.startsWith("pw=")) {
                String[] substring = s.split("=", 2);
                if (substring.length > 1) {
                    deviceQr.pw = substring[1];
                } else {
                    deviceQr.pw = "";
                }
            }

        }
        return deviceQr;
    }
}
