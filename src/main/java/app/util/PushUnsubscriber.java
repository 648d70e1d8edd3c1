package app.util;

import android.content.Context;
import android.os.Handler;

import com.LanroNor.LiveView.VMyCam1214PlayNode;

import app.core2.AlarmSettingsApi;

/**
 * Unsubscribes this phone's push token from the alarms of one device on the cloud (cmd 272, state
 * off, every alarm type). The result goes to the caller's handler: what 0 on success, 1 on failure.
 */
public class PushUnsubscriber {
    public final Context context;
    public final String devId;
    public final String token;
    public final VMyCam1214PlayNode node;
    public final Handler handler;

    public PushUnsubscriber(Context context, String devId, String token, VMyCam1214PlayNode node, Handler handler) {
        this.context = context;
        this.devId = devId;
        this.token = token;
        this.node = node;
        this.handler = handler;
    }

    public void execute() {
        PushSubscriber.send(AlarmSettingsApi.STATE_OFF, token, devId, handler);
    }

    public void send() {
        execute();
    }

    public void unsubscribe() {
        execute();
    }

    public void disableNotify() {
        execute();
    }
}
