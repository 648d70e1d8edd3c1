/*
 * Screen for adding a device to the user's account, either by a device identifier (P2P mode) or by
 * IP address and port (IP mode). Fields are filled from launch extras, a barcode scan or a
 * local-search result. submitDevice then branches on connectMode and devType, and each path ends
 * in an AsyncTasks call that adds the node. On success it shows a toast, posts DeviceRefreshEvent
 * on EventBus and leaves the screen. For devType 1, a P2P add also opens a push subscription
 * first, and devType 10 checks the entered credentials against the cloud-stored ones before
 * adding.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.response.ResponseAddNodeBody;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;
import com.LanroNor.DataBeans.thing.PropertyData;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.QueryUidInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.util.AesDecryptor;
import app.util.PushSubscriber;
import app.util.HmacUtils;
import app.util.QrScanHandler;
import app.util.ServerConfig;

import app.core.ClientApi;

import app.log.Logger;

import dialog.ChoiceDialog;


import permission.PermissionCallback;

import db.TokenStore;

import event.DeviceRefreshEvent;

import java.util.List;

import top.kdzn.vmycam.android.R;

import app.core2.ThingCloudApi;
import app.core2.AsyncTasks;
import app.core2.ApiCallbacks;

/**
 * The form state lives in mutable fields: connectMode, streamType, channelNo and devType. The
 * click handler, the activity-result handler and the add methods all read and change these fields
 * on the UI thread.
 */
public class VMyCam1214AddDeviceActivity extends VMyCam1214WithBackActivity {

    /**
     * Request code for the local-search screen. onActivityResult checks for the barcode request
     * code first, so this value only has to differ from that one.
     */
    public static final int REQUEST_SEARCH_DEVICE = 1;

    public EditText uidInput;
    public RadioButton p2pRadio;
    public RadioButton ipAddressRadio;
    public EditText umidInput;
    public RelativeLayout umidLayout;
    public EditText ipInput;
    public EditText portInput;
    public LinearLayout ipLayout;
    public EditText userInput;
    public EditText passwordInput;
    public TextView streamTypeText;
    public ImageView modeArrow;
    public TextView channel1Text;
    public TextView channel4Text;
    public TextView channel8Text;
    public TextView channel9Text;
    public TextView channel16Text;
    public TextView channel25Text;
    public TextView channel36Text;
    public TextView channel64Text;
    public TextView channel128Text;

    /**
     * Values copied from the launch Intent in checkIntent. initialUmid comes from the lowercase
     * "umid" extra that the launch helpers set, while intentUmid and the others use the uppercase
     * keys that the local-search result also uses.
     */
    public String initialUmid, intentUmid, intentDevName, intentDevIp;
    public int intentDevPort, intentChannelNum;

    public ChoiceDialog streamTypePicker;
    /**
     * connectMode only takes MODE_P2P or MODE_IP once onContentReady has run. toggleConnectMode
     * leaves MODE_NONE unchanged.
     */
    public final int MODE_P2P = 1, MODE_IP = 2, MODE_NONE = 0;
    /**
     * streamType is 0 for the main stream and 1 for the sub stream. channelNo is one of the nine
     * channel counts offered. devType is read from the "dev_type" extra and defaults to 3.
     */
    public int connectMode, streamType, channelNo, devType;

    /**
     * A devType equal to this value selects provider 2 when building a node and turns on push
     * subscription after a P2P add. Every other type uses provider 1.
     */
    public final int TYPE_DEFAULT = 1;

    /**
     * Opens the screen with no extras, so checkIntent falls back to devType 3 and every field
     * starts empty.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, VMyCam1214AddDeviceActivity.class));
    }
    public static void launchWithDevType(Context context, int devType) {
        Intent intent = new Intent(context, VMyCam1214AddDeviceActivity.class);
        intent.putExtra("dev_type", devType);
        context.startActivity(intent);
    }
    public static void launchWithUmid(Context context, String UMID) {
        Intent intent = new Intent(context, VMyCam1214AddDeviceActivity.class);
        intent.putExtra("umid", UMID);
        context.startActivity(intent);
    }

    /**
     * With a non-empty umid, adds the device at once without showing the form. The umid serves as
     * both node name and identifier, the user is fixed to "adminv1", and the credential is
     * HmacUtils.signMessage(umid). With a null or empty umid, it opens this screen carrying
     * devType so the user can fill the form.
     */
    public static void addDeviceOrLaunch(final VMyCam1214CommonActivity context, String umid, final int devType) {
        if (!TextUtils.isEmpty(umid)) {
            context.showProgress();
            final NodeBean node = new NodeBean();
            // Provider mapping for devType: 1 maps to 2, and any other value maps to 1. For
            // example, devType 3 gives provider 1. This matches addDeviceByUmid, which compares
            // against TYPE_DEFAULT.
            node.setupUmid((devType == 1)? 2 : 1, umid, "adminv1", HmacUtils.signMessage(umid), umid, 1, 1, 1);
            node.setOnlyUmid(1);
            node.setDeviceType(devType);
            AsyncTasks.addNode(context, node, new ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String>() {
                @Override
                public void onSuccess(ResponseAddNodeBody result) {
                    // Only devType 1 subscribes to push, and only when a result and a stored login
                    // token both exist. Without a token, the add still reports success but no
                    // subscription is made.
                    if (devType == 1) {
                        String token = TokenStore.getToken(context);
                        if (result != null && !TextUtils.isEmpty(token)) {
                            // If the server returned a dev_id it is used directly. Otherwise a
                            // connection description for channel 0 is built from the node just
                            // sent, and its dev_id is derived from the returned node_id, the umid
                            // and that channel.
                            if (!TextUtils.isEmpty(result.dev_id)) {
                                PushSubscriber pushSubscriber = new PushSubscriber(context, result.dev_id, token, null, new Handler());
                                pushSubscriber.connect();
                            } else {
                                P2pConnectInfo connectInfo = new P2pConnectInfo();
                                connectInfo.umid = node.getDevUmid();
                                connectInfo.user = node.getDevUser();
                                connectInfo.passwd = node.getDevPasswd();
                                connectInfo.dev_name = node.getNodeName();
                                connectInfo.channel = 0;
                                connectInfo.dev_id = ClientApi.getInstance().buildDeviceId(result.node_id, connectInfo.umid, connectInfo.channel);
                                PushSubscriber pushSubscriber = new PushSubscriber(context, token, connectInfo, new Handler());
                                pushSubscriber.connect();
                            }
                        }
                    }
                    context.dismissProgressDialog();
                    context.showToastResId(R.string.s_add_success);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceRefreshEvent());
                    // When the caller is already the home screen it stays open and refreshes
                    // through the posted event. Any other caller is replaced by a new home screen.
                    if (!(context instanceof VMyCam1214MainHomeActivity)) {
                        context.startActivity(new Intent(context, VMyCam1214MainHomeActivity.class));
                        context.finish();
                    }
                }

                @Override
                public void onError(Integer error) {
                    context.dismissProgressDialog();
                    context.showToastResId(error);
                }

                @Override
                public void onErrorDetail(Integer error, String errorJson) {
                    context.dismissProgressDialog();
                    // Only the add_failed409 error shows a message, built by formatting the masked
                    // errorJson into that string resource. Every other error code only closes the
                    // progress dialog.
                    if (error == R.string.add_failed409) {
                        if (errorJson.contains("@")) {
                            String msg1 = errorJson.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1************$3$4");
                            context.showToastText(context.getString(error, msg1));
                        } else {
                            // Masks the middle four digits of a digit run. For "12345678901", the
                            // greedy {3,5} group backs off to "123" so that eight digits remain,
                            // "4567" is dropped and "8901" is kept, giving "123****8901".
                            String msg1 = errorJson.replaceAll("(\\d{3,5})\\d{4}(\\d{4})", "$1****$2");
                            context.showToastText(context.getString(error, msg1));
                        }
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, VMyCam1214AddDeviceActivity.class);
            intent.putExtra("umid", umid);
            intent.putExtra("dev_type", devType);
            context.startActivity(intent);
        }
    }

    /**
     * Single click handler for the screen. Every case either changes one of the form-state fields
     * or starts one of the add, scan or search flows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__rb_p2p:
                // toggleConnectMode flips between the two modes, so it is only called when the
                // tapped radio button differs from the current mode. Tapping the already-selected
                // mode must not flip it back.
                if (connectMode != MODE_P2P) {
                    toggleConnectMode();
                }
                break;
            case R.id.id__rb_ip_address:
                if (connectMode != MODE_IP) {
                    toggleConnectMode();
                }
                break;
            case R.id.id__tv_stream:
                // The picker is built once and reused. Its listener maps the chosen label back to
                // streamType by comparing against the same two string resources used as items.
                if (streamTypePicker == null) {
                    streamTypePicker = new ChoiceDialog.Builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.s_streamtype1))
                            .setItems(new String[]{getString(R.string.s_maintype), getString(R.string.s_subtype)})
                            .build();

                    streamTypePicker.setListener(new ChoiceDialog.Listener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onItemSelected(int index, String value) {
                            streamTypeText.setText(value);
                            if (getString(R.string.s_maintype).equals(value)) {
                                streamType = 0;
                            } else if (getString(R.string.s_subtype).equals(value)) {
                                streamType = 1;
                            }
                        }
                    });
                }
                // Pre-selects the entry that matches the label currently shown, so reopening the
                // picker reflects the last choice.
                streamTypePicker.setSelected(streamTypeText.getText().toString());
                streamTypePicker.show(getSupportFragmentManager(), getLocalClassName());
                break;
            case R.id.id__bt_scan:
                // Scanning starts on one of two paths: directly when checkPermissions returns
                // true, or later from onPermissionsGranted. Denial and cancellation do nothing.
                if (checkPermissions(R.string.permissionss__camera, 2,
                        new PermissionCallback() {
                            @Override
                            public void onPermissionsResult(int requestCode, List<String> permList) {

                            }

                            @Override
                            public void onCancelled() {

                            }

                            @Override
                            public void onPermissionsGranted(int requestCode, List<String> permList) {
                                startQrScan();
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode, List<String> permList) {

                            }
                        }, "android.permission.CAMERA")) {
                    startQrScan();
                }
                break;
            case R.id.id__bt_add:
                submitDevice();
                break;
            case R.id.id__bt_local_search:
                VMyCam1214SearchLocalDevActivity.launchForResult(getHostActivity(), REQUEST_SEARCH_DEVICE);
                break;


            // Each channel case sets channelNo and then calls selectChannelView. That method
            // overwrites channelNo by parsing the tapped view's label, so the label text is what
            // finally counts.
            case R.id.id__channel_1:
                channelNo = 1;
                selectChannelView(R.id.id__channel_1);
                break;
            case R.id.id__channel_4:
                channelNo = 4;
                selectChannelView(R.id.id__channel_4);
                break;
            case R.id.id__channel_8:
                channelNo = 8;
                selectChannelView(R.id.id__channel_8);
                break;
            case R.id.id__channel_9:
                channelNo = 9;
                selectChannelView(R.id.id__channel_9);
                break;
            case R.id.id__channel_16:
                channelNo = 16;
                selectChannelView(R.id.id__channel_16);
                break;
            case R.id.id__channel_25:
                channelNo = 25;
                selectChannelView(R.id.id__channel_25);
                break;
            case R.id.id__channel_36:
                channelNo = 36;
                selectChannelView(R.id.id__channel_36);
                break;
            case R.id.id__channel_64:
                channelNo = 64;
                selectChannelView(R.id.id__channel_64);
                break;
            case R.id.id__channel_128:
                channelNo = 128;
                selectChannelView(R.id.id__channel_128);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_add_device;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        initialUmid = intent.getStringExtra("umid");
        intentUmid = intent.getStringExtra("UMID");
        intentDevName = intent.getStringExtra("DEV_NAME");
        intentDevIp = intent.getStringExtra("DEV_IP");
        intentDevPort = intent.getIntExtra("DEV_PORT", 0);
        intentChannelNum = intent.getIntExtra("DEV_CH_NUM", 0);
        devType = intent.getIntExtra("dev_type", 3);

        return super.checkIntent(intent);
    }

    @Override
    public void onContentReady() {
        // Form defaults: P2P mode, one channel highlighted, and the sub stream (1).
        super.onContentReady();
        connectMode = MODE_P2P;
        channelNo = 1;
        channel1Text.setActivated(true);
        streamType = 1;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // The mode selector, the stream row and the local-search button are hidden only when no
        // lowercase umid was passed and devType is 2, 10 or 5. Passing a umid keeps them visible
        // whatever the type.
        if (!TextUtils.isEmpty(initialUmid)) {
            umidInput.setText(initialUmid);
        } else if (devType == 2 || devType == 10 || devType == 5) {
            findViewById(R.id.rg_select_mode).setVisibility(View.GONE);
            findViewById(R.id.rl_stream).setVisibility(View.GONE);
            findViewById(R.id.id__bt_local_search).setVisibility(View.GONE);
        }

        // The uppercase UMID extra is applied after the lowercase one, so it wins when both are
        // present.
        if (!TextUtils.isEmpty(intentUmid)) {
            umidInput.setText(intentUmid);
        }
        // The name field only takes DEV_NAME when it is still empty at this point.
        if (TextUtils.isEmpty(uidInput.getText())) {
            uidInput.setText(intentDevName);
        }
        if (!TextUtils.isEmpty(intentDevIp)) {
            ipInput.setText(intentDevIp);
        }
        if (intentDevPort != 0) {
            portInput.setText(String.valueOf(intentDevPort));
        }
        // A channel count of 0, or any value other than the nine offered, leaves the channel
        // selection as it is.
        selectChannelByNumber(intentChannelNum);
    }

    /**
     * start scan qr activity
     */
    public void startQrScan() {
        // The zxing scan is started through the host activity using the custom capture screen. Its
        // result comes back through onActivityResult with IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(getHostActivity())
                .setCaptureActivity(VMyCam1214CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(devType == 10 ? IntentIntegrator.ONE_D_CODE_TYPES : IntentIntegrator.QR_CODE_TYPES)
                .addExtra("hideOtherWay", true)
                .setPrompt("")
                .setCameraId(0)      // Use a specific camera of the device
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the fields keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                // QrCode Scan Result
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String umid = scanResult.getContents();
                    if (umid != null) {
                        // The raw scanned text is passed through QrScanHandler before use. The
                        // extracted value fills the identifier field, and also the name field when
                        // that field is still empty.
                        String result = new QrScanHandler().extractScanResult(this, umid);
                        umidInput.setText(result);
                        if (TextUtils.isEmpty(uidInput.getText()))
                            uidInput.setText(result);
                    }
                }
            } else if (requestCode == REQUEST_SEARCH_DEVICE) {
                // The local-search screen returns the same extra keys that checkIntent reads.
                // Here, though, the IP and port fields are overwritten unconditionally, so a
                // missing port shows as "0".
                String uid = data.getStringExtra("UMID");
                String name = data.getStringExtra("DEV_NAME");
                String ip = data.getStringExtra("DEV_IP");
                int port = data.getIntExtra("DEV_PORT", 0);
                int channel = data.getIntExtra("DEV_CH_NUM", 0);

                umidInput.setText(uid);
                if (TextUtils.isEmpty(uidInput.getText()))
                    uidInput.setText(name);
                ipInput.setText(ip);
                portInput.setText(String.valueOf(port));
                selectChannelByNumber(channel);
            }
        }
    }

    /**
     * submit input data to add device
     */
    public final void submitDevice() {
        // The progress dialog opened here is closed only by the callbacks of the chosen add path.
        // Each of those paths must call dismissProgressDialog on every outcome.
        showProgress();
        NodeBean nodeInfo = new NodeBean();

        String uid = uidInput.getText().toString();
        String username = userInput.getText().toString();
        String password = passwordInput.getText().toString();

        if (connectMode == MODE_P2P) {
            String umid = umidInput.getText().toString();

            // In P2P mode, devType 10 first verifies the entered user and password against the
            // cloud, and every other type adds straight away. The user and password fields are not
            // used by the direct P2P add.
            if (devType == 10) {
                verifyDevicePassword(umid, username, password);
            } else {
                addDeviceByUmid(umid);
            }

        } else if (connectMode == MODE_IP) {
            // add ip device
            String ip = ipInput.getText().toString();
            // Port falls back to 5800 when the field is empty or not a valid integer. For example,
            // "" or "80a" both give 5800.
            int port = 5800;
            try {
                port = Integer.parseInt(portInput.getText().toString());
            } catch (NumberFormatException e) { }

            int provider;
            if (devType == TYPE_DEFAULT)
                provider = 2;
            else
                provider = 1;

            // channelNo is passed twice and streamType comes from the picker. Provider follows the
            // same mapping as the P2P path.
            nodeInfo.setupDirect(provider, uid, username, password,
                    channelNo,
                    channelNo,
                    streamType,
                    ip,
                    port
            );
            nodeInfo.setDeviceType(devType);
            AsyncTasks.addIpNode(getHostActivity(), nodeInfo, new ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String>() {
                @Override
                public void onError(Integer error) {
                    dismissProgressDialog();
                    showToastResId(error);
                }

                @Override
                public void onErrorDetail(Integer error, String errorJson) {
                    // Unlike the P2P path, the detailed error here shows the plain resource
                    // message without formatting in the errorJson text.
                    dismissProgressDialog();
                    showToastResId(error);
                }

                @Override
                public void onSuccess(ResponseAddNodeBody data) {
                    // A successful IP add closes only this screen and does not open the home
                    // screen, unlike the P2P path.
                    dismissProgressDialog();
                    showToastResId(R.string.s_add_success);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceRefreshEvent());
                    finish();
                }
            });
        }
    }

    /**
     * Adds a device by identifier, using the name field as node name and the fixed user "adminv1"
     * with HmacUtils.signMessage(umid) as credential, all three privilege values set to 1. Callers
     * must have shown the progress dialog already, since only dismissal happens here.
     */
    public final void addDeviceByUmid(String umid) {
        final NodeBean node = new NodeBean();
        String uid = uidInput.getText().toString();
        final int privilege = 1;
        String sign = HmacUtils.signMessage(umid);
        node.setupUmid((devType == TYPE_DEFAULT)? 2 : 1, uid, "adminv1", sign, umid, privilege, privilege, privilege);
        node.setOnlyUmid(1);
        node.setDeviceType(devType);
        AsyncTasks.addNode(getHostActivity(), node, new ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String>() {
            @Override
            public void onError(Integer error) {
                dismissProgressDialog();
                showToastResId(error);
            }

            @Override
            public void onErrorDetail(Integer error, String errorJson) {
                dismissProgressDialog();
                if (error == R.string.add_failed409) {
                    if (errorJson.contains("@")) {
                        String msg1 = errorJson.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1************$3$4");
                        showToastText(getString(error, msg1));
                    } else {
                        String msg1 = errorJson.replaceAll("(\\d{3,5})\\d{4}(\\d{4})", "$1****$2");
                        showToastText(getString(error, msg1));
                    }
                }
            }

            @Override
            public void onSuccess(ResponseAddNodeBody result) {
                // Push subscription after success follows the same rules as in addDeviceOrLaunch:
                // only for TYPE_DEFAULT, only with a result and a stored token, using the returned
                // dev_id or one derived from node_id, umid and channel 0.
                if (devType == TYPE_DEFAULT) {
                    String token = TokenStore.getToken(VMyCam1214AddDeviceActivity.this);
                    if (result != null && !TextUtils.isEmpty(token)) {
                        if (!TextUtils.isEmpty(result.dev_id)) {
                            PushSubscriber pushSubscriber = new PushSubscriber(VMyCam1214AddDeviceActivity.this, result.dev_id, token, null, new Handler());
                            pushSubscriber.connect();
                        } else {
                            P2pConnectInfo connectInfo = new P2pConnectInfo();
                            connectInfo.umid = node.getDevUmid();
                            connectInfo.user = node.getDevUser();
                            connectInfo.passwd = node.getDevPasswd();
                            connectInfo.dev_name = node.getNodeName();
                            connectInfo.channel = 0;
                            connectInfo.dev_id = ClientApi.getInstance().buildDeviceId(result.node_id, connectInfo.umid, connectInfo.channel);
                            PushSubscriber pushSubscriber = new PushSubscriber(VMyCam1214AddDeviceActivity.this, token, connectInfo, new Handler());
                            pushSubscriber.connect();
                        }
                    }
                }
                dismissProgressDialog();
                showToastResId(R.string.s_add_success);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceRefreshEvent());
                // This path always opens a fresh home screen and finishes this one, whatever
                // screen launched it.
                startActivity(new Intent(getActivityRef(VMyCam1214AddDeviceActivity.this), VMyCam1214MainHomeActivity.class));
                finish();
            }
        });
    }

    /**
     * toggle current add-device mode
     */
    public final void toggleConnectMode() {
        // Switching to IP mode hides the identifier row and its arrow and shows the IP/port group.
        // Switching back reverses all three changes.
        if (connectMode == MODE_P2P) {
            connectMode = MODE_IP;
            umidLayout.setVisibility(View.GONE);
            ipLayout.setVisibility(View.VISIBLE);
            modeArrow.setVisibility(View.GONE);
        } else if (connectMode == MODE_IP) {
            connectMode = MODE_P2P;
            umidLayout.setVisibility(View.VISIBLE);
            ipLayout.setVisibility(View.GONE);
            modeArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the cloud registration of the uid and adds the device unless its key
     * belongs to another app.
     */
    @SuppressLint("HandlerLeak")
    public final void checkUidAuth(final String uid) {
        // The request body is built by hand, but the uid goes through JSON.toJSONString so quotes
        // and escapes in it stay valid.
        ClientApi instance = ClientApi.getInstance();
        String sendCloudJsonStr = "{ \"uid\":" + JSON.toJSONString(uid) + "}";
        Logger.print("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        instance.bindDeviceSimple("1.0.1", "/iot/uid/reg/query", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseBean = (ResponseNewBaseDictionary) msg.obj;
                // A null response or a code other than 200 still continues the add. Only a
                // registration whose non-empty dk differs from ServerConfig.appSecret stops it.
                if (responseBean != null && responseBean.code == 200) {
                    if (TextUtils.isEmpty(responseBean.data.toString())) {
                        continueAddDevice(uid);
                        return;
                    }
                    Logger.debug("/iot/uid/reg/query", responseBean.data.toString());
                    try {
                        // Only the first registration entry is checked. An empty array continues
                        // the add, while a parse failure closes the dialog without adding and
                        // without a message.
                        List<QueryUidInfo> uidResponse = JSON.parseArray(responseBean.data.toString(), QueryUidInfo.class);
                        QueryUidInfo queryUidInfo;
                        if (uidResponse.size() == 0) {
                            continueAddDevice(uid);
                            return;
                        } else {
                            queryUidInfo = uidResponse.get(0);
                        }

                        // Both branches below end in continueAddDevice unless the dk check fails.
                        // That failure shows device_auth_failed and closes the dialog.
                        if (!TextUtils.isEmpty(queryUidInfo.dk)) {
                            if (!ServerConfig.appSecret.equals(queryUidInfo.dk)) {
                                // auth failed
                                showToastText(getString(R.string.device_auth_failed));
                                dismissProgressDialog();
                                return;
                            }
                            continueAddDevice(uid);
                            return;
                        }
                        continueAddDevice(uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                    return;
                }
                continueAddDevice(uid);
            }
        });
    }

    /**
     * Funnels every "proceed" outcome of the checks into the identifier-based add, using the given
     * identifier as umid.
     */
    private void continueAddDevice(String uid) {
        addDeviceByUmid(uid);
    }

    /**
     * Supplies the host activity as the Intent context when opening the home screen from inside
     * the callback.
     */
    private Activity getActivityRef(VMyCam1214AddDeviceActivity addDeviceActivity) {
        return addDeviceActivity.getHostActivity();
    }

    /**
     * Checks the entered credentials against the device properties stored in the cloud before
     * adding. The stored password is AES-decrypted and compared together with the stored user
     * name, and both must match exactly.
     */
    public final void verifyDevicePassword(final String uid, final String user, final String password) {
        ThingProperty thingProperty = new ThingProperty();
        thingProperty.setUid(uid);
        ThingCloudApi.getThingProperty(thingProperty, new ApiCallbacks.ResultCallback<PropertyData, Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(PropertyData result) {
                // The check only applies when both dev_pwd and dev_user hold non-empty values. If
                // either is missing, the device is added without comparing anything.
                if (result.dev_pwd != null && !TextUtils.isEmpty(result.dev_pwd.value)) {
                    if (result.dev_user != null && !TextUtils.isEmpty(result.dev_user.value)) {
                        Logger.debug("getThingProperty", "pass=: ***");
                        try {
                            AesDecryptor aesManager = new AesDecryptor();
                            String pwd = aesManager.decrypt(result.dev_pwd.value);
                            // A mismatch of either value, or any exception while decrypting, shows
                            // the same user/password error and stops without adding.
                            if (!password.equals(pwd) || !user.equals(result.dev_user.value)) {
                                dismissProgressDialog();
                                showToastResId(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                                return;
                            }
                            continueAddDevice(uid);
                        } catch (Exception e) {
                            dismissProgressDialog();
                            showToastResId(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                            Logger.error("AesManager", "AesManager().decrypt error!!!");
                        }
                        return;
                    }
                }
                continueAddDevice(uid);
            }

            @Override
            public void onError(Integer error) {
                dismissProgressDialog();
                // Error 4001 shows the offline message. Any other error only closes the dialog.
                if (error == 4001) {
                    showToastResId(R.string.offlines_);
                }
            }
        });
    }

    /**
     * Clears the highlight on all nine channel labels, highlights the given one, and then sets
     * channelNo from that label's text. Every channel label must therefore be a plain integer, or
     * parseInt throws NumberFormatException.
     */
    public final void selectChannelView(int viewId) {
        channel1Text.setActivated(false);
        channel4Text.setActivated(false);
        channel8Text.setActivated(false);
        channel9Text.setActivated(false);
        channel16Text.setActivated(false);
        channel25Text.setActivated(false);
        channel36Text.setActivated(false);
        channel64Text.setActivated(false);
        channel128Text.setActivated(false);
        TextView v = findViewById(viewId);
        v.setActivated(true);
        channelNo = Integer.parseInt(v.getText().toString());
    }

    /**
     * Maps a channel count to its label view. For example, 16 highlights the 16-channel label,
     * while 0, 2 or any other unlisted value changes neither the highlight nor channelNo.
     */
    public final void selectChannelByNumber(int channel) {
        switch (channel) {
            case 1:
                selectChannelView(R.id.id__channel_1);
                break;
            case 4:
                selectChannelView(R.id.id__channel_4);
                break;
            case 8:
                selectChannelView(R.id.id__channel_8);
                break;
            case 9:
                selectChannelView(R.id.id__channel_9);
                break;
            case 16:
                selectChannelView(R.id.id__channel_16);
                break;
            case 25:
                selectChannelView(R.id.id__channel_25);
                break;
            case 36:
                selectChannelView(R.id.id__channel_36);
                break;
            case 64:
                selectChannelView(R.id.id__channel_64);
                break;
            case 128:
                selectChannelView(R.id.id__channel_128);
        }
    }
}
