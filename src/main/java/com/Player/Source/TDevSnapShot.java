package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TDevSnapShot {
    public int iChNo;
    public byte[] iData;
    public int iLen;
}
