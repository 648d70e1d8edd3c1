package com.galnozo.android.uicomponents.share;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.VMyCam1214AccountShareActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214ShareDevActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
import com.galnozo.android.uicomponents.main.SearchDeviceActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.user.AccountFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The old share page (the device card's sheet "share", search, DVR settings) lists a device's
 * shares by recipient, opens sharing to an account, and ends a share.
 */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214ShareDevActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        f.cloud.addUser("erin", "pass1234");
        Integer[] shared = new Integer[1];
        AsyncTasks.shareDevices(Collections.singletonList(f.nodeId), "erin", Collections.singletonList(1), null,
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        shared[0] = t;
                    }

                    @Override
                    public void onError(Integer t) {
                        shared[0] = -t;
                    }
                });
        AppDriver.runUntil(() -> shared[0] != null, 15000);
        assertEquals(Integer.valueOf(R.string.operation_successful), shared[0]);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    @Test
    public void oldSharePageListsOpensAccountShareAndEndsAShare() throws Exception {
        // the home list's search finds the device; its card's share entry opens the old share page
        HomeCards home = HomeCards.open(f.app, "Yard");
        AddFixture.click(home.home, R.id.tv_device_list);
        AddFixture.click(home.home, R.id.ll_search_content);
        SearchDeviceActivity search = AddFixture.next(SearchDeviceActivity.class, 5000);
        AddFixture.type(search, R.id.et_search, "Yar");
        RecyclerView results = search.findViewById(R.id.lv_search);
        View[] card = new View[1];
        assertTrue(AddFixture.settle(() -> (card[0] = SettingsFixture.row(results, "Yard")) != null, 5000));
        assertTrue("the card has a share entry", HomeCards.shareShown(card[0]));
        card[0].findViewById(R.id.ll_shared).performClick();
        VMyCam1214ShareDevActivity page = AddFixture.next(VMyCam1214ShareDevActivity.class, 5000);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        assertTrue("the share is listed", AddFixture.settle(() -> AddFixture.rowShows(rows, "erin"), 15000));

        AccountFixture.tap(page, R.id.account_share_tv);
        Intent account = AddFixture.nextIntent(5000);
        assertEquals(VMyCam1214AccountShareActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(f.nodeId, ((com.LanroNor.LiveView.VMyCam1214PlayNode) account.getSerializableExtra("node"))
                .getNodeId());
        assertNull("no permissions chosen on this page", account.getIntegerArrayListExtra("permissionList"));

        assertTrue(AddFixture.clickInRow(rows, "erin", R.id.iv_edit_share));
        ((MaterialDialog) AppDriver.latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue("the row goes", AddFixture.settle(() -> !AddFixture.rowShows(rows, "erin"), 15000));
        assertTrue("the cloud ended the share", f.cloud.shares.isEmpty());
    }
}
