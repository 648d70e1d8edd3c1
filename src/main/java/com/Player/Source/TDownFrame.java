package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TDownFrame {
    public int iLen;
    public int iMediaType;
    public int DownOver;
    public byte[] iData;
    public int iVideoFrameRate;
}
