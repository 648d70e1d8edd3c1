/*
 * Stand-in for the GeTui push SDK (not served): com.igexin.sdk.PushService, the push host's
 * service in the app's process. Each time the app starts it (the app's subclass declared in the
 * manifest), it hands the app's GTIntentService the client id of this installation. The push server
 * of this stand-in is the caller of deliver(): it hands over a transmitted payload (as the cloud
 * stand-in does for an alarm), and the host passes it to that GTIntentService.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import java.security.SecureRandom;

public class PushService extends Service {
    private static String clientId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(GTIntentService.EXTRA_PAYLOAD)) {
            deliver(this, intent.getByteArrayExtra(GTIntentService.EXTRA_PAYLOAD));
        } else {
            Intent service = intentServiceIntent(this);
            if (service != null) {
                startService(service.putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_CLIENT_ID)
                        .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(this)));
            }
        }
        return START_NOT_STICKY;
    }

    /** The client id the host registered for this installation (made on first use). */
    public static synchronized String clientId(Context context) {
        if (clientId == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder b = new StringBuilder();
            for (byte x : bytes) b.append(String.format("%02x", x & 0xff));
            clientId = b.toString();
        }
        return clientId;
    }

    /** Hands a transmitted message to the app's GTIntentService; false when the app declares none. */
    public static boolean deliver(Context context, byte[] payload) {
        Intent intent = intentServiceIntent(context);
        if (intent == null) return false;
        context.startService(intent.putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }

    /** An intent for the app's service that extends GTIntentService, or null. */
    private static Intent intentServiceIntent(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
            if (info.services == null) return null;
            for (ServiceInfo service : info.services) {
                Class<?> type;
                try {
                    type = Class.forName(service.name, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return new Intent().setComponent(new ComponentName(context.getPackageName(), service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
