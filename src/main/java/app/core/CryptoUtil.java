package app.core;

import app.util.HmacUtils;

/**
 * Derives the account name of local (offline) mode from the app's secret, protocol version and
 * key, so that the same app always gets the same local name.
 */
public class CryptoUtil {

    public static String decrypt(String secret, int protocolVersion, String appKey) {
        return HmacUtils.hmacSha1Hex(secret, protocolVersion + "\r\n" + appKey);
    }
}
