/*
 * Waits for the phone to join a network whose SSID contains apMarker, then sends the chosen SSID
 * and password to the device. onResume starts a background thread that checks the current SSID
 * once a second. On a match, resultHandler receives MSG_DEVICE_CONNECTED and startWifiConfig runs
 * configureDeviceWifi on an executor. That method switches the client to the default server, sends
 * the credentials and a random token to the device, and reconnects to the ust host. It reports
 * back through resultHandler, and on success the token info is passed to the wait screen.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.webjson.DevSetWifiReq;

import app.core.ClientApi;
import app.quarerio.ConnectionState;
import app.quarerio.DeviceDataStore;
import dialog.ConfirmDialog;
import app.playback.DeviceClient;
import app.util.TokenUtils;
import app.util.WifiHelper;

import java.security.SecureRandom;
import java.util.Locale;

import top.kdzn.vmycam.android.R;

public class VMyCam1214APSet2Activity extends VMyCam1214WithBackActivity {
    @Override
    public int getLayoutResId(){
        return R.layout.vmycam1214_activity_apset2;
    }

    /**
     * Assigned by VMyCam1214APSet2Activity_ViewBinding and written in onContentReady.
     */
    public TextView currentWifiView;
    /**
     * Substring looked for in the phone's current SSID; a match starts the configuration.
     */
    public static final String apMarker = "TSAP";
    /**
     * ssid and password come from the extras "wifiSSid" and "wifiPwd" set by startWithCredentials.
     */
    public String ssid;
    public String password;
    public static final int MSG_SET_SUCCESS = 0;
    public static final int MSG_SET_FAILED = 1;
    public static final int MSG_DEVICE_CONNECTED = 2;
    /**
     * Shared with the SSID polling thread. onPause clears it to stop the loop, and the loop clears
     * it after a match so that MSG_DEVICE_CONNECTED is sent only once per poller.
     */
    public boolean resumed = true;

    @Override
    public boolean checkIntent(Intent intent) {
        ssid = getIntent().getStringExtra("wifiSSid");
        password = getIntent().getStringExtra("wifiPwd");
        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // Shows the target network taken from the intent, not the phone's current one.
        currentWifiView.setText(getString(R.string.current_s_wifi) + ssid);
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        // The set-Wi-Fi button is the only view whose clicks the binding routes here.
        if (id == R.id.id__bt_set_wifi) {
            //弹出dialog，确认后跳转到手机wifi设置
            showConfirmDialog("", getString(R.string.AP_set_tip2s_), false, new ConfirmDialog.ConfirmDialogListener(){
                @Override
                public void onConfirm() {

                }
                @Override
                public void onCancel() {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
            });
        }
    }
    /**
     * Pairs with checkIntent, which reads the same two extra keys.
     */
    public static void startWithCredentials(Context context, String ssid, String pwd){
        Intent intent = new Intent(context, VMyCam1214APSet2Activity.class);
        intent.putExtra("wifiSSid",ssid);
        intent.putExtra("wifiPwd",pwd);
        context.startActivity(intent);
    }


    /**
     * Runs off the UI thread and blocks on network calls. It reports only through resultHandler; on
     * an exception the error is printed and a failure message is sent.
     */
    public final void configureDeviceWifi(String password){
        try {
            DevResponse devResponse = null;
            // ConnectionState.switchingServer is true only for the duration of each server switch.
            ConnectionState.switchingServer = true;
            ClientApi.getInstance().connectDefaultServer();
            ConnectionState.switchingServer = false;
            DeviceClient client = new DeviceClient();
            // First set of device connection parameters; if the device answers -1, the request is
            // retried below with a different user name.
            String p2pInfo = DevItemInfo.toConnectParams(1009, "","172.20.120.1", 5800, "APTest", "admin123", 0, 0, 1);
            // nextInt(9999) gives 0..9998, padded to four digits, so 42 becomes "0042". The same
            // token goes into the request and into the success info.
            String token =  String.format(Locale.getDefault(),"%04d", new SecureRandom().nextInt(9999));

            DevSetWifiReq body = new DevSetWifiReq();
            body.setValue(new DevSetWifiReq.ValueBean(ssid, password, token));
            // Message code passed to both sendCommand calls.
            int initNetMsg = 66051;
            devResponse = client.sendCommand(p2pInfo, initNetMsg, body.toBytes());
            // The device session is closed before any retry or server switch.
            client.disconnect();

            // Only a ret of -1 triggers the single retry; a null response (no answer) is not
            // retried.
            if (devResponse != null && devResponse.ret == -1) {
                devResponse = client.sendCommand(DevItemInfo.toConnectParams(1009,
                    "","172.20.120.1", 5800, "admin", "admin123",
                    0, 0, 1), initNetMsg, body.toBytes());
                client.disconnect();
            }

            // Reconnects to ClientApi.ustIp/ustPort whatever the device result was.
            ConnectionState.switchingServer = true;
            ClientApi.getInstance().connectServerByHost(ClientApi.ustIp, ClientApi.ustPort);
            ConnectionState.switchingServer = false;

            // Fails when there is no response or when the retry also returned -1.
            if(devResponse == null || devResponse.ret == -1){
                resultHandler.sendEmptyMessage(VMyCam1214APSet2Activity.MSG_SET_FAILED);
            }else {
                // info carries the SSID, password and token to VMyCam1214APSetWaitActivity through
                // msg.obj.
                String info = TokenUtils.buildToken(ssid, password, token);
                resultHandler.sendMessage(Message.obtain(resultHandler, VMyCam1214APSet2Activity.MSG_SET_SUCCESS,1, 0, info));
            }
        }catch (Exception e){
            e.printStackTrace();
            // Restores the server connection even after a failure. Errors here are ignored, and
            // finally clears the flag so it never stays raised.
            try {
                ConnectionState.switchingServer = true;
                ClientApi.getInstance().connectServerByHost(ClientApi.ustIp, ClientApi.ustPort);
            } catch (Exception ignored) {
            } finally {
                ConnectionState.switchingServer = false;
            }
            resultHandler.sendEmptyMessage(VMyCam1214APSet2Activity.MSG_SET_FAILED);
        }
    }

    /**
     * Created on the activity's thread, so messages are handled on the UI thread. Every message
     * first dismisses the progress dialog.
     */
    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            switch (msg.what){
                case MSG_SET_SUCCESS:
                    ToastUtil.show(getHostActivity(), R.string.wifi_set_successs_);
                    // msg.obj holds the token info string built in configureDeviceWifi.
                    VMyCam1214APSetWaitActivity.start(getHostActivity(), (String) msg.obj);
                    finish();
                    break;
                // Sent by the SSID polling thread; startWifiConfig shows the progress dialog
                // again.
                case MSG_DEVICE_CONNECTED:
                    startWifiConfig();
                    break;
                case MSG_SET_FAILED:
                    ToastUtil.show(getHostActivity(), R.string.wifi_set_fails_);
                    break;
            }
        }
    };
    @Override
    public void onPause() {
        // Stops the polling thread at its next loop check, about a second later at most.
        resumed = false;
        super.onPause();
    }
    @Override
    public void onResume() {
        resumed = true;
        // A new poller starts on every resume and checks once a second until the activity is
        // paused or a match is found.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (resumed ) {
                        // contains is case-sensitive, so "TSAP" must appear in exactly that case.
                        if(WifiHelper.getCurrentSsid(getHostActivity()).contains(apMarker)){
                            resumed = false;
                            resultHandler.sendEmptyMessage(MSG_DEVICE_CONNECTED);
                            return;
                        }
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        super.onResume();
    }

    public void startWifiConfig() {
        // Copy of password captured for the executor task.
        final String pwd = password;
        // Without a target SSID nothing is sent and no progress dialog is shown.
        if(TextUtils.isEmpty(ssid)){
            ToastUtil.show(this, R.string.wifi_enter_s_ssid);
            return;
        }
        showProgress();
        // configureDeviceWifi blocks on network calls, so it runs on the executor instead of the
        // UI thread.
        DeviceDataStore.runOnExecutor(()-> configureDeviceWifi(pwd));
    }

}
