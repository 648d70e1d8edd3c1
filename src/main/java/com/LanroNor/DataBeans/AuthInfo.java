/*
 * Holds the client identity fields sent for authorization and turns them into JSON with fastjson.
 * fastjson reads the public getters, so the JSON keys follow the snake_case names, such as
 * client_id and oss_type. With fastjson's default settings, null string fields are left out.
 */
package com.LanroNor.DataBeans;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AuthInfo implements Serializable {

    public String client_id;
    public String client_package;
    public String ver;
    public int client_type;
    public int oss_type;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_package() {
        return client_package;
    }

    public int getClient_type() {
        return client_type;
    }

    public int getOss_type() {
        return oss_type;
    }

    public String getVer() {
        return ver;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_package(String client_package) {
        this.client_package = client_package;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public void setOss_type(int oss_type) {
        this.oss_type = oss_type;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * 将当前对象转换成json字符串
     * @return
     */
    public String toJsonString() {
        // Reflects the field values at the moment of the call, and int fields that were never set
        // appear as 0.
        return JSON.toJSONString(this);
    }
}
