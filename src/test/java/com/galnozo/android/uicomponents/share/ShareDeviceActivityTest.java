package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AccountShareActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A device's share list from its card, sharing it to an account, and cancelling the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        f.cloud.addUser("erin", "pass1234");
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static void clickRowOf(Activity screen, int text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(screen, R.id.recyclerView, text)) != null, 15000);
        assertNotNull(screen.getString(text) + " is listed", row[0]);
        // a menu row is tapped on its row view, a button row on its button
        View button = row[0].findViewById(R.id.btn);
        View parent = row[0].findViewById(R.id.ll_parent_view);
        AccountFixture.tap(parent != null && parent.hasOnClickListeners() || button == null
                ? parent != null ? parent : row[0] : button);
    }

    private static String dialogText() {
        Dialog dialog = AppDriver.latestDialog();
        return dialog == null ? "" : AppDriver.texts(dialog.getWindow().getDecorView()).toString();
    }

    @Test
    public void shareToAnAccountThenCancelIt() throws Exception {
        HomeCards.open(f.app, "Yard").share("Yard");
        ShareDeviceActivity list = AddFixture.next(ShareDeviceActivity.class, 5000);
        TextView count = list.findViewById(R.id.tvFriendNum);
        assertTrue(AddFixture.settle(() -> "(0/32)".equals(count.getText().toString()), 15000));

        AccountFixture.tap(list, R.id.btn_add);
        ShareDeviceAddActivity add = AddFixture.next(ShareDeviceAddActivity.class, 5000);
        clickRowOf(add, R.string.nexts_);
        ShareDeviceAddUserActivity how = AddFixture.next(ShareDeviceAddUserActivity.class, 5000);
        clickRowOf(how, R.string.share_add_username);
        VMyCam1214AccountShareActivity account = AddFixture.next(VMyCam1214AccountShareActivity.class, 5000);

        // an empty account names no one (not the owner, whose phone and e-mail are empty): refused as unknown
        AddFixture.type(account, R.id.shar_user_et, "");
        AccountFixture.tap(account, R.id.confirm_btn);
        String unknown = f.app.getString(R.string.user_name_no_s_exists);
        assertTrue("an unknown account is refused", AddFixture.settle(() -> dialogText().contains(unknown), 15000));
        assertTrue(f.cloud.shares.isEmpty());
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AddFixture.type(account, R.id.shar_user_et, "erin");
        AccountFixture.tap(account, R.id.confirm_btn);
        String done = f.app.getString(R.string.operation_successful);
        assertTrue("the share is confirmed", AddFixture.settle(() -> dialogText().contains(done), 15000));
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(account.isFinishing());
        assertEquals(1, f.cloud.shares.size());
        CloudStandIn.Share share = f.cloud.shares.get(0);
        assertEquals("erin", share.toUser);
        assertEquals(f.nodeId, share.nodeId);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue("the list shows the new share", AddFixture.settle(() -> AddFixture.rowShows(rows, "erin"), 15000));
        assertEquals("(1/32)", count.getText().toString());

        assertTrue(AddFixture.clickInRow(rows, "erin", R.id.iv_delete_share));
        ((MaterialDialog) AppDriver.latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AddFixture.settle(() -> "(0/32)".equals(count.getText().toString()), 15000));
        assertEquals(done, AddFixture.toast());
        assertTrue("the cloud ended the share", f.cloud.shares.isEmpty());
        assertFalse(AddFixture.rowShows(rows, "erin"));
    }

    @Test
    public void aDeviceSharedToTheUserHasNoShareEntry() {
        String porch = f.cloud.addDevice("erin", "Porch", "SIMPOR" + System.nanoTime() % 100000, 1);
        CloudStandIn.Share share = new CloudStandIn.Share();
        share.id = "1";
        share.owner = "erin";
        share.nodeId = porch;
        share.toUser = SettingsFixture.USER;
        share.rights = "[]";
        share.time = "2026-01-01 00:00:00";
        f.cloud.shares.add(share);
        HomeCards home = HomeCards.open(f.app, "Porch");
        assertFalse("only the owner shares a device", HomeCards.shareShown(home.card("Porch")));
    }
}
