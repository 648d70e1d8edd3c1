/*
 * Drives the sign-in screen: handleIntent and onNewIntent read prefill extras, initView fills the
 * inputs, and the tabs switch between phone-number mode (loginType 0) and username mode (loginType
 * 2), with refreshLoginMode keeping the tab, hint and loginType in step. A login-button click,
 * routed by the view binder to onViewClicked, checks the agreement box, then login validates the
 * input and hands it to LoginManager; its success callback saves login history and opens the home
 * screen. A region picked in SelectCountryActivity comes back through onActivityResult, which
 * saves the country and calls restartBestServer to drop the session and reconnect to a region
 * host. Guest login uses a fixed account name and password.
 */
package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.LanroNor.CoreClasses.PageContract;
import com.LanroNor.select.model.SelectModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.main.TabEntity;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.LogShareHelper;
import app.util.ServerConfig;
import app.core.ClientApi;
import app.core.ClientCore;
import db.LoginHistory;
import app.log.Logger;
import app.quarerio.PlayNodeUtil;
import app.quarerio.AppInfo;
import app.quarerio.StorageChecker;
import app.quarerio.PhoneUtils;
import app.quarerio.WindowHelper;
import event.WeiXinLoginEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

/**
 * 用户登陆界面
 */
public class VMyCam1214UserLoginActivity extends VMyCam1214WithBackActivity {
    /**
     * 0 selects phone-number login; the switch methods set 0 or 2, and refreshLoginMode treats
     * every value other than 0 as username mode.
     */
    public   int    loginType;
    /**
     * userName, pwd and areaCode are prefill values from the launching intent; an empty userName
     * makes initView fall back to the values kept in LoginManager.
     */
    public   String userName;
    public   String pwd;
    public   String areaCode;

    /**
     * Request code for SelectCountryActivity, matched again in onActivityResult.
     */
    private static final int SELECT_COUNTRY = 1;

    /**
     * These view fields are filled by the view binder, so they are null before binding and after
     * unbind.
     */
    public Spinner     areaCodeSpinner;
    public EditText    accountInput;
    public EditText    passwordInput;
    public CheckBox    eyeCheckBox;
    public TextView    loginTypeView;
    public View        loginTypeLayout;
    public CheckBox    agreeCheckBox;
    public Button      serverButton;
    public CommonTabLayout tabLayout;

    public ArrayAdapter<String> areaCodeAdapter;

    /**
     * Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     * For example, "13912345678" passes, and "12912345678" fails on its second digit. A null
     * argument throws NullPointerException.
     */
    public static boolean isValidPhone(String phone){
        String pattern = "^1[3-9]\\d{9}$";
        return phone.matches(pattern);
    }

    /**
     * Validates in order (empty account, then the phone check in phone mode, then empty password)
     * and stops at the first failure with a toast. The network call and progress dialog start only
     * after every check passes.
     */
    @SuppressLint("HandlerLeak")
    private void login(){
        String account = accountInput.getText().toString();
        if(TextUtils.isEmpty(account)){
            if(loginType == 0){
                showToastResId(R.string.input_s_phone);
            }else{
                showToastResId(R.string.input_s_username);
            }
            return ;
        }
        // In phone mode a non-phone account is rejected. In username mode, an account that
        // PhoneUtils accepts as a phone number gets the 86 prefix, so "13812345678" is sent as
        // "8613812345678".
        if(loginType == 0){
            if (PhoneUtils.isPhoneNumber(account) == false) {
                showToastResId(R.string.phone_s_error);
                return ;
            }
        } else {
            if (PhoneUtils.isPhoneNumber(account)) {
                account = "86" + account;
            }
        }

        String password = passwordInput.getText().toString();
        if(TextUtils.isEmpty(password)){
            showToastResId(R.string.please_input_s_pwd);
            return ;
        }

        showProgress();

        Logger.debug("login StreamData.WebAddress: " + ServerConfig.serverHost);

        // The area code passed is always the fixed "86" from getDefaultAreaCode, not the spinner's
        // selection.
        LoginManager.login(getHostActivity(), loginType, account, password, getDefaultAreaCode(),
                true, ServerConfig.serverHost,
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer msgInfoResId) {
                        // History is saved before this screen finishes, while the host activity is
                        // still usable.
                        LoginHistory.save(getLoginLoadingHost(VMyCam1214UserLoginActivity.this));

                        dismissProgressDialog();
                        showToastResId(msgInfoResId);
                        final Intent intent = new Intent(getLoginIntentHost(VMyCam1214UserLoginActivity.this), VMyCam1214MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Integer msgInfoResId) {
                        // The failure may arrive after the user left the screen, so the dialog and
                        // toast are skipped once the activity is finishing.
                        if(!isFinishing()){
                            dismissProgressDialog();
                            showToastResId(msgInfoResId);
                        }
                    }
                });
    }

    /**
     * Resets the client to the region currently stored in LoginManager and reconnects. The cached
     * host is first set to the country code. The live connection, stored user info and saved
     * server info are then cleared, so nothing from the old region is reused. The result of the
     * new connection is posted to handler.
     */
    public static void restartBestServer(Context context, Handler handler){
        Logger.print("restartBestServer",  "<=================>切换地区：" + LoginManager.countryName);
        ClientApi.cachedHost = LoginManager.countryCode;

        ClientApi client = ClientApi.getInstance();

        ClientCore.serverConnection = null;
        UserInfo.setUserInfo(context, null);
        client.saveServerInfo("", 0);

        // The host is picked by country code: "CN" and "IR" each have their own host, and every
        // other code, including an empty one, gets the default host.
        String host = "open-v14-overseas.camera-cloud.example";
        if("CN".equals(LoginManager.countryCode)) {
            host = "open-v14.camera-cloud.example";
        }else if("IR".equals(LoginManager.countryCode)) {
            host = "open-v14-ir.camera-cloud.example";
        }

        // Tablets get two connection attempts and other devices one.
        int tryTimes = AppInfo.isTablet(context) ? 2 : 1;
        client.setupServer(host, ServerConfig.serverPort, AppInfo.getAppId(context), tryTimes, ServerConfig.appKey, AppInfo.getAppVersion(context), "", "");

        client.connectWithUser(handler);
    }

    /**
     * The extra keys here must match the ones read in handleIntent and onNewIntent.
     */
    public static void launch(Context context, int loginType, String userName, String pwd, String areaCode){
        Intent intent = new Intent(context, VMyCam1214UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("uname", userName);
        intent.putExtra("pwd", pwd);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    /**
     * The value is fixed, so login always sends "86" no matter which area code is shown.
     */
    public final String getDefaultAreaCode() {
        return "86";
    }

    /**
     * Like the other static get...Host helpers below, this just returns the host activity; the
     * callbacks use it as the Context.
     */
    public static Activity getLoadingHost(VMyCam1214UserLoginActivity activity){
        return activity.getHostActivity();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        Logger.record("savedInstanceState", "APP 被回收后重启~~~~~~~~~~~~~~~~");
        // 客户端未初始化时回到启动页
        if (!(ClientApi.getInstance().isInitialized() && !TextUtils.isEmpty(ClientCore.serverHost))){
            startActivity(new Intent(this, VMyCam1214LaunchActivity.class));
            finish();
            return;
        }
        //eventBus use for register event object
        if(!EventBus.getDefault().isRegistered(this)){
            // EventBus throws if the same subscriber registers twice, so the check keeps a re-run
            // of onCreateContent from failing.
            EventBus.getDefault().register(this);
        }

        findViewById(R.id.vmcid1214_btn_get_code).setVisibility(View.GONE);
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the transformation method can move the cursor, so the position is saved
                // and put back after the switch.
                int selection = passwordInput.getSelectionStart();
                if(isChecked){
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordInput.setSelection(selection);
            }
        });
        serverButton.setText(LoginManager.countryName);
        serverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCountryActivity.launch(VMyCam1214UserLoginActivity.this, SELECT_COUNTRY);
            }
        });

        // If no country has been chosen yet, the region picker opens at once.
        if (TextUtils.isEmpty(LoginManager.countryCode)) {
            SelectCountryActivity.launch(this, SELECT_COUNTRY);
        }

        // refreshLoginMode also builds the tabs when none exist, so the tab bar is filled
        // whichever runs first.
        setupTabs();
        setupAreaCodeSpinner();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_login_page;
    }

    @Override
    public void setupWindow() {
        WindowHelper.applyImmersive(getHostActivity());
        WindowHelper.setStatusBarDarkMode(getHostActivity(), false);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.vmycam1214_color_theme)));
    }

    @Override
    public boolean handleIntent(Intent intent){
        // A missing extra defaults to 0, which means phone-number mode.
        loginType = intent.getIntExtra("loginType", 0);
        userName = intent.getStringExtra("uname");
        pwd = intent.getStringExtra("pwd");
        areaCode = intent.getStringExtra("areaCode");

        return super.handleIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent means later getIntent calls see the new extras, not the
        // first launch's.
        setIntent(intent);

        loginType = intent.getIntExtra("loginType", 0);
        userName = intent.getStringExtra("uname");
        pwd = intent.getStringExtra("pwd");
        areaCode = intent.getStringExtra("areaCode");

        // Unlike initView, the fallback here restores only the saved account; the password and
        // login type are left as they are.
        if(!TextUtils.isEmpty(userName)){
            accountInput.setText(userName);
            passwordInput.setText(pwd);
            areaCodeSpinner.setPrompt(areaCode);
        }else{
            accountInput.setText(LoginManager.account);
        }

        refreshLoginMode();
    }

    @Override
    public void onDestroy() {
        // This unregisters the screen subscribed in onCreateContent.
        super.onDestroy();
        //eventBus use for unregister event object
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the region picker is handled; a cancelled pick changes
        // nothing.
        if (requestCode == SELECT_COUNTRY && resultCode == RESULT_OK) {
            Button serverButton = (Button) findViewById(R.id.vmycam1214_server_btn);
            SelectModel model = (SelectModel) data.getSerializableExtra("model");
            if(model != null){
                // The model's name becomes the label on the server button, and its extra is passed
                // to saveCountry as a String.
                LoginManager.saveCountry(VMyCam1214UserLoginActivity.this, model.getName(), (String) model.getExtra());
                serverButton.setText(model.getName());
                VMyCam1214UserLoginActivity.restartBestServer(VMyCam1214UserLoginActivity.this, new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        final ResponseServer resp = (ResponseServer) msg.obj;
                        // A 200 header code stores the returned pay address as "ip:port", e.g.
                        // pay_ip "a" with pay_port 9000 gives "a:9000". Any other code, or a
                        // message with no response header, shows a toast carrying that code or
                        // msg.what.
                        if (resp != null && resp.h != null) {
                            if (resp.h.e == 200) {
                                ServerConfig.customHost = resp.b.pay_ip + ":" + resp.b.pay_port;
                            } else {
                                Logger.debug("获取服务器失败! code=" + resp.h.e);
                                showToastText(getString(R.string.s_con_server_fail) + " code:" + resp.h.e);
                            }
                        } else {
                            Logger.debug("获取服务器失败! error=" + msg.what);
                            showToastText(getString(R.string.s_con_server_fail) + " e:" + msg.what);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Signs in with the fixed "nologinuser" name as both account and password; the local folders
     * for that account are prepared first.
     */
    public final void loginAsGuest(){
        showProgress();

        PlayNodeUtil.initDirs(this, ServerConfig.serverHost, "nologinuser");
        LoginManager.loginWithPassword(getHostActivity(), "nologinuser", "nologinuser", true,
                new PageContract.PageCallback<Boolean>() {
                    @SuppressLint("HandlerLeak")
                    @Override
                    public void onSuccess(Boolean data) {
                        LoginHistory.save(getLoadingHost(VMyCam1214UserLoginActivity.this));

                        dismissProgressDialog();
                        final Intent intent = new Intent(getIntentHost(VMyCam1214UserLoginActivity.this), VMyCam1214MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    // Unlike login, this error path updates the dialog and toast without checking
                    // isFinishing.
                    @Override
                    public void onError(int msgInfoResId) {
                        dismissProgressDialog();
                        showToastResId(msgInfoResId);
                    }
                });
    }

    public static Activity getIntentHost(VMyCam1214UserLoginActivity activity){
        return activity.getHostActivity();
    }

    public static Activity getLoginIntentHost(VMyCam1214UserLoginActivity activity){
        return activity.getHostActivity();
    }

    public static Activity getLoginLoadingHost(VMyCam1214UserLoginActivity activity){
        return activity.getHostActivity();
    }

    /**
     * 微信登陆
     * */
    public void onWeixinLogin(){
    }

    /**
     * Both modes hide the area-code spinner; they differ only in loginType and the input hint.
     */
    public void switchToPhoneLogin(){
        loginType = 0;
        areaCodeSpinner.setVisibility(View.GONE);
        accountInput.setHint(getString(R.string.input_s_phone));
    }

    public void switchToUsernameLogin(){
        loginType = 2;
        areaCodeSpinner.setVisibility(View.GONE);
        accountInput.setHint(getString(R.string.input_phone_s_uname));
    }

    /**
     * EventBus调用的方法
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinEvent(WeiXinLoginEvent event){
    }

    /**
     * The login button works only while the agreement box is ticked. The local-login button and
     * the login-type layout both start a guest login.
     */
    public void onViewClicked(View clickView) {
        switch (clickView.getId()) {
            case R.id.id__btnLogin:
                if(agreeCheckBox.isChecked()){
                    login();
                }else{
                    showToastResId(R.string.s_please_agreed_user_agreement);
                }
                break;
            case R.id.id__register_user:
            {
                VMyCam1214UserRegisterActivity.launch(getHostActivity());
                break;
            }
            case R.id.id__forget_password:
                VMyCam1214ForgetPwdActivity.start(getHostActivity());
                break;
            case R.id.id__Local_login:
                loginAsGuest();
                break;
            case R.id.id__weixin_login:
                onWeixinLogin();
                break;
            case R.id.id__ll_login_type:
                loginAsGuest();
                break;
        }
    }

    /**
     * Returning true consumes the long press, so no click fires after it.
     */
    public boolean onWelcomeLongClick(View v) {
        new LogShareHelper().zipAndShareLogs(getHostActivity());
        return true;
    }

    /**
     * Tab position maps to mode: index 0 is phone login and index 1 is username login.
     * refreshLoginMode relies on this order.
     */
    public void setupTabs() {
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.phone_s_login), 0, 0));
        tabEntities.add(new TabEntity(getString(R.string.uname_s_login), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
           public void onTabReselect(int selectIndex) {
            }

            @Override
            public void onTabSelect(int selectIndex) {
                if (selectIndex == 0) {
                    switchToPhoneLogin();
                } else if (selectIndex == 1) {
                    switchToUsernameLogin();
                }
                // Each tab switch clears the account field, so input typed for one mode is not
                // carried into the other.
                accountInput.setText("");
            }
        });
    }

    /**
     * When StorageChecker disables tab login, username mode (2) is forced and the tab bar is
     * hidden, so the check must run before loginType is read below.
     */
    public final void refreshLoginMode() {
        if (tabLayout.getTabCount() == 0) {
            setupTabs();
        }
        if (!StorageChecker.isTabLoginEnabled(getHostActivity())) {
            loginType = 2;
            tabLayout.setVisibility(View.GONE);
        }
        if (loginType == 0) {
            tabLayout.setCurrentTab(0);
            // 默认手机号登陆
            switchToPhoneLogin();
        } else {
            // 用户名登陆
            tabLayout.setCurrentTab(1);
            switchToUsernameLogin();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // A prefilled userName from the intent wins. Otherwise account, password, area code and
        // login type come from LoginManager's saved values, and refreshLoginMode then applies the
        // mode.
        if(!TextUtils.isEmpty(userName)){
            accountInput.setText(userName);
            passwordInput.setText(pwd);
            areaCodeSpinner.setPrompt(areaCode);
        } else {
            accountInput.setText(LoginManager.account);
            passwordInput.setText(LoginManager.password);
            areaCodeSpinner.setPrompt(LoginManager.areaCode);
            loginType = LoginManager.loginType;
        }
        refreshLoginMode();
    }

    /**
     * The spinner lists the area codes from the phone_areas_code string array.
     */
    public final void setupAreaCodeSpinner() {
        // 建立Adapter并且绑定数据源
        areaCodeAdapter = new ArrayAdapter<String>(getHostActivity()
                , android.R.layout.simple_spinner_item
                , getResources().getStringArray(R.array.tsarray1214phone_areas_code));
        //绑定 Adapter到控件
        areaCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaCodeSpinner.setAdapter(areaCodeAdapter);
        areaCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                          // The selected code is stored only as the spinner
                                                          // prompt; login does not read it.
                                                          areaCodeSpinner.setPrompt(areaCodeAdapter.getItem(position));
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> parent) {

                                                      }
                                                  }
        );
    }
}
