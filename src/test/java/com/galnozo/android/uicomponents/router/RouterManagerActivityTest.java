package com.galnozo.android.uicomponents.router;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.user.AccountFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** A router's properties shown and set over the IoT API, then reboot and reset. */
@RunWith(RobolectricTestRunner.class)
public class RouterManagerActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private RouterManagerActivity open() {
        return AppDriver.start(RouterManagerActivity.class,
                new Intent(f.app, RouterManagerActivity.class).putExtra("node", f.device));
    }

    private static void confirm() {
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String ssid() {
        return f.cloud.things.get(f.umid).getJSONObject("wifi_ssid").getString("value");
    }

    @Test
    public void routerShowsAndSetsItsWifiThenRebootsAndResets() throws Exception {
        f.cloud.addRouter(f.umid);
        RouterManagerActivity router = open();
        TextView sn = router.findViewById(R.id.tv_sn);
        assertTrue(AddFixture.settle(() -> ("SN-" + f.umid).equals(sn.getText().toString()), 15000));
        assertEquals("-65 dbm", ((TextView) router.findViewById(R.id.tv_signal)).getText().toString());
        EditText name = router.findViewById(R.id.et_wifi_name);
        assertEquals("Router-" + f.umid, name.getText().toString());

        AccountFixture.tap(router, R.id.btn_save);
        assertEquals(f.app.getString(R.string.no_modify_data), AddFixture.toast());
        name.setText("Home-5G");
        AccountFixture.tap(router, R.id.btn_save);
        assertTrue(AddFixture.settle(() -> f.app.getString(R.string.operation_successful).equals(AddFixture.toast()),
                15000));
        assertEquals("Home-5G", ssid());

        AccountFixture.tap(router, R.id.ll_device_manager);
        DeviceManagerActivity device = AddFixture.next(DeviceManagerActivity.class, 5000);
        assertEquals("02:00:00:00:00:01", ((TextView) device.findViewById(R.id.tv_mac)).getText().toString());
        AccountFixture.tap(device, R.id.btn_reboot);
        confirm();
        assertTrue(AddFixture.settle(() -> AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView())
                .contains(f.app.getString(R.string.start_device_tips)), 15000));
        confirm();
        assertTrue(device.isFinishing());
        assertEquals(f.umid + " reboot", f.cloud.thingServices.get(0));
        assertEquals("a reboot keeps the settings", "Home-5G", ssid());

        AccountFixture.tap(router, R.id.ll_device_manager);
        device = AddFixture.next(DeviceManagerActivity.class, 5000);
        AccountFixture.tap(device, R.id.btn_restore);
        confirm();
        assertTrue(AddFixture.settle(() -> AppDriver.texts(AppDriver.latestDialog().getWindow().getDecorView())
                .contains(f.app.getString(R.string.reset_device_tips)), 15000));
        assertEquals("a reset brings the first settings back", "Router-" + f.umid, ssid());
    }

    @Test
    public void aDeviceThatIsNoRouterReadsAsOffline() {
        open();
        assertTrue(AddFixture.settle(() -> f.app.getString(R.string.offlines_).equals(AddFixture.toast()), 15000));
    }
}
