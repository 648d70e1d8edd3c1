package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class DevInfo {
    public int usDevVerNo;
}
