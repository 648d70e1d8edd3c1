/*
 * Shows the no-device toast on the given activity; searchDevices posts it through handler when no
 * device was chosen.
 */
package com.galnozo.android.uicomponents.dvr.add;

import top.kdzn.vmycam.android.R;

public class VMyCam1214QRSet3Activity$NoDeviceRunnable implements Runnable {
    public final VMyCam1214QRSet3Activity activity;

    public VMyCam1214QRSet3Activity$NoDeviceRunnable(VMyCam1214QRSet3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showToastResId(R.string.no_search_s_device);
    }
}
