package com.galnozo.android.uicomponents.newconfig.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmBlockAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmHumanAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLineActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmMotionAreaActivity;
import com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLightLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intelligent alarm pages, their area editor and linkage against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAlarmPagesTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
        ChannelAlarmAreaActivity.pointAreas = null;
        com.galnozo.android.uicomponents.newconfig.alarm.func.ChannelAlarmLineActivity.pointAreas = null;
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private static View waitRow(Activity activity, int listId, int textRes) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(activity, listId, textRes)) != null, 15000);
        return row[0];
    }

    /** The intelligent alarm list of the first channel, reached from the settings hub's channel tab. */
    private Activity alarmList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNVRConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        intent.putExtras(bundle);
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class, intent);
        assertNotNull(waitRow(hub, R.id.recyclerView1, R.string.time_s_set));
        hub.showTab(1);
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView2, R.string.intelligent_configuration));
        return AppDriver.follow(AppDriver.nextStarted(5000));
    }

    private static Activity open(Activity from, int listId, int rowText) throws Exception {
        View row = waitRow(from, listId, rowText);
        assertNotNull(from.getString(rowText), row);
        SettingsFixture.clickRow(row);
        return AppDriver.follow(AppDriver.nextStarted(5000));
    }

    private int channel() {
        return fx.channels.get(0).getDev_ch_no();
    }

    private JSONObject stored(String key) {
        return fx.camera().section(key, channel(), 0);
    }

    @Test
    public void eachAlarmPageStoresItsSwitch() throws Exception {
        Activity alarms = alarmList();
        String[] keys = {"ch_alarm_block", "ch_alarm_areain", "ch_alarm_boundary", "ch_alarm_absent",
                "ch_alarm_staying", "ch_alarm_vparking", "ch_alarm_vretrograde", "ch_alarm_human"};
        int[] rows = {R.string.ch_alarm_block, R.string.ch_alarm_areain, R.string.ch_alarm_boundary,
                R.string.ch_alarm_absent, R.string.ch_alarm_staying, R.string.ch_alarm_vparking,
                R.string.ch_alarm_vretrograde, R.string.human_motion};
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            Activity page = open(alarms, R.id.recyclerView, rows[i]);
            View enable = waitRow(page, R.id.recyclerView, R.string.open);
            assertNotNull(key + " shows its switch (Op 131 get)", enable);
            SwitchCompat sw = enable.findViewById(R.id.tv_show_switch);
            assertTrue(key + " is off on a new device", !sw.isChecked());
            sw.performClick();
            AppDriver.click(page.getWindow().getDecorView(), R.id.id_title_btn);
            assertTrue(key + " is stored on (1)", AppDriver.runUntil(
                    () -> stored(key).getJSONObject("enable").getIntValue("v") == 1, 15000));
            page.finish();
        }
    }

    @Test
    public void areaEditorStoresTheDrawnPolygon() throws Exception {
        Activity absent = open(alarmList(), R.id.recyclerView, R.string.ch_alarm_absent);
        ChannelAlarmAreaActivity editor = (ChannelAlarmAreaActivity) open(absent, R.id.recyclerView, R.string.set_area);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(AppDriver.runUntil(() -> ChannelAlarmAreaActivity.pointAreas != null, 5000));
        assertEquals("the stored rectangle shows", 4, editor.alarmAreaView.getVertex().length);
        // area type: a pentagon instead of the stored rectangle
        AppDriver.click(editor.getWindow().getDecorView(), R.id.ll_area_type);
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(types).clickOnItem(2);
        AppDriver.click(editor.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(5, editor.alarmAreaView.getVertex().length);
        assertTrue("the camera keeps five points: " + stored("ch_alarm_absent"), AppDriver.runUntil(() -> {
            JSONArray areas = stored("ch_alarm_absent").getJSONObject("mpoint_area").getJSONArray("v");
            return areas.getJSONObject(0).getJSONObject("area_point").getJSONArray("v").size() == 5;
        }, 15000));
        JSONArray points = stored("ch_alarm_absent").getJSONObject("mpoint_area").getJSONArray("v")
                .getJSONObject(0).getJSONObject("area_point").getJSONArray("v");
        for (Object point : points) {
            JSONArray xy = (JSONArray) point;
            assertTrue(xy.toString(), xy.getIntValue(0) >= 0 && xy.getIntValue(0) <= 1000
                    && xy.getIntValue(1) >= 0 && xy.getIntValue(1) <= 1000);
        }
    }

    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private static void save(Activity editor) {
        AppDriver.click(editor.getWindow().getDecorView(), R.id.btn_save);
    }

    @Test
    public void gridBlockLineAndHumanEditorsStoreWhatTheyShow() throws Exception {
        Activity alarms = alarmList();
        // motion grid: cleared, every row of the grid is 0; the alarm stays on
        ChannelAlarmMotionAreaActivity grid = (ChannelAlarmMotionAreaActivity) open(
                open(alarms, R.id.recyclerView, R.string.s_alarminfo_move), R.id.recyclerView, R.string.set_area);
        settle();
        AppDriver.click(grid.getWindow().getDecorView(), R.id.btn_clear);
        save(grid);
        assertTrue("diamond_area is empty", AppDriver.runUntil(() -> stored("ch_alarm_motion")
                .getJSONObject("diamond_area").getJSONArray("v").stream().allMatch(r -> ((Number) r).intValue() == 0), 15000));
        assertEquals(1, stored("ch_alarm_motion").getJSONObject("enable").getIntValue("v"));

        // block area: back to the default frame
        ChannelAlarmBlockAreaActivity block = (ChannelAlarmBlockAreaActivity) open(
                open(alarms, R.id.recyclerView, R.string.ch_alarm_block), R.id.recyclerView, R.string.set_area);
        settle();
        AppDriver.click(block.getWindow().getDecorView(), R.id.btn_clear);
        int[] frame = block.alarmBlockAreaView.getRectangleVertex();
        save(block);
        assertTrue("block_area is the frame shown", AppDriver.runUntil(() -> java.util.Arrays.equals(frame,
                stored("ch_alarm_block").getJSONObject("block_area").getJSONArray("v").toJavaObject(int[].class)), 15000));

        // boundary line: the direction turned to the other side
        ChannelAlarmLineActivity line = (ChannelAlarmLineActivity) open(
                open(alarms, R.id.recyclerView, R.string.ch_alarm_boundary), R.id.recyclerView, R.string.set_area);
        settle();
        // the frame the screen shows (the arrow is measured while it is drawn)
        android.view.View lineView = line.alarmAreaView;
        lineView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(lineView.getWidth(),
                lineView.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        JSONArray before = stored("ch_alarm_boundary").getJSONObject("mpoint_area").getJSONArray("v")
                .getJSONObject(0).getJSONObject("direction_point").getJSONArray("v");
        AppDriver.click(line.getWindow().getDecorView(), R.id.btn_switch);
        int[] direction = line.alarmAreaView.getDirection();
        assertNotNull(direction);
        assertTrue(!java.util.Arrays.equals(direction, before.toJavaObject(int[].class)));
        save(line);
        assertTrue("the line's direction is stored", AppDriver.runUntil(() -> java.util.Arrays.equals(direction,
                stored("ch_alarm_boundary").getJSONObject("mpoint_area").getJSONArray("v").getJSONObject(0)
                        .getJSONObject("direction_point").getJSONArray("v").toJavaObject(int[].class)), 15000));

        // human area: the second area type
        ChannelAlarmHumanAreaActivity human = (ChannelAlarmHumanAreaActivity) open(
                open(alarms, R.id.recyclerView, R.string.human_motion), R.id.recyclerView, R.string.set_area);
        settle();
        AppDriver.click(human.getWindow().getDecorView(), R.id.ll_area_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        save(human);
        assertTrue("human_area.area_type is 2", AppDriver.runUntil(() -> stored("ch_alarm_human")
                .getJSONObject("human_area").getJSONObject("v").getJSONObject("area_type").getIntValue("v") == 2, 15000));
    }

    @Test
    public void lineDrawnRightToLeftTurnsItsDirectionToTheOtherSide() throws Exception {
        // a boundary line drawn from right to left, its direction below it
        stored("ch_alarm_boundary").getJSONObject("mpoint_area").getJSONArray("v").getJSONObject(0)
                .getJSONObject("area_point").put("v", JSONArray.parseArray("[[800,500],[200,500]]"));
        ChannelAlarmLineActivity line = (ChannelAlarmLineActivity) open(
                open(alarmList(), R.id.recyclerView, R.string.ch_alarm_boundary), R.id.recyclerView, R.string.set_area);
        settle();
        android.view.View lineView = line.alarmAreaView;
        lineView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(lineView.getWidth(),
                lineView.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppDriver.click(line.getWindow().getDecorView(), R.id.btn_switch);
        int[] direction = line.alarmAreaView.getDirection();
        assertNotNull(direction);
        assertTrue("the direction is above the line now: " + java.util.Arrays.toString(direction), direction[1] < 500);
    }

    @Test
    public void chosenAlarmSoundShowsWhenTheSoundPageOpensAgain() throws Exception {
        Activity staying = open(alarmList(), R.id.recyclerView, R.string.ch_alarm_staying);
        Activity sound = open(staying, R.id.recyclerView, R.string.alarm_sound_link);
        SettingsFixture.clickRow(waitRow(sound, R.id.recyclerView, R.string.alarm_audio_no));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // the fourth sound (audio_no 4)
        java.util.List<String> chosen = AppDriver.texts(waitRow(sound, R.id.recyclerView, R.string.alarm_audio_no));
        AppDriver.click(sound.getWindow().getDecorView(), R.id.id_title_btn);
        assertTrue("the camera stores audio_no 4", AppDriver.runUntil(() -> stored("ch_alarm_staying")
                .getJSONObject("sound_link").getJSONObject("v").getJSONObject("audio_no").getIntValue("v") == 4, 15000));
        sound.finish();
        Activity again = open(staying, R.id.recyclerView, R.string.alarm_sound_link);
        assertEquals(chosen, AppDriver.texts(waitRow(again, R.id.recyclerView, R.string.alarm_audio_no)));
    }

    @Test
    public void alarmActionsSaveOnACameraWithoutAPreset() throws Exception {
        Activity staying = open(alarmList(), R.id.recyclerView, R.string.ch_alarm_staying);
        Activity actions = open(staying, R.id.recyclerView, R.string.alarm_normal_link);
        View ptz = waitRow(actions, R.id.recyclerView, R.string.open_ptz);
        assertNotNull(ptz);
        assertEquals("preset 0: no preset row", null, SettingsFixture.row(actions, R.id.recyclerView, R.string.preset));
        ((SwitchCompat) ptz.findViewById(R.id.tv_show_switch)).performClick();
        AppDriver.click(actions.getWindow().getDecorView(), R.id.id_title_btn);
        assertTrue("normal_link.ptz_enable is 1", AppDriver.runUntil(() -> stored("ch_alarm_staying")
                .getJSONObject("normal_link").getJSONObject("v").getJSONObject("ptz_enable").getIntValue("v") == 1, 15000));
        assertEquals(0, stored("ch_alarm_staying").getJSONObject("normal_link").getJSONObject("v")
                .getJSONObject("preset_no").getIntValue("v"));
    }

    @Test
    public void lightLinkageIsStored() throws Exception {
        Activity staying = open(alarmList(), R.id.recyclerView, R.string.ch_alarm_staying);
        Activity light = open(staying, R.id.recyclerView, R.string.alarm_light_link);
        assertEquals(ChannelAlarmLightLinkActivity.class, light.getClass());
        View enable = waitRow(light, R.id.recyclerView, R.string.open);
        assertNotNull(enable);
        ((SwitchCompat) enable.findViewById(R.id.tv_show_switch)).performClick();
        AppDriver.click(light.getWindow().getDecorView(), R.id.id_title_btn);
        assertTrue("light_link.enable is 1", AppDriver.runUntil(() -> stored("ch_alarm_staying")
                .getJSONObject("light_link").getJSONObject("v").getJSONObject("enable").getIntValue("v") == 1, 15000));
        assertEquals("the alarm's own values stay", 2, stored("ch_alarm_staying").getJSONObject("level").getIntValue("v"));
    }
}
