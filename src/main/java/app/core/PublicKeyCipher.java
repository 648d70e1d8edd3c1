package app.core;

import com.stream.SLinkLibProtocol;

/**
 * Encrypts with an RSA public key that the P2P library hands out by the name of its getter (for
 * example "GetCloudServiceDataRsaPublicKey").
 */
public class PublicKeyCipher {

    public static String encrypt(String keyGetter, String keyArgument, String data) throws Exception {
        SLinkLibProtocol protocol = new SLinkLibProtocol();
        Object key = TextUtilsCompat.isEmpty(keyArgument)
                ? SLinkLibProtocol.class.getMethod(keyGetter).invoke(protocol)
                : SLinkLibProtocol.class.getMethod(keyGetter, String.class).invoke(protocol, keyArgument);
        return RsaUtils.encryptWithKey(data, String.valueOf(key).replace("-1-", "\r"));
    }

    private static class TextUtilsCompat {
        static boolean isEmpty(String s) {
            return s == null || s.length() == 0;
        }
    }
}
