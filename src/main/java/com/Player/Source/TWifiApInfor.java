package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TWifiApInfor {
    public String sSsid;
    public int iSignal;
    public int iEncryptType;
}
