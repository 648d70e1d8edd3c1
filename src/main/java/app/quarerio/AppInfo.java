package app.quarerio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What the app tells the cloud about itself: its id (the package name), its version name, and
 * whether it runs on a tablet (device type 2) or a phone (1).
 */
public class AppInfo {

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getClientId(Context context) {
        return getAppId(context);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isEnabled(Context context) {
        return isTablet(context);
    }
}
