package com.galnozo.android.webjson;

import java.io.Serializable;

/**
 * The decrypted content of a device's super-password QR code: the device (mac, type), when it was
 * made, and the owner's e-mail, area code and phone.
 */
public class VMyCam1214DevQRCodeInfo implements Serializable {
    private String mac;
    private String type;
    private String time;
    private String email;
    private String area;
    private String phone;

    public String getMac() {
        return mac;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }
}
