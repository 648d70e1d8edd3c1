package com.galnozo.android.uicomponents.user;

import cloud.standin.CloudStandIn;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnozo.android.AppDriver;
import com.galnozo.android.Customize.privacy.PrivacyLayout;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Register by e-mail and by phone with a code, forgot password by e-mail and by phone; then log in. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214UserRegisterActivityTest {
    private AccountFixture f;

    @Before
    public void start() throws Exception {
        f = new AccountFixture();
    }

    @After
    public void stop() {
        f.stop();
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(View page, int id) {
        AccountFixture.tap(page.findViewById(id));
    }

    /** Opens a screen from the login screen's button and follows it. */
    private FragmentActivity openFromLogin(int button) throws Exception {
        VMyCam1214UserLoginActivity login = f.loginScreen();
        AccountFixture.tap(login, button);
        Intent next = AddFixture.nextIntent(5000);
        assertNotNull(next);
        return (FragmentActivity) AppDriver.follow(next);
    }

    /** Logs in on the login screen that the job opened with the account and password filled in. */
    private void logInOnTheLoginScreenOpened(String account, String password) throws Exception {
        Intent next = AddFixture.nextIntent(15000);
        assertNotNull("the login screen opens", next);
        assertEquals(VMyCam1214UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account, next.getStringExtra("uname"));
        VMyCam1214UserLoginActivity login = (VMyCam1214UserLoginActivity) AppDriver.follow(next);
        AddFixture.nextIntent(2000); // the country picker
        AccountFixture.submit(login, account, password);
        assertTrue("home opens", AccountFixture.homeOpens());
    }

    @Test
    public void emailRegisterWithCodeThenLogin() throws Exception {
        FragmentActivity register = openFromLogin(R.id.id__register_user);
        assertEquals(VMyCam1214UserRegisterActivity.class, register.getClass());
        View page = page(register, VMyCam1214RegisterByAccountFragment.class);
        type(page, R.id.id__et_email, "bob@mail.test");
        click(page, R.id.id__btn_get_email_code);
        AccountFixture.codeSentTo(f.cloud, "bob@mail.test");
        ((PrivacyLayout) page.findViewById(R.id.pl_privacy)).agreeCheckBox.setChecked(true);
        type(page, R.id.id__et_pwd, "pass1234");
        type(page, R.id.id__et_conpwd, "pass9999");
        type(page, R.id.id__et_reg_email_num_new, f.cloud.sentCode("bob@mail.test"));
        click(page, R.id.id__btn_register);
        assertEquals(f.app.getString(R.string.pwd_not_same_s_error), AddFixture.toast());
        type(page, R.id.id__et_conpwd, "pass1234");
        type(page, R.id.id__et_reg_email_num_new, "x1y2");
        click(page, R.id.id__btn_register);
        AddFixture.settle(() -> f.app.getString(R.string.validation_s_error).equals(AddFixture.toast()), 15000);
        assertEquals("a wrong code is refused", f.app.getString(R.string.validation_s_error), AddFixture.toast());
        assertFalse(f.cloud.users.containsKey("bob@mail.test"));

        type(page, R.id.id__et_reg_email_num_new, f.cloud.sentCode("bob@mail.test"));
        click(page, R.id.id__btn_register);
        logInOnTheLoginScreenOpened("bob@mail.test", "pass1234");
        assertEquals(f.app.getString(R.string.login_s_success), AddFixture.toast());
    }

    @Test
    @Config(qualifiers = "zh")
    public void phoneRegisterWithCodeThenLogin() throws Exception {
        FragmentActivity register = openFromLogin(R.id.id__register_user);
        View page = page(register, VMyCam1214RegisterByPhoneFragment.class);
        type(page, R.id.id__tv_phone, "13912345678");
        click(page, R.id.id__btn_get_code);
        AccountFixture.codeSentTo(f.cloud, "13912345678");
        ((PrivacyLayout) page.findViewById(R.id.pl_privacy)).agreeCheckBox.setChecked(true);
        type(page, R.id.id__et_code, f.cloud.sentCode("13912345678"));
        type(page, R.id.id__et_pwd, "pass1234");
        type(page, R.id.id__et_conpwd, "pass1234");
        click(page, R.id.id__btn_register);
        logInOnTheLoginScreenOpened("13912345678", "pass1234");
        assertEquals("86", f.cloud.users.get("8613912345678").areaCode);
    }

    @Test
    @Config(qualifiers = "zh")
    public void phoneRegisterUsesTheChosenAreaCode() throws Exception {
        FragmentActivity register = openFromLogin(R.id.id__register_user);
        View page = page(register, VMyCam1214RegisterByPhoneFragment.class);
        ((android.widget.Spinner) page.findViewById(R.id.id__sp_area_code)).setSelection(1);
        AddFixture.settle(() -> true, 0);
        type(page, R.id.id__tv_phone, "2025550123");
        click(page, R.id.id__btn_get_code);
        AccountFixture.codeSentTo(f.cloud, "2025550123");
        ((PrivacyLayout) page.findViewById(R.id.pl_privacy)).agreeCheckBox.setChecked(true);
        type(page, R.id.id__et_code, f.cloud.sentCode("2025550123"));
        type(page, R.id.id__et_pwd, "pass1234");
        type(page, R.id.id__et_conpwd, "pass1234");
        click(page, R.id.id__btn_register);
        Intent next = AddFixture.nextIntent(15000);
        assertNotNull("the login screen opens", next);
        assertEquals("+1", next.getStringExtra("areaCode"));
        CloudStandIn.User user = f.cloud.users.get("12025550123");
        assertNotNull("registered under +1", user);
        assertEquals("1", user.areaCode);
    }

    @Test
    public void forgotPasswordByEmailSetsTheNewOneForLogin() throws Exception {
        f.cloud.addUser("carol", "oldpass1").email = "carol@mail.test";
        FragmentActivity forget = openFromLogin(R.id.id__forget_password);
        assertEquals(VMyCam1214ForgetPwdActivity.class, forget.getClass());
        AccountFixture.tap(forget, R.id.id__tv_email);
        View page = page(forget, VMyCam1214ForgetPwdByAccountFragment.class);
        type(page, R.id.id__et_email, "carol@mail.test");
        click(page, R.id.id__btn_get_email_code);
        AccountFixture.codeSentTo(f.cloud, "carol@mail.test");
        type(page, R.id.id__et_reg_email_num_new, f.cloud.sentCode("carol@mail.test"));
        type(page, R.id.id__et_pwd, "newpass1");
        type(page, R.id.id__et_conpwd, "newpass1");
        click(page, R.id.id__btn_find_pwd);
        logInOnTheLoginScreenOpened("carol@mail.test", "newpass1");
        assertEquals("newpass1", f.cloud.users.get("carol").password);
    }

    @Test
    @Config(qualifiers = "zh")
    public void forgotPasswordByPhoneSetsTheNewOneForLogin() throws Exception {
        CloudStandIn.User dave = f.cloud.addUser("8613912345670", "oldpass1");
        dave.phone = "13912345670";
        dave.areaCode = "86";
        FragmentActivity forget = openFromLogin(R.id.id__forget_password);
        AccountFixture.tap(forget, R.id.id__tv_phone);
        View page = page(forget, VMyCam1214ForgetPwdByPhoneFragment.class);
        type(page, R.id.id__et_reg_phone_num_new, "13912345670");
        click(page, R.id.id__btn_get_code);
        AccountFixture.codeSentTo(f.cloud, "13912345670");
        type(page, R.id.id__et_code, f.cloud.sentCode("13912345670"));
        type(page, R.id.id__et_pwd, "newpass1");
        type(page, R.id.id__et_conpwd, "newpass1");
        click(page, R.id.id__btn_submit);
        logInOnTheLoginScreenOpened("13912345670", "newpass1");
        assertEquals("newpass1", dave.password);
    }
}
