package com.galnozo.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the program under Robolectric as Android would: starts an activity, lets the main looper run while the
 * app's worker threads talk to the stand-ins, follows the activity intents the app starts, runs the services it
 * starts, and reads the texts a screen (or its latest dialog) shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it held. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The next activity intent the app started, waiting for it up to the given time; null if none. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                millis);
        return next[0];
    }

    /** Runs the services the app started (and those they start in turn), as Android would, until none waits. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws ClassNotFoundException {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
            Robolectric.buildService(c, started).create().startCommand(0, 1);
        }
    }

    /** Starts the activity that an intent of the app names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(c, intent);
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts shown by the visible text views (and the words of image buttons) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            out.add(v.getContentDescription().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the view with this id in the dialog or activity window given. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
