/*
 * Concrete Wi-Fi input screen that can start with or without an "umid" extra. Once SSID and
 * password are confirmed, it forwards them to VMyCam1214DevPrepareActivity with the action
 * "ACTION_QR_SET".
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;

public class VMyCam1214QRSet1Activity extends VMyCam1214InPutWiFiActivity {

    public static void launch(Context context) {
        Intent launchIntent = new Intent(context, VMyCam1214QRSet1Activity.class);
        context.startActivity(launchIntent);
    }

    public static void launchWithUmid(Context context, String umid) {
        Intent launchIntent = new Intent(context, VMyCam1214QRSet1Activity.class);
        launchIntent.putExtra("umid", umid);
        context.startActivity(launchIntent);
    }

    @Override
    public void onWifiInputDone(String ssid, String password) {
        VMyCam1214DevPrepareActivity.start(getHostActivity(), "ACTION_QR_SET", ssid, password);
    }

}
