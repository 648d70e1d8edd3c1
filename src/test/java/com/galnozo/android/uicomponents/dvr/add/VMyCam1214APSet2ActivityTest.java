package com.galnozo.android.uicomponents.dvr.add;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AP-hotspot provisioning. Once the phone is on the camera's hotspot (an SSID with "TSAP"), APSet2
 * sends the home Wi-Fi to the camera's AP address (Op 4); the camera joins, and bind and add follow.
 */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214APSet2ActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** Wi-Fi entry (APSet1, opened by the offline-device screen) and the prepare step; the phone then joins the AP. */
    private VMyCam1214APSet2Activity onCameraHotspot() throws Exception {
        VMyCam1214APSet1Activity set1 = AddFixture.start(VMyCam1214APSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214APSet1Activity.class));
        AddFixture.type(set1, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(set1, R.id.id__et_pwd, "secret99");
        AddFixture.click(set1, R.id.id__next);
        VMyCam1214DevPrepareActivity prepare = AddFixture.next(VMyCam1214DevPrepareActivity.class, 5000);
        assertEquals(VMyCam1214DevPrepareActivity.ACTION_AP_SET, prepare.action);
        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID("TSAP-CAM");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(hotspot);
        AddFixture.click(prepare, R.id.id__tv_next);
        return AddFixture.next(VMyCam1214APSet2Activity.class, 5000);
    }

    @Test
    public void apProvisioningAddsTheCamera() throws Exception {
        fx.pairingCamera("APCAM00001", 1);
        VMyCam1214APSet2Activity set2 = onCameraHotspot();
        VMyCam1214APSetWaitActivity wait = AddFixture.next(VMyCam1214APSetWaitActivity.class, 20000);
        assertEquals(set2.getString(R.string.wifi_set_successs_), AddFixture.toast());
        AddFixture.click(wait, R.id.id__bt_AP_set_succeed);
        fx.bindAndAdd("APCAM00001", 0);
    }

    @Test
    public void noCameraAtTheApAddressShowsSetFailed() throws Exception {
        VMyCam1214APSet2Activity set2 = onCameraHotspot();
        String failed = set2.getString(R.string.wifi_set_fails_);
        assertTrue(AddFixture.settle(() -> failed.equals(AddFixture.toast()), 20000));
        assertTrue("no camera reported a token", fx.cloud.pairing.tokens.isEmpty());
    }
}
