/*
 * Entry screen of a device-setup flow that picks the next step from a device type passed in the
 * launching intent. Next opens the Bluetooth add flow for type 2 or the sound-wave Wi‑Fi input for
 * type 3, then closes this screen. Another button shows a help dialog, and a third passes the QR
 * payload's cid, if there is one, to the add-device screen.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnozo.android.json.DeviceQr;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214AddDeviceActivity;

import top.kdzn.vmycam.android.R;

public class InitDeviceActivity extends VMyCam1214WithBackActivity {
    /**
     * Read from the tp extra; 1 when the extra is missing.
     */
    public int deviceType;
    /**
     * Optional QR payload; null when the screen is started through the two-argument start.
     */
    public DeviceQr deviceQr;

    public static void start(Context context, int deviceType) {
        Intent intent = new Intent(context, InitDeviceActivity.class);
        intent.putExtra("tp", deviceType);
        context.startActivity(intent);
    }

    /**
     * DeviceQr travels as a Serializable extra and is read back in parseIntent.
     */
    public static void start(Context context,int deviceType, DeviceQr deviceQr) {
        Intent intent = new Intent(context, InitDeviceActivity.class);
        intent.putExtra("tp",deviceType);
        intent.putExtra("deviceQr",deviceQr);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_init_device;
    }

    public void btnOnClick(View view) {
        if (view.getId() == R.id.id__next) {
            // For any type other than 2 or 3, no next screen is opened, but the screen still
            // finishes.
            if (deviceType == 2) {
                NewBluetoothAddDevActivity.start(this);
            } else if (deviceType == 3) {
                VMyCam1214SoundInputWifiActivity.launch(this);
            }
            finish();
        } else if (view.getId() == R.id.id__tx_wifi_require) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.no_sound_tip))
                    .setMessage(R.string.no_sound_tip1)
                    .setPositiveButton(R.string.confirms_, null)
                    .show();
        } else if (view.getId() == R.id.id__next1) {
            // cid stays empty when there is no QR payload; unlike Next, this branch does not
            // finish the screen.
            String cid = "";
            if (deviceQr != null) {
                cid = deviceQr.cid;
            }
            VMyCam1214AddDeviceActivity.addDeviceOrLaunch(this, cid,1);
        }
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // The fields are filled before the base class handles the intent, and its return value is
        // passed on unchanged.
        deviceType = intent.getIntExtra("tp",1);
        deviceQr = (DeviceQr) intent.getSerializableExtra("deviceQr");
        return super.parseIntent(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
