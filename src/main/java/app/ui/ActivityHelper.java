package app.ui;

import android.app.Activity;

/**
 * Screen helpers.
 */
public class ActivityHelper {

    /**
     * Closes the screen, running back the shared-element transition it was opened with.
     */
    public static void closeActivity(Activity activity) {
        activity.finishAfterTransition();
    }
}
