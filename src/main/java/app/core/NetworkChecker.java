package app.core;

import android.content.Context;
import android.os.Handler;

/**
 * Tells a handler whether the phone has a network: message 1 when a network is connected, 0 when
 * not.
 */
public class NetworkChecker {

    public static void check(Handler handler) {
        Context context = ClientApi.getInstance().context;
        handler.sendEmptyMessage(context != null && NetworkUtil.isNetworkConnected(context) ? 1 : 0);
    }
}
