package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.response.ResponseCommon;

import app.core.ClientApi;
import app.core2.AlarmSettingsApi;

/**
 * Subscribes this phone's push token to the alarms of one device on the cloud (cmd 272, state on,
 * every alarm type). The result goes to the caller's handler: what 0 on success, 1 on failure.
 */
public class PushSubscriber {
    public final Context context;
    public final String devId;
    public final String token;
    public final VMyCam1214PlayNode node;
    public final P2pConnectInfo connectInfo;
    public final Handler handler;

    public PushSubscriber(Context context, String devId, String token, VMyCam1214PlayNode node, Handler handler) {
        this.context = context;
        this.devId = devId;
        this.token = token;
        this.node = node;
        this.connectInfo = null;
        this.handler = handler;
    }

    public PushSubscriber(Context context, String token, P2pConnectInfo connectInfo, Handler handler) {
        this.context = context;
        this.devId = connectInfo.dev_id;
        this.token = token;
        this.node = null;
        this.connectInfo = connectInfo;
        this.handler = handler;
    }

    public void connect() {
        if (connectInfo != null) {
            ClientApi.getInstance().registerP2pDevices(new P2pConnectInfo[]{connectInfo});
        }
        send(AlarmSettingsApi.STATE_ON, token, devId, handler);
    }

    public void connectAndSubscribe() {
        connect();
    }

    /** Sends cmd 272 with the given state for one device and reports what 0 (done) or 1. */
    static void send(int state, String token, String devId, final Handler handler) {
        ClientApi.getInstance().sendCommand(state, token, AlarmSettingsApi.ALARM_TYPES, new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseCommon response = (ResponseCommon) message.obj;
                if (handler != null) {
                    handler.sendEmptyMessage(response != null && response.h != null && response.h.e == 200 ? 0 : 1);
                }
            }
        }, devId);
    }
}
