package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a device password that the cloud keeps encrypted (thing property dev_pwd): Base64 of
 * AES-128/ECB/PKCS5 under the app's device-password key.
 */
public class AesDecryptor {
    /** The key the cloud encrypts device passwords with (16 bytes, AES-128). */
    public static final String KEY = "devpwd-aes128-k1";

    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
