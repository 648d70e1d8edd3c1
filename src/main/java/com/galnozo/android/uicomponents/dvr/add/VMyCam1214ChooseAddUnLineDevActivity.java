/*
 * Second menu for adding a device that is not online. It offers QR, AP, manual and Bluetooth
 * network setup, and each click launches the matching flow. Its binding class wires the four
 * entries to onViewClicked.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.dev.add.VMyCam1214BLEInputWifiActivity;

/**
 * 选择设备的添加方式
 */
public class VMyCam1214ChooseAddUnLineDevActivity extends VMyCam1214WithBackActivity {

    /**
     * Starts this menu with an explicit intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VMyCam1214ChooseAddUnLineDevActivity.class));
    }

    @Override
    public int getLayoutResId() {
        // Layout holding the four entries that the binding class looks up.
        return top.kdzn.vmycam.android.R.layout.vmycam1214_activity_choose_add_unline_dev;
    }

    /**
     * Chooses by view id; an id outside the four entries does nothing. The manual entry opens the
     * add screen with device type 1.
     */
    public void onViewClicked(View view) {
        if (view.getId() == top.kdzn.vmycam.android.R.id.id__qr_set_net) {
            //二维码配网
            VMyCam1214QRSet1Activity.launch(getHostActivity());
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__AP_connect) {
            //AP配网
            VMyCam1214APSet1Activity.start(getHostActivity());
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__manual_connect) {
            //手动添加
            VMyCam1214AddDeviceActivity.launchWithDevType(getHostActivity(), 1);
        } else if (view.getId() == top.kdzn.vmycam.android.R.id.id__ble_set_net) {
            //蓝牙配网
            VMyCam1214BLEInputWifiActivity.launch(getHostActivity());
        }
    }
}
