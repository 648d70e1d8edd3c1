package com.galnozo.android.uicomponents.dvr.add;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnozo.android.AppDriver;
import com.stream.SimCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The LAN search lists the camera that answers on the LAN; one is added, its trace log shared. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214SearchLocalDevActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** The search as the add-method screens open it (launch(act, true)), once the camera is listed. */
    private VMyCam1214SearchLocalDevActivity searchShowing(String umid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214SearchLocalDevActivity.class)
                .putExtra("fromAddDevice", true);
        VMyCam1214SearchLocalDevActivity search = AddFixture.start(VMyCam1214SearchLocalDevActivity.class, intent);
        RecyclerView list = search.findViewById(R.id.id__rv_dev);
        assertTrue("the camera on the LAN is listed", AddFixture.settle(() -> AddFixture.rowShows(list, umid), 15000));
        return search;
    }

    @Test
    public void foundDeviceOpensTheAddScreenFilledIn() throws Exception {
        String umid = SimCamera.get().id;
        VMyCam1214SearchLocalDevActivity search = searchShowing(umid);
        assertTrue(AddFixture.clickInRow(search.findViewById(R.id.id__rv_dev), umid, R.id.id__ib_add));
        VMyCam1214AddDeviceActivity add = AddFixture.next(VMyCam1214AddDeviceActivity.class, 5000);
        assertTrue(search.isFinishing());
        assertEquals(umid, ((EditText) add.findViewById(R.id.id__et_umid)).getText().toString());
        assertEquals(SimCamera.get().ip, ((EditText) add.findViewById(R.id.id__et_ip_address)).getText().toString());
        AddFixture.click(add, R.id.id__bt_add);
        assertTrue("the device is added to the account",
                AddFixture.settle(() -> fx.listed(umid, add.uidInput.getText().toString()), 15000));
    }

    @Test
    public void traceLogOfADeviceIsSharedThroughTheFileProvider() throws Exception {
        String umid = SimCamera.get().id;
        VMyCam1214SearchLocalDevActivity search = searchShowing(umid);
        RecyclerView list = search.findViewById(R.id.id__rv_dev);
        list.getChildAt(0).performLongClick();
        Dialog ask = AppDriver.latestDialog();
        assertNotNull("tracing is offered", ask);
        ask.findViewById(android.R.id.button1).performClick();
        assertTrue("the trace runs", AddFixture.settle(() -> search.logging && search.logPath != null, 10000));
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AddFixture.settle(() -> true, 0);
        AppDriver.latestDialog().findViewById(android.R.id.button1).performClick();
        Intent chooser = AddFixture.nextIntent(5000);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("top.kdzn.vmycam.android.FileProvider", files.get(0).getAuthority());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("LocalDeviceTrace-" + umid));
    }
}
