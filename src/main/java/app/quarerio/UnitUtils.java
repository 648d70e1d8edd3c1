package app.quarerio;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class UnitUtils {

    /**
     * dp to whole pixels for the display of context, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
