package com.galnozo.android.uicomponents.transfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.view.View;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.user.AccountFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Hand a device over to another account with the code sent to the owner. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTransferActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        DeviceTransferActivity.lastCodeSentTime = 0L;
        f = SettingsFixture.start(1);
        f.cloud.addUser("frank", "pass1234").email = "frank@mail.test";
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static String dialogText() {
        Dialog dialog = AppDriver.latestDialog();
        return dialog == null ? "" : AppDriver.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** From the device card's settings hub (its transfer entry) to the code step of the transfer screen. */
    private DeviceTransferActivity codeStep(String recipient) throws Exception {
        HomeCards.open(f.app, "Yard").settings("Yard");
        DeviceNVRConfigActivity hub = AddFixture.next(DeviceNVRConfigActivity.class, 5000);
        View[] entry = new View[1];
        assertTrue("the owner's hub lists transfer", AppDriver.runUntil(() -> (entry[0] =
                SettingsFixture.row(hub, R.id.recyclerView1, R.string.device_s_transfer)) != null, 15000));
        SettingsFixture.clickRow(entry[0]);
        DeviceTransferPrepareActivity prepare = AddFixture.next(DeviceTransferPrepareActivity.class, 5000);
        AccountFixture.tap(prepare, R.id.btn_next);
        DeviceTransferActivity transfer = AddFixture.next(DeviceTransferActivity.class, 5000);
        AddFixture.type(transfer, R.id.et_input_user, recipient);
        AccountFixture.tap(transfer, R.id.btn_next);
        assertEquals(View.VISIBLE, transfer.getCodeButton.getVisibility());
        AccountFixture.tap(transfer, R.id.id__btn_get_code);
        AccountFixture.codeSentTo(f.cloud, SettingsFixture.USER);
        return transfer;
    }

    @Test
    public void transferMovesTheDeviceToTheOtherAccount() throws Exception {
        DeviceTransferActivity transfer = codeStep("frank@mail.test");
        AddFixture.type(transfer, R.id.et_input_user, "x1y2");
        AccountFixture.tap(transfer, R.id.btn_next);
        String wrong = f.app.getString(R.string.validation_s_error);
        assertTrue("a wrong code is refused", AddFixture.settle(() -> dialogText().contains(wrong), 15000));
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, transfer.inputLayout.getVisibility());
        assertEquals(SettingsFixture.USER, f.cloud.nodes.get(f.nodeId).owner);

        AddFixture.type(transfer, R.id.et_input_user, f.cloud.sentCode(SettingsFixture.USER));
        AccountFixture.tap(transfer, R.id.btn_next);
        assertTrue(AddFixture.settle(transfer::isFinishing, 20000));
        assertEquals(f.app.getString(R.string.transfer_device_success), AddFixture.toast());
        for (CloudStandIn.Node node : f.cloud.nodes.values()) {
            assertEquals("the device and its channels changed hands", "frank", node.owner);
        }
    }

    @Test
    public void transferThatDoesNotReachTheCloudReportsFailure() throws Exception {
        DeviceTransferActivity transfer = codeStep("frank@mail.test");
        AddFixture.type(transfer, R.id.et_input_user, f.cloud.sentCode(SettingsFixture.USER));
        String address = f.cloud.address();
        f.cloud.stop();
        System.setProperty(CloudStandIn.PROPERTY, address);
        AccountFixture.tap(transfer, R.id.btn_next);
        String failed = f.app.getString(R.string.transfer_device_failed);
        assertTrue("the failure is told", AddFixture.settle(() -> failed.equals(AddFixture.toast()), 20000));
        assertEquals(View.VISIBLE, transfer.inputLayout.getVisibility());
        assertEquals(View.GONE, transfer.loadingLayout.getVisibility());
        assertEquals(SettingsFixture.USER, f.cloud.nodes.get(f.nodeId).owner);
    }

    @Test
    public void unknownRecipientOrBadAddressIsRefused() throws Exception {
        Intent intent = new Intent(f.app, DeviceTransferActivity.class).putExtra("node", f.device);
        DeviceTransferActivity first = AppDriver.start(DeviceTransferActivity.class, intent);
        AddFixture.type(first, R.id.et_input_user, "frank");
        AccountFixture.tap(first, R.id.btn_next);
        assertEquals(f.app.getString(R.string.email_s_error), AddFixture.toast());
        assertEquals(View.GONE, first.getCodeButton.getVisibility());

        DeviceTransferActivity transfer = codeStep("nobody@mail.test");
        AddFixture.type(transfer, R.id.et_input_user, f.cloud.sentCode(SettingsFixture.USER));
        AccountFixture.tap(transfer, R.id.btn_next);
        String unknown = f.app.getString(R.string.user_name_no_s_exists);
        assertTrue(AddFixture.settle(() -> dialogText().contains(unknown), 15000));
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transfer.isFinishing());
        assertNotNull(f.cloud.nodes.get(f.nodeId));
        assertEquals(SettingsFixture.USER, f.cloud.nodes.get(f.nodeId).owner);
    }
}
