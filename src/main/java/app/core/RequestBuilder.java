package app.core;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestDevListBody;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the JSON body of every account-API request: {"h":{...},"b":{...}}. The header carries the
 * command number c, the plain-text mark m (1; 2 once the body is encrypted), the session s, the
 * protocol version v and the app key a; the body carries the fields of the command.
 */
public class RequestBuilder {

    private static String build(int cmd, Object... keyValues) {
        JSONObject h = new JSONObject(true);
        h.put("c", cmd);
        h.put("m", 1);
        h.put("s", ClientApi.sessionId == null ? "" : ClientApi.sessionId);
        h.put("v", ClientCore.protocolVersion);
        h.put("a", ClientCore.appKey == null ? "" : ClientCore.appKey);
        JSONObject b = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                Integer[] boxed = new Integer[ints.length];
                for (int j = 0; j < ints.length; j++) {
                    boxed[j] = ints[j];
                }
                value = Arrays.asList(boxed);
            } else if (value instanceof Object[]) {
                value = Arrays.asList((Object[]) value);
            }
            b.put((String) keyValues[i], value);
        }
        JSONObject request = new JSONObject(true);
        request.put("h", h);
        request.put("b", b);
        return JSON.toJSONString(request);
    }

    // ----- server lookup, account -----

    public static String buildServerQuery(int cmd, String userName, String areaCode, String phoneNumber, int loginType,
            int countryCode) {
        return build(cmd, "user", userName, "area_code", areaCode, "phone", phoneNumber, "login_type", loginType,
                "country_code", countryCode);
    }

    public static String buildQueryServer(int cmd, String userName, String appSecret, String appKey, int protocolVersion,
            int mode) {
        return build(cmd, "user", userName, "app_secret", appSecret, "mode", mode);
    }

    public static String buildBestServerRequest(int cmd, String registerName, int registryMode, String requestNode,
            String deviceIds, String os, int requestFileType, boolean ignoreGu, String longitudeLatitude) {
        return build(cmd, "register_name", registerName, "registry_mode", registryMode, "request_node", requestNode,
                "device_ids", deviceIds, "os", os, "request_file_type", requestFileType, "ignore_gu", ignoreGu,
                "longitude_latitude", longitudeLatitude);
    }

    public static String buildAppInfo(int cmd, String appSecret, int deviceType) {
        return build(cmd, "app_secret", appSecret, "device_type", deviceType);
    }

    public static String buildServerList(int cmd, String serverListId, String regionCode, String devAddress,
            String languageCode, String reportName, String appVersion) {
        return build(cmd, "list_id", serverListId, "region", regionCode, "dev_address", devAddress, "lang",
                languageCode, "name", reportName, "app_ver", appVersion);
    }

    public static String buildRegisterRequest(int cmd, String userName, String password, String appSecret,
            int protocolVersion, String appKey, String name, String email, String phone, String nickName,
            int clientType, int deviceType, String verifyCode, String areaCode) {
        return build(cmd, "user", userName, "pwd", password, "app_secret", appSecret, "name", name, "email", email,
                "phone", phone, "nick", nickName, "client_type", clientType, "device_type", deviceType, "code",
                verifyCode, "area_code", areaCode);
    }

    public static String buildRegister(int cmd, String userName, String password, String appSecret,
            int protocolVersion, String appKey, String email, String phone, String random, String sign, int clientType,
            int loginType, String langCode, String timeZone) {
        return buildRegisterRequest(cmd, userName, password, appSecret, protocolVersion, appKey, email, phone, random,
                sign, clientType, loginType, langCode, timeZone);
    }

    public static String buildLoginRequest(int cmd, String userName, String password, String appSecret,
            int protocolVersion, String appKey, String apiKey, String areaCode, String terminalId, int loginType) {
        return build(cmd, "user", userName, "pwd", password, "app_secret", appSecret, "api_key", apiKey,
                "area_code", areaCode, "terminal_id", terminalId, "login_type", loginType);
    }

    public static String buildLogin(int cmd, String userName, String password, String appSecret, int protocolVersion,
            String appKey, String apiKey, String areaCode, String terminalId, int loginType) {
        return buildLoginRequest(cmd, userName, password, appSecret, protocolVersion, appKey, apiKey, areaCode,
                terminalId, loginType);
    }

    public static String buildThirdPartyLoginRequest(int cmd, String userName, int type, String openId, String token,
            int validity, String phoneName, String phoneVersion, String langCode, String timeZone) {
        return build(cmd, "user", userName, "type", type, "open_id", openId, "token", token, "validity", validity,
                "phone_name", phoneName, "phone_version", phoneVersion, "lang", langCode, "time_zone", timeZone);
    }

    public static String buildLogout(int cmd, String appSecret, int protocolVersion, String appKey, String authToken,
            int logoutType) {
        return build(cmd, "app_secret", appSecret, "token", authToken, "logout_type", logoutType);
    }

    /**
     * Command 210, password change: the old and new password (phone and e-mail fields of ClientCore),
     * or, for a reset by verification code, the new password and the code (region and e-mail fields).
     */
    public static String buildUserProfile(int cmd, String userName, String appSecret, int protocolVersion,
            String appKey, String phone, String region, String email, int type) {
        boolean withCode = region != null && region.length() > 0;
        return build(cmd, "user", userName, "old_pwd", phone, "new_pwd", withCode ? region : email, "code",
                withCode ? email : "", "type", type);
    }

    public static String buildResetPwd(int cmd, String userName, int deviceType) {
        return build(cmd, "user", userName, "device_type", deviceType);
    }

    public static String buildResetPwdRequest(int cmd, String loginName, String newPwd) {
        return build(cmd, "user", loginName, "new_pwd", newPwd);
    }

    public static String buildQueryUserInfoRequest(int cmd, String userName, String password, int userType,
            String queryResource) {
        return build(cmd, "user", userName, "pwd", password, "user_type", userType, "resource", queryResource);
    }

    public static String buildSmsCodeRequest(int cmd, int type, String phone, String appSecret, String areaCode) {
        return build(cmd, "type", type, "user", phone, "app_secret", appSecret, "area_code", areaCode);
    }

    public static String buildSmsRequest(int cmd, String phone, int type, int language, String appSecret) {
        return build(cmd, "user", phone, "type", type, "lang", language, "app_secret", appSecret);
    }

    public static String buildMobilePushRequest(int cmd, int enable, String pushId, int clientType, int language,
            String phoneVersion, String tokenId, int arg7, int arg8, boolean arg9, String arg10, String arg11,
            String userPushToken, int reserve) {
        return build(cmd, "enable", enable, "push_id", pushId, "client_type", clientType, "lang", language,
                "phone_version", phoneVersion, "token", tokenId, "user_push_token", userPushToken, "reserve", reserve);
    }

    public static String buildAccountConfig(int cmd, String appKey, int protocolVersion, String appSecret) {
        return build(cmd, "app_secret", appSecret);
    }

    public static String buildPublicQuery(int cmd) {
        return build(cmd);
    }

    public static String buildWithBody(int cmd, String body) {
        JSONObject request = JSON.parseObject(build(cmd), JSONObject.class);
        request.put("b", JSON.parse(body));
        return JSON.toJSONString(request);
    }

    /**
     * Body of an open/IoT API call: API version, the session token, language, key and the call's own
     * JSON data.
     */
    public static String buildDictionary(String data, String key, String language, String version) {
        JSONObject request = new JSONObject(true);
        request.put("ver", version);
        request.put("token", ClientApi.sessionId == null ? "" : ClientApi.sessionId);
        request.put("key", key);
        request.put("lang", language);
        Object parsed;
        try {
            parsed = data == null || data.isEmpty() ? new JSONObject() : JSON.parse(data);
        } catch (RuntimeException e) {
            parsed = data;
        }
        request.put("data", parsed);
        return JSON.toJSONString(request);
    }

    // ----- devices -----

    public static String buildGetDeviceList(int cmd) {
        return build(cmd);
    }

    public static String buildSetDeviceName(int cmd) {
        return build(cmd);
    }

    public static String buildQueryDevice(int cmd, String appSecret) {
        return build(cmd, "app_secret", appSecret);
    }

    public static String buildDeviceDetail(int cmd, String devId) {
        return build(cmd, "dev_id", devId);
    }

    public static String buildDevList(int cmd, String parentNodeId, int pageIndex, int pageSize, int mode) {
        return build(cmd, "parent_node_id", parentNodeId, "page_no", pageIndex, "page_size", pageSize, "mode", mode);
    }

    public static String buildDevListRequest(int cmd, String parentNodeId, int pageIndex, int pageSize, int mode) {
        return buildDevList(cmd, parentNodeId, pageIndex, pageSize, mode);
    }

    public static String buildDevListFromBody(int cmd, RequestDevListBody body) {
        return buildDevList(cmd, body.parent_node_id, body.page_no, body.page_size, body.mode);
    }

    /** Command 232, add a node; the arguments in the order ClientApi.addDevice passes them. */
    public static String buildSaveDevice(int cmd, String parentNodeId, int nodeType, String nodeName, int connMode,
            int vendorId, String umid, String ip, int port, String user, String password, int channelCount,
            int channelNo, int streamNo, int devType, List<String> subNames, int extraFlag, int extraType,
            String customParam, String remark, int[] abilities) {
        return build(cmd, "parent_node_id", parentNodeId, "node_type", nodeType, "node_name", nodeName, "conn_mode",
                connMode, "vendor_id", vendorId, "umid", umid, "ip", ip, "port", port, "dev_user", user, "dev_pwd",
                password, "dev_ch_num", channelCount, "dev_ch_no", channelNo, "dev_stream_no", streamNo, "dev_type",
                devType, "sub_names", subNames, "extra_flag", extraFlag, "extra_type", extraType, "custom_param",
                customParam, "remark", remark, "abilities", abilities);
    }

    public static String buildSaveDeviceFromItem(int cmd, DevItemInfo info) {
        return build(cmd, "parent_node_id", info.parent_node_id, "node_type", info.node_type, "node_name",
                info.node_name, "conn_mode", info.conn_mode, "vendor_id", info.vendor_id, "umid", info.umid, "ip",
                info.ip, "port", info.port, "dev_user", info.dev_user, "dev_pwd", info.dev_passaword, "dev_ch_num",
                info.dev_ch_num, "dev_ch_no", info.dev_ch_no, "dev_stream_no", info.dev_stream_no, "dev_type",
                info.dev_type, "sub_names", info.sub_names, "custom_param", info.custom_param, "dev_id", info.dev_id);
    }

    public static String buildModifyNode(int cmd, String nodeId, int nodeType, int sortIndex, int nodeFlag,
            String modifyKey, String modifyValue) {
        return build(cmd, "node_id", nodeId, "node_type", nodeType, "flag", sortIndex, "kind", nodeFlag, "account",
                modifyKey, "password", modifyValue);
    }

    public static String buildModifyNodes(int cmd, String[] nodeIds, int nodeType, int sortIndex, int nodeFlag,
            String modifyKey, String modifyValue) {
        return build(cmd, "node_ids", nodeIds, "node_type", nodeType, "flag", sortIndex, "kind", nodeFlag, "account",
                modifyKey, "password", modifyValue);
    }

    /** Command 234, change a node; the arguments in the order ClientApi.updateDeviceConfig passes them. */
    public static String buildDeviceParams(int cmd, String nodeId, String nodeName, int nodeType, int connMode,
            int vendorId, String umid, String ip, int port, String user, String password, int channelCount,
            int streamNo, String remark, int renameChannels, String customParam, int flag) {
        return build(cmd, "node_id", nodeId, "node_name", nodeName, "node_type", nodeType, "conn_mode", connMode,
                "vendor_id", vendorId, "umid", umid, "ip", ip, "port", port, "dev_user", user, "dev_pwd", password,
                "dev_ch_num", channelCount, "dev_stream_no", streamNo, "remark", remark, "rename_channels",
                renameChannels, "custom_param", customParam, "flag", flag);
    }

    public static String buildDeviceState(int cmd, String appSecret, int mode, List<String> devIds) {
        return build(cmd, "mode", mode, "dev_ids", devIds);
    }

    public static String buildDeviceStateRequest(int cmd, String deviceName, List<String> devIds) {
        return build(cmd, "dev_name", deviceName, "dev_ids", devIds);
    }

    public static String buildShareInfo(int cmd, String nodeId, String devId, int channelCount) {
        return build(cmd, "node_id", nodeId, "dev_id", devId, "dev_ch_num", channelCount);
    }

    public static String buildNodeQuery(int cmd, String nodeId, int queryMode) {
        return build(cmd, "node_id", nodeId, "mode", queryMode);
    }

    /** Command 2302: a device share (type, node, the account shared to, rights, start and end). */
    public static String buildReport(int cmd, int type, String nodeId, String account, String rights, String start,
            String end, int deviceType) {
        return build(cmd, "type", type, "node_id", nodeId, "account", account, "rights", rights, "start", start,
                "end", end, "device_type", deviceType);
    }

    // ----- alarms, push, streams -----

    public static String buildAlarmQuery(int cmd, int pageIndex, int pageSize, String alarmDevId, String alarmKey,
            String devId, String[] devIds, int[] alarmTypes, String beginTime, String endTime, String appSecret,
            int protocolVersion, String appKey, boolean localLogin) {
        return build(cmd, "page_no", pageIndex, "page_size", pageSize, "alarm_dev_id", alarmDevId, "key", alarmKey,
                "dev_id", devId, "dev_ids", devIds, "alarm_events", alarmTypes, "begin", beginTime, "end", endTime);
    }

    public static String buildAlarmNodeQuery(int cmd, String alarmNodeId, String[] alarmNodeIds, String alarmKey,
            String devId, int[] alarmTypes, String beginTime, String endTime, String appSecret, int protocolVersion,
            String appKey, boolean localLogin) {
        return build(cmd, "id", alarmNodeId, "ids", alarmNodeIds, "key", alarmKey, "dev_id", devId, "alarm_events",
                alarmTypes, "begin", beginTime, "end", endTime);
    }

    public static String buildServerTime(int cmd, String appKey, int protocolVersion, Object extraParam,
            String appSecret, boolean localLogin) {
        return build(cmd, "dev_ids", extraParam);
    }

    public static String buildStream(int cmd, String userName, int streamType, String appKey, int protocolVersion,
            int version, String streamToken, int[] streamChannels, int streamOption, String appSecret,
            boolean localLogin, P2pConnectInfo[] p2pInfos, String[] streamDevIds) {
        return build(cmd, "user", userName, "op", streamType, "token", streamToken, "types", streamChannels,
                "option", streamOption, "dev_ids", streamDevIds);
    }

    public static String buildPushState(int cmd, String appKey, int protocolVersion, String appSecret,
            String authToken, boolean localLogin) {
        return build(cmd, "token", authToken);
    }

    public static String buildPushConfig(int cmd, int pushType, String appKey, int protocolVersion, int deviceType,
            String authToken, String appSecret, int pushFlag, int pushLanguage, boolean localLogin, String deviceName,
            String deviceModel, String pushToken, int pushVersion) {
        return build(cmd, "type", pushType, "device_type", deviceType, "token", authToken, "enable", pushFlag, "lang",
                pushLanguage, "phone_name", deviceName, "phone_version", deviceModel, "push_token", pushToken,
                "push_ver", pushVersion);
    }

    public static String buildRealtime(int cmd, String target, String value, int page, int size) {
        return build(cmd, "target", target, "value", value, "page_no", page, "page_size", size);
    }

    public static String buildRealtimeMulti(int cmd, String target, String[] targets, int page, int size) {
        return build(cmd, "target", target, "targets", targets, "page_no", page, "page_size", size);
    }

    public static String buildRealtimeRecord(int cmd, String target, int type, String key, int channel, int page,
            String beginTime, String endTime, int size) {
        return build(cmd, "target", target, "type", type, "key", key, "channel", channel, "page_no", page, "begin",
                beginTime, "end", endTime, "page_size", size);
    }

    // ----- generic commands of the server client -----

    public static String buildUserCommandRequest(int cmd, List<String> ids) {
        return build(cmd, "ids", ids);
    }

    public static String buildQueryCommandRequest(int cmd, List<String> ids) {
        return build(cmd, "ids", ids);
    }

    public static String buildCommandRequest(int cmd, String key, String value) {
        return build(cmd, "key", key, "value", value);
    }

    public static String buildDeviceCommandRequest(int cmd, String userName, String deviceName, String ipaddr,
            String p2pId, String devicePsw, String note) {
        return build(cmd, "user", userName, "dev_name", deviceName, "ip", ipaddr, "umid", p2pId, "dev_pwd",
                devicePsw, "note", note);
    }

    public static String buildKeyedCommandRequest(int cmd, String id, String name, String desc, List<String> ids) {
        return build(cmd, "id", id, "name", name, "desc", desc, "ids", ids);
    }

    public static String buildExtendedCommandRequest(int cmd, String arg1, int arg2, String arg3, String arg4,
            String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
        return build(cmd, "arg1", arg1, "arg2", arg2, "arg3", arg3, "arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7",
                arg7, "arg8", arg8, "arg9", arg9, "arg10", arg10, "arg11", arg11, "arg12", arg12);
    }

    public static String buildIdListCommandRequest(int cmd, int type, int flag, List<String> users, String note,
            List<Integer> rights) {
        return build(cmd, "type", type, "flag", flag, "users", users, "note", note, "rights", rights);
    }

    public static String buildRoomCommandRequest(int cmd, String id, String name, List<SenceRoom> rooms) {
        return build(cmd, "id", id, "name", name, "rooms", rooms);
    }

    public static String buildSceneCommandRequest(int cmd, String id, String name, String desc,
            List<SenceRoom> rooms) {
        return build(cmd, "id", id, "name", name, "desc", desc, "rooms", rooms);
    }

    public static String buildListCommandRequest(int cmd, String name, String desc, List<String> ids) {
        return build(cmd, "name", name, "desc", desc, "ids", ids);
    }

    public static String buildPagedCommandRequest(int cmd, int type, int flag, List<String> users, String note,
            List<Integer> rights, int pageNo, int pageSize) {
        return build(cmd, "type", type, "flag", flag, "users", users, "note", note, "rights", rights, "page_no",
                pageNo, "page_size", pageSize);
    }

    public static String buildCloudStorageRequest(int cmd, List<RequestGetDeviceCloudStorageBody.camera> cameras,
            int start, int end, int ability, int fileType, String startTime, String endTime) {
        return build(cmd, "cameras", cameras, "start", start, "end", end, "ability", ability, "file_type", fileType,
                "start_time", startTime, "end_time", endTime);
    }

    public static String buildDeleteCloudStorageRequest(int cmd, List<Integer> ids) {
        return build(cmd, "ids", ids);
    }

    public static String buildDeviceHtmlRequest(int cmd, String companyId, String deviceId, String sim,
            String deviceType, int os, int language, int deviceMode) {
        return build(cmd, "company_id", companyId, "dev_id", deviceId, "sim", sim, "dev_type", deviceType, "os", os,
                "lang", language, "dev_mode", deviceMode);
    }

    public static String buildDeviceLastVersionRequest(int cmd, String deviceId, String sim, int os) {
        return build(cmd, "dev_id", deviceId, "sim", sim, "os", os);
    }

    public static String buildDevPayRequest(int cmd, List<String> deviceIds) {
        return build(cmd, "dev_ids", deviceIds);
    }

    public static String buildRoomsRequest(int cmd) {
        return build(cmd);
    }

    public static String buildScenesRequest(int cmd) {
        return build(cmd);
    }

    public static String buildShareDeviceListRequest(int cmd, int type) {
        return build(cmd, "type", type);
    }
}
