package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wi-Fi provisioning token and the device password that comes back with it. The camera is given
 * the SSID, the password and a random code (over BLE, sound, a QR code or its AP); it derives the
 * same token from them and reports it to the cloud, where the app's bind request
 * (/iot/uid/token/bind) finds the device by it.
 */
public class TokenUtils {

    /** The token of a provisioning: MD5 (lowercase hex) of SSID + password + code. */
    public static String buildToken(String ssid, String password, String code) {
        return md5Hex(ssid + password + code);
    }

    /**
     * Decrypts the device password that the bind answer carries (Base64 of AES-128/ECB/PKCS5 under
     * the MD5 of the device's product key pk). An empty value stays as it is.
     */
    public static String decryptPassword(String encrypted, String pk) {
        if (TextUtils.isEmpty(encrypted)) {
            return encrypted;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(String.valueOf(pk)), "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] md5(String text) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : md5(text)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
