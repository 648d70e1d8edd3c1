package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.AppDriver;
import com.galnozo.android.Customize.wheel.VMyCam1214WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Record mode, record time plan and the record disk of a single-channel device. */
@RunWith(RobolectricTestRunner.class)
public class RecordDiskActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(1);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    @Test
    public void scheduledModeAndOwnTimePlanAreStored() throws Exception {
        Activity page = PageDriver.fromHub(fx, R.string.disk_management1, RecordDiskActivity.class);
        String[] modes = page.getResources().getStringArray(R.array.record_mode);
        // the mode row shows the device's mode (its title row above has the same title)
        SettingsFixture.clickRow(PageDriver.waitRow(page, R.id.recyclerView, modes[0]));
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PageDriver.pick(page, R.string.record_time, 3);
        Dialog range = ShadowDialog.getLatestDialog();
        assertNotNull("the own plan asks for its hours", range);
        ((VMyCam1214WheelView) range.findViewById(R.id.id__start)).setCurrentItem(8);
        ((VMyCam1214WheelView) range.findViewById(R.id.id__end)).setCurrentItem(17);
        range.findViewById(R.id.id__btn_sure).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page).stream().anyMatch(t -> t.contains("08:00~17:59")), 5000));
        PageDriver.saveAndExpect(page, page.getString(R.string.modify_s_success));
        JSONObject stored = fx.camera().section("ch_record_disk", 0, 0);
        assertEquals(2, stored.getJSONObject("record_mode").getIntValue("v"));
        assertEquals(4, stored.getJSONObject("time_plan_index").getIntValue("v"));
        assertEquals("[28800,64799]", stored.getJSONObject("time_plan_value").getJSONArray("v").toJSONString());
    }

    @Test
    public void formatEmptiesTheDiskAndCloses() throws Exception {
        assertTrue(fx.camera().recordingCount() > 0);
        Activity page = PageDriver.fromHub(fx, R.string.disk_management1, RecordDiskActivity.class);
        PageDriver.waitRow(page, R.string.format).findViewById(R.id.btn).performClick();
        Dialog[] confirm = new Dialog[1];
        AppDriver.runUntil(() -> (confirm[0] = AppDriver.latestDialog()) != null, 5000);
        assertNotNull("formatting asks first", confirm[0]);
        AppDriver.click(confirm[0].getWindow().getDecorView(), R.id.btn_confirm_ok);
        PageDriver.expectToast(page.getString(R.string.record_storage_success));
        assertEquals(0, fx.camera().recordingCount());
        assertTrue(page.isFinishing());
    }
}
