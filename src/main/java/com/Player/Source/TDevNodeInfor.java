package com.Player.Source;

import com.Player.web.request.ConnectInfo;

/**
 * Struct of the device SDK: the connection fields of a device node, read from its conn_params
 * string (parsed by ConnectInfo), plus the file fields that the device fills in.
 */
public class TDevNodeInfor {
    public String pDevId;
    public String pAddress;
    public int devport;
    public String pDevUser;
    public String pDevPwd;
    public int iChNo;
    public int streamtype;
    public int iConnMode;
    public int iVendorId;
    public int duration;
    public int frameCount;
    public int fps;
    public int iAudioCodecId;
    public int iVideoCodecId;
    public int iBeginYear;
    public int iBeginMonth;
    public int iBeginDay;
    public int iBeginHour;
    public int iBeginMinute;
    public int iBeginSecond;
    public int iEndYear;
    public int iEndMonth;
    public int iEndDay;
    public int iEndHour;
    public int iEndMinute;
    public int iEndSecond;
    public String sFileName;
    public int iFileSize;
    public int iFileType;
    public int iParam1;
    public int iParam2;

    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        TDevNodeInfor info = new TDevNodeInfor();
        info.iConnMode = connMode;
        ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(connParams);
        info.pDevId = connectInfo.DevId;
        info.pAddress = connectInfo.DevIp;
        info.devport = connectInfo.DevPort;
        info.pDevUser = connectInfo.DevUserName;
        info.pDevPwd = connectInfo.DevUserPwd;
        info.iChNo = connectInfo.DevChNo;
        info.streamtype = connectInfo.DevStreamNo;
        info.iVendorId = connectInfo.VendorId;
        return info;
    }

    @Override
    public String toString() {
        return "TDevNodeInfor [pDevId=" + pDevId + ", pAddress=" + pAddress + ", devport=" + devport + ", pDevUser="
                + pDevUser + ", iChNo=" + iChNo + ", streamtype=" + streamtype + ", iConnMode=" + iConnMode + "]";
    }
}
