package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Device settings of the new tree through the settings hub and its pages against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNVRConfigActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    /** The intent the live view's setting button builds (DeviceNVRConfigActivity.launch, ChannelSoundActivity.start...). */
    private static Intent nodeIntent(Class<?> screen, VMyCam1214PlayNode node) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        return intent;
    }

    private View waitRow(Activity activity, int listId, int textRes) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(activity, listId, textRes)) != null, 15000);
        return row[0];
    }

    @Test
    public void hubShowsDeviceMenuAndReboots() {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        assertNotNull("the ability level (Op 109) builds the time entry", waitRow(hub, R.id.recyclerView1, R.string.time_s_set));
        // reboot: confirm the safety dialog, the device answers with its reboot flag
        SettingsFixture.clickRow(SettingsFixture.row(hub, R.id.recyclerView1, R.string.devices__reboot));
        Dialog confirm = AppDriver.latestDialog();
        AppDriver.click(confirm.getWindow().getDecorView(), R.id.btn_confirm_ok);
        String tips = hub.getString(R.string.start_device_tips);
        assertTrue(AppDriver.runUntil(() -> tips.equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    @Test
    public void hubRenamesTheDeviceInTheCloud() {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        // the name row opens an input dialog; the cloud stores the new name (cmd 233/234)
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView1, R.string.device_s_name));
        MaterialDialog input = (MaterialDialog) AppDriver.latestDialog();
        input.getInputEditText().setText("Garden");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue("the cloud renamed the node", AppDriver.runUntil(
                () -> "Garden".equals(fx.cloud.nodes.get(fx.nodeId).fields.getString("node_name")), 15000));
        assertTrue(AppDriver.runUntil(() -> "Garden".equals(hub.deviceNode.getName()), 5000));
    }

    @Test
    public void offlineDeviceShowsOnlyItsName() {
        com.stream.SimCamera.reset(null);
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        String failed = hub.getString(R.string.s_connect_fail);
        assertTrue("the ability read (Op 109) fails", AppDriver.runUntil(
                () -> failed.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNotNull(waitRow(hub, R.id.recyclerView1, R.string.device_s_name));
        assertNull(SettingsFixture.row(hub, R.id.recyclerView1, R.string.time_s_set));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) hub.findViewById(R.id.recyclerView1))
                .getAdapter().getItemCount());
    }

    @Test
    public void channelSoundIsStoredAndReadBack() {
        VMyCam1214PlayNode channel = fx.channels.get(1);
        ChannelSoundActivity page = AppDriver.start(ChannelSoundActivity.class,
                nodeIntent(ChannelSoundActivity.class, channel));
        View mic = waitRow(page, R.id.recyclerView, R.string.sound_mic_valume);
        assertNotNull("the page shows the channel's microphone volume (Op 131 ch_sound)", mic);
        ((SeekBar) mic.findViewById(R.id.seekbar)).setProgress(7);
        AppDriver.click(page.getWindow().getDecorView(), R.id.id_title_btn);
        String ok = page.getString(R.string.modify_s_success);
        assertTrue(AppDriver.runUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(7, fx.camera().section("ch_sound", channel.getDev_ch_no(), 0).getJSONObject("mic_volume")
                .getIntValue("v"));

        ChannelSoundActivity again = AppDriver.start(ChannelSoundActivity.class,
                nodeIntent(ChannelSoundActivity.class, channel));
        View shown = waitRow(again, R.id.recyclerView, R.string.sound_mic_valume);
        assertTrue(AppDriver.texts(shown).contains("7"));
    }

    @Test
    public void deviceInfoFromTheHubShowsAndCopiesTheSerial() throws Exception {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView1, R.string.device_s_info));
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = AppDriver.follow(next);
        View serial = null;
        for (long end = System.currentTimeMillis() + 15000; serial == null && System.currentTimeMillis() < end; ) {
            AppDriver.runUntil(() -> true, 0);
            serial = SettingsFixture.row(info.findViewById(R.id.recyclerView), fx.umid);
        }
        assertNotNull("the device's serial shows (Op 131 info)", serial);
        SettingsFixture.clickRow(serial);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) info
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(fx.umid, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Opens the page a row of the hub's device menu starts. */
    private Activity openFromHub(int rowText, Class<?> expected) throws Exception {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView1, rowText));
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.follow(next);
    }

    private static View firstRow(Activity page) {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        AppDriver.runUntil(() -> list.getChildCount() > 0, 15000);
        return list.getChildAt(0);
    }

    @Test
    public void timeNtpSwitchIsStoredAndReadBack() throws Exception {
        Activity page = openFromHub(R.string.time_s_set, DeviceTimeActivity.class);
        View ntp = waitRow(page, R.id.recyclerView, R.string.ntp_time);
        assertNotNull("the NTP switch shows (Op 131 time)", ntp);
        androidx.appcompat.widget.SwitchCompat sw = ntp.findViewById(R.id.tv_show_switch);
        assertTrue(sw.isChecked());
        sw.performClick();
        AppDriver.click(page.getWindow().getDecorView(), R.id.id_title_btn);
        String ok = page.getString(R.string.modify_s_success);
        assertTrue(AppDriver.runUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals("off is 2", 2, fx.camera().section("time", -1, 0).getJSONObject("ntp_state").getIntValue("v"));

        Activity again = AppDriver.start(DeviceTimeActivity.class, nodeIntent(DeviceTimeActivity.class, fx.device));
        View shown = waitRow(again, R.id.recyclerView, R.string.ntp_time);
        assertTrue(!((androidx.appcompat.widget.SwitchCompat) shown.findViewById(R.id.tv_show_switch)).isChecked());
    }

    @Test
    public void firmwareUpgradeIsSentOnceThenNewest() throws Exception {
        Activity list = openFromHub(R.string.firmware_upgrade, FirewireUpgradeListActivity.class);
        SettingsFixture.clickRow(firstRow(list));
        Dialog confirm = AppDriver.latestDialog();
        assertNotNull("a device with a newer version asks to upgrade", confirm);
        AppDriver.click(confirm.getWindow().getDecorView(), R.id.btn_confirm_ok);
        String sent = list.getString(R.string.firmware_upgrade_sent);
        assertTrue(AppDriver.runUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(list.isFinishing());

        Activity again = AppDriver.start(FirewireUpgradeListActivity.class,
                nodeIntent(FirewireUpgradeListActivity.class, fx.device));
        SettingsFixture.clickRow(firstRow(again));
        assertEquals(again.getString(R.string.firmware_is_newest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelConfigListsTheNvrChannels() throws Exception {
        DeviceChCfgActivity page = (DeviceChCfgActivity) openFromHub(R.string.devcfg_ch_cfg, DeviceChCfgActivity.class);
        assertTrue("Op 131 ch_cfg lists one slot per channel",
                AppDriver.runUntil(() -> page.channels.size() == fx.channels.size(), 15000));
    }

    @Test
    public void motionAlarmSwitchIsStoredAndReadBack() throws Exception {
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class,
                nodeIntent(DeviceNVRConfigActivity.class, fx.device));
        assertNotNull(waitRow(hub, R.id.recyclerView1, R.string.time_s_set));
        hub.showTab(1); // what the channel tab's select listener runs
        SettingsFixture.clickRow(waitRow(hub, R.id.recyclerView2, R.string.intelligent_configuration));
        Activity alarms = AppDriver.follow(AppDriver.nextStarted(5000));
        SettingsFixture.clickRow(waitRow(alarms, R.id.recyclerView, R.string.s_alarminfo_move));
        Activity motion = AppDriver.follow(AppDriver.nextStarted(5000));
        View enable = waitRow(motion, R.id.recyclerView, R.string.open);
        assertNotNull("the motion alarm page shows its switch (Op 131 ch_alarm_motion)", enable);
        androidx.appcompat.widget.SwitchCompat sw = enable.findViewById(R.id.tv_show_switch);
        boolean was = sw.isChecked();
        sw.performClick();
        AppDriver.click(motion.getWindow().getDecorView(), R.id.id_title_btn);
        String ok = motion.getString(R.string.modify_s_success);
        assertTrue(AppDriver.runUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()), 15000));
        int channel = fx.channels.get(0).getDev_ch_no();
        assertEquals(was ? 2 : 1, fx.camera().section("ch_alarm_motion", channel, 0).getJSONObject("enable")
                .getIntValue("v"));
    }

    @Test
    public void settingTheDeviceLacksShowsNotSupportedAndCloses() {
        // the device now answers for two channels only; the list still names four
        com.stream.SimCamera.register(fx.umid, 2, fx.camera().devType);
        ChannelSoundActivity page = AppDriver.start(ChannelSoundActivity.class,
                nodeIntent(ChannelSoundActivity.class, fx.channels.stream()
                        .max(java.util.Comparator.comparingInt(VMyCam1214PlayNode::getDev_ch_no)).get()));
        String tip = page.getString(R.string.dev_nots__support);
        android.app.AlertDialog[] shown = new android.app.AlertDialog[1];
        assertTrue("code 2 shows the not-supported tip", AppDriver.runUntil(() -> {
            shown[0] = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return shown[0] != null && tip.equals(org.robolectric.Shadows.shadowOf(shown[0]).getMessage().toString());
        }, 15000));
        shown[0].getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("confirming closes the page", AppDriver.runUntil(page::isFinishing, 5000));
        assertNull(page.soundResp);
    }

    @Test
    public void diskFormatEmptiesTheCard() throws Exception {
        assertTrue(fx.camera().recordingCount() > 0);
        Activity disks = openFromHub(R.string.disk_management, DeviceDiskActivity.class);
        String normal = disks.getResources().getStringArray(R.array.disk_states)[6];
        assertTrue("a healthy disk reads as normal", AppDriver.texts(waitRow(disks, R.id.recyclerView, R.string.disk_state))
                .contains(normal));
        SettingsFixture.clickRow(waitRow(disks, R.id.recyclerView, R.string.disk_format));
        Dialog confirm = AppDriver.latestDialog();
        assertNotNull("formatting asks first", confirm);
        AppDriver.click(confirm.getWindow().getDecorView(), R.id.btn_confirm_ok);
        String done = disks.getString(R.string.record_storage_success);
        assertTrue("Op 130 format_disk", AppDriver.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, fx.camera().recordingCount());
    }
}
