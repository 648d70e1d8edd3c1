package quarerio;

import android.content.Context;

/**
 * Holds the application context for a screen that needs one after the activity is gone.
 */
public class AppHelper {

    public final Context context;

    public AppHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
