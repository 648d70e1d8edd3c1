package threading;

import android.os.Handler;
import android.os.Looper;

import tasks.UiTask;

/**
 * Posts work to the main thread.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMain(UiTask task) {
        MAIN.post(task);
    }
}
