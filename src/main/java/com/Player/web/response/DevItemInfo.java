package com.Player.web.response;

import com.Player.web.request.ConnectInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the cloud device tree (device or channel), as the device list (cmd 231) answers it.
 */
public class DevItemInfo implements Serializable {
    public String node_id;
    public String node_name;
    public String parent_node_id;
    public int node_type;
    public int node_order;
    public int conn_mode;
    public String conn_params;
    public int vendor_id;
    public String umid;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_no;
    public int dev_ch_num;
    public int dev_stream_no;
    public int dev_type;
    public String dev_id;
    public String custom_param;
    public List<String> sub_names;
    /** Account the node belongs to (the owner; a node shared to the user names another account). */
    public String share_sou;
    public boolean isSelectToPlay;

    /**
     * Connection parameters of a node in the text form that ConnectInfo.changetoConnectInfo reads.
     */
    public static String toConnectParams(int vendorId, String umid, String ip, int port, String user, String pwd,
            int chNum, int chNo, int streamNo) {
        ConnectInfo info = new ConnectInfo();
        info.VendorId = vendorId;
        info.DevId = umid;
        info.DevIp = ip;
        info.DevPort = port;
        info.DevUserName = user;
        info.DevUserPwd = pwd;
        info.DevChNum = chNum;
        info.DevChNo = chNo;
        info.DevStreamNo = streamNo;
        return info.toString();
    }

    public String getConnParams() {
        return conn_params;
    }
}
