/*
 * Passes the entered Wi-Fi name and password to SoundWaveAddDeviceActivity and closes itself; no
 * device or extras take part.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnozo.android.uicomponents.dvr.add.VMyCam1214InPutWiFiActivity;

public class VMyCam1214SoundInputWifiActivity extends VMyCam1214InPutWiFiActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, VMyCam1214SoundInputWifiActivity.class);
        context.startActivity(intent);
    }

    public String ssid;
    public String password;

    @Override
    public void onWifiInputDone(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;

        // Starts the sound-wave screen before finish, so this input screen leaves the back stack
        // once the credentials move on.
        SoundWaveAddDeviceActivity.start(this, ssid, password);

        finish();
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // Reads no extras and accepts every intent, which suits launch, since it adds none.
        return  true;
    }

}
