// Stand-in for the Android Support Library's ContextCompat (com.android.support:support-compat, not served): material-dialogs
// 0.9.6.0 and zxing-android-embedded 3.3.0 call it at run time; it delegates to AndroidX's ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    /** zxing-android-embedded 3.3.0's CaptureManager asks it for the camera permission on each resume. */
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
