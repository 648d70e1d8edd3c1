package com.galnozo.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

/**
 * The program's start (README: mvn -B -Pstart test), not part of the test suite: Robolectric creates the manifest's
 * Application, this starts the launcher activity with the cloud stand-in serving on 127.0.0.1, agrees to the privacy
 * policy when it is asked, and prints every screen it reaches: the activity's class and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        CloudStandIn cloud = CloudStandIn.startAndPointApp();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int step = 0; intent != null && step < 5; step++) {
                Activity screen = AppDriver.follow(intent);
                print("Screen: " + screen.getClass().getName(), String.join(" | ", AppDriver.texts(screen)));
                Dialog dialog = AppDriver.latestDialog();
                if (dialog != null) {
                    print("Dialog:", String.join(" | ", AppDriver.texts(dialog.getWindow().getDecorView())));
                    if (dialog.findViewById(R.id.id__privacy_agree) != null) {
                        System.out.println("  (agree)");
                        AppDriver.click(dialog.getWindow().getDecorView(), R.id.id__privacy_agree);
                    }
                }
                intent = AppDriver.nextStarted(15000);
                if (ShadowToast.getTextOfLatestToast() != null) {
                    print("Toast:", ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            cloud.stop();
        }
    }

    private static void print(String title, String texts) {
        System.out.println(title);
        System.out.println("  " + texts);
    }
}
