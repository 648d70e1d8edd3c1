package com.galnozo.android.uicomponents.newconfig.alarm.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.AppDriver;
import com.galnozo.android.pushnotificationsserver.VMyCam1214MyIntentService;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AlarmEventType;
import db.App;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm push of a channel, on the cloud stand-in (cmd 272) and on the camera (ch_alarm_push). */
@RunWith(RobolectricTestRunner.class)
public class ChannelPushActivityTest {

    private SettingsFixture fx;
    private VMyCam1214PlayNode channel;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
        channel = fx.channels.get(0);
        ChannelPushActivity.selectedPushInfo = null;
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    /** Runs what the push host started in the app; returns how many alarm pushes reached it. */
    private int pushesDelivered() {
        int pushes = 0;
        Intent started;
        while ((started = shadowOf(fx.app).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && VMyCam1214MyIntentService.class.getName().equals(started.getComponent().getClassName())) {
                if (started.hasExtra("com.igexin.sdk.payload")) {
                    pushes++;
                } else {
                    Robolectric.buildService(VMyCam1214MyIntentService.class, started).create().startCommand(0, 1);
                }
            }
        }
        return pushes;
    }

    private static View waitRow(Activity activity, String text) {
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(activity.findViewById(R.id.recyclerView), text)) != null,
                15000);
        return row[0];
    }

    private Activity pushPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNVRConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        intent.putExtras(bundle);
        DeviceNVRConfigActivity hub = AppDriver.start(DeviceNVRConfigActivity.class, intent);
        AppDriver.runUntil(() -> SettingsFixture.row(hub, R.id.recyclerView1, R.string.time_s_set) != null, 15000);
        hub.showTab(1);
        View[] row = new View[1];
        AppDriver.runUntil(() -> (row[0] = SettingsFixture.row(hub, R.id.recyclerView2, R.string.ch_push)) != null, 15000);
        assertNotNull(row[0]);
        SettingsFixture.clickRow(row[0]);
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(ChannelPushActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.follow(next);
    }

    private SwitchCompat pushSwitch(Activity page) {
        View row = waitRow(page, page.getString(R.string.ch_push));
        assertNotNull(row);
        return row.findViewById(R.id.tv_show_switch);
    }

    private boolean subscribed() {
        JSONArray targets = fx.cloud.alarmSubscriptions.get(channel.getDevId());
        return targets != null && targets.toJSONString().contains(App.pushToken);
    }

    @Test
    public void subscribeThenUnsubscribeDecidesTheAlarmPush() throws Exception {
        fx.cloud.pushTo = fx.app;
        Activity page = pushPage();
        SwitchCompat sw = pushSwitch(page);
        sw.performClick();
        assertTrue("cmd 272 on keeps this phone's token", AppDriver.runUntil(this::subscribed, 15000));
        fx.cloud.addAlarm(channel.getDevId(), 2);
        assertEquals("the alarm is pushed", 1, pushesDelivered());

        Activity again = pushPage();
        assertTrue("the page reads the subscription back (cmd 271)",
                AppDriver.runUntil(() -> pushSwitch(again).isChecked(), 15000));
        pushSwitch(again).performClick();
        assertTrue("cmd 272 off drops it", AppDriver.runUntil(() -> !subscribed(), 15000));
        fx.cloud.addAlarm(channel.getDevId(), 2);
        assertEquals("no push after unsubscribing", 0, pushesDelivered());
    }

    @Test
    public void refusedSubscribeTurnsTheSwitchBackOff() throws Exception {
        Activity page = pushPage();
        SwitchCompat sw = pushSwitch(page);
        fx.cloud.sessions.clear(); // the cloud answers 405 (session invalid)
        sw.performClick();
        String failed = page.getString(R.string.modify_s_failed);
        assertTrue(AppDriver.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(subscribed());
        assertFalse(pushSwitch(page).isChecked());
    }

    @Test
    public void refusedUnsubscribeTurnsTheSwitchBackOn() throws Exception {
        Activity page = pushPage();
        pushSwitch(page).performClick();
        assertTrue(AppDriver.runUntil(this::subscribed, 15000));
        fx.cloud.sessions.clear(); // the cloud answers 405 (session invalid)
        pushSwitch(page).performClick();
        String failed = page.getString(R.string.modify_s_failed);
        assertTrue(AppDriver.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(subscribed());
        assertTrue(pushSwitch(page).isChecked());
    }

    @Test
    public void eventDetailSwitchesOffOnTheCamera() throws Exception {
        Activity page = pushPage();
        String motion = AlarmEventType.getEventName(page, 2);
        View row = waitRow(page, motion);
        assertNotNull("the camera's push events are listed (ch_alarm_push)", row);
        SettingsFixture.clickRow(row);
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(ChannelPushDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppDriver.follow(next);
        View enable = waitRow(detail, detail.getString(R.string.ch_push_enable));
        assertNotNull(enable);
        SwitchCompat sw = enable.findViewById(R.id.tv_show_switch);
        assertTrue(sw.isChecked());
        sw.performClick();
        AppDriver.click(detail.getWindow().getDecorView(), R.id.id_title_btn);
        assertTrue("event 2 is off (2), event 3 stays on", AppDriver.runUntil(() -> {
            JSONArray events = fx.camera().section("ch_alarm_push", channel.getDev_ch_no(), 0)
                    .getJSONObject("events").getJSONArray("v");
            int two = 0;
            int three = 0;
            for (Object e : events) {
                JSONObject event = (JSONObject) e;
                int type = event.getJSONObject("event_type").getIntValue("v");
                int on = event.getJSONObject("enable").getIntValue("v");
                if (type == 2) {
                    two = on;
                } else if (type == 3) {
                    three = on;
                }
            }
            return two == 2 && three == 1;
        }, 15000));
    }
}
