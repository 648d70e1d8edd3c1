/*
 * Collects Wi-Fi credentials through the inherited input screen and passes them, with the
 * "ACTION_AP_SET" action, to the device preparation screen.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;

public class VMyCam1214APSet1Activity extends VMyCam1214InPutWiFiActivity {
    public static void start(Context context){
        context.startActivity(new Intent(context,VMyCam1214APSet1Activity.class));
    }

    @Override
    public void onWifiInputDone(String ssid, String pwd) {
        VMyCam1214DevPrepareActivity.start(getHostActivity() , "ACTION_AP_SET",ssid,pwd);
        // Finishing drops this form from the back stack once the credentials have been handed on.
        finish();
    }

}
