/*
 * Dialog button handler that sends the user back to sign-in. It shows a toast, finishes every
 * activity tracked by ActivityStack, turns off auto-login, and saves the account info. It then
 * starts the login activity in a new task, passing the current login type.
 */
package com.galnozo.android;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.LanroNor.CoreClasses.ActivityStack;
import com.galnozo.android.uicomponents.user.VMyCam1214UserLoginActivity;

import top.kdzn.vmycam.android.R;

import app.core2.LoginManager;

public class ReLoginClickListener implements DialogInterface.OnClickListener {
    public final Application application;

    public ReLoginClickListener(Application application) {
        this.application = application;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(application, R.string.s_note_login_again, Toast.LENGTH_SHORT).show();
        ActivityStack.getInstance().finishAll();
        LoginManager.isAutoLogin = false;
        LoginManager.saveAccountInfo(application.getApplicationContext());
        Intent intent = new Intent(application.getApplicationContext(), VMyCam1214UserLoginActivity.class);
        // A new task is required because the activity is started from the application context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loginType", LoginManager.loginType);
        application.getApplicationContext().startActivity(intent);
    }
}
