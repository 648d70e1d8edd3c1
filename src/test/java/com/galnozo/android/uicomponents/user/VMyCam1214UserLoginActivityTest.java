package com.galnozo.android.uicomponents.user;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.LanroNor.select.view.SelectView;
import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214NativeSettingActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.ClientApi;
import app.core2.LoginManager;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by user name and by phone, auto-login, guest mode, country. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214UserLoginActivityTest {
    private AccountFixture f;

    @Before
    public void start() throws Exception {
        f = new AccountFixture();
    }

    @After
    public void stop() {
        f.stop();
    }

    @Test
    public void userNameLoginOpensHomeAndSavesTheAccount() throws Exception {
        f.cloud.addUser("alice", "pass1234");
        VMyCam1214UserLoginActivity login = f.loginScreen();
        AccountFixture.submit(login, "alice", "pass1234");
        assertTrue("home opens", AccountFixture.homeOpens());
        assertEquals(f.app.getString(R.string.login_s_success), AddFixture.toast());
        assertTrue(login.isFinishing());
        assertTrue(f.cloud.commands.contains(202));
        assertEquals("alice", LoginManager.account);
        assertTrue(LoginManager.isAutoLogin);
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheirMessages() throws Exception {
        f.cloud.addUser("alice", "pass1234");
        VMyCam1214UserLoginActivity login = f.loginScreen();
        AccountFixture.submit(login, "alice", "wrong999");
        AddFixture.settle(() -> f.app.getString(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR)
                .equals(AddFixture.toast()), 15000);
        assertEquals(f.app.getString(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR), AddFixture.toast());
        AccountFixture.submit(login, "nobody", "pass1234");
        AddFixture.settle(() -> f.app.getString(R.string.user_name_no_s_exists).equals(AddFixture.toast()), 15000);
        assertEquals(f.app.getString(R.string.user_name_no_s_exists), AddFixture.toast());
        AccountFixture.submit(login, "", "pass1234");
        assertEquals(f.app.getString(R.string.input_s_username), AddFixture.toast());
        assertFalse(login.isFinishing());
        assertEquals("", LoginManager.account);
    }

    @Test
    @Config(qualifiers = "zh")
    public void phoneLoginOpensHome() throws Exception {
        CloudStandIn.User user = f.cloud.addUser("8613812345678", "pass1234");
        user.phone = "13812345678";
        user.areaCode = "86";
        VMyCam1214UserLoginActivity login = f.loginScreen();
        assertEquals("phone login is the first tab", 0, login.loginType);
        AccountFixture.submit(login, "1381234", "pass1234");
        assertEquals(f.app.getString(R.string.phone_s_error), AddFixture.toast());
        AccountFixture.submit(login, "13812345678", "pass1234");
        assertTrue("home opens", AccountFixture.homeOpens());
        assertEquals("13812345678", LoginManager.account);
    }

    @Test
    public void savedAccountLogsInOnTheNextLaunch() throws Exception {
        f.cloud.addUser("alice", "pass1234");
        f.launch();
        f.logIn("alice", "pass1234");
        f.cloud.commands.clear();
        Intent next = f.launch();
        assertEquals(VMyCam1214MainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the launch logged in again", f.cloud.commands.contains(202));

        f.cloud.users.get("alice").password = "changed1";
        next = f.launch();
        assertEquals("a refused saved login opens the login screen", VMyCam1214UserLoginActivity.class.getName(),
                next.getComponent().getClassName());
    }

    @Test
    public void guestLoginOpensHomeInLocalMode() throws Exception {
        VMyCam1214UserLoginActivity login = f.loginScreen();
        f.cloud.commands.clear();
        AccountFixture.tap(login, R.id.id__Local_login);
        assertTrue("home opens", AccountFixture.homeOpens());
        assertTrue(ClientApi.getInstance().isLocalMode());
        assertFalse("no account login was sent", f.cloud.commands.contains(202));
    }

    /** Picks a country in the picker the login screen opened and hands the choice back to the login screen. */
    private void pickCountry(VMyCam1214UserLoginActivity login, String name) throws Exception {
        SelectCountryActivity picker = (SelectCountryActivity) AppDriver.follow(f.picker);
        ListView list = (ListView) ((SelectView) picker.findViewById(R.id.city_view)).getChildAt(1);
        AddFixture.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 15000);
        int country = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                country = i;
            }
        }
        assertTrue("the list shows the countries", country >= 0);
        shadowOf(list).performItemClick(country);
        assertTrue(picker.isFinishing());
        f.cloud.commands.clear();
        shadowOf(login).receiveResult(f.picker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void chosenCountryIsSavedAndTheServerLookedUpAgain() throws Exception {
        VMyCam1214UserLoginActivity login = f.loginScreen();
        pickCountry(login, "Germany");
        assertEquals("DE", LoginManager.countryCode);
        assertEquals(LoginManager.countryName, ((Button) login.findViewById(R.id.vmycam1214_server_btn)).getText()
                .toString());
        assertTrue("the servers were looked up again", AddFixture.settle(() -> f.cloud.commands.contains(100), 15000));
        LoginManager.loadCountry(f.app);
        assertEquals("DE", LoginManager.countryCode);
    }

    @Test
    public void countryAndSettingOutlastTheLoginAndANewStart() throws Exception {
        f.cloud.addUser("alice", "pass1234");
        VMyCam1214UserLoginActivity login = f.loginScreen();
        pickCountry(login, "China");
        assertEquals("CN", LoginManager.countryCode);
        VMyCam1214NativeSettingActivity settings = AppDriver.start(VMyCam1214NativeSettingActivity.class,
                new Intent(f.app, VMyCam1214NativeSettingActivity.class));
        AccountFixture.tap(settings, R.id.id__switch_no_disturb);
        assertTrue("do-not-disturb turned on", LoginManager.alarmNoDisturb);

        AccountFixture.submit(login, "alice", "pass1234");
        assertTrue("home opens", AccountFixture.homeOpens());
        assertTrue("the setting outlasts the login", LoginManager.alarmNoDisturb);

        // a new start: the app reads what it stored
        LoginManager.countryCode = "";
        LoginManager.alarmNoDisturb = false;
        VMyCam1214Application.initSdk(f.app);
        assertEquals("the country outlasts the login", "CN", LoginManager.countryCode);
        Intent next = f.launch();
        assertEquals("the remembered account logs in", VMyCam1214MainHomeActivity.class.getName(),
                next.getComponent().getClassName());
        assertTrue(LoginManager.alarmNoDisturb);
    }
}
