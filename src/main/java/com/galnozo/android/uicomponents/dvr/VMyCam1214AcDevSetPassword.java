/*
 * Changes a device's password in two stages. First, a background thread asks the device to switch
 * from the old password to the new one. Its result code goes to a main-thread handler, which shows
 * a toast and, on success, writes the new password into the stored device config. initViews must
 * run before anything else, because it reads currentId and nodeId from the launching intent and
 * creates the fields and dialog that onClick and the handler use. The reply to the config update
 * is what closes the screen.
 */
package com.galnozo.android.uicomponents.dvr;

import event.DeviceRefreshEvent;
import event.NodeRefreshEvent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseCommon;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.playback.DeviceClient;

import app.core.ClientApi;

import dialog.LoadingDialog;

import app.quarerio.PlayNodeUtil;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcDevSetPassword extends VMyCam1214WithBackActivity implements
        View.OnClickListener, View.OnFocusChangeListener {

    public Button saveButton, cancelButton;
    public EditText oldPasswordEdit, newPasswordEdit, againPasswordEdit;
    /**
     * onClick writes oldPassword and newPassword on the UI thread before the worker starts. The
     * worker then reads them for the device call, and the handler reads newPassword again for the
     * config update.
     */
    public String oldPassword, newPassword, currentId, nodeId;
    public VMyCam1214Application application;
    public VMyCam1214PlayNode playNode;
    public LoadingDialog progressDialog;
    /**
     * A device response of 111 is forwarded unchanged as CODE_REJECT_ACCESS. A response of 1
     * becomes CODE_SUCCESS, -102 becomes CODE_PASSWORD_ERROR, and any other value becomes
     * CODE_MODIFY_FAILED.
     */
    public static final int CODE_REJECT_ACCESS = 111;
    public static final int CODE_SUCCESS = 2;
    public static final int CODE_MODIFY_FAILED = 3;
    public static final int CODE_PASSWORD_ERROR = 4;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first for every message. The failure branches then only toast, so the
            // screen stays open for another attempt.
            progressDialog.dismiss();
            if (msg.what == CODE_PASSWORD_ERROR) {
                ToastUtil.show(VMyCam1214AcDevSetPassword.this,
                        R.string.password_s_error);
            } else if (msg.what == CODE_MODIFY_FAILED) {
                ToastUtil.show(VMyCam1214AcDevSetPassword.this,
                        R.string.modify_s_failed);
            } else if (msg.what == CODE_REJECT_ACCESS) {
                ToastUtil.show(VMyCam1214AcDevSetPassword.this,
                        R.string.s_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
            } else {
                ToastUtil.show(VMyCam1214AcDevSetPassword.this,
                        R.string.modify_s_success);
                ClientApi clientApi = ClientApi.getInstance();
                // The node is looked up again by nodeId in the application's node list, so the
                // node currently stored there is the one updated.
                playNode = PlayNodeUtil.findNodeByNodeId(application.getAllNodes(), nodeId);
                // The stored connection parameters supply the device id, address, port, user and
                // stream type. The saved config therefore keeps those values, and only the
                // password is replaced with newPassword.
                TDevNodeInfor infor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
                TFileListNode node = playNode.node;
                // Second, asynchronous step. Its reply arrives in the nested handler as a
                // ResponseCommon in msg.obj.
                clientApi.updateDeviceConfig(node.dwNodeId, playNode.getName(),
                        node.iNodeType, node.id_type, node.usVendorId, infor.pDevId, infor.pAddress, infor.devport, infor.pDevUser, newPassword, 0, infor.streamtype,"", 1, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                ResponseCommon reponse = (ResponseCommon) msg.obj;
                                boolean saved = false;
                                // A missing response or header is not retried; the screen still
                                // closes below, reporting the failure instead of RESULT_OK.
                                if (null == reponse || null == reponse.h) {
                                } else {
                                    // A header code of 200 is the only value treated as saved. Any
                                    // other code falls through to the failure toast.
                                    if (reponse.h.e == 200) {
                                        saved = true;
                                        // A top-level camera or an NVR node has its cached password
                                        // and connection parameters rebuilt locally, and the
                                        // screens holding it (with its channels) are told.
                                        if (playNode.isTopCamera() || playNode.isDvr()) {
                                            playNode.setDev_passaword(newPassword);
                                            playNode.setConnParams(
                                                    DevItemInfo.toConnectParams(playNode.getVendorId(), playNode.getUmid(), playNode.getIp(), playNode.getPort(),
                                                            playNode.getDev_user(), playNode.getDev_passaword(),playNode.getDev_ch_num(), playNode.getDev_ch_no(),playNode.getDev_stream_no()));
                                            EventBus.getDefault().post(new NodeRefreshEvent(playNode));
                                        }
                                        // Posted after every successful save, including for nodes
                                        // that are neither top cameras nor DVRs, so device lists
                                        // reload.
                                        EventBus.getDefault().post(new DeviceRefreshEvent());
                                    } else {
                                    }
                                }
                                // Reached on every config-update outcome; the caller sees
                                // RESULT_OK only when saving the config succeeded.
                                if (saved) {
                                    setResult(RESULT_OK);
                                } else {
                                    ToastUtil.show(VMyCam1214AcDevSetPassword.this,
                                            R.string.modify_s_failed);
                                }
                                // Runs on every outcome of the config update, so a successful
                                // device-side change always ends the screen.
                                finish();
                                super.handleMessage(msg);
                            }
                        });
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id__btnSave) {
            // The comparison uses the untrimmed text, while the stored values are trimmed. For
            // example, "abc " and "abc" are rejected here as different.
            if (newPasswordEdit.getText().toString()
                    .equals(againPasswordEdit.getText().toString())) {
                // Shown before the worker starts and dismissed only when the handler receives the
                // result.
                progressDialog.show();
                oldPassword = oldPasswordEdit.getText().toString().trim();
                newPassword = newPasswordEdit.getText().toString().trim();
                // The device call runs off the main thread. It touches no views and only sends an
                // empty message carrying the mapped code.
                new Thread() {
                    @Override
                    public void run() {
                        DeviceClient client = new DeviceClient();
                        // The device user comes from the "devuser" extra and is read when the call
                        // is made. currentId identifies the device.
                        String dev_user = getIntent().getStringExtra("devuser");
                        int response = client.changePassword(currentId,
                                dev_user,
                                oldPassword, newPassword);
                        if (response == 1) {
                            handler.sendEmptyMessage(CODE_SUCCESS);
                        } else if (response == CODE_REJECT_ACCESS) {
                            handler.sendEmptyMessage(CODE_REJECT_ACCESS);
                        } else if (response == -102) {
                            handler.sendEmptyMessage(CODE_PASSWORD_ERROR);
                        } else {
                            handler.sendEmptyMessage(CODE_MODIFY_FAILED);
                        }
                    }
                }.start();
            } else {
                // On a mismatch no request is sent and the progress dialog is never shown.
                Toast.makeText(this, getResources().getString(R.string.pwd_not_same_s_error),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registered on all three password fields but ignores focus changes.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_ac_dev_set_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // These extras must be present; both the device call and the node lookup depend on them.
        currentId = getIntent().getStringExtra("currentId");
        nodeId = getIntent().getStringExtra("nodeId");
        application = (VMyCam1214Application) getApplicationContext();

        oldPasswordEdit = (EditText) findViewById(R.id.id__old_password);
        newPasswordEdit = (EditText) findViewById(R.id.id__new_password);
        againPasswordEdit = (EditText) findViewById(R.id.id__again_password);
        oldPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        againPasswordEdit.setOnFocusChangeListener(this);
        saveButton = (Button) findViewById(R.id.id__btnSave);
        saveButton.setOnClickListener(this);
        // Created once here and reused for every save attempt.
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(R.string.modify_s_pass);

    }

}
