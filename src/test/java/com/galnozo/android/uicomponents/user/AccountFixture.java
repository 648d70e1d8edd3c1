package com.galnozo.android.uicomponents.user;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;

import org.robolectric.RuntimeEnvironment;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs' start: the cloud stand-in running, the privacy policy accepted, and the program started as
 * Android starts it (the launcher looks up the servers and opens the login screen, which asks for a country first).
 */
public final class AccountFixture {
    public final CloudStandIn cloud;
    public final VMyCam1214Application app;
    /** The country picker intent the login screen started. */
    public Intent picker;

    public AccountFixture() throws Exception {
        app = (VMyCam1214Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true)
                .commit();
        cloud = CloudStandIn.startAndPointApp();
        VMyCam1214Application.initSdk(app);
    }

    public void stop() {
        cloud.stop();
    }

    /** Starts the program; returns the screen the launcher opens next, as its intent. */
    public Intent launch() {
        AppDriver.start(VMyCam1214LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = AddFixture.nextIntent(15000);
        assertNotNull("the launcher opens a screen", next);
        return next;
    }

    /** The login screen the program opens, with the country picker it starts (no country yet) left unanswered. */
    public VMyCam1214UserLoginActivity loginScreen() throws Exception {
        Intent next = launch();
        assertEquals(VMyCam1214UserLoginActivity.class.getName(), next.getComponent().getClassName());
        VMyCam1214UserLoginActivity login = (VMyCam1214UserLoginActivity) AppDriver.follow(next);
        picker = AddFixture.nextIntent(2000);
        assertNotNull("no country yet: the picker opens", picker);
        assertEquals(SelectCountryActivity.class.getName(), picker.getComponent().getClassName());
        return login;
    }

    /** Types the account and password, ticks the agreement and taps login. */
    public static void submit(VMyCam1214UserLoginActivity login, String account, String password) {
        AddFixture.type(login, R.id.id__login_username, account);
        AddFixture.type(login, R.id.id__login_password, password);
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        AddFixture.click(login, R.id.id__btnLogin);
    }

    /** Whether the next screen the app opens is the home screen. */
    public static boolean homeOpens() {
        Intent next = AddFixture.nextIntent(15000);
        return next != null && VMyCam1214MainHomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Logs in through the app's LoginManager (user-name login), as the login screen does. */
    public void logIn(String user, String password) {
        final Integer[] result = new Integer[1];
        final boolean[] ok = new boolean[1];
        LoginManager.login(app, 2, user, password, "86", true, "",
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        ok[0] = true;
                        result[0] = t;
                    }

                    @Override
                    public void onError(Integer t) {
                        result[0] = t;
                    }
                });
        assertTrue("login answered", AppDriver.runUntil(() -> result[0] != null, 15000));
        assertTrue("logged in", ok[0]);
    }
}
