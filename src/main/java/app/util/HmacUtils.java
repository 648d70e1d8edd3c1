/*
 * Computes HMAC-SHA1 over UTF-8 strings through javax.crypto. The result is rendered as lowercase
 * hex, or in signMessage is keyed with the KEY constant and passed to Base64Codec. Failures are
 * printed and returned as null, or as an empty string in signMessage.
 */
package app.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.core.Base64Codec;

public class HmacUtils {
    public static final String HMAC_SHA1 = "HmacSHA1";
    public static final String KEY = "YOUR_HMAC_KEY";

    public static String bytesToHex(byte[] bytes) {
        StringBuilder struder = new StringBuilder();
        String stmp;
        for (byte aByte : bytes) {
            // Masking with 0xFF maps negative bytes to 0..255, and single digits get a leading
            // zero, so the bytes {0x0A, -1} give "0aff".
            stmp = Integer.toHexString(aByte & 0xFF);
            if (stmp.length() == 1)
                struder.append('0');
            struder.append(stmp);
        }
        return struder.toString();
    }

    /**
     * Returns null for a null key or value, or when hmacSha1 fails.
     */
    public static String hmacSha1Hex(String key, String value) {
        if (key == null || value == null)
            return null;

        try {
            byte[] bytes = hmacSha1(key, value);
            return bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static byte[] hmacSha1(String key, String value) {
        if (key == null || value == null)
            return null;

        try {
            //加密算法实例化   并进行key初始化
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1);
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(signingKey);
            return mac.doFinal(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * A null message makes hmacSha1 return null, so the result is then an empty string.
     */
    public static String signMessage(String message) {
        byte[] publicBytes = hmacSha1(KEY, message);
        if (publicBytes == null)
            return "";

        return Base64Codec.encode(publicBytes);
    }

}
