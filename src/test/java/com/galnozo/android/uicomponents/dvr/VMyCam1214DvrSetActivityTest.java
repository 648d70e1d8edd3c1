package com.galnozo.android.uicomponents.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.AppDriver;
import com.galnozo.android.Customize.VMyCam1214VideoPlanTimeView;
import com.galnozo.android.uicomponents.main.HomeCards;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.galnozo.android.webjson.VMyCam1214VideoPlanInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device settings of the old tree: the hub that live view's setting button opens, and its pages. */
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
    public void renamingAChannelLeavesTheDeviceAsTheHubsTarget() {
        VMyCam1214DvrSetActivity hub = hub();
        String params = hub.currentNode.getConnParams();
        AppDriver.click(hub.getWindow().getDecorView(), R.id.id__ll_modify_name);
        MaterialDialog input = (MaterialDialog) AppDriver.latestDialog();
        input.getInputEditText().setText("Porch");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(() -> "Porch".equals(hub.channelNameText.getText().toString()), 15000));
        assertEquals("Yard", hub.titleView.getText().toString());
        assertEquals("Yard", hub.currentNode.getName());
        assertEquals(params, hub.currentNode.getConnParams());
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
    public void nvrPasswordChangesTwiceInARowThenLiveViewConnects() throws Exception {
        // the home screen, whose list reloads (cmd 231) on the page's refresh event, and the NVR's settings
        HomeCards.open(fx.app, "Yard");
        VMyCam1214DvrSetActivity hub = hub();
        String old = fx.camera().password;
        for (String next : new String[]{"abc123", "xyz789"}) {
            List<VMyCam1214PlayNode> listed = fx.app.getAllNodes();
            Activity page = open(hub, R.id.id__ll_pwd_manager);
            ((EditText) page.findViewById(R.id.id__old_password)).setText(old);
            ((EditText) page.findViewById(R.id.id__new_password)).setText(next);
            ((EditText) page.findViewById(R.id.id__again_password)).setText(next);
            ShadowToast.reset();
            AppDriver.click(page.getWindow().getDecorView(), R.id.id__btnSave);
            assertTrue("the change to " + next + " is taken", toastShows(page, R.string.modify_s_success));
            assertTrue("the list reloads (cmd 231)", AppDriver.runUntil(() -> fx.app.getAllNodes() != listed, 15000));
            old = next;
        }
        // live view as the NVR's card starts it, with the channels of the reloaded list
        ArrayList<VMyCam1214PlayNode> channels = new ArrayList<>();
        for (VMyCam1214PlayNode node : fx.app.getAllNodes()) {
            if (node.getNodeId().equals(fx.nodeId)) {
                channels.addAll(node.getChildren());
            }
        }
        Intent play = new Intent(fx.app, VideoActivity.class);
        play.putExtra("nodes", channels);
        VideoActivity live = AppDriver.start(VideoActivity.class, play);
        assertTrue("live view connects with the new password", AppDriver.runUntil(
                () -> live.playLayout.isCurrentPlaying(), 20000));
        live.playLayout.getVideoCanvas().close();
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
    public void lightTypePickedOnTheSpinnerReachesTheCamera() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        AcVMyCam1214DevLightSettings light = (AcVMyCam1214DevLightSettings) open(hub, R.id.id__ll_video_light_setting);
        assertTrue("Op 110 read", AppDriver.runUntil(() -> light.lightSetting != null, 15000));
        assertEquals("the camera's light type 2 shows as the full-colour lamp",
                light.getString(R.string.light_s_type_full_colour), light.sp_light_panel.getSelectedItem());
        light.sp_light_panel.setSelection(1);
        assertTrue(AppDriver.runUntil(() -> light.lightSetting.getValue().getLightType() == 1, 5000));
        assertEquals(light.getString(R.string.light_s_type_white), light.sp_light_panel.getSelectedItem());
        AppDriver.click(light.getWindow().getDecorView(), R.id.btn_sure);
        assertTrue("the page closes when the device took it", AppDriver.runUntil(light::isFinishing, 15000));
        assertEquals("the camera keeps the picked light type (Op 110)", 1, JSON.parseObject(fx.camera()
                .handleJson("{\"Operation\":110,\"Request_Type\":0,\"Value\":{}}")).getJSONObject("Value")
                .getIntValue("LightType"));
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
    public void pickedDayFollowsTheMonth() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcDevTimeNew time = (VMyCam1214AcDevTimeNew) open(hub, R.id.id__ll_time_set);
        assertTrue("Op 12 read", AppDriver.runUntil(() -> time.timeConfig != null, 15000));
        AppDriver.click(time.getWindow().getDecorView(), R.id.id__ll_device_time);
        com.galnozo.android.Customize.VMyCam1214TimePickerView picker = time.timePickerView;
        picker.wheels[0].setCurrentItem(2025 - com.galnozo.android.Customize.VMyCam1214TimePickerView.MIN[0]);
        picker.wheels[1].setCurrentItem(0);
        picker.wheels[2].setCurrentItem(30);
        picker.wheels[1].setCurrentItem(1);
        String shown = time.deviceTimeView.getText().toString();
        assertTrue("January 31 turned to February shows February 28, not March: " + shown,
                shown.startsWith("2025-02-28 "));
        assertEquals(28, picker.values[2]);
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

    @Test
    public void pushSwitchedOffOnTheAlarmPageShowsOffInLiveView() throws Exception {
        Intent play = new Intent(fx.app, VideoActivity.class);
        play.putExtra("nodes", new ArrayList<>(fx.channels));
        VideoActivity live = AppDriver.start(VideoActivity.class, play);
        assertTrue("live view read the alarm settings (cmd 271)", AppDriver.runUntil(
                () -> live.playLayout.canvases[live.playLayout.getIndex()].alarmSetInfo != null, 20000));
        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings page = (AcVMyCam1214MultiAlarmSettings) open(hub(), R.id.id__ll_common_alarm);
        assertTrue(AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        for (int state : new int[]{R.string.alert_on, R.string.alert_off}) {
            ShadowToast.reset();
            page.notifySwitch.performClick();
            assertTrue(toastShows(page, R.string.modify_s_success));
            assertEquals(live.getString(state), live.alertText.getText().toString());
        }
        live.playLayout.getVideoCanvas().close();
    }

    @Test
    public void refusedPushSubscribeTurnsTheAlarmPageSwitchBackOff() throws Exception {
        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings page = (AcVMyCam1214MultiAlarmSettings) open(hub(), R.id.id__ll_common_alarm);
        assertTrue(AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        fx.cloud.sessions.clear(); // the cloud answers 405 (session invalid)
        page.notifySwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_failed));
        assertFalse(page.notifySwitch.isChecked());
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity picked) {
        assertTrue(picked.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        AppDriver.runUntil(() -> true, 0);
    }

    private static void clickRow(Activity page, int position, int childId) {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.id__recycler);
        assertTrue(AppDriver.runUntil(() -> list.getChildCount() > position, 5000));
        View row = list.getChildAt(position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppDriver.runUntil(() -> true, 0);
    }

    private static List<VMyCam1214VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> day(Activity plan, int id) {
        return ((VMyCam1214VideoPlanTimeView) plan.findViewById(id)).schedules;
    }

    @Test
    public void recordPlanOfAChannelIsEditedSavedAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        AppDriver.click(hub.getWindow().getDecorView(), R.id.id__ll_video_plan);
        Intent planIntent = AppDriver.nextStarted(5000);
        Activity plan = AppDriver.follow(planIntent);
        assertTrue("Op 106 read", AppDriver.runUntil(() -> day(plan, R.id.id__videoPlanTimeView_2) != null, 15000));

        // the second channel
        Object before = day(plan, R.id.id__videoPlanTimeView_2);
        AppDriver.click(plan.getWindow().getDecorView(), R.id.id__ll_channel);
        Intent pick = AppDriver.nextStarted(5000);
        Activity channels = AppDriver.follow(pick);
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) channels.findViewById(R.id.id__recycler))
                .getAdapter().getItemCount());
        clickRow(channels, 1, 0);
        returnResult(plan, pick, channels);
        assertEquals(plan.getString(R.string.channels_) + 2,
                ((TextView) plan.findViewById(R.id.id__tv_channel)).getText().toString());
        assertTrue(AppDriver.runUntil(() -> day(plan, R.id.id__videoPlanTimeView_2) != before, 15000));

        // edit: pick the day, set the first section's time, add motion recording, copy the day to another
        AppDriver.click(plan.getWindow().getDecorView(), R.id.id__menu_btn1);
        Intent editIntent = AppDriver.nextStarted(5000);
        Activity edit = AppDriver.follow(editIntent);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.id__ll_main_stream_configuration).getVisibility());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.id__rb_configure_video_main)).isChecked());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.id__rb_close_sub)).isChecked());
        AppDriver.click(edit.getWindow().getDecorView(), R.id.id__ll_week);
        pick = AppDriver.nextStarted(5000);
        Activity week = AppDriver.follow(pick);
        clickRow(week, 2, 0);
        returnResult(edit, pick, week);
        assertEquals(edit.getResources().getStringArray(R.array.weeks)[2],
                ((TextView) edit.findViewById(R.id.id__tv_week)).getText().toString());

        clickRow(edit, 0, R.id.id__ll_time);
        pick = AppDriver.nextStarted(5000);
        VMyCam1214SelectPlanTimeActivity time = (VMyCam1214SelectPlanTimeActivity) AppDriver.follow(pick);
        time.startPicker.setHour(8);
        time.startPicker.setMinute(30);
        time.endPicker.setHour(17);
        time.endPicker.setMinute(0);
        AppDriver.click(time.getWindow().getDecorView(), R.id.id__menu_btn1);
        returnResult(edit, pick, time);
        clickRow(edit, 0, R.id.id__cb_motion);
        assertTrue(AppDriver.texts(edit).contains("08:30-17:00"));

        AppDriver.click(edit.getWindow().getDecorView(), R.id.id__ll_copy);
        pick = AppDriver.nextStarted(5000);
        Activity weeks = AppDriver.follow(pick);
        clickRow(weeks, 4, R.id.id__checkBox);
        AppDriver.click(weeks.getWindow().getDecorView(), R.id.id__menu_btn1);
        returnResult(edit, pick, weeks);
        assertEquals(edit.getString(R.string.cs_opy_succeed), ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.id__rb_manual_video_main).performClick();
        AppDriver.click(edit.getWindow().getDecorView(), R.id.id__menu_btn1);
        assertTrue("the device took the plan (Op 106 set)", toastShows(edit, R.string.modify_s_success));
        Object edited = day(plan, R.id.id__videoPlanTimeView_2);
        returnResult(plan, editIntent, edit);
        assertTrue("read back", AppDriver.runUntil(() -> day(plan, R.id.id__videoPlanTimeView_2) != edited, 15000));
        for (int id : new int[]{R.id.id__videoPlanTimeView_2, R.id.id__videoPlanTimeView_4}) {
            assertEquals(8 * 3600 + 30 * 60, day(plan, id).get(0).getStart_time());
            assertEquals(17 * 3600, day(plan, id).get(0).getEnd_time());
            assertEquals(1, day(plan, id).get(0).getEna_motion());
        }
        assertEquals(0, day(plan, R.id.id__videoPlanTimeView_3).get(0).getStart_time());
        AppDriver.click(plan.getWindow().getDecorView(), R.id.id__menu_btn1);
        Activity editAgain = AppDriver.follow(AppDriver.nextStarted(5000));
        assertTrue("main stream records by hand now",
                ((android.widget.RadioButton) editAgain.findViewById(R.id.id__rb_manual_video_main)).isChecked());
        assertTrue(!((android.widget.RadioButton) editAgain.findViewById(R.id.id__rb_configure_video_main)).isChecked());

        // the first channel keeps its own plan
        Activity first = open(hub, R.id.id__ll_video_plan);
        assertTrue(AppDriver.runUntil(() -> day(first, R.id.id__videoPlanTimeView_2) != null, 15000));
        assertEquals(0, day(first, R.id.id__videoPlanTimeView_2).get(0).getStart_time());
    }

    @Test
    public void recordPlanDayEditedAfterACopyLeavesTheCopiedDay() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        Activity plan = open(hub, R.id.id__ll_video_plan);
        assertTrue("Op 106 read", AppDriver.runUntil(() -> day(plan, R.id.id__videoPlanTimeView_7) != null, 15000));
        AppDriver.click(plan.getWindow().getDecorView(), R.id.id__menu_btn1);
        Intent editIntent = AppDriver.nextStarted(5000);
        Activity edit = AppDriver.follow(editIntent);
        AppDriver.click(edit.getWindow().getDecorView(), R.id.id__ll_copy);
        Intent pick = AppDriver.nextStarted(5000);
        Activity weeks = AppDriver.follow(pick);
        clickRow(weeks, 1, R.id.id__checkBox);
        AppDriver.click(weeks.getWindow().getDecorView(), R.id.id__menu_btn1);
        returnResult(edit, pick, weeks);
        clickRow(edit, 0, R.id.id__cb_motion);
        AppDriver.click(edit.getWindow().getDecorView(), R.id.id__menu_btn1);
        assertTrue("the device took the plan (Op 106 set)", toastShows(edit, R.string.modify_s_success));
        Object edited = day(plan, R.id.id__videoPlanTimeView_7);
        returnResult(plan, editIntent, edit);
        assertTrue("read back", AppDriver.runUntil(() -> day(plan, R.id.id__videoPlanTimeView_7) != edited, 15000));
        assertEquals(1, day(plan, R.id.id__videoPlanTimeView_7).get(0).getEna_motion());
        assertEquals("the copied day keeps the copy", 0, day(plan, R.id.id__videoPlanTimeView_1).get(0).getEna_motion());
    }

    @Test
    public void recordPlanAndImageFlagsNeedNewFirmwareAndAnAnsweringDevice() throws Exception {
        fx.camera().version = 0x0200;
        VMyCam1214DvrSetActivity old = hub();
        assertTrue(old.isOldDev);
        AppDriver.click(old.getWindow().getDecorView(), R.id.id__ll_video_plan);
        assertTrue(toastShows(old, R.string.dev_nots__support));
        assertEquals("the answer opened nothing", null, AppDriver.nextStarted(0));

        com.stream.SimCamera.reset(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VMyCam1214DvrSetActivity.class);
        intent.putExtra("node", fx.device);
        VMyCam1214DvrSetActivity hub = AppDriver.start(VMyCam1214DvrSetActivity.class, intent);
        assertTrue(toastShows(hub, R.string.get_dev_versions__failed));
        Activity plan = open(hub, R.id.id__ll_video_plan);
        assertTrue("the plan read fails", toastShows(plan, R.string.s_get_failed));
        ShadowToast.reset();
        AppDriver.click(plan.getWindow().getDecorView(), R.id.id__menu_btn1);
        assertTrue("no plan, no editing", toastShows(plan, R.string.s_get_failed));
        assertEquals("the answer opened nothing", null, AppDriver.nextStarted(0));

        ShadowToast.reset();
        VMyCam1214AcDevImageControl image = (VMyCam1214AcDevImageControl) open(hub, R.id.id__ll_video_image_control);
        assertTrue("the flags read fails (Op 13)", toastShows(image, R.string.s_get_failed));
        ShadowToast.reset();
        image.pictureFlipSwitch.performClick();
        AppDriver.runUntil(() -> true, 500);
        assertEquals("nothing read, nothing sent", null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firmwareUpdateIsOfferedTakenAndNotOfferedAgain() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        int version = fx.camera().version;
        VMyCam1214AcDevInfoNew info = (VMyCam1214AcDevInfoNew) open(hub, R.id.id__ll_dev_info);
        assertTrue("Op 7 read", AppDriver.runUntil(() -> info.devHardInfo != null, 15000));
        AcVMyCam1214DeviceVersion page = (AcVMyCam1214DeviceVersion) open(info, R.id.id__btn_check_version);
        assertTrue("Op 21 read", AppDriver.runUntil(() -> page.versionInfo != null, 15000));
        assertEquals("V" + version, page.tv_current.getText().toString());
        assertEquals("V" + (version + 1), page.tv_new.getText().toString());
        assertEquals(View.VISIBLE, page.id__update_version.getVisibility());
        AppDriver.click(page.getWindow().getDecorView(), R.id.id__update_version);
        String tips = page.getString(R.string.device_update_tips);
        assertTrue("the device took the update (Op 22)", AppDriver.runUntil(() -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && tips.equals(shadowOf(d).getMessage().toString());
        }, 15000));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(page::isFinishing, 5000));

        AcVMyCam1214DeviceVersion again = (AcVMyCam1214DeviceVersion) open(info, R.id.id__btn_check_version);
        assertTrue(AppDriver.runUntil(() -> again.versionInfo != null, 15000));
        assertEquals("V" + (version + 1), again.tv_current.getText().toString());
        assertEquals("nothing newer to offer", View.GONE, again.id__update_version.getVisibility());
    }

    @Test
    public void flipMirrorAndOverlayFlagsAreStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcDevImageControl page = (VMyCam1214AcDevImageControl) open(hub, R.id.id__ll_video_image_control);
        assertTrue("Op 13 read", AppDriver.runUntil(() -> page.imageInfo != null, 15000));
        assertEquals("no inversion ability: the flip row shows", View.VISIBLE, page.flipLayout.getVisibility());
        assertEquals(View.GONE, page.inversionLayout.getVisibility());
        boolean flip = page.pictureFlipSwitch.isChecked();
        boolean time = page.showTimeSwitch.isChecked();
        page.pictureFlipSwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_success));
        ShadowToast.reset();
        AppDriver.runUntil(() -> true, 100);
        page.showTimeSwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_success));

        VMyCam1214AcDevImageControl again = (VMyCam1214AcDevImageControl) open(hub, R.id.id__ll_video_image_control);
        assertTrue(AppDriver.runUntil(() -> again.imageInfo != null, 15000));
        assertEquals(!flip, again.pictureFlipSwitch.isChecked());
        assertEquals(!time, again.showTimeSwitch.isChecked());
        assertEquals(page.mirrorFlipSwitch.isChecked(), again.mirrorFlipSwitch.isChecked());
    }

    @Test
    public void pushSwitchOfASingleAlarmDeviceIsKeptByTheCloud() throws Exception {
        fx.camera().handleJson("{\"Operation\":109,\"Request_Type\":1,\"Value\":{\"Enable_Milti_Alarm\":0}}");
        String token = db.App.pushToken;
        VMyCam1214DvrSetActivity hub = hub();
        VMyCam1214AcAlertSettings page = (VMyCam1214AcAlertSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue("cmd 271 read", AppDriver.runUntil(() -> page.alarmSetInfor != null, 15000));
        assertTrue(!page.notifySwitch.isChecked());
        page.notifySwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_success));
        String devId = fx.channels.get(0).getDevId();
        assertTrue("the cloud keeps this phone's token (cmd 272)", fx.cloud.alarmSubscriptions.get(devId).toJSONString()
                .contains(token));

        VMyCam1214AcAlertSettings again = (VMyCam1214AcAlertSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue(AppDriver.runUntil(() -> again.alarmSetInfor != null, 15000));
        assertTrue(again.notifySwitch.isChecked());
        ShadowToast.reset();
        again.notifySwitch.performClick();
        assertTrue(toastShows(again, R.string.modify_s_success));
        assertTrue("push off drops the token", fx.cloud.alarmSubscriptions.get(devId).isEmpty());
    }

    @Test
    public void refusedPushSubscribeOfASingleAlarmDeviceTurnsTheSwitchBackOff() throws Exception {
        fx.camera().handleJson("{\"Operation\":109,\"Request_Type\":1,\"Value\":{\"Enable_Milti_Alarm\":0}}");
        VMyCam1214AcAlertSettings page = (VMyCam1214AcAlertSettings) open(hub(), R.id.id__ll_common_alarm);
        assertTrue("cmd 271 read", AppDriver.runUntil(() -> page.alarmSetInfor != null, 15000));
        fx.cloud.sessions.clear(); // the cloud answers 405 (session invalid)
        page.notifySwitch.performClick();
        assertTrue(toastShows(page, R.string.modify_s_failed));
        assertFalse(page.notifySwitch.isChecked());
    }

    @Test
    public void motionAlarmTimerIsStoredAndReadBack() throws Exception {
        VMyCam1214DvrSetActivity hub = hub();
        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings alarms = (AcVMyCam1214MultiAlarmSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue("Op 112 read", AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        AcAlarmTimer timer = (AcAlarmTimer) open(alarms, R.id.ll_motion_timer);
        assertEquals("00:00", timer.tvStarts[2].getText().toString());
        timer.tvStarts[2].performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.TimePicker) dialog.findViewById(R.id.vmcid1214_tp_start)).setCurrentHour(20);
        ((android.widget.TimePicker) dialog.findViewById(R.id.vmcid1214_tp_end)).setCurrentHour(22);
        ((android.widget.TimePicker) dialog.findViewById(R.id.vmcid1214_tp_end)).setCurrentMinute(0);
        ((android.widget.CheckBox) dialog.findViewById(R.id.ck_week3)).setChecked(true);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.runUntil(() -> true, 0);
        assertEquals("20:00", timer.tvStarts[3].getText().toString());
        timer.scEnables[5].performClick();
        AppDriver.runUntil(() -> true, 0);
        AppDriver.click(timer.getWindow().getDecorView(), R.id.vmcid1214_btn_save);
        assertTrue("the device took the timer (Op 112)", AppDriver.runUntil(timer::isFinishing, 15000));

        AcVMyCam1214MultiAlarmSettings.alarmConfig = null;
        AcVMyCam1214MultiAlarmSettings again = (AcVMyCam1214MultiAlarmSettings) open(hub, R.id.id__ll_common_alarm);
        assertTrue(AppDriver.runUntil(() -> AcVMyCam1214MultiAlarmSettings.alarmConfig != null, 15000));
        AcAlarmTimer read = (AcAlarmTimer) open(again, R.id.ll_motion_timer);
        assertEquals("20:00", read.tvStarts[2].getText().toString());
        assertEquals("22:00", read.tvEnds[3].getText().toString());
        assertEquals("00:00", read.tvStarts[4].getText().toString());
        assertTrue(!read.scEnables[5].isChecked());
        assertTrue(read.scEnables[4].isChecked());
    }
}
