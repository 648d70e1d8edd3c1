/*
 * Turns JSON response text from the server into typed response objects with fastjson, plus a few
 * helpers that build synthetic replies carrying a chosen header code. Every parser follows one
 * pattern: empty or null text yields null without calling fastjson, otherwise JSON.parseObject
 * maps the text onto the target class, and a caught exception is printed and also yields null.
 * Callers must therefore null-check before reading the header h or body b. Two parsers do more
 * than map: the device-list parser fills connection fields on each node from its conn_params
 * string, and the login parser attaches the raw text to its body.
 */
package app.core;

import android.text.TextUtils;

import com.Player.web.request.ConnectInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseBanner;
import com.Player.web.response.ResponseBaseDictionary;
import com.Player.web.response.ResponseBatchQueryFileUrl;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevShareInfo;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseFileDetail;
import com.Player.web.response.ResponseFileList;
import com.Player.web.response.ResponseGetBabyInfo;
import com.Player.web.response.ResponseGetCookbook;
import com.Player.web.response.ResponseGetCourses;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetInfomation;
import com.Player.web.response.ResponseGetPublicAccountInfo;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetServerList;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseLoginThirdParty;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseQueryUserPush;
import com.Player.web.response.ResponseRefreshSession;
import com.Player.web.response.ResponseResetPwd;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseServer1;
import com.Player.web.response.scs.ResponseLoginSCS;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.log.Logger;
import app.model.ClientInfo;

import java.util.List;

public class ResponseParser {
    /**
     * Besides mapping, rewrites each node in b.nodes from its conn_params; the nodes are changed
     * in place, so the returned object carries both the raw parameter string and the derived
     * fields.
     */
    public static ResponseDevList parseDevList(int timeout, String content) {

        ResponseDevList devList = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                devList = JSON.parseObject(content, ResponseDevList.class);

                // A missing body or node list ends processing, and the object is returned exactly
                // as parsed.
                if (devList != null && devList.b != null && devList.b.nodes != null) {

                    List<DevItemInfo> nodes = devList.b.nodes;
                    for (int i = 0; i < nodes.size(); i++) {
                        DevItemInfo devItemInfo = nodes.get(i);
                        // Nodes with empty conn_params are logged by name and type and left
                        // unchanged; so are nodes whose conn_mode is neither 2 nor 0.
                        if (!TextUtils.isEmpty(devItemInfo.conn_params)) {
                            // conn_mode 2 identifies the device by id: DevId goes to umid along
                            // with user name, password, channel and stream numbers; no IP or port
                            // is set.
                            if (devItemInfo.conn_mode == 2) {
                                ConnectInfo info = ConnectInfo.changetoConnectInfo(devItemInfo.conn_params);
                                devItemInfo.umid = info.DevId;
                                devItemInfo.dev_passaword = info.DevUserPwd;
                                devItemInfo.dev_user = info.DevUserName;
                                devItemInfo.dev_ch_no = info.DevChNo;
                                devItemInfo.dev_stream_no = info.DevStreamNo;
                            } else if (devItemInfo.conn_mode == 0) {
                                ConnectInfo info = ConnectInfo.changetoConnectInfo(devItemInfo.conn_params);
                                devItemInfo.ip = info.DevIp;
                                devItemInfo.dev_passaword = info.DevUserPwd;
                                devItemInfo.dev_user = info.DevUserName;
                                devItemInfo.dev_ch_no = info.DevChNo;
                                devItemInfo.dev_stream_no = info.DevStreamNo;
                                devItemInfo.port = info.DevPort;
                            }
                        } else {
                            Logger.warn("conn_params", devItemInfo.node_name + ", conn_params is NULL，devItemInfo.node_type:" + devItemInfo.node_type);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return devList;
    }

    /**
     * The alarm query reply is mapped as it is, with no post-processing of its entries.
     */
    public static ResponseQueryAlarm parseAlarmList(int timeout, String content) {

        ResponseQueryAlarm respAlarm = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respAlarm = JSON.parseObject(content, ResponseQueryAlarm.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respAlarm;
    }

    /**
     * Alarm settings reply; fastjson ignores keys with no matching field, so extra keys in valid
     * JSON do not cause a null result.
     */
    public static ResponseQueryAlarmSettings parseQueryAlarmSettings(int timeout, String content) {

        ResponseQueryAlarmSettings respQueryAlarmSettings = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respQueryAlarmSettings = JSON.parseObject(content, ResponseQueryAlarmSettings.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respQueryAlarmSettings;
    }

    /**
     * Information reply; on empty text the method returns null without calling fastjson.
     */
    public static ResponseGetInfomation parseInfomation(int timeout, String content) {

        ResponseGetInfomation respInfo = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respInfo = JSON.parseObject(content, ResponseGetInfomation.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respInfo;
    }

    /**
     * User-info reply; a JSONException is printed to the error stream and null is returned in its
     * place.
     */
    public static ResponseQueryUserInfo parseQueryUserInfo(String content) {

        ResponseQueryUserInfo respQueryUserInfo = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respQueryUserInfo = JSON.parseObject(content, ResponseQueryUserInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respQueryUserInfo;
    }

    /**
     * User push reply, mapped without changes; the caller must check for null before reading h.
     */
    public static ResponseQueryUserPush parseQueryUserPush(String content) {

        ResponseQueryUserPush respQueryUserPush = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respQueryUserPush = JSON.parseObject(content, ResponseQueryUserPush.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respQueryUserPush;
    }

    /**
     * Session refresh reply; mapping only, so any value in it must be read from the returned
     * object by the caller.
     */
    public static ResponseRefreshSession parseRefreshSession(String content) {

        ResponseRefreshSession respRS = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respRS = JSON.parseObject(content, ResponseRefreshSession.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respRS;
    }

    /**
     * Add-node reply; fields absent from the JSON keep their Java defaults.
     */
    public static ResponseAddNode parseAddNode(String content) {

        ResponseAddNode respAddNode = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respAddNode = JSON.parseObject(content, ResponseAddNode.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respAddNode;
    }

    /**
     * Login reply; unlike the plain mappers, it keeps a copy of the input text on the body.
     */
    public static ResponseLogin parseLogin(String content) {

        ResponseLogin respLogin = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respLogin = JSON.parseObject(content, ResponseLogin.class);
                // The full response text is stored with setReturnStr only when a body b exists; a
                // reply without b is returned as parsed.
                if (respLogin != null && respLogin.b != null) {
                    respLogin.b.setReturnStr(content);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respLogin;
    }

    /**
     * The SCS login variant maps only and keeps no copy of the raw text.
     */
    public static ResponseLoginSCS parseLoginScs(String content) {

        ResponseLoginSCS respLogin = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respLogin = JSON.parseObject(content, ResponseLoginSCS.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respLogin;
    }

    /**
     * Password reset reply, mapped with the same empty check and JSONException fallback.
     */
    public static ResponseResetPwd parseResetPwd(String content) {

        ResponseResetPwd responseResetPwd = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                responseResetPwd = JSON.parseObject(content, ResponseResetPwd.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseResetPwd;
    }

    /**
     * Builds a reply that has only a header, with e set to the given value; e.g. newCommon(500)
     * yields h.e == 500 and no body, which fails checks such as ProbeTask's test for e == 200.
     */
    public static ResponseCommon newCommon(int timeout) {
        ResponseCommon common = new ResponseCommon();
        common.h = new Header();
        common.h.e = timeout;
        return common;
    }

    /**
     * Replaces any header already on the response with a fresh one carrying code and returns the
     * same object, so its subclass type is kept for the caller.
     */
    public static <T extends ResponseCommon> T withHeader(T response, int code) {
        response.h = new Header();
        response.h.e = code;
        return response;
    }

    /**
     * Serializes newCommon's header-only reply to JSON text with fastjson's toJSONString.
     */
    public static String errorJson(int timeout) {
        return JSON.toJSONString(newCommon(timeout));
    }

    /**
     * Maps only the fields of ResponseCommon, which is enough to read the header h when the
     * specific reply type is not needed.
     */
    public static ResponseCommon parseCommon(String content) {
        ResponseCommon common = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                common = JSON.parseObject(content, ResponseCommon.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return common;
    }

    /**
     * Server reply mapped onto ResponseServer; parseServerInfo below maps onto the same type.
     */
    public static ResponseServer parseServer(String content) {

        ResponseServer serverLogin = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                serverLogin = JSON.parseObject(content, ResponseServer.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverLogin;
    }

    /**
     * Reply to deleting cloud storage messages; null on empty or malformed text.
     */
    public static ResponseDeleteDeviceCloudStorageMsg parseDeleteCloudStorageMsg(String content) {

        ResponseDeleteDeviceCloudStorageMsg respDeleteDeviceCloudStorageMsgBody = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respDeleteDeviceCloudStorageMsgBody = JSON.parseObject(content, ResponseDeleteDeviceCloudStorageMsg.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

        return respDeleteDeviceCloudStorageMsgBody;
    }

    /**
     * Catches Exception rather than only JSONException, so any runtime failure while mapping also
     * gives null.
     */
    public static ResponseBaseDictionary parseBaseDictionary(String res) {
        ResponseBaseDictionary rst = null;
        try {
            if (!TextUtils.isEmpty(res)) {
                rst = JSON.parseObject(res, ResponseBaseDictionary.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * Baby info reply mapped as it is; null for empty content.
     */
    public static ResponseGetBabyInfo parseBabyInfo(int timeout, String content) {
        ResponseGetBabyInfo respGetBabyInfo = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                respGetBabyInfo = JSON.parseObject(content, ResponseGetBabyInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respGetBabyInfo;
    }

    /**
     * Banner reply; any list inside is kept in server order, as fastjson maps it.
     */
    public static ResponseBanner parseBanner(int timeout, String content) {

        ResponseBanner respBanner = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respBanner = JSON.parseObject(content, ResponseBanner.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respBanner;
    }

    /**
     * Batch file-URL reply; URLs are left exactly as the server sent them.
     */
    public static ResponseBatchQueryFileUrl parseBatchFileUrl(String content) {

        ResponseBatchQueryFileUrl respFileUrl = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respFileUrl = JSON.parseObject(content, ResponseBatchQueryFileUrl.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respFileUrl;
    }

    /**
     * Cookbook reply; same empty check and fallback to null on a JSONException.
     */
    public static ResponseGetCookbook parseCookbook(int timeout, String content) {
        ResponseGetCookbook params = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseGetCookbook.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Courses reply, mapped without post-processing.
     */
    public static ResponseGetCourses parseCourses(int timeout, String content) {

        ResponseGetCourses respCourses = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respCourses = JSON.parseObject(content, ResponseGetCourses.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respCourses;
    }

    /**
     * Device share reply; returns null rather than throwing when the text is not valid JSON.
     */
    public static ResponseDevShareInfo parseDevShareInfo(String content) {

        ResponseDevShareInfo params = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseDevShareInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Device state reply; callers read the state from the returned object after a null check.
     */
    public static ResponseDevState parseDeviceState(int timeout, String content) {
        ResponseDevState params = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseDevState.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Cloud storage message reply; the exception is printed and null is returned.
     */
    public static ResponseGetDeviceCloudStorageMsg parseDevCloudStorageMsg(String content) {
        ResponseGetDeviceCloudStorageMsg respDeviceCloudStorageMsgBody = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respDeviceCloudStorageMsgBody = JSON.parseObject(content, ResponseGetDeviceCloudStorageMsg.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

        return respDeviceCloudStorageMsgBody;

    }

    /**
     * Device HTML message reply, mapped onto ResponseDeviceHtmlMsg.
     */
    public static ResponseDeviceHtmlMsg parseDevHtmlMsg(String content) {
        ResponseDeviceHtmlMsg respDeviceHtmlMsgBody = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respDeviceHtmlMsgBody = JSON.parseObject(content, ResponseDeviceHtmlMsg.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

        return respDeviceHtmlMsgBody;
    }

    /**
     * Latest device version reply, mapped onto ResponseDeviceLastVersion.
     */
    public static ResponseDeviceLastVersion parseDevLastVersion(String content) {
        ResponseDeviceLastVersion respDeviceHtmlMsgBody = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respDeviceHtmlMsgBody = JSON.parseObject(content, ResponseDeviceLastVersion.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

        return respDeviceHtmlMsgBody;
    }

    /**
     * Device payment message reply; null for empty or malformed text.
     */
    public static ResponseGetDevicePayMsg parseDevPayMsg(String content) {
        ResponseGetDevicePayMsg respDeviceHtmlMsgBody = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                respDeviceHtmlMsgBody = JSON.parseObject(content, ResponseGetDevicePayMsg.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

        return respDeviceHtmlMsgBody;
    }

    /**
     * Device super password reply, mapped as it is.
     */
    public static ResponseDeviceSuperPasswordInfo parseDevSuperPasswordInfo(String content) {

        ResponseDeviceSuperPasswordInfo params = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseDeviceSuperPasswordInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * File detail reply; mapping only.
     */
    public static ResponseFileDetail parseFileDetail(String content) {

        ResponseFileDetail params = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseFileDetail.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }


    /**
     * File list reply; entries are not filtered or reordered here.
     */
    public static ResponseFileList parseFileList(String content) {

        ResponseFileList params = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseFileList.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Catches any Exception, like parseBaseDictionary, so failures other than JSON errors also
     * return null.
     */
    public static ResponseNewBaseDictionary parseNewBaseDictionary(String res) {
        ResponseNewBaseDictionary rst = null;
        try {
            if (!TextUtils.isEmpty(res)) {
                rst = JSON.parseObject(res, ResponseNewBaseDictionary.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * Public account reply, mapped onto ResponseGetPublicAccountInfo.
     */
    public static ResponseGetPublicAccountInfo parsePublicAccountInfo(String content) {
        ResponseGetPublicAccountInfo params = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseGetPublicAccountInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Rooms reply; mapping only.
     */
    public static ResponseGetRooms parseRooms(String content) {
        ResponseGetRooms params = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseGetRooms.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sences reply; a JSONException is printed and null returned.
     */
    public static ResponseGetSences parseSences(String content) {
        ResponseGetSences params = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                params = JSON.parseObject(content, ResponseGetSences.class);
            }
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Maps onto the same ResponseServer type as parseServer; DomainResolver's probes use this
     * method and then test h.e for 200.
     */
    public static ResponseServer parseServerInfo(String content) {
        ResponseServer serverInfo = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                serverInfo = JSON.parseObject(content, ResponseServer.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverInfo;
    }

    /**
     * Maps onto ResponseServer1, a separate type from ResponseServer.
     */
    public static ResponseServer1 parseServer1(int timeout, String content) {

        ResponseServer1 serverLogin = null;

        try {
            if (!TextUtils.isEmpty(content)) {
                serverLogin = JSON.parseObject(content, ResponseServer1.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverLogin;
    }

    /**
     * Server list reply; null for empty text.
     */
    public static ResponseGetServerList parseServerList(int timeout, String content) {
        ResponseGetServerList devList = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                devList = JSON.parseObject(content, ResponseGetServerList.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return devList;
    }

    /**
     * Returns the app's own ClientInfo model rather than a com.Player response type.
     */
    public static ClientInfo parseGenericInfo(int timeout, String content) {
        ClientInfo clientInfo = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                clientInfo = JSON.parseObject(content, ClientInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return clientInfo;
    }
    /**
     * Shared-device list reply, mapped without changes.
     */
    public static ResponseGetShareDeviceList parseShareDeviceList(String content) {
        ResponseGetShareDeviceList respLogin = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                respLogin = JSON.parseObject(content, ResponseGetShareDeviceList.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respLogin;
    }

    /**
     * Third-party login reply; unlike parseLogin, it does not store the raw text.
     */
    public static ResponseLoginThirdParty parseLoginThirdParty(String content) {
        ResponseLoginThirdParty respLoginThirdParty = null;
        try {
            if (!TextUtils.isEmpty(content)) {
                respLoginThirdParty = JSON.parseObject(content, ResponseLoginThirdParty.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respLoginThirdParty;
    }


}
