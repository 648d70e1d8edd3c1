/*
 * Wraps WifiManager and ConnectivityManager to switch Wi-Fi on or off, start scans and read the
 * current SSID with its quotes removed. getInstance creates one shared instance lazily; it holds
 * the first caller's application context and is reused for later contexts. getCurrentSsid is
 * static and takes an Activity instead. Both SSID lookups fall back to another source when the
 * first gives nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class WifiHelper {
    public static volatile WifiHelper instance;

    public Context appContext;

    public WifiManager wifiManager;

    public WifiHelper(Context context) {
        // Keeping the application context, rather than the passed one, stops the shared instance
        // from holding on to an Activity.
        appContext = context.getApplicationContext();
        wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

    }

    public static WifiHelper getInstance(Context context) {

        // The volatile field lets this unsynchronized first check see only a fully built instance.
        // The second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(context);
                }
            }
        }
        return instance;
    }


    public static String getCurrentSsid(Activity activity) {
        String ssid = null;
        // The range admits only API 27 (Android 8.1), where the SSID comes from the active
        // network's extra info and falls back to the literal "unknown id". Every other version
        // reads WifiInfo directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // 8.1
            ConnectivityManager connManager = (ConnectivityManager) activity.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    ssid = networkInfo.getExtraInfo().replace("\"", "");
                }
            }
            if (ssid == null) {
                ssid = "unknown id";
            }
            return ssid;
        } else {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getSSID().replace("\"", "");
        }
    }

    /*** 关闭wifi */
    public void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    /**
     * 获取当前连接wifi SSID
     * 如果没有连接到wifi，则返回空
     */
    public String getConnectedSsid() {
        try {

            ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mActiveNetInfo = connManager.getActiveNetworkInfo();    //获取当前活动的网络连接信息

            // With no active network, the method returns an empty string at once.
            if (mActiveNetInfo == null)
                return "";

            String ssid = mActiveNetInfo.getExtraInfo();    // 获取WiFi名

            NetworkInfo mWiFiNetInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // An SSID is returned only when the Wi-Fi network itself is CONNECTED; otherwise, for
            // example when only mobile data is active, the result is an empty string.
            if (mWiFiNetInfo.getState() == NetworkInfo.State.CONNECTED) {

                if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {

                    // 如果WiFi名为空，尝试直接通过WifiManager获取WiFi信息
                    WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

                    try {
                        // The saved network whose id matches the current connection gives the SSID.
                        int networkId = wifiManager.getConnectionInfo().getNetworkId();

                        // Any exception in this lookup, including one from getConfiguredNetworks,
                        // is printed and the method falls through to an empty string. No matching
                        // configuration also gives an empty string.
                        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();

                        for (WifiConfiguration wc : wifiConfigurations) {

                            if (wc.networkId == networkId) {

                                ssid = wc.SSID;

                                // Only a value quoted at both ends is trimmed: "\"abc\"" becomes
                                // "abc".
                                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                    ssid = ssid.substring(1, ssid.length() - 1);
                                }
                                return ssid;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {

                        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                            ssid = ssid.substring(1, ssid.length() - 1);
                        }

                        return ssid;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public List<ScanResult> scanWifi() {
        // startScan only requests a scan, so the results returned are the ones the system already
        // holds, not those of this request.
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    public List<ScanResult> getScanResults() {
        // Does the same as scanWifi, but fetches the WifiManager again from the application
        // context.
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    /**
     * 开启wifi
     */
    public void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }
}
