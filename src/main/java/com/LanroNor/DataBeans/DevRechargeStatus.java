/*
 * Models a recharge-status reply: a success flag, an error code and message, and an array of
 * entries. Each entry has a status, combo code, name and description, service start and end times,
 * and an sn.
 */
package com.LanroNor.DataBeans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

/**
 * 设备的充值状态
 */
public class DevRechargeStatus implements Serializable {

    public boolean success;
    public int errorCode;
    public String errorMessage;
    public DevRechargeBody[] data;

    /**
     * Json转对象
     * @param json
     */
    public static DevRechargeStatus toJsonObject(String json) {
        // obj stays null when fastjson throws a JSONException, so malformed JSON gives the caller
        // null rather than an exception.
        DevRechargeStatus obj = null;
        try {
            obj = JSON.parseObject(json, DevRechargeStatus.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static class DevRechargeBody implements Serializable {
        public int status;
        public String comboDesc;
        public String comboCode;
        public String comboName;
        public String serverStartTime;
        public String serverEndTime;
        public String sn;
    }
}
