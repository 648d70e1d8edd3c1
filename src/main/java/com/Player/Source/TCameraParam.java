package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TCameraParam {
    public int iBrightness;
    public int iContrast;
    public int iSaturation;
    public int iHue;
}
