package com.galnozo.android.uicomponents.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.CommonUtils;

import top.kdzn.vmycam.android.R;

/**
 * 修改密码: the old password, the new one entered twice; the account centre opens it. On success
 * the saved password becomes the new one.
 */
public class VMyCam1214ModifyPwdActivity extends VMyCam1214WithBackActivity {
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText newConpwdEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_modify_pwd;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        oldPwdEdit = findViewById(R.id.id__et_old_pwd);
        newPwdEdit = findViewById(R.id.id__et_new_pwd);
        newConpwdEdit = findViewById(R.id.id__et_new_conpwd);
        bindEye(findViewById(R.id.id__cb_eye), oldPwdEdit);
        bindEye(findViewById(R.id.id__cb_eye1), newPwdEdit);
        bindEye(findViewById(R.id.id__cb_eye2), newConpwdEdit);
        findViewById(R.id.id__btn_submit).setOnClickListener(v -> submit());
    }

    private void bindEye(CheckBox eye, EditText edit) {
        eye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = edit.getSelectionStart();
            if (isChecked) {
                edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            edit.setSelection(index);
        });
    }

    public void submit() {
        String oldPwd = oldPwdEdit.getText().toString();
        final String newPwd = newPwdEdit.getText().toString();
        String newConpwd = newConpwdEdit.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToastResId(R.string.please_input_s_pwd);
            return;
        }
        if (!CommonUtils.isDevicePasswordValid(this, newPwd)) {
            return;
        }
        if (!CommonUtils.isPasswordMatch(this, newPwd, newConpwd)) {
            return;
        }
        showProgress();
        LoginManager.changePassword(oldPwd, newPwd, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer result) {
                dismissProgressDialog();
                showToastResId(result);
                LoginManager.password = newPwd;
                LoginManager.saveAccountInfo(VMyCam1214ModifyPwdActivity.this);
                finish();
            }

            @Override
            public void onError(Integer result) {
                dismissProgressDialog();
                showToastResId(result);
            }
        });
    }
}
