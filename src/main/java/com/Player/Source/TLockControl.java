package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TLockControl {
    public int iCmd;
    public int iParam;
}
