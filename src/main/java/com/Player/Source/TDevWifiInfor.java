package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TDevWifiInfor {
    public String sSsid;
    public String sPassword;
    public int iEncryptType;
}
