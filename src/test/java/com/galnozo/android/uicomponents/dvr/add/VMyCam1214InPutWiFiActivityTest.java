package com.galnozo.android.uicomponents.dvr.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.uicomponents.newconfig.dev.WifiListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Wi-Fi entry shared by every provisioning, and the Wi-Fi picker with remembered passwords. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214InPutWiFiActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    private static VMyCam1214APSet1Activity entry() {
        return AddFixture.start(VMyCam1214APSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), VMyCam1214APSet1Activity.class));
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void emptySsidOrPasswordIsRefused() {
        VMyCam1214APSet1Activity wifi = entry();
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "");
        AddFixture.type(wifi, R.id.id__et_pwd, "secret99");
        AddFixture.click(wifi, R.id.id__next);
        assertEquals(wifi.getString(R.string.input_wifi_s_ssid), AddFixture.toast());
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "");
        AddFixture.click(wifi, R.id.id__next);
        assertEquals(wifi.getString(R.string.input_wifi_s_pwd), AddFixture.toast());
        assertNull("no step follows", AddFixture.nextIntent(500));
    }

    @Test
    public void pickedNetworkComesWithItsRememberedPassword() throws Exception {
        VMyCam1214APSet1Activity first = entry();
        AddFixture.type(first, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(first, R.id.id__et_pwd, "secret99");
        AddFixture.click(first, R.id.id__next);
        AddFixture.next(VMyCam1214DevPrepareActivity.class, 5000);

        ScanResult home = new ScanResult();
        home.SSID = "HomeNet";
        home.level = -50;
        ScanResult other = new ScanResult();
        other.SSID = "Neighbour";
        other.level = -80;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(Arrays.asList(home, other));
        VMyCam1214APSet1Activity wifi = entry();
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "Neighbour");
        AddFixture.type(wifi, R.id.id__et_pwd, "");
        AddFixture.click(wifi, R.id.id__img_to_choose_wifi);
        Intent pick = shadowOf(wifi).getNextStartedActivityForResult().intent;
        assertEquals(WifiListActivity.class.getName(), pick.getComponent().getClassName());
        WifiListActivity list = AddFixture.start(WifiListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.rl_ap_list);
        assertTrue(AddFixture.settle(() -> AddFixture.rowShows(rows, "HomeNet"), 5000));
        assertTrue(AddFixture.clickInRow(rows, "HomeNet", 0));
        assertTrue(list.isFinishing());
        shadowOf(wifi).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("HomeNet", text(wifi, R.id.id_et_sp_wifiname));
        assertEquals("the remembered password is filled in", "secret99", text(wifi, R.id.id__et_pwd));
    }
}
