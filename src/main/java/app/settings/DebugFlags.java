package app.settings;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * App-wide switches and the app's storage root. enabled and useEnglish pick English texts in the
 * SDK's log lines; debug, isTestVersion, isOpenLog, useUserLog and logEnabled turn extra logging
 * on.
 */
public class DebugFlags {
    public static boolean enabled = true;
    public static boolean useEnglish = true;
    public static boolean debug;
    public static boolean isTestVersion;
    public static boolean useUserLog;
    public static boolean isOpenLog;
    public static boolean logEnabled;

    /**
     * The id without surrounding blanks and line breaks; null gives "".
     */
    public static String sanitizeId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id.replace("\r", "").replace("\n", "").trim();
    }

    /**
     * The app's folder on external storage, or its internal files folder when there is none.
     */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getLogRoot(Context context) {
        return getRootDir(context);
    }

    public static String getBasePath(Context context) {
        return getRootDir(context);
    }
}
