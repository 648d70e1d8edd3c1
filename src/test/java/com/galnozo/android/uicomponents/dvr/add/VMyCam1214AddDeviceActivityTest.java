package com.galnozo.android.uicomponents.dvr.add;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Add by UID or IP address (the manual entry of the offline-device screen); a device of another account,
 * or one without a UID, is refused. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214AddDeviceActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** The screen as VMyCam1214ChooseAddUnLineDevActivity opens it (launchWithDevType(1)), filled in and submitted. */
    private VMyCam1214AddDeviceActivity submit(String name, String umid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214AddDeviceActivity.class)
                .putExtra("dev_type", 1);
        VMyCam1214AddDeviceActivity add = AddFixture.start(VMyCam1214AddDeviceActivity.class, intent);
        AddFixture.type(add, R.id.id__et_dev_name, name);
        AddFixture.type(add, R.id.id__et_umid, umid);
        AddFixture.click(add, R.id.id__bt_add);
        return add;
    }

    @Test
    public void addByUidPutsTheDeviceInTheList() throws Exception {
        VMyCam1214AddDeviceActivity add = submit("Porch", "UIDCAM0001");
        Intent home = AddFixture.nextIntent(15000);
        assertNotNull(home);
        assertEquals(VMyCam1214MainHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(add.getString(R.string.s_add_success), AddFixture.toast());
        assertTrue(add.isFinishing());
        assertTrue(fx.listed("UIDCAM0001", "Porch"));
    }

    private static int colourOf(VMyCam1214AddDeviceActivity add, int id) {
        return ((GradientDrawable) add.findViewById(id).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void addByIpAddressStoresTheAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214AddDeviceActivity.class)
                .putExtra("dev_type", 1);
        VMyCam1214AddDeviceActivity add = AddFixture.start(VMyCam1214AddDeviceActivity.class, intent);
        AddFixture.click(add, R.id.id__rb_ip_address);
        AddFixture.type(add, R.id.id__et_dev_name, "Shed");
        AddFixture.type(add, R.id.id__et_ip_address, "192.0.2.7");
        AddFixture.type(add, R.id.id__et_port, "5800");
        AddFixture.type(add, R.id.id__et_uname, "admin");
        AddFixture.type(add, R.id.id__et_pwd, "pw");
        AddFixture.click(add, R.id.id__channel_9);
        assertEquals("the chosen channel count is shown apart", 0xFF43A047, colourOf(add, R.id.id__channel_9));
        assertEquals(0xFFE0E0E0, colourOf(add, R.id.id__channel_1));
        AddFixture.click(add, R.id.id__bt_add);
        assertTrue(AddFixture.settle(add::isFinishing, 15000));
        assertEquals(add.getString(R.string.s_add_success), AddFixture.toast());
        boolean stored = false;
        for (CloudStandIn.Node node : fx.cloud.nodesOf(AddFixture.USER)) {
            stored |= "Shed".equals(node.fields.getString("node_name")) && "192.0.2.7".equals(node.fields.getString("ip"))
                    && node.fields.getIntValue("port") == 5800;
        }
        assertTrue("the device is listed with its address", stored);
    }

    @Test
    public void addByIpAddressWithoutAPortUsesTheDefaultPort() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214AddDeviceActivity.class)
                .putExtra("dev_type", 1);
        VMyCam1214AddDeviceActivity add = AddFixture.start(VMyCam1214AddDeviceActivity.class, intent);
        AddFixture.click(add, R.id.id__rb_ip_address);
        AddFixture.type(add, R.id.id__et_dev_name, "Shed");
        AddFixture.type(add, R.id.id__et_ip_address, "192.0.2.7");
        AddFixture.type(add, R.id.id__et_uname, "admin");
        AddFixture.type(add, R.id.id__et_pwd, "pw");
        AddFixture.click(add, R.id.id__bt_add);
        assertTrue(AddFixture.settle(add::isFinishing, 15000));
        boolean stored = false;
        for (CloudStandIn.Node node : fx.cloud.nodesOf(AddFixture.USER)) {
            stored |= "Shed".equals(node.fields.getString("node_name")) && node.fields.getIntValue("port") == 5800;
        }
        assertTrue("the device is listed with the default port", stored);
    }

    @Test
    public void deviceOfAnotherAccountOrWithoutAnIdIsRefused() throws Exception {
        fx.cloud.addUser("owner", "pw123456");
        fx.cloud.addDevice("owner", "Gate", "UIDCAM0002", 1);
        VMyCam1214AddDeviceActivity add = submit("Porch", "UIDCAM0002");
        String refused = add.getString(R.string.add_failed409);
        assertTrue("the add is refused: " + AddFixture.toast(),
                AddFixture.settle(() -> refused.equals(AddFixture.toast()), 15000));
        assertFalse(add.isFinishing());
        assertFalse(fx.listed("UIDCAM0002", "Porch"));

        // an empty UID field: the cloud takes no device without an id; its answer ends the wait, the screen stays
        VMyCam1214AddDeviceActivity empty = submit("Porch", "");
        assertTrue(AddFixture.settle(() -> Collections.frequency(fx.cloud.commands, 232) == 2
                && AppDriver.latestDialog() == null, 15000));
        assertFalse(empty.isFinishing());
        assertTrue("nothing is listed", fx.cloud.nodesOf(AddFixture.USER).isEmpty());
    }
}
