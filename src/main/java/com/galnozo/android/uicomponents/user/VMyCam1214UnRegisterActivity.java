package com.galnozo.android.uicomponents.user;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Player.web.response.UserInfo;
import com.LanroNor.CoreClasses.ActivityStack;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

/**
 * 注销账户: the account password confirms the owner, a reminder dialog confirms the deletion, then
 * the account is deleted on the server and the app goes back to the login screen.
 */
public class VMyCam1214UnRegisterActivity extends VMyCam1214WithBackActivity {
    public EditText pwdEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_unregister;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        pwdEdit = findViewById(R.id.id__et_pwd);
        CheckBox eye = findViewById(R.id.id__cb_eye);
        eye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = pwdEdit.getSelectionStart();
            if (isChecked) {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            pwdEdit.setSelection(index);
        });
        findViewById(R.id.id__next_btn).setOnClickListener(v -> onNextClicked());
    }

    public void onNextClicked() {
        String pwd = pwdEdit.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToastResId(R.string.please_input_s_pwd);
            return;
        }
        if (!pwd.equals(LoginManager.password)) {
            showToastResId(R.string.password_s_error);
            return;
        }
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
                unregister();
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    private void unregister() {
        showProgress();
        LoginManager.unregisterAccount(this, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer code) {
                dismissProgressDialog();
                showToastResId(code);
            }

            @Override
            public void onSuccess(Integer code) {
                dismissProgressDialog();
                showToastResId(code);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                ActivityStack.getInstance().finishAll();
                UserInfo.setUserInfo(VMyCam1214UnRegisterActivity.this, null);

                Intent intent = new Intent(VMyCam1214UnRegisterActivity.this, VMyCam1214UserLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
