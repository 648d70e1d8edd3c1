package app.core;

import app.util.HmacUtils;

/**
 * Signatures the account API asks for: an HMAC-SHA1 (hex) keyed with the app's access key.
 */
public class SignUtils {

    public static String sign(String accessKey, String userName, int protocolVersion, String appKey) {
        return HmacUtils.hmacSha1Hex(accessKey, userName + "\r\n" + protocolVersion + "\r\n" + appKey);
    }

    public static String deviceId(String accessKey, int type, String appId, String nodeId, String umid, int channel) {
        return HmacUtils.hmacSha1Hex(accessKey, type + "\r\n" + appId + "\r\n" + nodeId + "\r\n" + umid + "\r\n" + channel);
    }
}
