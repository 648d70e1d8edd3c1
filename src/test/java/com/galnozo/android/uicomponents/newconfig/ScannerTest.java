package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The NVR's parcel scanner settings, its area, and the search of its reads into playback. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
        // what the device list does with the list it loaded: devices get their channels as children
        fx.app.buildNodeTree(fx.app);
        ScannerCfgActivity.scannerCfg = null;
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private static View waitRow(Activity activity, int listId, String text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(activity.findViewById(listId), text)) != null, 15000);
        return row[0];
    }

    private Activity fromHub(int rowText, Class<?> expected) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNVRConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        intent.putExtras(bundle);
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class, intent);
        View row = waitRow(hub, R.id.recyclerView1, hub.getString(rowText));
        assertNotNull("an NVR with a scanner lists " + hub.getString(rowText), row);
        SettingsFixture.clickRow(row);
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.follow(next);
    }

    private int[] storedArea() {
        JSONArray v = fx.camera().section("scanner_cfg", fx.channels.get(0).getDev_ch_no(), 0)
                .getJSONObject("rule_area").getJSONArray("v");
        return v.toJavaObject(int[].class);
    }

    @Test
    public void scannerSoundAndAreaAreStored() throws Exception {
        Activity cfg = fromHub(R.string.devcfg_scanner_cfg, ScannerCfgActivity.class);
        View sound = waitRow(cfg, R.id.recyclerView, cfg.getString(R.string.devcfg_scanner_sound));
        assertNotNull("the first channel's scanner settings show (Op 131 scanner_cfg)", sound);
        ((SwitchCompat) sound.findViewById(R.id.tv_show_switch)).performClick();
        AppDriver.click(cfg.getWindow().getDecorView(), R.id.id_title_btn);
        int channel = fx.channels.get(0).getDev_ch_no();
        assertTrue("report_state on is 1", AppDriver.runUntil(() -> fx.camera().section("scanner_cfg", channel, 0)
                .getJSONObject("report_state").getIntValue("v") == 1, 15000));
        assertEquals("the other values stay", 5, fx.camera().section("scanner_cfg", channel, 0)
                .getJSONObject("osd_duration").getIntValue("v"));

        // the area editor: back to the default frame, then save
        SettingsFixture.clickRow(SettingsFixture.row(cfg, R.id.recyclerView, R.string.set_area));
        ScannerAreaActivity area = (ScannerAreaActivity) AppDriver.follow(AppDriver.nextStarted(5000));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals("the stored frame shows", 1000, area.areaView.getRectangleVertex()[2], 2);
        AppDriver.click(area.getWindow().getDecorView(), R.id.btn_clear);
        int[] drawn = area.areaView.getRectangleVertex();
        AppDriver.click(area.getWindow().getDecorView(), R.id.btn_save);
        assertTrue("the camera keeps the drawn frame", AppDriver.runUntil(
                () -> java.util.Arrays.equals(drawn, storedArea()), 15000));
        assertTrue("the save is told", AppDriver.runUntil(() -> area.getString(R.string.modify_s_success)
                .equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(java.util.Arrays.toString(drawn), drawn[2] > 10 && drawn[2] < 1000);
        assertEquals(1, fx.camera().section("scanner_cfg", channel, 0).getJSONObject("report_state").getIntValue("v"));

        // a frame narrower than the device's minimum is refused before anything is sent
        area.areaView.setVertex(new int[]{100, 100, 5, 300});
        AppDriver.click(area.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(area.getString(R.string.area_width_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(java.util.Arrays.equals(drawn, storedArea()));
    }

    @Test
    public void codeSearchListsTheReadAndOpensItsPlayback() throws Exception {
        String[] scan = fx.camera().scans().get(5);
        Activity search = fromHub(R.string.devcfg_scanner_search, ScannerFileSearchActivity.class);
        View input = waitRow(search, R.id.recyclerView, search.getString(R.string.input_odd_num1));
        assertNotNull(input);
        View button = waitRow(search, R.id.recyclerView, search.getString(R.string.search));
        // an empty code is refused
        button.findViewById(R.id.btn).performClick();
        assertEquals(search.getString(R.string.input_odd_num1), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.etView)).setText(scan[1]);
        button.findViewById(R.id.btn).performClick();
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(ScannerFileListActivity.class.getName(), next.getComponent().getClassName());
        ScannerFileListActivity list = (ScannerFileListActivity) AppDriver.follow(next);
        RecyclerView rv = list.recyclerView;
        assertTrue("the device found the read (scanner_search_svc)",
                AppDriver.runUntil(() -> list.adapter.getData().size() == 1, 15000));
        AppDriver.runUntil(() -> rv.getChildCount() > 0, 2000);
        assertTrue(AppDriver.texts(rv.getChildAt(0)).contains(scan[2]));
        rv.getChildAt(0).findViewById(R.id.rl_bg).performClick();
        Intent play = AppDriver.nextStarted(5000);
        assertEquals(VMyCam1214PlayBackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Integer.parseInt(scan[0]),
                ((VMyCam1214PlayNode) play.getSerializableExtra("playNode")).getDev_ch_no());
        // a minute before the read: half of the default two minutes
        com.Player.Source.TDateTime seek = (com.Player.Source.TDateTime) play.getSerializableExtra("seekTime");
        assertEquals(Integer.parseInt(scan[2].substring(11, 13)), seek.iHour);
        assertEquals(Integer.parseInt(scan[2].substring(14, 16)) - 1, seek.iMinute);
    }
}
