package com.galnozo.android.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.user.VMyCam1214UserLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start job: privacy consent on the first launch, then the server lookup and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214LaunchActivityTest {

    private CloudStandIn cloud;

    @After
    public void stopCloud() {
        if (cloud != null) {
            cloud.stop();
        }
    }

    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("IS_AGREE", false);
    }

    private static VMyCam1214LaunchActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return AppDriver.start(VMyCam1214LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void declineFinishesAndStoresNothing() {
        VMyCam1214LaunchActivity launch = launch();
        Dialog dialog = AppDriver.latestDialog();
        assertNotNull("the privacy dialog shows on the first launch", dialog);
        AppDriver.click(dialog.getWindow().getDecorView(), R.id.id__privacy_decline);
        assertTrue(launch.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void agreeLooksUpTheServerAndOpensLogin() throws Exception {
        cloud = CloudStandIn.startAndPointApp();
        launch();
        Dialog dialog = AppDriver.latestDialog();
        AppDriver.click(dialog.getWindow().getDecorView(), R.id.id__privacy_agree);
        Intent next = AppDriver.nextStarted(15000);
        assertNotNull("the login screen opens", next);
        assertEquals(VMyCam1214UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(agreed());
        assertTrue("the app asked the cloud for its servers", cloud.commands.contains(100));

        launch();
        assertNull("a second launch skips the dialog", AppDriver.latestDialog());
    }

    @Test
    public void serverNotAnsweringShowsToastAndLogin() throws Exception {
        cloud = CloudStandIn.startAndPointApp();
        String dead = cloud.address();
        cloud.stop();
        System.setProperty(CloudStandIn.PROPERTY, dead);
        RuntimeEnvironment.getApplication().getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_AGREE", true).commit();
        // what Application.onCreate does on a start after the policy was accepted
        VMyCam1214Application.initSdk(RuntimeEnvironment.getApplication());
        launch();
        Intent next = AppDriver.nextStarted(30000);
        assertNotNull(next);
        assertEquals(VMyCam1214UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_con_server_fail),
                ShadowToast.getTextOfLatestToast());
    }
}
