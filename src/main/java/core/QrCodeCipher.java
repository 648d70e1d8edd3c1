package core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the text of a device's super-password QR code: Base64 of AES-128/ECB/PKCS5. The result
 * is the JSON of VMyCam1214DevQRCodeInfo. Missing from the first commit, written for this build:
 * the vendor's key is unknown, so KEY is a key of its own, and only codes made with it decrypt.
 */
public class QrCodeCipher {
    /** This build's own key for the QR text (16 bytes, AES-128), not the vendor's. */
    public static final String KEY = "devqr-aes128-key";

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
