/*
 * Calls cloud IoT endpoints through ClientApi.bindDeviceSimple, each with version "1.0.1", a path
 * and a JSON body, and parses replies with fastjson. Every request method logs its body and passes
 * an anonymous Handler that casts message.obj to ResponseNewBaseDictionary. It then reports to a
 * ResultCallback: 400 for a null reply or unparsable data, otherwise response.code for any code
 * but 200. The three methods taking a ThingProperty return without calling the callback when it is
 * null. The set and invoke methods overwrite its ack field before serializing. Static regex checks
 * for IPv4, IPv6 and MAC strings sit alongside.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.DataBeans.thing.OnlineState;
import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ClientApi;
import device.DeviceManager;
import app.log.Logger;

public class ThingCloudApi {

    /**
     * Named value 500. setThingProperty reports the same number as a literal when its follow-up
     * device query fails.
     */
    public static final int INTERNAL_ERROR = 500;

    @SuppressLint("HandlerLeak")
    public static void getOnlineStates(List<String> uids, final ApiCallbacks.ResultCallback<List<OnlineState>, Integer> callback) {
        // The body is an object with a single uids member that holds the list as a JSON array.
        JSONObject object = new JSONObject();
        object.put("uids", uids);

        String sendCloudJsonStr = object.toJSONString();
        Logger.info("getThingOnlineState", "sendCloudJsonStr: " + sendCloudJsonStr);

        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/iot/uid/state/list",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                        if (response == null) {
                            callback.onError(400);
                            return;
                        }
                        // A 200 reply with null data still fails, and the callback receives code
                        // 200 through onError.
                        if (response.code != 200 || response.data == null) {
                            callback.onError(response.code);
                            return;
                        }
                        // The data is rendered to a string and parsed again as a list of
                        // OnlineState. A JSONException is reported as 400.
                        String result = response.data.toString();
                        List<OnlineState> jsonObject = null;
                        try {
                            jsonObject = JSON.parseArray(result, OnlineState.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(400);
                            return;
                        }
                        callback.onSuccess(jsonObject);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    public static void getThingProperty(ThingProperty thingProperty, final ApiCallbacks.ResultCallback<PropertyData, Integer> callback) {
        if (thingProperty == null) {
            return;
        }
        // The ThingProperty's toString output is sent as the request body, so that method decides
        // what the server receives.
        String sendCloudJsonStr = thingProperty.toString();
        Logger.info("getThingProperty", "sendCloudJsonStr: " + sendCloudJsonStr);

        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/iot/thing/property/get",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                        if (response == null) {
                            callback.onError(400);
                            return;
                        }
                        // As in getOnlineStates, a 200 reply whose data is null is reported
                        // through onError with code 200.
                        if (response.code != 200 || response.data == null) {
                            callback.onError(response.code);
                            return;
                        }

                        String result = response.data.toString();
                        PropertyData jsonObject = null;
                        try {
                            jsonObject = JSON.parseObject(result, PropertyData.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(400);
                            return;
                        }
                        callback.onSuccess(jsonObject);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    public static void invokeThingService(ThingProperty thingProperty, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        if (thingProperty == null) {
            return;
        }
        // The caller's object is changed in place, so it still holds ack 2 after this call
        // returns.
        thingProperty.ack = 2;
        String sendCloudJsonStr = thingProperty.toString();
        Logger.info("invokeThingProperty", "sendCloudJsonStr: " + sendCloudJsonStr);

        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/iot/thing/service/invoke",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                        if (response == null) {
                            callback.onError(400);
                            return;
                        }
                        // Unlike the two queries, data is not checked here: any 200 reply succeeds
                        // with the value 200.
                        if (response.code != 200) {
                            callback.onError(response.code);
                            return;
                        }
                        callback.onSuccess(200);
                    }
                });
    }

    /**
     * Each octet accepts 0 to 255 with up to three digits, so a leading-zero octet such as 001
     * matches while 256 fails. The pattern is compiled on every call, and a null argument throws
     * NullPointerException from matcher.
     */
    public static boolean isValidIpv4(String ipAddress) {
        String ipv4Regex = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";
        Pattern pattern = Pattern.compile(ipv4Regex);
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.matches();
    }

    // 判断 IPv6 地址是否合法（仅完整形式）
    public static boolean isValidIpv6(String ipAddress) {
        // 简化版本，不处理缩写形式。
        String ipv6Regex = "^([0-9a-fA-F]{1,4}:){7}([0-9a-fA-F]{1,4})$";
        // Groups are hex in either case with one to four digits, so a group of just 0 matches,
        // while a five-digit group or a dotted IPv4 tail fails.
        Pattern pattern = Pattern.compile(ipv6Regex);
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.matches();
    }

    // 判断 MAC 地址是否合法
    public static boolean isValidMac(String macAddress) {
        // MAC 地址格式：6 组由冒号分隔的两位十六进制数。
        String macRegex = "^([0-9A-Fa-f]{2}[:]){5}([0-9A-Fa-f]{2})$";
        // Only colons separate the groups, so hyphen-separated strings and twelve digits without
        // separators both fail. Hex digits may be upper or lower case.
        Pattern pattern = Pattern.compile(macRegex);
        Matcher matcher = pattern.matcher(macAddress);
        return matcher.matches();
    }

    @SuppressLint("HandlerLeak")
    public static void setThingProperty(ThingProperty thingProperty, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        if (thingProperty == null) {
            return;
        }
        // ack is set to 1 on the caller's object before serializing, and the object keeps that
        // value afterward.
        thingProperty.ack = 1;
        String sendCloudJsonStr = thingProperty.toString();
        Logger.info("setThingProperty", "sendCloudJsonStr: " + sendCloudJsonStr);

        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/iot/thing/property/set",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                        if (response == null) {
                            callback.onError(400);
                            return;
                        }
                        if (response.code != 200) {
                            callback.onError(response.code);
                            return;
                        }
                        // After the set succeeds, the device with thingProperty.id is queried
                        // through DeviceManager. The callback fires only when that query finishes:
                        // 200 on success, 500 on failure. The query's did, params and version are
                        // ignored.
                        DeviceManager.getInstance().queryDevice(thingProperty.id, new DeviceManager.DeviceListener() {
                            @Override
                            public void onSuccess(String did, String params, int version) {
                                callback.onSuccess(200);
                            }

                            @Override
                            public void onFailure(String did) {
                                callback.onError(500);
                            }
                        });
                    }
                });
    }
}
