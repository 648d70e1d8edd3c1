/*
 * Handles callbacks from the push SDK service. Only pass-through payloads lead to action: the JSON
 * is parsed with Gson into a VMyCam1214AlarmMessage, and a valid one triggers a list-update
 * broadcast and then a notification. The notification opens VideoActivity for the matching camera
 * node, or the launch activity when none can be chosen. Its channel is silent, because the alarm
 * tone is played through VMyCam1214AudioPlayManager according to the LoginManager no-disturb and
 * bell flags. The static notificationManager and notifyIdCounter are shared across calls, and the
 * client id becomes the app push token when FCM is not in use.
 */
package com.galnozo.android.pushnotificationsserver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.Player.web.response.ResponseCommon;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.bumptech.glide.Glide;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.tools.VMyCam1214AudioPlayManager;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;

import app.core.ClientApi;
import app.core.LocalConfigStore;

import app.core2.LoginManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import db.App;

import app.quarerio.AppInfo;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.quarerio.PlayNodeUtil;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Iterator;


import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MyIntentService extends GTIntentService {
	
	/**
	 * Set on first use by handleAlarmMessage. showAlarmNotification calls notify on it unchecked,
	 * so it relies on handleAlarmMessage running first.
	 */
	public static NotificationManager notificationManager;
    /**
     * Goes up by one per alarm and never wraps.
     */
    public static int notifyIdCounter = 0;

    /**
     * Broadcast before each valid alarm so listening screens can refresh.
     */
    public Intent updateListIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    /**
     * Advances the id, makes sure the manager exists, then hands the alert text to
     * showAlarmNotification. aps and aps.alert must be non-null; onReceiveMessageData checks this
     * before calling.
     */
    public static void handleAlarmMessage(Context context, String appName, VMyCam1214AlarmMessage alarmMessage) {
        notifyIdCounter++;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        }

        VMyCam1214AlarmMessageBodyAlert alert = alarmMessage.aps.alert;

        showAlarmNotification(context, alert.title, alert.body, alarmMessage.AlarmTime,
                alarmMessage.AlarmSmallImg, alarmMessage.CameraId);
    }

    public static void showAlarmNotification(Context context, String title, String body, String time,
                                             String imageUrl, String devId) {
        VMyCam1214Application app = (VMyCam1214Application) context.getApplicationContext();

        Intent intent = null;
        // Falls back to the launch screen when there is no device id or the app holds no camera
        // nodes.
        if (devId == null || app.getCameraNodes() == null || app.getCameraNodes().size() == 0)
            intent = new Intent(context, VMyCam1214LaunchActivity.class);
        else {
            intent = new Intent(context, VideoActivity.class);
            ArrayList<VMyCam1214PlayNode> nodes = new ArrayList<>();
            Iterator<VMyCam1214PlayNode> iterator = app.getCameraNodes().iterator();

            // Only the first node whose device id matches is attached. With no match,
            // VideoActivity opens with no "nodes" extra.
            while (iterator.hasNext()) {
                VMyCam1214PlayNode playNode = iterator.next();
                if (devId.equals(playNode.getDevId())) {
                    nodes.add(playNode);
                    intent.putExtra("nodes", nodes);
                    break;
                }
            }
        }
        // Request code is the current millisecond time mod 100000 (a time ending in 12345 gives
        // 12345). PendingIntents are matched without comparing extras, so distinct codes stop a
        // new alarm from reusing an earlier alarm's intent and its nodes. Codes repeat every 100
        // seconds.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % 100000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.vmycam1214_notification);
        remoteViews.setTextViewText(R.id.id__title, title);
        body = body.replaceAll("【", "[");
        body = body.replaceAll("：", ":");
        body = body.replaceAll("，", ",");
        body = body.replaceAll("。", ".");
        body = body.replaceAll("】", "]");
        body = body.replaceAll("！", "!");
        remoteViews.setTextViewText(R.id.content, body);

        // Read once, so changes to either flag apply from the next alarm.
        boolean alarmNoDisturb = LoginManager.alarmNoDisturb, alarmBell = LoginManager.alarmBell;

        String CHANNEL_ID = context.getPackageName() + "_alarm_channelId";
        String CHANNEL_NAME = context.getPackageName() + "_alarm_channelName";
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
        // The channel is silent because the tone is played by the audio manager below; this also
        // keeps no-disturb mode quiet.
        channel.setSound(null, null);
        if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        Notification notification =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentText(body).build();

        // In no-disturb mode, lights, vibration and the tone are all skipped.
        if (!alarmNoDisturb) {
            notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
            if(alarmBell) {
                // Stops any tone that is still playing before the player is prepared again.
                VMyCam1214AudioPlayManager.getInstance().stop();
                Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
                // A tone saved under "motion_tone" replaces the bundled alarm sound.
                String path = LocalConfigStore.getString(context, "motion_tone", null);
                if (!TextUtils.isEmpty(path)) {
                    sound = Uri.parse(path);
                    VMyCam1214AudioPlayManager.builder().setSound(context, sound, VMyCam1214AudioPlayManager.MediaPlayerBuilder.TYPE.URI).useNotificationStream().prepare();
                } else {
                    VMyCam1214AudioPlayManager.builder().setSound(context, sound, VMyCam1214AudioPlayManager.MediaPlayerBuilder.TYPE.URI).useNotificationStream().prepare();
                }
                VMyCam1214AudioPlayManager.getInstance().start();
            }
        }
        // The notification closes when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = body;
        notification.contentView = remoteViews;
        notification.icon = R.drawable.vmycam1214_my_icon;
        notification.contentIntent = pendingIntent;
	
    	Logger.logWithContext(context, "notifyId :" + notifyIdCounter);
        // Captured for the Glide callbacks, which may fire after later alarms have advanced the
        // counter.
        final int notifyId = notifyIdCounter;

        if (!TextUtils.isEmpty(imageUrl)) {
            // Posts once the image loads, or, via m, without the image when the load fails or is cleared,
            // under the id this alarm was given.
            Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    remoteViews.setImageViewBitmap(R.id.id__iv_img, resource);
                    notificationManager.notify(notifyId, notification);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    notificationManager.notify(notifyId, notification);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    notificationManager.notify(notifyId, notification);
                }
            });
        } else
            notificationManager.notify(notifyIdCounter, notification);
    }

    @SuppressLint("HandlerLeak")
    public final void bindUserAlias(final Context context, String sessionID) {
        if (!TextUtils.isEmpty(sessionID)) {
            ClientApi.getInstance().startRecordPlayback(1,
                    AppInfo.isEnabled(context) ? 2 : 1,
                    sessionID, 1, 0, "getui", 0, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseCommon response = (ResponseCommon) msg.obj;
                            if (response != null && response.h != null && response.h.e == 200) {
                            } else
                                Toast.makeText(context, R.string.s_set_user_push_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 通知到达回调 <br>
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.print("onNotificationMessageArrived");
    }

    /**
     * 点击通知回调 <br>
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Logger.print("onNotificationMessageClicked");
    }

    /**
     * 接收cid <br>
     */
    @Override
    public void onReceiveClientId(Context context, String cid) {
        StringBuilder b = new StringBuilder();
        b.append("onReceiveClientId -> ");
        b.append("clientid = ").append(cid);
        // The client id is kept in PlayNodeUtil.playRoot whatever the transport.
        PlayNodeUtil.playRoot = cid;

        // Becomes the push token only when FCM is not in use; onNewToken in FcmMessageService
        // covers the other case.
        if (!App.useFcm) App.pushToken = cid;
    }

    /**
     * 透传消息回调 <br>
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg == null || msg.getPayload() == null) {
            return;
        }

        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String data = new String(msg.getPayload());

        StringBuilder b = new StringBuilder();
        b.append("DemoIntentService").append(" ").append("GTTransmitMessage").append(" ").append("payload : ").append(data);

        //接收到透传消息后进行业务逻辑处理
        if (!TextUtils.isEmpty(data)) {
            VMyCam1214AlarmMessage alarmMessage = DeviceDataStore.getGson().
                    fromJson(data, VMyCam1214AlarmMessage.class);
            // A payload counts as an alarm only if it parses and has a non-empty aps.alert.body;
            // any other payload is dropped without notice.
            if (alarmMessage != null && alarmMessage.aps != null && alarmMessage.aps.alert != null &&
                    !TextUtils.isEmpty(alarmMessage.aps.alert.body)) {
                context.sendBroadcast(updateListIntent);
                handleAlarmMessage(context, context.getString(top.kdzn.vmycam.android.R.string.app_name), alarmMessage);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.print("onReceiveOnlineState");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.print("onReceiveCommandResult");
    }
}
