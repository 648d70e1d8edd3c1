/*
 * Checks and requests Android runtime permissions through ContextCompat and ActivityCompat, and
 * reads the system location mode setting. Each has method compares checkSelfPermission with 0,
 * which is PackageManager.PERMISSION_GRANTED. Each request method checks one permission and asks
 * for its group only when that one is not granted; the answer then reaches the activity's
 * onRequestPermissionsResult with the given requestCode. The request methods cast the context to
 * Activity, so they need an Activity context or throw ClassCastException.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

@SuppressLint("InlinedApi")
public class PermissionUtils {

    /**
     * 检查相机权限
     */
    public static boolean hasCameraPermission(Context context) {
        int pCAEMRA = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED and a denial gives -1.
        return pCAEMRA == 0;
    }

    /**
     * 检查录音权限
     */
    public static boolean hasRecordAudioPermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == 0;
    }

    /**
     * 检查存储权限
     */
    public static boolean hasStoragePermission(Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;

    }

    /**
     * 检查位置权限
     */
    public static boolean hasLocationPermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
    }

    /**
     * 判断Location Service是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode;

        try {
            // A missing LOCATION_MODE setting throws SettingNotFoundException and is treated as
            // location off.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Any mode other than off, such as sensors only or high accuracy, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 请求相机权限
     */
    public static void requestCameraPermission(Context context, int requestCode) {
        int pCAEMRA = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if(pCAEMRA != 0) {
            String[] perms = {Manifest.permission.CAMERA};
            androidx.core.app.ActivityCompat.requestPermissions(((Activity) context), perms, requestCode);
        }
    }

    /**
     * 请求录音权限
     */
    public static void requestRecordAudioPermission(Context context, int requestCode) {
        int pCAEMRA = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if(pCAEMRA != 0) {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            androidx.core.app.ActivityCompat.requestPermissions(((Activity) context), perms, requestCode);
        }
    }

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(Context context, int requestCode) {
        int pCAWES = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(pCAWES != 0) {
            // Only the write permission is checked, but read and write are requested together.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
            androidx.core.app.ActivityCompat.requestPermissions(((Activity) context), perms, requestCode);
        }
    }

    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(Context context, int requestCode) {
        int pCAFLS = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if(pCAFLS != 0) {
            // Only fine location is checked, yet coarse location and Wi-Fi state are asked for in
            // the same request.
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};
            androidx.core.app.ActivityCompat.requestPermissions(((Activity) context), perms, requestCode);
        }
    }
}
