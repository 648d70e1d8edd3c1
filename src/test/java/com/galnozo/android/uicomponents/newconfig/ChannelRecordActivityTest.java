package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.view.View;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel record of an NVR channel: mode, pre-record time and the week's time plan. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRecordActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    @Test
    public void modePreTimeAndOneDaysPlanAreStored() throws Exception {
        Activity page = PageDriver.fromChannelTab(fx, R.string.record_storage_manage, ChannelRecordActivity.class);
        PageDriver.pick(page, R.string.record_storage_mode, 2);
        PageDriver.pick(page, R.string.record_pre_time, 4);
        // Wednesday's section ends at 18:00
        PageDriver.pick(page, R.string.record_week, 2);
        View plan = page.findViewById(R.id.TimeSectionView);
        // an end not after the start is refused
        plan.findViewById(R.id.ll_end).performClick();
        PageDriver.setTime(0, 0);
        PageDriver.expectToast(page.getString(R.string.etime_stime));
        plan.findViewById(R.id.ll_end).performClick();
        PageDriver.setTime(18, 0);
        PageDriver.saveAndExpect(page, page.getString(R.string.modify_s_success));

        int channel = fx.channels.stream().mapToInt(VMyCam1214PlayNode::getDev_ch_no).min().getAsInt();
        JSONObject stored = fx.camera().section("ch_record", channel, 0);
        assertEquals(3, stored.getJSONObject("record_mode").getIntValue("v"));
        assertEquals(5, stored.getJSONObject("record_pre_time").getIntValue("v"));
        JSONArray rows = stored.getJSONObject("time_plan").getJSONArray("v");
        assertEquals(7, rows.size());
        assertTrue(rows.contains(JSONArray.parseArray("[1,3,0,64800]")));
        assertTrue("the other days stay", rows.contains(JSONArray.parseArray("[1,2,0,86399]")));
    }
}
