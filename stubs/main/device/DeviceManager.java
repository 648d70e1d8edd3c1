/*
 * Stand-in for the vendor's IoT device SDK (not served): the router ("thing") device manager. It
 * keeps the device it was initialised for and reads a device's properties through the open/IoT
 * API of the cloud (/iot/thing/property/get), so the answer comes from the cloud stand-in.
 */
package device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSONObject;

import app.core.ClientApi;

public class DeviceManager {

    public interface DeviceListener {
        void onSuccess(String did, String params, int version);

        void onFailure(String did);
    }

    private static final DeviceManager INSTANCE = new DeviceManager();

    private Context context;
    private String productKey;
    private String uid;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public DeviceManager init(Context context, String productKey, String deviceSecret, String uid) {
        this.context = context == null ? null : context.getApplicationContext();
        this.productKey = productKey;
        this.uid = uid;
        return this;
    }

    public void queryDevice(final String did, final DeviceListener listener) {
        JSONObject request = new JSONObject(true);
        request.put("id", did);
        request.put("pk", productKey);
        request.put("uid", uid);
        request.put("ack", 1);
        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/iot/thing/property/get", request.toJSONString(),
                new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        Object obj = msg.obj;
                        if (obj instanceof ResponseNewBaseDictionary && ((ResponseNewBaseDictionary) obj).code == 200) {
                            Object data = ((ResponseNewBaseDictionary) obj).data;
                            listener.onSuccess(did, data == null ? "{}" : data.toString(), 1);
                        } else {
                            listener.onFailure(did);
                        }
                    }
                });
    }

    public void release() {
        context = null;
        uid = null;
    }
}
