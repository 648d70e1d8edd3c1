/*
 * Holds a login reply, which carries a session, tokens, an auth code and user profile fields, and
 * toJsonString turns it back into JSON with fastjson. Some fields are public and others are
 * private with getter and setter pairs. fastjson reaches the private ones only through those
 * accessors, so each pair decides whether its field is read from or written to the JSON.
 */
package com.Player.web.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class ResponseLoginBody implements Serializable{
    public String auth_code;
    public String session;
    public String refresh_token;

    private String address;//	用户ip
    private String birth_time;//  出生时间
    private List<String> disable_apis ; //禁用api 列表
    private String online_duration ; //在线时长

    /**
     * These public fields have no accessors, so fastjson reads and writes them directly.
     */
    public String token;
    public String home_id;
    public String img;
    public String user_name;
    public String user_phone;
    public String user_email;

    private String telephone ; //电话
    private int role_id ;      //用户类别，共享用户还是家庭主用户
    private int sex ; //用户性别

    /**
     * returnStr is public and also has accessors, and fastjson treats them as one property.
     */
    public String returnStr;

    public String getAddress() {
        return address;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getBirth_time() {
        return birth_time;
    }

    public List<String> getDisable_apis() {
        return disable_apis;
    }

    public String getOnline_duration() {
        return online_duration;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getReturnStr() {
        return returnStr;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getSession() {
        return session;
    }

    public int getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setBirth_time(String birth_time) {
        this.birth_time = birth_time;
    }

    public void setDisable_apis(List<String> disable_apis) {
        this.disable_apis = disable_apis;
    }

    public void setOnline_duration(String online_duration) {
        this.online_duration = online_duration;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setReturnStr(String returnStr) {
        this.returnStr = returnStr;
    }

    /**
     * The JSON name comes from the setter name, role_id, not from the parameter name; setTelephone
     * works the same way.
     */
    public void setRole_id(int o_role_id) {
        role_id = o_role_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTelephone(String t_telephone) {
        telephone = t_telephone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Under fastjson's defaults, null fields are left out of the result.
     */
    public String toJsonString()
    {
        return JSON.toJSONString(this);
    }

}
