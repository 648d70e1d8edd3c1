package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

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
import static org.robolectric.Shadows.shadowOf;

/** Device settings of the old tree (issue 12): the hub that live view's setting button opens, and its pages. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214DvrSetActivityTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    /** The hub as VMyCam1214DvrSetActivity.start builds its intent, with the version and ability loaded. */
    private VMyCam1214DvrSetActivity hub() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        intent.putExtras(bundle);
        VMyCam1214DvrSetActivity hub = AppDriver.start(VMyCam1214DvrSetActivity.class, intent);
        assertTrue("the hub asked the device its version and abilities (Ops 7/109)",
                AppDriver.runUntil(() -> hub.devAbility != null || hub.isOldDev, 15000));
        return hub;
    }

    private static boolean toastShows(Activity activity, int res) {
        String text = activity.getString(res);
        return AppDriver.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    private Activity open(Activity from, int rowId) throws Exception {
        AppDriver.click(from.getWindow().getDecorView(), rowId);
        Intent next = AppDriver.nextStarted(5000);
        assertNotNull(next);
        return AppDriver.follow(next);
    }

    @Test
    public void hubRenamesTheSelectedChannel() {
        VMyCam1214DvrSetActivity hub = hub();
        assertEquals("CH1", hub.channelText.getText().toString());
        AppDriver.click(hub.getWindow().getDecorView(), R.id.id__ll_modify_name);
        MaterialDialog input = (MaterialDialog) AppDriver.latestDialog();
        input.getInputEditText().setText("Porch");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        String channelId = fx.channels.get(0).getNodeId();
        assertTrue("the cloud renamed the channel node", AppDriver.runUntil(
                () -> "Porch".equals(fx.cloud.nodes.get(channelId).fields.getString("node_name")), 15000));
        assertTrue("the hub shows the new name", AppDriver.runUntil(
                () -> "Porch".equals(hub.channelNameText.getText().toString()), 5000));
    }

    @Test
    public void imageColourIsStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcDevImageColor colour = (VMyCam1214AcDevImageColor) open(hub, R.id.id__ll_video_adjustment);
        assertTrue("Op 20 read", AppDriver.runUntil(() -> colour.imageInfo != null, 15000));
        ((SeekBar) colour.findViewById(R.id.seek_brightness)).setProgress(80);
        AppDriver.click(colour.getWindow().getDecorView(), R.id.id__save);
        assertTrue(toastShows(colour, R.string.modify_s_success));

        VMyCam1214AcDevImageColor again = (VMyCam1214AcDevImageColor) open(hub, R.id.id__ll_video_adjustment);
        assertTrue(AppDriver.runUntil(() -> again.imageInfo != null, 15000));
        assertEquals("80", ((TextView) again.findViewById(R.id.tv__brightness)).getText().toString());
    }

    @Test
    public void passwordChangeReachesDeviceAndCloud() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        Activity page = open(hub, R.id.id__ll_pwd_manager);
        String old = fx.camera().password;
        ((EditText) page.findViewById(R.id.id__old_password)).setText(old);
        ((EditText) page.findViewById(R.id.id__new_password)).setText("abc123");
        ((EditText) page.findViewById(R.id.id__again_password)).setText("abc123");
        AppDriver.click(page.getWindow().getDecorView(), R.id.id__btnSave);
        assertTrue(toastShows(page, R.string.modify_s_success));
        assertEquals("abc123", fx.camera().password);
        assertTrue("the cloud stores the new password (cmd 234)", AppDriver.runUntil(
                () -> "abc123".equals(fx.cloud.nodes.get(fx.nodeId).fields.getString("dev_passaword")), 15000));
    }

    @Test
    public void passwordRulesRefuseMismatchAndWrongOldPassword() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        Activity page = open(hub, R.id.id__ll_pwd_manager);
        ((EditText) page.findViewById(R.id.id__new_password)).setText("abc123");
        ((EditText) page.findViewById(R.id.id__again_password)).setText("abc124");
        AppDriver.click(page.getWindow().getDecorView(), R.id.id__btnSave);
        assertTrue(toastShows(page, R.string.pwd_not_same_s_error));

        ((EditText) page.findViewById(R.id.id__old_password)).setText("not-the-password");
        ((EditText) page.findViewById(R.id.id__again_password)).setText("abc123");
        AppDriver.click(page.getWindow().getDecorView(), R.id.id__btnSave);
        assertTrue(toastShows(page, R.string.password_s_error));
        assertEquals("unchanged", System.getProperty("sim.camera.password", ""), fx.camera().password);
    }

    @Test
    public void sdCardFormatEmptiesTheCard() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        assertTrue(fx.camera().recordingCount() > 0);
        AcRecordStorageManage storage = (AcRecordStorageManage) open(hub, R.id.id__ll_record_storage);
        assertTrue("Op 9 read", AppDriver.runUntil(() -> storage.storageManage != null, 15000));
        AppDriver.click(storage.getWindow().getDecorView(), R.id.btn_format);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String done = storage.getString(R.string.record_storage_success);
        assertTrue("the format progress (Op 9 Child 3) ends in success", AppDriver.runUntil(() -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != ask && d != null && done.equals(shadowOf(d).getMessage().toString());
        }, 15000));
        assertEquals(0, fx.camera().recordingCount());
    }

    @Test
    public void modifyDeviceStoresNameAndCredentialsInTheCloud() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214ModifyDeviceActivity page = (VMyCam1214ModifyDeviceActivity) open(hub, R.id.id__ll_param);
        assertEquals("Yard", page.nameEdit.getText().toString());
        page.nameEdit.setText("Gate");
        page.userEdit.setText("admin");
        page.passwordEdit.setText("newpw");
        AppDriver.click(page.getWindow().getDecorView(), R.id.id__bt_save);
        assertTrue("the page closes after the cloud took it (cmd 234)",
                AppDriver.runUntil(page::isFinishing, 15000));
        assertEquals("Gate", fx.cloud.nodes.get(fx.nodeId).fields.getString("node_name"));
        assertEquals("newpw", fx.cloud.nodes.get(fx.nodeId).fields.getString("dev_passaword"));
        assertTrue("the hub follows the refreshed node", AppDriver.runUntil(
                () -> "Gate".equals(hub.titleView.getText().toString()), 5000));
    }

    @Test
    public void deviceInfoShowsTheSerialAndRebootsTheDevice() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcDevInfoNew info = (VMyCam1214AcDevInfoNew) open(hub, R.id.id__ll_dev_info);
        assertTrue("Op 7 read", AppDriver.runUntil(() -> info.devHardInfo != null, 15000));
        assertTrue(AppDriver.texts(info).stream().anyMatch(t -> t.contains(fx.umid)));
        AppDriver.click(info.getWindow().getDecorView(), R.id.id__btn_reboot);
        assertTrue(toastShows(info, R.string.device_reboot_ss_));
        assertTrue(info.isFinishing());
    }

    @Test
    public void lightOpenTimeIsStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        AcVMyCam1214DevLightSettings light = (AcVMyCam1214DevLightSettings) open(hub, R.id.id__ll_video_light_setting);
        assertTrue("Op 110 read", AppDriver.runUntil(() -> light.lightSetting != null, 15000));
        light.Id__seekbarLight.setProgress(50);
        AppDriver.click(light.getWindow().getDecorView(), R.id.btn_sure);
        assertTrue("the page closes when the device took it", AppDriver.runUntil(light::isFinishing, 15000));

        AcVMyCam1214DevLightSettings again = (AcVMyCam1214DevLightSettings) open(hub, R.id.id__ll_video_light_setting);
        assertTrue(AppDriver.runUntil(() -> again.lightSetting != null, 15000));
        assertEquals("60s", again.Id__tvLightTime.getText().toString());
    }

    @Test
    public void offlineDeviceShowsVersionFailure() {
        com.stream.SimCamera.reset(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214DvrSetActivity.class);
        intent.putExtra("node", fx.device);
        VMyCam1214DvrSetActivity hub = AppDriver.start(VMyCam1214DvrSetActivity.class, intent);
        assertTrue(toastShows(hub, R.string.get_dev_versions__failed));
        assertEquals(null, hub.devAbility);
    }

    @Test
    public void timeZonePickedIsStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcDevTimeNew time = (VMyCam1214AcDevTimeNew) open(hub, R.id.id__ll_time_set);
        assertTrue("Op 12 read", AppDriver.runUntil(() -> time.timeConfig != null, 15000));
        AppDriver.click(time.getWindow().getDecorView(), R.id.id__ll_time_zone);
        Intent pick = AppDriver.nextStarted(5000);
        Activity picker = AppDriver.follow(pick);
        androidx.recyclerview.widget.RecyclerView zones = picker.findViewById(R.id.id__recycler);
        assertTrue(AppDriver.runUntil(() -> zones.getChildCount() > 3, 5000));
        zones.getChildAt(3).performClick();
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        String zone = ((com.galnozo.android.json.VMyCam1214SingleSelectBean) picked.getParcelableExtra("SelectTimeZone"))
                .getStringValue();
        shadowOf(time).receiveResult(pick, shadowOf(picker).getResultCode(), picked);
        AppDriver.click(time.getWindow().getDecorView(), R.id.id__menu_btn1);
        assertTrue(toastShows(time, R.string.modify_s_success));

        VMyCam1214AcDevTimeNew again = (VMyCam1214AcDevTimeNew) open(hub, R.id.id__ll_time_set);
        assertTrue(AppDriver.runUntil(() -> again.timeConfig != null, 15000));
        assertEquals(zone, again.timeConfig.getTime_zone());
    }

    @Test
    public void motionAlarmSwitchIsStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings page = (AcVMyCam1214MultiAlarmSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue("Op 112 read", AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        boolean was = page.motionSwitch.isChecked();
        page.motionSwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_success));

        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings again = (AcVMyCam1214MultiAlarmSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue(AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        assertEquals(!was, again.motionSwitch.isChecked());
    }
}
