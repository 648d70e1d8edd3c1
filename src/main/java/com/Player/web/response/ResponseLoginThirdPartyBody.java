/*
 * Holds a third-party login reply in public fields only, so fastjson fills and writes each one
 * without accessors. Unlike the other login body, sex and disable_apis are plain strings here and
 * img is a byte array.
 */
package com.Player.web.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseLoginThirdPartyBody implements Serializable {
    public String user_id;
    public String user_name;
    public String user_phone;
    public String user_email;
    public String address;//	用户ip
    public String birth_time;//  出生时间
    public byte[] img;
    public String sex; // 用户性别
    public String telephone ; //电话
    public String disable_apis ; //禁用api 列表
    public String online_duration ; //在线时长
    public String srv_zone;

    public String toJsonString()
    {
        return JSON.toJSONString(this);
    }
}
