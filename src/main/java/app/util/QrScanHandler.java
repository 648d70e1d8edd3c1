package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214AddDeviceActivity;
import com.galnozo.android.webjson.UserCode;

import org.greenrobot.eventbus.EventBus;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.quarerio.PlayNodeUtil;
import event.DeviceRefreshEvent;
import top.kdzn.vmycam.android.R;

/**
 * Routes the text of a scanned QR code: a device-share code ({"key":...,"timestamp":...}, made by
 * the share screen) accepts the shared device; any other code names a device to add.
 */
public class QrScanHandler {

    public void handleScanResult(Activity activity, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (isShareCode(content)) {
            acceptSharedDevice(activity, parseObject(content).getString("key"));
        } else {
            VMyCam1214AddDeviceActivity.addDeviceOrLaunch((VMyCam1214CommonActivity) activity,
                    extractScanResult(activity, content), 3);
        }
    }

    public boolean isShareCode(String content) {
        JSONObject object = parseObject(content);
        return object != null && object.containsKey("key");
    }

    /**
     * Claims the devices of the share key for this account, then has the device list reload.
     */
    public void acceptSharedDevice(Activity activity, String key) {
        AsyncTasks.fetchSharedDevice(key, PlayNodeUtil.cmdCodes, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer code) {
                Toast.makeText(activity, R.string.s_add_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new DeviceRefreshEvent());
            }

            @Override
            public void onError(Integer code) {
                Toast.makeText(activity, R.string.s_add_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The device id in a device's QR code: the "uid" (or "umid", "sn") field of a JSON code, the
     * "uid" parameter of a link, else the whole text.
     */
    public String extractScanResult(Activity activity, String content) {
        String text = content.trim();
        JSONObject object = parseObject(text);
        if (object != null) {
            for (String key : new String[]{"uid", "umid", "sn"}) {
                if (!TextUtils.isEmpty(object.getString(key))) {
                    return object.getString(key);
                }
            }
        }
        int index = text.indexOf("uid=");
        if (index >= 0) {
            String value = text.substring(index + 4);
            int end = value.indexOf('&');
            return end >= 0 ? value.substring(0, end) : value;
        }
        return text;
    }

    /**
     * The account name in a user QR code ({"v":1,"userid_key":...,"exp":...}), or "" when the text
     * is no such code.
     */
    public String decodeUserCode(Activity activity, String content) {
        try {
            UserCode userCode = JSON.parseObject(content, UserCode.class);
            if (userCode == null || TextUtils.isEmpty(userCode.userid_key)) {
                return "";
            }
            String user = userCode.decode();
            return user == null ? "" : user;
        } catch (Exception e) {
            return "";
        }
    }

    private JSONObject parseObject(String content) {
        try {
            return JSON.parseObject(content.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
