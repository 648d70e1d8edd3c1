package app.quarerio;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import java.util.Locale;

import top.kdzn.vmycam.android.R;

/**
 * Checks of the phone: external storage, the Wi-Fi gateway, the privacy text, and whether the
 * phone-number features (login, registration and password reset by SMS, which take mainland
 * numbers) are offered: only when the app runs in Chinese.
 */
public class StorageChecker {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getPolicyText(Context context) {
        return context.getString(R.string.privacy_dialog_content);
    }

    /**
     * The gateway of the current Wi-Fi as a dotted address, or "" without Wi-Fi.
     */
    public static String getGatewayIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return "";
        }
        int ip = dhcpInfo.gateway;
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static boolean isTabLoginEnabled(Context context) {
        return isChinese(context);
    }

    public static boolean isPhoneRegisterSupported(Context context) {
        return isChinese(context);
    }

    public static boolean isStorageReady(Context context) {
        return isChinese(context);
    }

    private static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return "zh".equals(locale.getLanguage());
    }
}
