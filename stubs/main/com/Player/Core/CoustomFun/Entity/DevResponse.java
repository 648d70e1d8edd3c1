// Stand-in for the vendor device SDK (not served): the reply of a custom-function (JSON) command.
package com.Player.Core.CoustomFun.Entity;

/**
 * ret is -1 when the device could not be reached or refused the login; otherwise responseJson holds
 * the device's JSON answer {"Operation","Request_Type","Result","Value"}.
 */
public class DevResponse {
    public int ret;
    public String responseJson;

    public DevResponse() {
    }

    public DevResponse(int ret, String responseJson) {
        this.ret = ret;
        this.responseJson = responseJson;
    }

    @Override
    public String toString() {
        return "DevResponse [ret=" + ret + ", responseJson=" + responseJson + "]";
    }
}
