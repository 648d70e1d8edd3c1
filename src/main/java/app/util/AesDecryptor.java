package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a device password that the cloud keeps encrypted (thing property dev_pwd): Base64 of
 * AES-128/ECB/PKCS5. Missing from the first commit, written for this build: the vendor's key is
 * unknown, so KEY is a key of its own, and only passwords encrypted with it decrypt.
 */
public class AesDecryptor {
    /** This build's own key for device passwords (16 bytes, AES-128), not the vendor's. */
    public static final String KEY = "devpwd-aes128-k1";

    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
