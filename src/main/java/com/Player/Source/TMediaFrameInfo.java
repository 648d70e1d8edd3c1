package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TMediaFrameInfo {
    public int iMediaType;
    public int iFrameDataLen;
    public int iFrameFlag;
    public int iAudioCodecId;
    public int iVideoFrameRate;
}
