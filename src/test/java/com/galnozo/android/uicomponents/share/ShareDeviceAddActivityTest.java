package com.galnozo.android.uicomponents.share;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.main.HomeCards;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.user.AccountFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permissions and time windows of a share are edited, saved, and kept by the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceAddActivityTest {
    private SettingsFixture f;
    private ShareDeviceActivity list;
    private RecyclerView rows;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        f.cloud.addUser("erin", "pass1234");
        Integer[] shared = new Integer[1];
        AsyncTasks.shareDevices(Collections.singletonList(f.nodeId), "erin", Arrays.asList(1, 2, 3, 4, 5, 6), null,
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
        HomeCards.open(f.app, "Yard").share("Yard");
        list = AddFixture.next(ShareDeviceActivity.class, 5000);
        rows = list.findViewById(R.id.recyclerView);
        assertTrue(AddFixture.settle(() -> AddFixture.rowShows(rows, "erin"), 15000));
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static View rowOf(Activity screen, int text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(screen, R.id.recyclerView, text)) != null, 15000);
        assertNotNull(screen.getString(text) + " is listed", row[0]);
        return row[0];
    }

    private static void clickRow(View row) {
        View parent = row.findViewById(R.id.ll_parent_view);
        AccountFixture.tap(parent != null ? parent : row);
    }

    private ShareDeviceAddActivity editErinsShare() throws Exception {
        assertTrue(AddFixture.clickInRow(rows, "erin", R.id.iv_edit_share));
        return AddFixture.next(ShareDeviceAddActivity.class, 5000);
    }

    /** Hands a finished sub page's result to the page that started it, as Android does. */
    private static void returnResult(Activity caller, Activity page) {
        shadowOf(caller).receiveResult(page.getIntent(), shadowOf(page).getResultCode(),
                shadowOf(page).getResultIntent());
    }

    @Test
    public void permissionsAndTimesAreSavedAndKeptByTheCloud() throws Exception {
        ShareDeviceAddActivity edit = editErinsShare();
        assertEquals(f.app.getString(R.string.share_device), edit.titleView.getText().toString());

        clickRow(rowOf(edit, R.string.share_rules));
        ShareDeviceAddPermissionActivity rules = AddFixture.next(ShareDeviceAddPermissionActivity.class, 5000);
        rowOf(rules, R.string.permission_talks).findViewById(R.id.tv_show_switch).performClick();
        AccountFixture.tap(rules.titleButton);
        assertTrue("saved", AddFixture.settle(rules::isFinishing, 15000));
        CloudStandIn.Share share = f.cloud.shares.get(0);
        assertEquals("talk is taken away", "[1,2,4,5,6]", share.rights);
        returnResult(edit, rules);

        clickRow(rowOf(edit, R.string.share_times));
        ShareDeviceAddTimeActivity times = AddFixture.next(ShareDeviceAddTimeActivity.class, 5000);
        rowOf(times, R.string.share_times).findViewById(R.id.ck_week0).performClick(); // Sunday off
        AccountFixture.tap(times.addButton); // a second window
        AccountFixture.tap(times.titleButton);
        assertTrue("saved", AddFixture.settle(times::isFinishing, 15000));
        assertEquals("[1,2,3,4,5,6]", share.weeks);
        assertEquals("[[0,86399],[0,86399]]", share.times);
        assertEquals("the permissions stay", "[1,2,4,5,6]", share.rights);

        // the share list reloaded from the cloud opens the share with what was saved
        assertTrue("the list reloads", AddFixture.settle(() -> list.adapter.getData().get(0).weeks.length == 6, 15000));
        assertTrue(AddFixture.clickInRow(rows, "erin", R.id.iv_edit_share));
        ShareDeviceBeanExtra kept = (ShareDeviceBeanExtra) AddFixture.nextIntent(5000)
                .getSerializableExtra("shareDeviceBeanExtra");
        assertTrue(kept.isEdit);
        assertEquals(Arrays.asList(1, 2, 4, 5, 6), kept.permissionList);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, kept.weeks);
        assertArrayEquals(new int[][]{{0, 86399}, {0, 86399}}, kept.times);
    }

    @Test
    public void aShareEndedMeanwhileIsNotSavedAndThePageStays() throws Exception {
        ShareDeviceAddActivity edit = editErinsShare();
        clickRow(rowOf(edit, R.string.share_rules));
        ShareDeviceAddPermissionActivity rules = AddFixture.next(ShareDeviceAddPermissionActivity.class, 5000);
        f.cloud.shares.clear(); // the recipient left the share
        rowOf(rules, R.string.permission_audios).findViewById(R.id.tv_show_switch).performClick();
        int sent = Collections.frequency(f.cloud.commands, 2302);
        AccountFixture.tap(rules.titleButton);
        // the refusal ends the page's "please wait"
        assertTrue(AddFixture.settle(() -> Collections.frequency(f.cloud.commands, 2302) > sent
                && AppDriver.latestDialog() == null, 15000));
        assertFalse("the page stays open with the edits", rules.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rules).getResultCode());
    }
}
