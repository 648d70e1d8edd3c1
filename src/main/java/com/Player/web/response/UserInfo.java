/*
 * Keeps one saved login, holding the user name, password, tokens, mode flags, third-party ids,
 * server zone and extras, and stores it as JSON under the single LocalConfigStore key
 * "loginInfoSingle", so each save replaces the last. setUserInfo writes that entry or passes null
 * for it. Both getUserInfo methods read the entry back with fastjson and return null if anything
 * throws. The saveKey variant also drops a stored login whose saveKey differs from the one asked
 * for. The constructors fill growing subsets of the fields, and the rest keep their defaults.
 */
package com.Player.web.response;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.core.ClientCore;
import app.core.CryptoUtil;
import app.core.LocalConfigStore;

public class UserInfo implements Serializable
{
    /**
     * Defaults are empty strings and false, and email and serverZone start as null. fastjson
     * builds objects with the no-arg constructor, so JSON that lacks a field leaves these defaults
     * in place.
     */
    String userName ="";
    String password ="";
    String dev_token ="";
    boolean isLocalMode = false;
    String areaCode = "";
    boolean isAuto = false;
    String sessionId = "";
    String saveKey = "";
    String open_id = "";
    String open_user = "";
    String user_id = "";

    /**
     * extras is public and goes into the saved JSON along with the other fields.
     */
    public Map<Object,Object> extras = new HashMap<>();
    String email;
    /**
     * loginType stays 0 unless the constructor that takes it or setLoginType sets it.
     */
    int loginType = 0;
    String serverZone;

    public UserInfo() {
    }

    /**
     * Reads the saved login without checking saveKey, and any exception from the store or from
     * parsing is swallowed, which gives null.
     */
    public static UserInfo getUserInfo(Context context)
    {
        UserInfo userInfo = null;
        try {
            String jsonData = LocalConfigStore.getString(context, "loginInfoSingle", "");
            userInfo = JSON.parseObject(jsonData, UserInfo.class);
        } catch (Exception e) {
        }
        return userInfo;
    }

    /**
     * Reads the same entry, but returns the login only when its saveKey equals the given one. For
     * example, a stored "a" with a requested "b" writes null to the store and returns null, and a
     * null argument never matches, so it does the same.
     */
    public static UserInfo getUserInfo(Context context, String saveKey)
    {
        UserInfo userInfo = null;
        try {
            String jsonData = LocalConfigStore.getString(context, "loginInfoSingle", "");
            userInfo = JSON.parseObject(jsonData, UserInfo.class);

            // stored login belongs to another key: discard it
            if (userInfo != null && !userInfo.saveKey.equals(saveKey)) {
                setUserInfo(context, null);
                return null;
            }

        } catch (Exception e) {
        }
        return userInfo;
    }


    /**
     * Leaves email null and areaCode empty, so outside local mode getFullName gives just the user
     * name.
     */
    public UserInfo(String userName, String password, String dev_token, boolean isLocalMode) {
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;

    }

    public UserInfo(String email, String areaCode, String userName, String password, String dev_token, boolean isLocalMode) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;

    }

    public UserInfo(String email, String areaCode, String userName, String password, String dev_token, boolean isLocalMode, boolean isAuto) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;
        this.isAuto = isAuto;

    }

    public UserInfo(String email, String areaCode, String userName, String password, String dev_token, boolean isLocalMode, boolean isAuto, String sessionId) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;
        this.isAuto = isAuto;
        this.sessionId = sessionId;


    }
    public UserInfo(String email, String areaCode, String userName, String password, String dev_token, boolean isLocalMode, boolean isAuto, String sessionId,String saveKey) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;
        this.isAuto = isAuto;
        this.sessionId = sessionId;
        this.saveKey = saveKey;


    }
    /**
     * Adds open_id, open_user and loginType to the fields above, while serverZone stays null.
     */
    public UserInfo(String email, String areaCode, String userName, String password, String dev_token, boolean isLocalMode, boolean isAuto, String sessionId,
                    String open_id, String open_user, int loginType,String saveKey) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;
        this.isAuto = isAuto;
        this.sessionId = sessionId;
        this.open_id = open_id;
        this.open_user = open_user;
        this.loginType = loginType;
        this.saveKey = saveKey;

    }
    /**
     * Same as above plus serverZone, which comes before saveKey in the arguments, so the two
     * Strings must be passed in that order.
     */
    public UserInfo(String email, String areaCode, String userName, String password, String dev_token,
                    boolean isLocalMode, boolean isAuto, String sessionId,
                    String open_id, String open_user, int loginType,String serverZone,String saveKey) {
        this.email = email;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.dev_token = dev_token;
        this.isLocalMode = isLocalMode;
        this.isAuto = isAuto;
        this.sessionId = sessionId;
        this.open_id = open_id;
        this.open_user = open_user;
        this.loginType = loginType;
        this.saveKey = saveKey;
        this.serverZone = serverZone;

    }

    /**
     * fastjson reads values through the getters, so getFullName also runs here and its result is
     * written as a fullName property. With isLocalMode true, each save therefore calls
     * CryptoUtil.decrypt.
     */
    public static void setUserInfo(Context context, UserInfo userInfo) {
        if (userInfo != null) {
            LocalConfigStore.putString(context, "loginInfoSingle",JSON.toJSONString(userInfo));
        } else {
            LocalConfigStore.putString(context, "loginInfoSingle",null);
        }
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDev_token() {
        return dev_token;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Local mode ignores the user's fields and returns CryptoUtil.decrypt of the ClientCore
     * values. Otherwise it joins the area code and the name, so "86" and "5550100" give
     * "865550100".
     */
    public String getFullName() {
        return isLocalMode ? CryptoUtil.decrypt(ClientCore.appSecret, ClientCore.protocolVersion, ClientCore.appKey)
                : getAreaCode() + getUserName();
    }

    public int getLoginType() {
        return loginType;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOpen_user() {
        return open_user;
    }

    public String getPassword() {
        return password;
    }

    public String getSaveKey() {
        return saveKey;
    }

    public String getServerZone() {
        return serverZone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * isAuto() with setAuto form the JSON property auto, and isLocalMode() with setLocalMode form
     * localMode.
     */
    public boolean isAuto() {
        return isAuto;
    }

    public boolean isLocalMode() {
        return isLocalMode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    public void setAuto(boolean auto) {
        isAuto = auto;
    }


    public void setDev_token(String dev_token) {
        this.dev_token = dev_token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocalMode(boolean localMode) {
        isLocalMode = localMode;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_user(String open_user) {
        this.open_user = open_user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSaveKey(String saveKey) {
        this.saveKey = saveKey;
    }

    public void setServerZone(String srv_zone) {
        this.serverZone = srv_zone;
    }

    /**
     * This getter and setter pair carries sessionId into the saved JSON and back out, so a
     * restored login keeps it.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
