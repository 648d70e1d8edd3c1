package com.galnozo.android.pushnotificationsserver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.VMyCam1214NativeSettingActivity;
import com.galnozo.android.uicomponents.user.AccountFixture;

import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.igexin.sdk.PushService;

import cloud.standin.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.core2.LoginManager;
import app.quarerio.PlayNodeUtil;
import app.util.PushSubscriber;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An alarm pushed through the GeTui host to a phone subscribed to the device (cmd 272), or
 * through FCM, becomes a notification that opens the app; "close all push" ends the pushes.
 */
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

    /** Runs the app's push intent service for what the push host handed it. */
    private void runPushService() {
        Intent started;
        while ((started = shadowOf(f.app).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && VMyCam1214MyIntentService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(VMyCam1214MyIntentService.class, started).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void cloudAlarmIsPushedToASubscribedPhoneOnlyAndOpensLiveView() throws Exception {
        f = SettingsFixture.start(1);
        LoginManager.alarmBell = false;
        f.cloud.pushTo = f.app;
        assertEquals("the client id became the push token", PushService.clientId(f.app), PlayNodeUtil.playRoot);
        f.cloud.addAlarm(f.device.getDevId(), 1);
        runPushService();
        assertTrue("not subscribed: nothing is pushed", notifications().isEmpty());

        Integer[] subscribed = new Integer[1];
        new PushSubscriber(f.app, f.device.getDevId(), PlayNodeUtil.playRoot, f.device, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                subscribed[0] = msg.what;
            }
        }).connect();
        assertTrue(AppDriver.runUntil(() -> subscribed[0] != null, 15000));
        assertEquals("cmd 272 subscribed the phone", Integer.valueOf(0), subscribed[0]);
        f.cloud.addAlarm(f.device.getDevId(), 1);
        runPushService();
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertTrue(String.valueOf(shown.get(0).tickerText), String.valueOf(shown.get(0).tickerText).contains("Yard"));
        assertEquals(VideoActivity.class.getName(), target(shown.get(0)));

        // "close all push" in the app settings
        VMyCam1214NativeSettingActivity settings = AppDriver.start(VMyCam1214NativeSettingActivity.class,
                new Intent(f.app, VMyCam1214NativeSettingActivity.class));
        AccountFixture.tap(settings, R.id.ll_close_all_alarm);
        ((androidx.appcompat.app.AlertDialog) AppDriver.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        String closed = f.app.getString(R.string.setting_close_all_push2);
        assertTrue(AppDriver.runUntil(() -> closed.equals(ShadowToast.getTextOfLatestToast()), 15000));
        f.cloud.addAlarm(f.device.getDevId(), 1);
        runPushService();
        assertEquals("no push after closing all", 1, notifications().size());
    }

    /** An FCM alarm message of a camera, with its picture when one is given. */
    private static Bundle fcmAlarm(String camera, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("CameraId", camera);
        bundle.putString("CameraName", "Porch");
        bundle.putString("AlarmId", "7");
        bundle.putString("AlarmEvent", "1");
        bundle.putString("DevChNo", "0");
        bundle.putString("AlarmTime", "2026-01-02 03:04:05");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Alarm");
        bundle.putString("gcm.notification.body", "Motion at the porch");
        if (picture != null) {
            bundle.putString("AlarmSmallImg", picture);
        }
        return bundle;
    }

    @Test
    public void fcmAlarmMessageShowsANotificationThatLaunchesTheApp() {
        Bundle bundle = fcmAlarm("CAM1", null);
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

    @Test
    public void twoFcmAlarmsWithPicturesInARowShowTwoNotifications() throws Exception {
        CloudStandIn cloud = CloudStandIn.startAndPointApp();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            String picture = "http://" + cloud.address() + "/oss/" + cloud.putFile("alarm.png", png.toByteArray());
            FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
            service.onMessageReceived(new RemoteMessage(fcmAlarm("CAM1", picture)));
            service.onMessageReceived(new RemoteMessage(fcmAlarm("CAM2", picture)));
            assertTrue("each alarm keeps its own notification",
                    AppDriver.runUntil(() -> notifications().size() == 2, 15000));
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void fcmAlarmWhosePictureIsGoneIsShownWithoutIt() throws Exception {
        CloudStandIn cloud = CloudStandIn.startAndPointApp();
        try {
            String picture = "http://" + cloud.address() + "/oss/alarm.png";
            FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
            service.onMessageReceived(new RemoteMessage(fcmAlarm("CAM1", picture)));
            assertTrue("the alarm is still shown", AppDriver.runUntil(() -> notifications().size() == 1, 15000));
        } finally {
            cloud.stop();
        }
    }
}
