/*
 * Turns Firebase Cloud Messaging pushes into alarm notifications that use a custom layout and open
 * the launch screen. A data message is copied into a VMyCam1214AlarmMessage, but it is shown only
 * when the push also has a notification part; a push with only a notification part is shown
 * straight from its title and body. Every post goes through sendNotification, which advances the
 * shared id counter and creates the static notificationHelper before showNotification builds the
 * alert. An image URL is downloaded on a worker thread, and the post is handed back through
 * mainHandler. New tokens are stored as the app's push token when FCM is the selected transport.
 */
package com.galnozo.android.pushnotificationsserver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;

import androidx.annotation.NonNull;

import db.App;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.log.Logger;

import androidx.core.content.ContextCompat;

import top.kdzn.vmycam.android.R;

public class FcmMessageService extends FirebaseMessagingService {

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that first
     * loads this class; image posts run there.
     */
    public static Handler mainHandler = new Handler();

    /**
     * Set on first use by sendNotification. The notify calls in showNotification use it without a
     * null check, so showNotification must not run before sendNotification has set it.
     */
    public static NotificationManagerCompat notificationHelper;

    public static final String TAG = "MessageService";

    public int retryCount = 0;

    /**
     * Advanced before each post and wrapped so ids run 1 to 19: at 19, ++ gives 20, which resets
     * to 1. The twentieth alert therefore reuses id 1 and replaces that notification if it is
     * still showing.
     */
    public static int notifyIdCounter = 0;

    /**
     * Assigned at construction, so it refers to this service instance.
     */
    public Context context = this;

    /**
     * Builds the channel, the builder and the custom view, then posts under the current counter
     * value, either at once or after the image download. It expects notificationHelper to be set
     * already.
     */
    public static void showNotification(Context context, String title, String body, String imgUrl,String time) {
        Logger.log(TAG, "title: " + title + "   message: " + body+" time:"+time);
        // Captured now because the image path posts later, after other alerts may have advanced
        // the counter.
        final int notifyId = notifyIdCounter;
        Intent intent = new Intent(context, VMyCam1214LaunchActivity.class);
        // Request code 0 with the same target means every alert shares one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);

        // The channel is re-created on each call. Android keeps the sound and vibration settings
        // from the first creation of an id, so changes here reach only fresh installs.
        NotificationChannel channel = new NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300});
        channel.enableLights(true);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
        if (notificationHelper != null)
            notificationHelper.createNotificationChannel(channel);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "Alarm")
                        .setPriority(1);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.vmycam1214_notification);
        remoteViews.setTextViewText(R.id.id__title, title);
        // Full-width punctuation is swapped for ASCII forms. None of these characters is special
        // in a regex, so replaceAll acts as a plain replace. A null body throws here.
        body = body.replaceAll("【", "[");
        body = body.replaceAll("：", ":");
        body = body.replaceAll("，", ",");
        body = body.replaceAll("。", ".");
        body = body.replaceAll("】", "]");
        body = body.replaceAll("！", "!");
        remoteViews.setTextViewText(R.id.content, body);

        notificationBuilder
                .setTicker(title)
                .setSmallIcon(R.drawable.vmycam1214_my_icon)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, top.kdzn.vmycam.android.R.color.vmycam1214_color_theme))
                .setCustomContentView(remoteViews);

        // With an image URL the notification is posted after the download ends; a failed
        // download posts it without the image.
        if (!TextUtils.isEmpty(imgUrl)) {
            new Thread() {
                @Override
                public void run() {
                    // Blocks for up to about 12 seconds, which is why it runs off the caller's
                    // thread.
                    Bitmap bitmap = loadBitmap(imgUrl);
                    // The id was taken when this alert was asked for, so a newer alert sent
                    // meanwhile keeps its own id.
                    getMainHandler().post(() -> {
                        // A failed download still posts the alert, just without the image.
                        if (bitmap != null)
                            remoteViews.setImageViewBitmap(R.id.id__iv_img, bitmap);
                        notificationHelper.notify(notifyId, notificationBuilder.build());
                    });
                    super.run();
                }
            }.start();
        } else {
            notificationHelper.notify(notifyIdCounter, notificationBuilder.build());
        }
    }

    /**
     * Entry point for every alert. Keep the counter advance and the lazy helper setup ahead of
     * showNotification, which depends on both.
     */
    public static void sendNotification(Context context, String title, String body, String imgUrl, String time) {
        if (++notifyIdCounter == 20) {
            notifyIdCounter = 1;
        }
        if (notificationHelper == null) {
            notificationHelper = NotificationManagerCompat.from(context);
        }
        showNotification(context, title, body, imgUrl, time);
    }

    public static void vibrate(Context context, long ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(ms);
    }



    /**
     * Sends an implicit broadcast with a custom action; only receivers registered for that action
     * get it.
     */
    public void sendModifyScreenBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MODIFYSCREEN");
        sendBroadcast(intent);
    }

    public void sendPlayBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PLAY");
        sendBroadcast(intent);
    }

    /**
     * Called when a message is received.
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger.log(TAG, "RemoteMessage onMessageReceived ");

        try {
            // Data and notification parts are read separately, so a push can carry one, both or
            // neither.
            Map<String, String> data = remoteMessage.getData();

            if (data.size() > 0) {

                for (String key : data.keySet()) {
                    Logger.log(TAG, "message key: " + key + "   value: " + data.get(key));
                }

                VMyCam1214AlarmMessage alarmMessage = new VMyCam1214AlarmMessage();
                alarmMessage.DevUmid = data.get("DevUmid");
                alarmMessage.CameraId = data.get("CameraId");
                alarmMessage.CameraName = data.get("CameraName");
                alarmMessage.AlarmId = data.get("AlarmId");
                // AlarmEvent and DevChNo must be numeric strings. If either is missing or not a
                // number, parseInt throws, the catch below logs it, and nothing is shown.
                alarmMessage.AlarmEvent = Integer.parseInt(data.get("AlarmEvent"));
                alarmMessage.AlarmTime = data.get("AlarmTime");
                alarmMessage.DevChNo = Integer.parseInt(data.get("DevChNo"));
                alarmMessage.AlarmSmallImg = data.get("AlarmSmallImg");

                RemoteMessage.Notification notification = remoteMessage.getNotification();
                // A data message without a notification part is only logged, never shown.
                if (notification != null) {
                    Logger.log(TAG, "Notification getBody: " + notification.getBody());
                    alarmMessage.title = notification.getTitle();
                    alarmMessage.body = notification.getBody();
                    // The notification body is shown, but the title comes from CameraName (see
                    // showAlarmMessage).
                    showAlarmMessage(alarmMessage);
                }

                Logger.log(TAG, "Message Data Body: " + alarmMessage.toString());

            } else {
                Logger.log(TAG, " remoteMessage.getData()=null");
                if (remoteMessage.getNotification() != null) {
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    Logger.log(TAG, "getTitle(): " + title);
                    // Empty image and time strings make showNotification post at once without a
                    // download.
                    sendNotification(context, title, body, "", "");
                }
            }

            String from = remoteMessage.getFrom();
            if (from != null) {
                Logger.log(TAG, "From: " + from);
            }

        } catch (Exception e) {
            // Concatenating with an empty string logs the text "null" when the exception has no
            // message.
            Logger.log(TAG, e.getMessage() + "");
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns null on an empty URL or any failure; it blocks, so call it off the main thread. The
     * connect and the read each give up after 6 seconds.
     */
    public static Bitmap loadBitmap(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) return null;
        HttpURLConnection connection = null;
        InputStream is = null;
        Bitmap bitmap = null;
        BufferedInputStream bis = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            connection.setDoInput(true);
            // Asks the server not to compress the body, so the stream decodes as raw image bytes.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setUseCaches(false);
            is = connection.getInputStream();
            bis = new BufferedInputStream(is);
            // decodeStream returns null for data it cannot decode, and that null is passed back to
            // the caller.
            bitmap = BitmapFactory.decodeStream(bis);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and failure alike, so the connection is released even when the early
            // return fires.
            if (connection != null)
                connection.disconnect();
        }
        return bitmap;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log(TAG, "Token ID:" + token);

        // Only stored when FCM is the chosen transport. When it is not, VMyCam1214MyIntentService
        // stores its client id in App.pushToken instead.
        if (App.useFcm) App.pushToken = token;

    }


    /**
     * Uses CameraName as the title and the body from the push's notification part, and passes the
     * small image URL so the alert waits for that download.
     */
    public void showAlarmMessage(VMyCam1214AlarmMessage alarmMessage) {
        int evType = alarmMessage.AlarmEvent;
        String title = alarmMessage.CameraName;
        String message = alarmMessage.body;
        sendNotification(context, title, message, alarmMessage.AlarmSmallImg, alarmMessage.AlarmTime);
    }
}
