package com.Player.Source;

import java.io.Serializable;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TFileListNode implements Serializable {
    public String dwNodeId;
    public String dwParentNodeId;
    public String sNodeName;
    public String sDevId;
    public int iNodeType;
    public int iConnMode;
    public int ucDevState;
    public int id_type;
    public int usVendorId;
}
