package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import app.core2.LoginManager;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recorded alarm sound is uploaded to the cloud's file store and fetched by the camera. */
@RunWith(RobolectricTestRunner.class)
public class AcCustomAudioTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
        LoginManager.authResponse = null;
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    private static View waitRow(Activity activity, int listId, int textRes) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(activity, listId, textRes)) != null, 15000);
        assertNotNull(activity.getString(textRes), row[0]);
        return row[0];
    }

    private static Activity open(Activity from, int listId, int rowText) throws Exception {
        SettingsFixture.clickRow(waitRow(from, listId, rowText));
        return AppDriver.follow(AppDriver.nextStarted(5000));
    }

    /** Hub, channel tab, intelligent alarms, staying alarm, sound linkage, audio 1 (the custom sound). */
    private AcCustomAudio customAudioPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNVRConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        intent.putExtras(bundle);
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class, intent);
        waitRow(hub, R.id.recyclerView1, R.string.time_s_set);
        hub.showTab(1);
        Activity alarms = open(hub, R.id.recyclerView2, R.string.intelligent_configuration);
        Activity staying = open(alarms, R.id.recyclerView, R.string.ch_alarm_staying);
        Activity sound = open(staying, R.id.recyclerView, R.string.alarm_sound_link);
        SettingsFixture.clickRow(waitRow(sound, R.id.recyclerView, R.string.alarm_audio_no));
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choices).clickOnItem(0);
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(AcCustomAudio.class.getName(), next.getComponent().getClassName());
        return (AcCustomAudio) AppDriver.follow(next);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void recordedSoundReachesTheCameraAndRestoreDropsIt() throws Exception {
        AcCustomAudio page = customAudioPage();
        int channel = fx.channels.get(0).getDev_ch_no();
        assertTrue("the file store's settings came (/auth/app)",
                AppDriver.runUntil(() -> LoginManager.authResponse != null, 15000));
        View root = page.getWindow().getDecorView();

        // nothing recorded yet: saving asks to hold the talk button
        AppDriver.click(root, R.id.btn_save);
        assertEquals(page.getString(R.string.hold_talk_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(fx.camera().alarmAudio.isEmpty());

        View talk = root.findViewById(R.id.btn_custom_talk);
        touch(talk, MotionEvent.ACTION_DOWN);
        AppDriver.runUntil(() -> false, 400);
        touch(talk, MotionEvent.ACTION_UP);
        AppDriver.click(root, R.id.btn_save);
        assertTrue("the camera fetched the uploaded sound (ch_alarm_link_audio_cfg)",
                AppDriver.runUntil(() -> fx.camera().alarmAudio.containsKey(channel), 20000));
        byte[] kept = fx.camera().alarmAudio.get(channel);
        byte[] uploaded = null;
        for (Map.Entry<String, byte[]> file : fx.cloud.files.entrySet()) {
            if (file.getKey().endsWith("_" + (channel + 1) + "_audio.g711u")) {
                uploaded = file.getValue();
            }
        }
        assertNotNull("the sound is in the cloud's file store", uploaded);
        assertTrue(kept.length > 0);
        assertTrue(Arrays.equals(uploaded, kept));

        // back to the device's own sound (Op 116)
        AppDriver.click(root, R.id.btn_restore);
        assertTrue(AppDriver.runUntil(() -> !fx.camera().alarmAudio.containsKey(channel), 15000));
    }
}
