package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.vise.baseble.SimBleRadio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * New add-device chain: the Bluetooth setup finds the camera in pairing mode, writes the Wi-Fi to it, and once
 * the camera joined and reported its token the cloud binds it and the device is added with a room name.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBluetoothAddDevActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** Opens the Wi-Fi entry of the BLE device found by the scan, from the intent the add-method screen builds. */
    private VMyCam1214BLEInputWifiActivity wifiEntryOfFoundDevice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitDeviceActivity.class).putExtra("tp", 2);
        InitDeviceActivity init = AddFixture.start(InitDeviceActivity.class, intent);
        AddFixture.click(init, R.id.id__next);
        NewBluetoothAddDevActivity scan = AddFixture.next(NewBluetoothAddDevActivity.class, 5000);
        RecyclerView list = scan.findViewById(R.id.id__bluetooth_recyclerView);
        String name = SimBleRadio.peripherals().get(0).name;
        assertTrue("the camera in pairing mode is listed", AddFixture.settle(() -> AddFixture.rowShows(list, name), 15000));
        assertTrue(AddFixture.clickInRow(list, name, R.id.btn_pair));
        return AddFixture.next(VMyCam1214BLEInputWifiActivity.class, 5000);
    }

    @Test
    public void bluetoothProvisioningAddsTheCamera() throws Exception {
        fx.pairingCamera("BLECAM0001", 1);
        VMyCam1214BLEInputWifiActivity wifi = wifiEntryOfFoundDevice();
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "secret99");
        AddFixture.click(wifi, R.id.id__next);
        assertTrue("the camera took the Wi-Fi", AddFixture.settle(() -> SimBleRadio.peripherals().get(0).wifiConfig != null, 10000));
        assertEquals("HomeNet", SimBleRadio.peripherals().get(0).wifiConfig.getString("s"));
        fx.bindAndAdd("BLECAM0001", 1);
        assertFalse("a successful add shows no error", ShadowToast.showedToast(wifi.getString(R.string.s_unknown_error)));
    }

    @Test
    public void passwordWithAQuoteReachesTheCameraAsTyped() throws Exception {
        VMyCam1214BLEInputWifiActivity wifi = wifiEntryOfFoundDevice();
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "my\"pass99");
        AddFixture.click(wifi, R.id.id__next);
        assertTrue("the camera took the Wi-Fi", AddFixture.settle(() -> SimBleRadio.peripherals().get(0).wifiConfig != null, 10000));
        assertEquals("my\"pass99", SimBleRadio.peripherals().get(0).wifiConfig.getString("p"));
    }

    @Test
    public void scanStartsOnceTheUserTurnsBluetoothOn() throws Exception {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitDeviceActivity.class).putExtra("tp", 2);
        InitDeviceActivity init = AddFixture.start(InitDeviceActivity.class, intent);
        AddFixture.click(init, R.id.id__next);
        NewBluetoothAddDevActivity scan = AddFixture.next(NewBluetoothAddDevActivity.class, 5000);
        org.robolectric.shadows.ShadowActivity.IntentForResult ask =
                org.robolectric.Shadows.shadowOf(scan).getNextStartedActivityForResult();
        assertEquals("Bluetooth off: the app asks to turn it on",
                android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // the system prompt only pauses the screen; the user turns Bluetooth on
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(true);
        org.robolectric.Shadows.shadowOf(scan).receiveResult(ask.intent, android.app.Activity.RESULT_OK, null);
        RecyclerView list = scan.findViewById(R.id.id__bluetooth_recyclerView);
        String name = SimBleRadio.peripherals().get(0).name;
        assertTrue("the camera in pairing mode is listed", AddFixture.settle(() -> AddFixture.rowShows(list, name), 15000));
    }

    @Test
    public void cameraThatRefusesTheConnectionShowsConnectFailed() throws Exception {
        SimBleRadio.peripherals().get(0).connectable = false;
        VMyCam1214BLEInputWifiActivity wifi = wifiEntryOfFoundDevice();
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "secret99");
        AddFixture.click(wifi, R.id.id__next);
        String failed = wifi.getString(R.string.s_connect_fail);
        assertTrue(AddFixture.settle(() -> failed.equals(AddFixture.toast()), 15000));
        assertNull(SimBleRadio.peripherals().get(0).wifiConfig);
        assertFalse("the Wi-Fi entry stays", wifi.isFinishing());
    }
}
