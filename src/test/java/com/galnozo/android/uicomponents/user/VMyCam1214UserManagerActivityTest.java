package com.galnozo.android.uicomponents.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.widget.ImageView;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.LoginManager;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The account centre (change password, my QR code, log out, delete the account). */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214UserManagerActivityTest {
    private AccountFixture f;
    private VMyCam1214UserManagerActivity centre;

    @Before
    public void start() throws Exception {
        f = new AccountFixture();
        f.cloud.addUser("dave", "pass1234");
        f.launch();
        f.logIn("dave", "pass1234");
        centre = AppDriver.start(VMyCam1214UserManagerActivity.class,
                new Intent(f.app, VMyCam1214UserManagerActivity.class));
    }

    @After
    public void stop() {
        f.stop();
    }

    private Activity open(int row, Class<? extends Activity> screen) throws Exception {
        AccountFixture.tap(centre, row);
        return AddFixture.next(screen, 5000);
    }

    private static void confirm() {
        Dialog dialog = AppDriver.latestDialog();
        assertNotNull("the confirm dialog shows", dialog);
        AppDriver.click(dialog.getWindow().getDecorView(), R.id.btn_confirm_ok);
    }

    private void assertLoginOpens() {
        Intent next = AddFixture.nextIntent(15000);
        assertNotNull("the login screen opens", next);
        assertEquals(VMyCam1214UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginManager.isAutoLogin);
    }

    @Test
    public void changePasswordThenLogOut() throws Exception {
        Activity modify = open(R.id.id__ll_modify_psw, VMyCam1214ModifyPwdActivity.class);
        AddFixture.type(modify, R.id.id__et_old_pwd, "wrong999");
        AddFixture.type(modify, R.id.id__et_new_pwd, "newpass1");
        AddFixture.type(modify, R.id.id__et_new_conpwd, "newpass1");
        AccountFixture.tap(modify, R.id.id__btn_submit);
        AddFixture.settle(() -> f.app.getString(R.string.modify_s_failed).equals(AddFixture.toast()), 15000);
        assertEquals("a wrong old password is refused", f.app.getString(R.string.modify_s_failed), AddFixture.toast());
        AddFixture.type(modify, R.id.id__et_old_pwd, "pass1234");
        AccountFixture.tap(modify, R.id.id__btn_submit);
        assertTrue(AddFixture.settle(modify::isFinishing, 15000));
        assertEquals(f.app.getString(R.string.modify_s_success), AddFixture.toast());
        assertEquals("newpass1", f.cloud.users.get("dave").password);
        assertEquals("newpass1", LoginManager.password);

        AccountFixture.tap(centre, R.id.id__btn_logout);
        confirm();
        assertLoginOpens();
        assertTrue("the session was closed", f.cloud.commands.contains(203));
        assertTrue(f.cloud.sessions.isEmpty());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        f.cloud.sessions.clear();
        Activity modify = open(R.id.id__ll_modify_psw, VMyCam1214ModifyPwdActivity.class);
        AddFixture.type(modify, R.id.id__et_old_pwd, "pass1234");
        AddFixture.type(modify, R.id.id__et_new_pwd, "newpass1");
        AddFixture.type(modify, R.id.id__et_new_conpwd, "newpass1");
        AccountFixture.tap(modify, R.id.id__btn_submit);
        assertTrue("the expiry dialog shows", AddFixture.settle(() -> AppDriver.latestDialog() instanceof AlertDialog
                && AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView())
                .contains(f.app.getString(R.string.login_expired)), 15000));
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(f.app.getString(R.string.s_note_login_again), AddFixture.toast());
        assertLoginOpens();
        assertEquals("pass1234", f.cloud.users.get("dave").password);
    }

    @Test
    public void myQrCodeShowsTheAccount() throws Exception {
        Activity code = open(R.id.id__ll_qrcode, VMyCam1214UserCodeActivity.class);
        assertTrue(AppDriver.texts(code).toString(), AppDriver.texts(code).toString().contains("dave"));
        assertNotNull("the QR code is drawn", ((ImageView) code.findViewById(R.id.tvUserCode)).getDrawable());
    }

    @Test
    public void deleteAccountAsksThePasswordThenRemovesIt() throws Exception {
        Activity unregister = open(R.id.id__ll_delete_account, VMyCam1214UnRegisterActivity.class);
        AddFixture.type(unregister, R.id.id__et_pwd, "wrong999");
        AccountFixture.tap(unregister, R.id.id__next_btn);
        assertEquals(f.app.getString(R.string.password_s_error), AddFixture.toast());
        AddFixture.type(unregister, R.id.id__et_pwd, "pass1234");
        AccountFixture.tap(unregister, R.id.id__next_btn);
        confirm();
        assertLoginOpens();
        assertEquals(f.app.getString(R.string.s_unregsited_account_success), AddFixture.toast());
        assertFalse("the cloud no longer has the account", f.cloud.users.containsKey("dave"));
        assertEquals("", LoginManager.account);
    }
}
