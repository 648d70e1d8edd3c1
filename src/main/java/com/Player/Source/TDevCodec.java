package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TDevCodec {
    public int iVideoCodecId;
    public int iAudioCodecId;
    public int iWidth;
    public int iHeight;
    public int iFrameRate;
}
