// Stand-in for the Android Support Library's ColorUtils (com.android.support:support-compat, not served): material-dialogs'
// progress bar library calls it at run time; it delegates to AndroidX's ColorUtils.
package android.support.v4.graphics;

public final class ColorUtils {

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
