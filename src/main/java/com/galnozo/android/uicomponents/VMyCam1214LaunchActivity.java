/*
 * Shows a privacy consent dialog on first start, then picks a server host by region, connects to
 * it and routes the user onward from the reply. Consent is kept in the "showPolicyPrivacy"
 * preferences under IS_AGREE, and nothing past the dialog runs until it is true. After consent,
 * fetchServerInfo configures ClientApi and connects. Its Handler opens the login screen on failure
 * or when auto-login is off, and otherwise hands off by loginType to checkPermissionsAndEnter,
 * which logs in with the credentials held in LoginManager. Each path that starts another screen
 * also finishes this activity.
 */
package com.galnozo.android.uicomponents;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.ResponseServer;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.user.VMyCam1214UserLoginActivity;

import app.core.ClientApi;
import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.quarerio.AppInfo;
import quarerio.LaunchTask;
import app.log.Logger;
import app.quarerio.StorageChecker;
import app.util.ServerConfig;

import db.LoginHistory;

import privacy.PrivacyDialog;

import top.kdzn.vmycam.android.R;

public class VMyCam1214LaunchActivity extends VMyCam1214CommonActivity
{
    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    public static final int PERMISSION_REQUEST_CODE = 0x100;
    public boolean firstLaunch = true;
    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_launch;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // Mode 0 is MODE_PRIVATE. The flag defaults to false, so a fresh install or cleared app
        // data shows the dialog.
        SharedPreferences sp = getSharedPreferences("showPolicyPrivacy", 0);
        boolean isAgree = sp.getBoolean("IS_AGREE", false);
        if(!isAgree){
            PrivacyDialog.show(this, StorageChecker.getPolicyText(VMyCam1214LaunchActivity.this), new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onDecline() {
                    // Declining closes the launch screen without storing anything, so the dialog
                    // comes back on the next start.
                    finish();
                }

                @Override
                public void onAgree() {
                    // The flag is saved before the SDK is initialised and the server fetch begins,
                    // so a later start goes straight to enterAfterPrivacy. apply() writes to disk
                    // asynchronously but updates the in-memory value at once.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("IS_AGREE",true);
                    editor.apply();
                    VMyCam1214Application.initSdk(getApplication());
                    enterAfterPrivacy();
                }

                @Override
                public void onPolicyClick() {
                    // Opens the policy text as a separate activity, and no choice is recorded
                    // here.
                    Intent i = new Intent(VMyCam1214LaunchActivity.this,VMyCam1214PrivacyPolicyActivity.class);
                    startActivity(i);
                }
            });
        }else{
            enterAfterPrivacy();
        }
    }

    public void enterAfterPrivacy(){
        fetchServerInfo();
    }

    public LaunchTask createLaunchTask()
    {
        // The static flag is cleared on every call, before the task is built.
        LaunchTask.enabled = false;
        return new LaunchTask();
    }

    @SuppressLint("HandlerLeak")
    public void fetchServerInfo()
    {
        // Logger setup and the launch task sit in one try block, so an exception in either is only
        // printed and the server connection below still runs.
        try {
            Logger.init(getApplicationContext());
            LaunchTask task = createLaunchTask();
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClientApi client = ClientApi.getInstance();
        // The cached value is only compared with "CN". A match selects the first host. Otherwise
        // LoginManager.countryCode "IR" selects the second host, and any other code selects the
        // third.
        String serverAddress = ClientApi.cachedHost;
        if ("CN".equals(serverAddress))
        {
            serverAddress = "open-v14.camserver.example";
        }
        else
        {
            if ("IR".equals(LoginManager.countryCode))
                serverAddress = "open-v14-ir.camserver.example";
            else
                serverAddress = "open-v14-overseas.camserver.example";
        }
        // The device-type argument is 2 on a tablet and 1 otherwise.
        client.setupServer(serverAddress, ServerConfig.serverPort,
                AppInfo.getAppId(VMyCam1214LaunchActivity.this),
                AppInfo.isTablet(this) ? 2:1,
                ServerConfig.appKey, AppInfo.getAppVersion(this),"","");

        // A Handler built with no Looper argument binds to the calling thread's Looper, so
        // handleMessage runs on the thread that called fetchServerInfo. msg.obj is cast to
        // ResponseServer.
        client.connectWithUser(new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                ResponseServer result = (ResponseServer) msg.obj;
                // A null reply or a reply without a header takes the failure path and logs
                // msg.what as the error value.
                if (result == null || result.h == null) {
                    Logger.error("获取服务器失败! error=" + msg.what);
                    showToastResId(R.string.s_con_server_fail);
                    Intent i = new Intent(VMyCam1214LaunchActivity.getActivityForFailLogin(VMyCam1214LaunchActivity.this), VMyCam1214UserLoginActivity.class);
                    startActivity(i);
                    finish();
                    return;
                }
                if (result.h.e == 200)
                {
                    // pay_ip and pay_port are joined in "ip:port" form into
                    // ServerConfig.customHost before any routing, so every branch below already
                    // sees it.
                    ServerConfig.customHost = result.b.pay_ip + ":" + result.b.pay_port;
                    if (LoginManager.isAutoLogin)
                    {
                        // loginType 0, 2 and 3 share the login path. Type 1 calls invokeNoop,
                        // which starts no screen and does not finish. Any other value matches no
                        // case.
                        switch (LoginManager.loginType)
                        {
                            case 1: invokeNoop(VMyCam1214LaunchActivity.this); break;
                            case 0: /* fall through*/
                            case 2: /* fall through*/
                            case 3: checkPermissions(VMyCam1214LaunchActivity.this); break;
                        }
                    }
                    else
                    {
                        // With auto-login off, a successful server reply still leads to the login
                        // screen.
                        Intent i = new Intent(VMyCam1214LaunchActivity.getActivityForLogin(VMyCam1214LaunchActivity.this), VMyCam1214UserLoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
                else
                {
                    // A non-200 code shows a toast, opens the login screen and finishes.
                    Logger.error("获取服务器失败! code=" + result.h.e);
                    showToastResId(R.string.s_con_server_fail);
                    Intent i = new Intent(VMyCam1214LaunchActivity.getActivityForFailLogin(VMyCam1214LaunchActivity.this), VMyCam1214UserLoginActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    public final void checkPermissionsAndEnter()
    {
        // Logs in against ServerConfig.serverHost with the account, password, area code and
        // remember flag stored in LoginManager.
        LoginManager.login(getHostActivity(), LoginManager.loginType, LoginManager.account,
                LoginManager.password, LoginManager.areaCode, LoginManager.isRemPwd,
                ServerConfig.serverHost, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onError(Integer integer) {
                        // Any login error sends the user to the login screen, and the error value
                        // is not read.
                        Intent i = new Intent(VMyCam1214LaunchActivity.getActivityForDenied(VMyCam1214LaunchActivity.this), VMyCam1214UserLoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The login record is saved only on success, before the main home screen
                        // opens.
                        LoginHistory.save(VMyCam1214LaunchActivity.getActivityForGranted(VMyCam1214LaunchActivity.this));
                        Intent i = new Intent(VMyCam1214LaunchActivity.getActivityForMainHome(VMyCam1214LaunchActivity.this), VMyCam1214MainHomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
    }

    /**
     * Each of these static helpers returns the host activity, which serves as the Context for the
     * Intents above.
     */
    public static Activity getActivityForFailLogin(VMyCam1214LaunchActivity a)
    {
        return a.getHostActivity();
    }

    public static Activity getActivityForGranted(VMyCam1214LaunchActivity a)
    {
        return a.getHostActivity();
    }
    public static Activity getActivityForDenied(VMyCam1214LaunchActivity a)
    {
        return a.getHostActivity();
    }
    public static Activity getActivityForLogin(VMyCam1214LaunchActivity a) {return a.getHostActivity();}

    public static Activity getActivityForMainHome(VMyCam1214LaunchActivity a) {return a.getHostActivity();}

    @SuppressLint("HandlerLeak")
    public final void noop(){}

    /**
     * Static forwarders called from the loginType switch in the server reply Handler.
     */
    public static void checkPermissions(VMyCam1214LaunchActivity a) {a.checkPermissionsAndEnter();}
    public static void invokeNoop(VMyCam1214LaunchActivity a) { a.noop();}
}
