package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TSourceFrame {
    public int iPTS;
    public int iLen;
    public byte[] iData;
    public int Framekind;
    public int EncodeType;
    public int iVideoFrameRate;
    public int dwPlayPos;
    public int iVideoWidth;
    public int iVideoHeight;
}
