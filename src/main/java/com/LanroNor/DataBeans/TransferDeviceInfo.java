/*
 * Holds a device-transfer request: the target user, a node id, and a verification type with its
 * code, serialized to JSON with fastjson.
 */
package com.LanroNor.DataBeans;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 设备转移
 */
public class TransferDeviceInfo implements Serializable {

    public String node_id;
    public int ver_type;
    public String ver_code;
    public String transfer_user_id;


    public TransferDeviceInfo() {
    }

    /**
     * The argument order differs from the field order: the user id comes first, verPwdFlag is
     * stored as ver_type, and pwdOrCode as ver_code.
     */
    public TransferDeviceInfo(String transfer_user_id,String node_id, int verPwdFlag, String pwdOrCode) {
        this.node_id = node_id;
        this.ver_type = verPwdFlag;
        this.ver_code = pwdOrCode;
        this.transfer_user_id = transfer_user_id;
    }

    /**
     * 转换成json
     * @return
     */
    public String toJson(){
        return JSON.toJSONString(this);
    }
}
