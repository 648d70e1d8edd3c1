package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Connection parameters of a device node (the conn_params text of DevItemInfo), kept as JSON.
 */
public class ConnectInfo implements Serializable {
    public int VendorId;
    public String DevId = "";
    public String DevIp = "";
    public int DevPort;
    public String DevUserName = "";
    public String DevUserPwd = "";
    public int DevChNum;
    public int DevChNo;
    public int DevStreamNo;

    public static ConnectInfo changetoConnectInfo(String connParams) {
        ConnectInfo info = null;
        try {
            info = JSON.parseObject(connParams, ConnectInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info == null ? new ConnectInfo() : info;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
