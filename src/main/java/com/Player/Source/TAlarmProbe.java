package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TAlarmProbe {
    public int bIfEnable;
    public int iProbeType;
}
