package com.Player;

/**
 * Struct of the device SDK: per-frame information the H.264 encoder fills in.
 */
public class TFrameInfo {
    public int iFrameType;
    public int iLen;
    public long iPTS;
}
