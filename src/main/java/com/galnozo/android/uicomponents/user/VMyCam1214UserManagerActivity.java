/*
 * Account-management screen: it offers rows to change the password, delete the account and show
 * the user's code, plus a logout button, and runs the confirm-then-request flows for deleting the
 * account and for logging out. Row clicks arrive through
 * VMyCam1214UserManagerActivity_ViewBinding, which calls onViewClicked or showLogoutDialog. Each
 * flow shows a progress dialog and waits for an async result. On deletion success, and after any
 * logout reply, it cancels every notification, finishes all activities in ActivityStack, clears
 * stored login state and restarts at VMyCam1214UserLoginActivity as a fresh task. In local mode
 * the password and delete rows are hidden.
 */
package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.LanroNor.CoreClasses.ActivityStack;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core.ClientApi;
import app.core2.ApiCallbacks;
import app.core2.LoginManager;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

public class VMyCam1214UserManagerActivity extends VMyCam1214WithBackActivity {


    /**
     * Each of the nine static accessors in this group returns the host activity of the given
     * instance; the callbacks below use them as the Context for system services, intents, toasts
     * and stored user state.
     */
    public static Activity getContextForDeleteAccount(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForNotifications(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForUserInfo(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForLoginIntent(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForLogoutToast(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForErrorToast(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForLogoutNotifications(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForSessionClear(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static Activity getActivityForLogoutIntent(VMyCam1214UserManagerActivity activity) {
        return activity.getHostActivity();
    }

    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, VMyCam1214UserManagerActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_user_manager;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // In local mode the password and delete-account rows are hidden, so their branches in
        // onViewClicked cannot be reached from the UI; the QR-code row and logout button stay
        // visible.
        if (ClientApi.getInstance().isLocalMode()) {
            findViewById(R.id.id__ll_modify_psw).setVisibility(View.GONE);
            findViewById(R.id.id__ll_delete_account).setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Dispatches the three row clicks to their sub-screens by view id; any other id falls
        // through and does nothing. Logout is not handled here because the binding wires that
        // button to showLogoutDialog.
        switch (view.getId()) {
            case R.id.id__ll_delete_account:
                startActivity(new Intent(getHostActivity(), VMyCam1214UnRegisterActivity.class));
                break;

            case R.id.id__ll_modify_psw:
                startActivity(new Intent(getHostActivity(), VMyCam1214ModifyPwdActivity.class));
                break;

            case R.id.id__ll_qrcode:
                startActivity(new Intent(getHostActivity(), VMyCam1214UserCodeActivity.class));
                break;
        }
    }

    public void showDeleteAccountDialog() {
        // Builds a non-cancelable confirm dialog, so it closes only through its buttons; cancel
        // does nothing and confirm starts account deletion.
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.important_s_reminder))
                .setMessage(getString(R.string.unregisted_s_account_tip))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The progress dialog shown here is dismissed in both the error and success
                // callbacks, so every outcome of unregisterAccount clears it.
                showProgress();
                LoginManager.unregisterAccount(getContextForDeleteAccount(VMyCam1214UserManagerActivity.this), new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onError(Integer code) {
                        dismissProgressDialog();
                        // The callback's code is passed on as a string resource id for the toast;
                        // on error the user stays on this screen with nothing cleared.
                        showToastResId(code);
                    }

                    @Override
                    public void onSuccess(Integer code) {
                        dismissProgressDialog();
                        showToastResId(code);

                        // 取消所有通知
                        NotificationManager mNotificationManager = (NotificationManager) getActivityForNotifications(VMyCam1214UserManagerActivity.this).getSystemService(Context.NOTIFICATION_SERVICE);
                        // getSystemService can return null, so notifications are cancelled only
                        // when a manager is available.
                        if (mNotificationManager != null) {
                            mNotificationManager.cancelAll();
                        }

                        // All tracked activities are finished and the stored user info is set to
                        // null before the login screen starts, so no screen from the deleted
                        // account's session remains to return to.
                        ActivityStack.getInstance().finishAll();
                        UserInfo.setUserInfo(VMyCam1214UserManagerActivity.getActivityForUserInfo(VMyCam1214UserManagerActivity.this), null);

                        Intent intent = new Intent(VMyCam1214UserManagerActivity.getActivityForLoginIntent(VMyCam1214UserManagerActivity.this), VMyCam1214UserLoginActivity.class);
                        // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh
                        // task, clearing any activity still in the old one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @SuppressLint("HandlerLeak")
    public void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.important_s_reminder))
                .setMessage(getString(R.string.logout_tip))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                showProgress();
                // A Handler built with no Looper attaches to the Looper of the thread that runs
                // onConfirm, and handleMessage runs on that thread, where it dismisses the dialog
                // and shows toasts.
                ClientApi.getInstance().exitLocalMode(1, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        VMyCam1214UserManagerActivity.this.dismissProgressDialog();

                        // msg.obj is expected to be a ResponseCommon; a null response, a null
                        // header, or a header code other than 200 each show the same network-error
                        // toast, after which logout continues anyway.
                        ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                        if (responseCommon != null) {
                            Header mHeader = responseCommon.h;
                            if (mHeader != null) {
                                if (mHeader.e != 200)
                                    Toast.makeText(VMyCam1214UserManagerActivity.getActivityForLogoutToast(VMyCam1214UserManagerActivity.this), R.string.s_net_s_error, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(VMyCam1214UserManagerActivity.getActivityForErrorToast(VMyCam1214UserManagerActivity.this), R.string.s_net_s_error, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(VMyCam1214UserManagerActivity.getActivityForErrorToast(VMyCam1214UserManagerActivity.this), R.string.s_net_s_error, Toast.LENGTH_SHORT).show();

                        // 取消所有通知
                        NotificationManager mNotificationManager = (NotificationManager) getActivityForLogoutNotifications(VMyCam1214UserManagerActivity.this).getSystemService(Context.NOTIFICATION_SERVICE);
                        if (mNotificationManager != null) {
                            mNotificationManager.cancelAll();
                        }

                        ActivityStack.getInstance().finishAll();
                        // Auto-login is switched off before saveAccountInfo runs, so that call
                        // sees the flag already cleared.
                        LoginManager.isAutoLogin = false;
                        LoginManager.saveAccountInfo(VMyCam1214UserManagerActivity.getActivityForSessionClear(VMyCam1214UserManagerActivity.this));

                        Intent intent = new Intent(getActivityForLogoutIntent(VMyCam1214UserManagerActivity.this), VMyCam1214UserLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

}
