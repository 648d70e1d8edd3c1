package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Auto maintenance of a single-channel device against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AutoMaintActivityTest {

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
    public void weeklyMaintenanceAndItsTimeAreStored() throws Exception {
        Activity page = PageDriver.fromHub(fx, R.string.device_auto_mannage, AutoMaintActivity.class);
        PageDriver.waitRow(page, R.string.device_auto_mannage_mode);
        assertNull("mode 1 has no time to set",
                SettingsFixture.row(page, R.id.recyclerView, R.string.device_auto_mannage_time));
        PageDriver.pick(page, R.string.device_auto_mannage_mode, 2);
        PageDriver.waitRow(page, R.string.device_auto_mannage_week);
        SettingsFixture.clickRow(PageDriver.waitRow(page, R.string.device_auto_mannage_time));
        PageDriver.setTime(4, 30);
        PageDriver.saveAndExpect(page, page.getString(R.string.modify_s_success));
        JSONObject stored = fx.camera().section("auto_maint", -1, 0);
        assertEquals(3, stored.getJSONObject("maint_mode").getIntValue("v"));
        assertEquals(4 * 3600 + 30 * 60, stored.getJSONObject("maint_time").getIntValue("v"));
        assertEquals("[7]", stored.getJSONObject("maint_week").getJSONArray("v").toJSONString());
    }
}
