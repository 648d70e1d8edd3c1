/*
 * Shown after the device reports the Wi-Fi settings as accepted. It keeps the token passed in by
 * start, and when the bound button is pressed it forwards that token to VMyCam1214APSet3Activity
 * and closes itself.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.log.Logger;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSetWaitActivity extends VMyCam1214WithBackActivity {
    public static void start(Context context, String token){
        Intent intent = new Intent(context, VMyCam1214APSetWaitActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_apset_wait;
    }

    public void onViewClicked(View view) {
        String token = getIntent().getStringExtra("token");
        Logger.info("VMyCam1214APSetWaitActivity", "指定设备 token："+token);
        VMyCam1214APSet3Activity.start(getHostActivity(), token);
        finish();
    }
}
