package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TSearchDev {
    public String sDevId;
    public String sIpaddr_1;
    public String sIpaddr_2;
    public String sDevName;
    public String sCloudServerAddr;
    public String sCustomFlag;
    public int dwVendorId;
    public String sDevUserName;
    public int bIfSetPwd;
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;
}
