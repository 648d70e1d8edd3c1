package com.galnozo.android.uicomponents.dvr.add;

import android.content.Intent;

import com.galnozo.android.uicomponents.dvr.ble.VMyCam1214BLESet2Activity;
import com.galnozo.android.uicomponents.newconfig.dev.add.VMyCam1214BLEInputWifiActivity;
import com.vise.baseble.SimBleRadio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Old add-device chain: the scan screen's add button, the offline-device choice and its four ways. Also
 * the Bluetooth way through the Bluetooth search to the bind and add.
 */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214ChooseAddDevActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    @Test
    public void offlineDeviceChoiceOpensEachWay() throws Exception {
        // as the scan screen's add button opens it (VMyCam1214ChooseAddDevActivity.start); the scan screen itself
        // (zxing's camera and beep) does not start under this host
        VMyCam1214ChooseAddDevActivity choose = AddFixture.start(VMyCam1214ChooseAddDevActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214ChooseAddDevActivity.class));
        AddFixture.click(choose, R.id.id__add_unline_dev);
        VMyCam1214ChooseAddUnLineDevActivity offline = AddFixture.next(VMyCam1214ChooseAddUnLineDevActivity.class, 5000);
        AddFixture.click(offline, R.id.id__AP_connect);
        AddFixture.next(VMyCam1214APSet1Activity.class, 5000);
        AddFixture.click(offline, R.id.id__qr_set_net);
        AddFixture.next(VMyCam1214QRSet1Activity.class, 5000);
        AddFixture.click(offline, R.id.id__ble_set_net);
        AddFixture.next(VMyCam1214BLEInputWifiActivity.class, 5000);
        AddFixture.click(offline, R.id.id__manual_connect);
        assertEquals(1, AddFixture.next(VMyCam1214AddDeviceActivity.class, 5000).devType);
    }

    @Test
    public void bluetoothWayOfTheOfflineChoiceAddsTheCamera() throws Exception {
        fx.pairingCamera("BLECAM0002", 1);
        VMyCam1214ChooseAddDevActivity choose = AddFixture.start(VMyCam1214ChooseAddDevActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214ChooseAddDevActivity.class));
        String name = SimBleRadio.peripherals().get(0).name;
        assertTrue("the camera in pairing mode is listed",
                AddFixture.settle(() -> AddFixture.rowShows(choose.recyclerView, name), 15000));
        AddFixture.click(choose, R.id.id__add_unline_dev);
        VMyCam1214ChooseAddUnLineDevActivity offline = AddFixture.next(VMyCam1214ChooseAddUnLineDevActivity.class, 5000);
        AddFixture.click(offline, R.id.id__ble_set_net);
        VMyCam1214BLEInputWifiActivity wifi = AddFixture.next(VMyCam1214BLEInputWifiActivity.class, 5000);
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "secret99");
        AddFixture.click(wifi, R.id.id__next);
        VMyCam1214DevPrepareActivity prepare = AddFixture.next(VMyCam1214DevPrepareActivity.class, 5000);
        assertTrue(wifi.isFinishing());
        AddFixture.closeFinished();
        AddFixture.click(prepare, R.id.id__tv_next);
        AddFixture.next(VMyCam1214BLESet2Activity.class, 5000);
        assertTrue("the camera found took the Wi-Fi",
                AddFixture.settle(() -> SimBleRadio.peripherals().get(0).wifiConfig != null, 15000));
        assertEquals("HomeNet", SimBleRadio.peripherals().get(0).wifiConfig.getString("s"));
        fx.bindAndAdd("BLECAM0002", 1);
    }
}
