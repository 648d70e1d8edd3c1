package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TFileListNode {
    public String dwNodeId;
    public int iNodeType;
    public int id_type;
    public int usVendorId;
}
