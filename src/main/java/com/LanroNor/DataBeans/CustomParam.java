/*
 * Holds two custom parameters, an oss value and a flag for device password change, and serializes
 * them to JSON with fastjson.
 */
package com.LanroNor.DataBeans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

/**
 * 自定义参数
 */
public class CustomParam implements Serializable {

    private int oss;

    /**
     * Stays 0 when the object is built with the no-argument or one-argument constructor.
     */
    private int deviceChangePwd = 0; // 是否支持设备改密

    public CustomParam(){}

    public CustomParam(int oss){
        this.oss = oss;
    }

    public CustomParam(int oss, int deviceChangePwd){
        this.oss = oss;
        this.deviceChangePwd = deviceChangePwd;
    }

    /**
     * The accessor names differ from the field name, so fastjson writes this value under the key
     * changeDevicePwd.
     */
    public int getChangeDevicePwd() {
        return deviceChangePwd;
    }

    public int getOss() {
        return oss;
    }

    public void setChangeDevicePwd(int isChangeDevicePwd) {
        this.deviceChangePwd = isChangeDevicePwd;
    }

    public void setOss(int oss) {
        this.oss = oss;
    }

    /**
     * 转换成Json字符串
     * @return
     */
    public String toJsonString() {
        // Returns null instead of throwing when fastjson raises a JSONException, so callers must
        // check the result for null.
        try {
            return JSON.toJSONString(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
