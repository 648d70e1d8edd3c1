package com.LanroNor.LiveView;

import java.io.Serializable;

/**
 * A device found by a LAN search (the fields of the SDK's TSearchDev), and whether it is already
 * added.
 */
public class VMyCam1214LocalDevBean implements Serializable {
    public int dwVendorId;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    public int bIfSetPwd;
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;
    public boolean add;

    public VMyCam1214LocalDevBean() {
    }

    public VMyCam1214LocalDevBean(int dwVendorId, String sDevName, String sDevId, String sDevUserName,
                                  int bIfSetPwd, int bIfEnableDhcp, String sAdapterName_1,
                                  String sAdapterMac_1, String sIpaddr_1, String sNetmask_1,
                                  String sGateway_1, int usChNum, int iDevPort, String sDevModel) {
        this.dwVendorId = dwVendorId;
        this.sDevName = sDevName;
        this.sDevId = sDevId;
        this.sDevUserName = sDevUserName;
        this.bIfSetPwd = bIfSetPwd;
        this.bIfEnableDhcp = bIfEnableDhcp;
        this.sAdapterName_1 = sAdapterName_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.sIpaddr_1 = sIpaddr_1;
        this.sNetmask_1 = sNetmask_1;
        this.sGateway_1 = sGateway_1;
        this.usChNum = usChNum;
        this.iDevPort = iDevPort;
        this.sDevModel = sDevModel;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public int getiDevPort() {
        return iDevPort;
    }

    public int getUsChNum() {
        return usChNum;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
