// Stand-in for the Android Support Library's ResourcesCompat (com.android.support:support-compat, not served): material-dialogs
// 0.9.6.0 calls it at run time; it delegates to AndroidX's ResourcesCompat.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
