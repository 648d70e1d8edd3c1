/*
 * Edits a device node that is already configured: name, user, password and stream, with connection
 * fields shown according to the node's connection mode. initData reads from the node that
 * parseIntent took out of the intent. It fills the form, and it counts the camera nodes whose
 * parent is this node to pick which recording option is highlighted. Saving copies the form back
 * into the node and rebuilds its connection parameters. It then sends a modify request. On success
 * it posts a NodeRefreshEvent and closes, and on error it stays open.
 */
package com.galnozo.android.uicomponents.dvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.Player.web.response.DevItemInfo;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import dialog.ChoiceDialog;

import event.NodeRefreshEvent;

import java.util.List;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;

import top.kdzn.vmycam.android.R;

/**
 * 已配置的设备的配置页
 */
public class VMyCam1214ModifyDeviceActivity extends VMyCam1214WithBackActivity {

    /**
     * The stream numbers the dialog stores in streamNo and that save writes to the node.
     */
    public final int TYPE_MAIN = 0;
    public final int TYPE_SUB = 1;
    public EditText nameEdit;
    public EditText userEdit;
    public EditText passwordEdit;
    public TextView streamText;
    public LinearLayout cameraOnlyLayout;

    public VMyCam1214Application app;
    public VMyCam1214PlayNode node;
    /**
     * Changed by the stream dialog's selection and written to the node when saving.
     */
    public int streamNo;
    public ChoiceDialog streamDialog;
    public Button saveButton;
    /**
     * Only the values 1, 4, 8, 25, 36, 64 and 128 update this field. Values 9, 16 and any others
     * keep the previous value.
     */
    public int selectedOption;

    public TextView optionOff;
    public TextView optionMotion;
    public TextView optionAlarm;
    public TextView optionAlarmMotion;
    public TextView optionContinuous;
    public TextView optionTimer;
    public TextView optionSchedule;
    public TextView optionEvent;
    public TextView optionManual;

    public RelativeLayout passwordLayout;
    public RelativeLayout confirmPasswordLayout;
    public RelativeLayout streamLayout;
    public LinearLayout ipLayout;
    public EditText ipEdit;
    public EditText portEdit;
    public LinearLayout umidLayout;
    public EditText umidEdit;

    /**
     * Clears the activated state of all nine options, then activates the one whose code equals i.
     * For example, i = 4 activates optionMotion and records 4. If i matches no case, such as 2,
     * all options are left inactive.
     */
    public final void updateOptionState(int i) {
        optionOff.setActivated(false);
        optionMotion.setActivated(false);
        optionAlarm.setActivated(false);
        optionAlarmMotion.setActivated(false);
        optionContinuous.setActivated(false);
        optionTimer.setActivated(false);
        optionSchedule.setActivated(false);
        optionEvent.setActivated(false);
        optionManual.setActivated(false);

        switch (i) {
            case 1:
                optionOff.setActivated(true);
                selectedOption = 1;
                break;
            case 4:
                optionMotion.setActivated(true);
                selectedOption = 4;
                break;
            case 8:
                optionAlarm.setActivated(true);
                selectedOption = 8;
                break;
            case 9:
                optionAlarmMotion.setActivated(true);
                break;
            case 16:
                optionContinuous.setActivated(true);
                break;
            case 25:
                optionTimer.setActivated(true);
                selectedOption = 25;
                break;
            case 36:
                optionSchedule.setActivated(true);
                selectedOption = 36;
                break;
            case 64:
                optionEvent.setActivated(true);
                selectedOption = 64;
                break;
            case 128:
                optionManual.setActivated(true);
                selectedOption = 128;
                break;
            default:

                break;
        }
    }

    /**
     * The node travels as a Serializable under "node", which parseIntent reads back. It uses plain
     * startActivity, so no result is returned.
     */
    public static void startModifyDevice(Context context, VMyCam1214PlayNode node) {
        Intent intent = new Intent(context, VMyCam1214ModifyDeviceActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__bt_save://保存
                showLoading();
                NodeBean nodeBean = new NodeBean();
                // The node is updated from the form first, because toConnectParams reads these
                // values back through the node's getters. The parameters built after this reflect
                // the edits.
                node.setName(nameEdit.getText().toString());
                node.setDev_user(userEdit.getText().toString());
                node.setDev_passaword(passwordEdit.getText().toString());
                node.setDev_stream_no(streamNo);
                node.setConnParams(DevItemInfo.toConnectParams(
                        node.getVendorId(),
                        node.getUmid(),
                        node.getIp(),
                        node.getPort(),
                        node.getDev_user(),
                        node.getDev_passaword(),
                        node.getDev_ch_num(),
                        node.getDev_ch_no(),
                        node.getDev_stream_no()
                ));
                // The request bean is filled from the node only after its connection parameters
                // are rebuilt.
                nodeBean.fillFrom(node);
                AsyncTasks.modifyNode(nodeBean, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer entry) {
                        hideLoading();
                        // Subscribers to NodeRefreshEvent get the changed node before this screen
                        // closes. On error, the loading state ends but the form stays open.
                        showResult(entry);
                        EventBus.getDefault()
                                .post(new NodeRefreshEvent(node));
                        finish();
                    }

                    @Override
                    public void onError(Integer error) {
                        hideLoading();
                        showResult(error);
                    }
                });
                break;
            case R.id.id__tv_stream:
                // The dialog is built once and reused on later taps.
                if (streamDialog == null) {
                    streamDialog = new ChoiceDialog.Builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.s_streamtype1))
                            .setItems(new String[]{
                                    getString(R.string.s_maintype),
                                    getString(R.string.s_subtype)
                            })
                            .build();
                    streamDialog.setListener(new ChoiceDialog.Listener() {
                        @Override
                        public void onCancel() {
                            // do nothing
                        }

                        @Override
                        public void onItemSelected(int pos, String str) {
                            streamText.setText(str);
                            // The picked label is mapped back to a stream number by comparing it
                            // with the two string resources.
                            if (getString(R.string.s_maintype).equals(str))
                                streamNo = TYPE_MAIN;
                            else if (getString(R.string.s_subtype).equals(str))
                                streamNo = TYPE_SUB;
                        }
                    });
                }
                // The option that matches the current label is preselected.
                streamDialog.setSelected(streamText.getText().toString());
                streamDialog.show(fragmentManager(), TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_modify_device;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        app = (VMyCam1214Application) getApplication();
        // initData reads this node's fields without a null check.
        node = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        return super.parseIntent(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        nameEdit.setText(node.getName());
        passwordEdit.setText(node.getDev_passaword());
        // A changeDevicePwd value of 2 hides both password rows, and any other value shows them.
        if(node.changeDevicePwd==2)
        {
            passwordLayout.setVisibility(View.GONE);
            confirmPasswordLayout.setVisibility(View.GONE);
        }
        else
        {
            passwordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
        }
        userEdit.setText(node.getDev_user());
        // Stream numbers other than 0 or 1 leave the label as it is.
        if (node.getDev_stream_no() == 0)
            streamText.setText(R.string.s_maintype);
        else if (node.getDev_stream_no() == 1)
            streamText.setText(R.string.s_subtype);
        if (node.isCamera()) {
            cameraOnlyLayout.setVisibility(View.GONE);
        }
        // Mode 0 shows the IP and port fields and hides the UMID row. Mode 2 only fills the UMID
        // field and leaves visibility unchanged.
        if (node.getConnMode() == 0) {
            ipEdit.setText(node.getIp());
            portEdit.setText(String.valueOf(node.getPort()));
            ipLayout.setVisibility(View.VISIBLE);
            umidLayout.setVisibility(View.GONE);
        } else if (node.getConnMode() == 2) {
            umidEdit.setText(node.getUmid());
        }
        // Counts camera nodes whose parent id equals this node's id, then passes the count as an
        // option code. For example, 4 child cameras activate optionMotion.
        int count = 0;
        List<VMyCam1214PlayNode> nodes = app.getAllNodes();
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode temp = nodes.get(i);
            if (temp.isCamera() && node.node.dwNodeId.equals(temp.node.dwParentNodeId))
                count++;
        }
        updateOptionState(count);
    }

}
