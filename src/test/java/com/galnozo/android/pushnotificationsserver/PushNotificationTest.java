package com.galnozo.android.pushnotificationsserver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.igexin.sdk.PushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core2.LoginManager;
import app.quarerio.PlayNodeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13, job 6: an alarm pushed through the GeTui host or FCM becomes a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private SettingsFixture f;

    @Before
    public void reset() {
        VMyCam1214MyIntentService.notificationManager = null;
        FcmMessageService.notificationHelper = null;
    }

    @After
    public void stop() {
        if (f != null) {
            f.cloud.stop();
        }
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String target(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void cloudAlarmPushedThroughGeTuiOpensLiveView() throws Exception {
        f = SettingsFixture.start(1);
        LoginManager.alarmBell = false;
        f.cloud.pushTo = f.app;
        f.cloud.addAlarm(f.device.getDevId(), 1);
        // the push host started the app's intent service with its client id and the payload
        Intent started;
        while ((started = shadowOf(f.app).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && VMyCam1214MyIntentService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(VMyCam1214MyIntentService.class, started).create().startCommand(0, 1);
            }
        }
        assertEquals("the client id became the push token", PushService.clientId(f.app), PlayNodeUtil.playRoot);
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertTrue(String.valueOf(shown.get(0).tickerText), String.valueOf(shown.get(0).tickerText).contains("Yard"));
        assertEquals(VideoActivity.class.getName(), target(shown.get(0)));
    }

    @Test
    public void fcmAlarmMessageShowsANotificationThatLaunchesTheApp() {
        Bundle bundle = new Bundle();
        bundle.putString("CameraId", "CAM1");
        bundle.putString("CameraName", "Porch");
        bundle.putString("AlarmId", "7");
        bundle.putString("AlarmEvent", "1");
        bundle.putString("DevChNo", "0");
        bundle.putString("AlarmTime", "2026-01-02 03:04:05");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Alarm");
        bundle.putString("gcm.notification.body", "Motion at the porch");
        FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals(VMyCam1214LaunchActivity.class.getName(), target(shown.get(0)));

        Bundle noAlert = new Bundle(bundle);
        noAlert.remove("gcm.n.e");
        noAlert.remove("gcm.notification.title");
        noAlert.remove("gcm.notification.body");
        service.onMessageReceived(new RemoteMessage(noAlert));
        assertEquals("a data message without its alert shows nothing", 1, notifications().size());
    }
}
