package quarerio;

import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.galnozo.android.VMyCam1214Application;

import app.core2.ApiCallbacks;
import app.quarerio.DeviceDataStore;

/**
 * Device settings sent straight from a list (no settings screen open): the JSON request goes to the
 * device through the app's SDK connection, and the reply comes back on the handler's thread.
 */
public class DeviceCommandApi {

    public static void sendSetting(String connParams, byte[] request, Handler handler,
                                   ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        VMyCam1214Application app = (VMyCam1214Application) DeviceDataStore.getApplication();
        DeviceDataStore.requestAsync(app.getSdk(), connParams, request, handler, callback);
    }
}
