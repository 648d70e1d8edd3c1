package app.util;

import android.os.SystemClock;

/**
 * Ignores repeated taps: a tap on the same view within the interval of its previous tap counts
 * as a repeat.
 */
public class ClickThrottle {
    private static int lastViewId;
    private static long lastClickTime;

    /**
     * True when this tap repeats the last tap on the same view within intervalMs; a tap on another
     * view is never a repeat.
     */
    public static synchronized boolean checkRepeatTap(int viewId, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = viewId == lastViewId && now - lastClickTime < intervalMs;
        lastViewId = viewId;
        lastClickTime = now;
        return repeat;
    }
}
