package com.galnozo.android.uicomponents.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import app.core.ClientApi;
import app.core.ClientCore;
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
        // the client singleton of an earlier test holds that test's application (and its saved user)
        ClientApi.instance = null;
        ClientCore.serverConnection = null;
        ClientApi.sessionId = "";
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

    /**
     * Taps a view as a finger would. ButterKnife's DebouncingOnClickListener turns clicks back on with a runnable
     * posted to a Handler it made on the main looper of the first test of the run, which a later test's looper never
     * runs; the flag is set back here as that runnable would, so each tap is a first tap.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        AddFixture.settle(() -> true, 0);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Waits until the screen showed that the code was sent (the cloud's answer came back); returns that code. */
    public static String codeSentTo(CloudStandIn cloud, String account) {
        String sent = RuntimeEnvironment.getApplication().getString(R.string.get_validation_s_succeed);
        assertTrue("the code was sent", AddFixture.settle(() -> sent.equals(AddFixture.toast())
                && cloud.sentCode(account) != null, 15000));
        return cloud.sentCode(account);
    }

    /** Types the account and password, ticks the agreement and taps login. */
    public static void submit(VMyCam1214UserLoginActivity login, String account, String password) {
        AddFixture.type(login, R.id.id__login_username, account);
        AddFixture.type(login, R.id.id__login_password, password);
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        tap(login, R.id.id__btnLogin);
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
