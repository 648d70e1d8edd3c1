package com.galnozo.android.uicomponents;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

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
import static org.junit.Assert.assertTrue;

/** My shares (from the mine tab) lists the devices I shared, and one is taken back. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214MyShareActivityTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
        f.cloud.addUser("erin", "pass1234");
        final Integer[] shared = new Integer[1];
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
    public void mySharesListsTheShareAndTakesItBack() {
        VMyCam1214MyShareActivity mine = AppDriver.start(VMyCam1214MyShareActivity.class,
                new Intent(f.app, VMyCam1214MyShareActivity.class));
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertTrue(AddFixture.settle(() -> AddFixture.rowShows(rows, "erin") && AddFixture.rowShows(rows, "Yard"),
                15000));
        assertTrue(AddFixture.clickInRow(rows, "erin", R.id.iv_edit_share));
        ((MaterialDialog) AppDriver.latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AddFixture.settle(() -> f.cloud.shares.isEmpty() && !AddFixture.rowShows(rows, "erin"), 15000));
        assertEquals(f.app.getString(R.string.operation_successful), AddFixture.toast());
    }
}
