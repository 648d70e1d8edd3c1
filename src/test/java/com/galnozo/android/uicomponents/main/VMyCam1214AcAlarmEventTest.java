package com.galnozo.android.uicomponents.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** Issue 13, job 5: a camera's cloud events listed, some deleted, then all deleted. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214AcAlarmEventTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    private static void confirm() {
        ((AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsListedThenOneDeletedThenAll() throws Exception {
        VMyCam1214PlayNode camera = f.app.getCameraNodes().get(0);
        String first = f.cloud.addAlarm(camera.getDevId(), 1);
        f.cloud.addAlarm(camera.getDevId(), 2);
        VMyCam1214AcAlarmEvent screen = AppDriver.start(VMyCam1214AcAlarmEvent.class,
                new Intent(f.app, VMyCam1214AcAlarmEvent.class).putExtra("node", camera));
        RecyclerView list = screen.findViewById(R.id.id__recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue("the events are listed", AddFixture.settle(() -> adapter.getData().size() == 2, 15000));
        assertTrue(f.cloud.commands.contains(261));

        AccountFixture.tap(screen, R.id.btnEdit);
        list.getChildAt(0).performClick();
        AccountFixture.tap(screen, R.id.btnDelete);
        confirm();
        assertTrue(AddFixture.settle(() -> adapter.getData().size() == 1, 15000));
        assertEquals(1, f.cloud.alarms.size());
        assertTrue("the checked event is gone", !first.equals(f.cloud.alarms.get(0).getString("alarm_id")));

        AccountFixture.tap(screen, R.id.btnFinish);
        AccountFixture.tap(screen, R.id.btnCleanAll);
        confirm();
        assertTrue(AddFixture.settle(() -> adapter.getData().isEmpty(), 15000));
        assertTrue(f.cloud.alarms.isEmpty());
    }
}
