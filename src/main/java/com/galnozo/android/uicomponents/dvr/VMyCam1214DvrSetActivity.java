/*
 * Settings screen for one device node passed in through the intent. It picks the channels that
 * belong with that node and selects one of them. It then loads that channel's firmware version and
 * capability data and shows or hides setting rows to match. The load chain runs loadDevInfo, then
 * queryDevVersion on the executor, then onDevVersionResult through the handler, then
 * fetchDevAbility on the executor, then updateAbilityViews on the UI thread. Along the way it
 * fills devInfo, isOldDev and devAbility, which the three click handlers later read to choose a
 * screen and fill its extras. Name changes are kept in step through NodeRefreshEvent on EventBus,
 * which the activity registers for after creation and leaves on destroy.
 */
package com.galnozo.android.uicomponents.dvr;

import event.NodeRefreshEvent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.quarerio.DeviceDataStore;
import app.log.Logger;
import app.playback.DeviceClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214ReqDevAbilityLevel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

public class VMyCam1214DvrSetActivity extends VMyCam1214WithBackActivity {

    /**
     * Set in initData from the application context; the node list, the shared DeviceClient and
     * every click handler depend on it, so initData must have run first.
     */
    public VMyCam1214Application app;

    @BindView(R.id.id__title)
    public TextView titleView;

    @BindView(R.id.id__ll_pwd_manager)
    public LinearLayout pwdManagerLayout;
    @BindView(R.id.id__ll_record_storage)
    public LinearLayout recordStorageLayout;
    @BindView(R.id.id__ll_video_image_control)
    public LinearLayout imageControlLayout;
    @BindView(R.id.id__ll_video_adjustment)
    public LinearLayout adjustmentLayout;
    @BindView(R.id.id__ll_channel_content)
    public LinearLayout channelContentLayout;
    @BindView(R.id.id__ll_video_advance_setting)
    public LinearLayout advanceSettingLayout;


    @BindView(R.id.tv_channel)
    public TextView channelText;

    @BindView(R.id.tv_channel_name)
    public TextView channelNameText;

    /**
     * Set only by a successful version query. It keeps its default false until then, so time and
     * video-plan clicks made before a load finishes treat the device as new.
     */
    public boolean isOldDev;

    /**
     * currentNode is the node from the intent. channelNodes holds the channels collected in
     * initData. selectedNode is the channel that channel-level settings and renames apply to, and
     * it stays null when a DVR has no child nodes.
     */
    public VMyCam1214PlayNode currentNode;
    public List<VMyCam1214PlayNode> channelNodes;
    public VMyCam1214PlayNode selectedNode;

    /**
     * Parsed capability response. It is not cleared when a new load starts and is only replaced
     * when a later response parses, so it stays null for a device that was never fetched.
     */
    public VMyCam1214DevAbilityLevel devAbility;
    /**
     * A new instance is created for each load and filled by getDevVersion; it is set to null when
     * the version query fails.
     */
    public DevInfo devInfo;

    /**
     * Stores the node under the "node" key, which readIntent reads back with getSerializableExtra.
     */
    public static void start(Context from, VMyCam1214PlayNode node) {
        Intent intent = new Intent(from, VMyCam1214DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    /**
     * Runs on the main thread and ignores events for any other node id. It copies the name,
     * connection parameters, credentials and stream number into currentNode, so later clicks use
     * the new values. submitNickname posts this event too, so for a camera, where selectedNode is
     * currentNode, a rename made here arrives back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        if (!currentNode.getNodeId().equals(event.getNode().getNodeId())) {
            return;
        }
        titleView.setText(event.getNode().getName());
        currentNode.setName(event.getNode().getName());
        channelNameText.setText(event.getNode().getName());
        currentNode.setConnParams(event.getNode().getConnParams());
        currentNode.setDev_user(event.getNode().getDev_user());
        currentNode.setDev_passaword(event.getNode().getDev_passaword());
        currentNode.setDev_stream_no(event.getNode().getDev_stream_no());
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_dvr_set;
    }

    @Override
    public boolean readIntent(Intent intent) {
        // currentNode must be set here because initData and every click handler dereference it.
        currentNode = (VMyCam1214PlayNode) intent.getSerializableExtra("node");
        return super.readIntent(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onPostCreate from registering twice, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared client asynchronously, then unregisters so no further
        // NodeRefreshEvent reaches the destroyed activity.
        app.getSdk().releaseAsync();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();

        app = (VMyCam1214Application)getApplicationContext();
        List<VMyCam1214PlayNode> nodes = app.getAllNodes();

        titleView.setText(currentNode.getName());

        // Either flag equal to 2 hides password management. For a camera the branch below sets
        // this row's visibility again, so the hide only lasts for a DVR or another node type.
        if (currentNode.changeDevicePwd == 2 || currentNode.dev_type == 2) {
            pwdManagerLayout.setVisibility(View.GONE);
        }

        channelNodes = new ArrayList<>();
        // For a DVR, the channels are the nodes whose parent id equals the DVR's own dwNodeId, in
        // list order, and the first becomes selected. For example, children A, B and C give
        // selectedNode A. The channel content section is hidden.
        if (currentNode.isDvr()) {
            for(int i = 0; i < nodes.size(); i++) {
                VMyCam1214PlayNode node = nodes.get(i);
                if (node.getParentId().equals(currentNode.getNode().dwNodeId)) {
                    channelNodes.add(node);
                }
            }

            if (channelNodes.size() > 0) {
                selectedNode = channelNodes.get(0);
            }

            channelContentLayout.setVisibility(View.GONE);

        } else if (currentNode.isCamera()) {
            selectedNode = currentNode;

            for(int i = 0; i < nodes.size(); i++) {
                VMyCam1214PlayNode node = nodes.get(i);
                if (node.getParentId().equals(currentNode.getParentId())) {
                    channelNodes.add(node);
                }
            }

            findViewById(R.id.id__ll_channel).setVisibility(View.GONE);

            if (!currentNode.isTopCamera()) {
                findViewById(R.id.id__ll_param).setVisibility(View.GONE);
                pwdManagerLayout.setVisibility(View.GONE);
            }else{
                findViewById(R.id.id__ll_param).setVisibility(View.VISIBLE);
                pwdManagerLayout.setVisibility(View.VISIBLE);
            }
        }

        // A load starts only when at least one channel was collected. dev_ch_no counts from zero,
        // so a channel number of 0 is shown as "CH1".
        if (channelNodes.size() > 0) {
            channelText.setText("CH" + (selectedNode.getDev_ch_no() + 1));
            channelNameText.setText("" + selectedNode.getName());
            loadDevInfo(selectedNode);
        }
    }

    /**
     * Shows loading, then moves the version query onto the executor. Loading is later hidden by
     * onDevVersionResult, by a failed capability request or by updateAbilityViews.
     */
    public final void loadDevInfo(VMyCam1214PlayNode node) {
        devInfo = new DevInfo();
        final DeviceClient sdk = app.getSdk();
        showLoading();
        DeviceDataStore.runOnExecutor(() -> {

            queryDevVersion(sdk, node);
        });
    }

    /**
     * Builds the capability request, sends it with the node's connection parameters, and parses
     * the JSON reply into devAbility. A null reply or a ret of -1 only hides loading.
     */
    public final void fetchDevAbility(DeviceClient sdk, VMyCam1214PlayNode node) {
        VMyCam1214ReqDevAbilityLevel reqDevAbilityLevel = new VMyCam1214ReqDevAbilityLevel();
        reqDevAbilityLevel.setOperation(109);
        reqDevAbilityLevel.setRequest_Type(0);
        DevResponse result = sdk.sendRequest(node.getConnParams(), 66051, reqDevAbilityLevel.toBytes());
        if (result == null || result.ret == -1) {
            runOnUiThread(this::hideLoading);
        } else {
            try {
                // Every quoted "IPC" token becomes the bare number 1 before parsing; for example,
                // {"Type":"IPC"} becomes {"Type":1}.
                result.responseJson = result.responseJson.replaceAll("\"IPC\"", "1");;
                devAbility = JSON.parseObject(result.responseJson, VMyCam1214DevAbilityLevel.class);
                runOnUiThread(() -> {
                    updateAbilityViews();
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loading is hidden before the null check, so it goes away even after teardown. Each
     * capability flag equal to 1 shows its row and any other value hides it; a null value bean
     * leaves all three rows as they are.
     */
    public final void updateAbilityViews() {
        hideLoading();
        // The binding's unbind sets this field to null, so a response that arrives after teardown
        // stops here.
        if (recordStorageLayout == null) {
            return;
        }

        final VMyCam1214DevAbilityLevel.ValueBean valueBean = devAbility.getValue();
        if (valueBean != null) {
            if (valueBean.getEnable_Storage() == 1) {
                recordStorageLayout.setVisibility(View.VISIBLE);
            } else {
                recordStorageLayout.setVisibility(View.GONE);
            }

            if (valueBean.getPicture_Ctrl() == 1) {
                imageControlLayout.setVisibility(View.VISIBLE);
            } else {
                imageControlLayout.setVisibility(View.GONE);
            }

            if (valueBean.getEConfigPic() == 1) {
                adjustmentLayout.setVisibility(View.VISIBLE);
            } else {
                adjustmentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A result of 0 means the version query succeeded. Old devices stop here with loading hidden
     * and no capability fetch. Newer ones go back to the executor for fetchDevAbility, and loading
     * stays shown until that finishes. For example, a version of 0x0216 is old and 0x0217 is new.
     */
    public final void onDevVersionResult(int result, DeviceClient sdk, VMyCam1214PlayNode node) {
        if (result == 0) {
            Logger.debug("devVersion: " + devInfo.usDevVerNo);
            // firmware below this version is handled as an old device
            if(devInfo.usDevVerNo < 0x0217){
                hideLoading();
                isOldDev = true;
            }else{
                isOldDev = false;
                DeviceDataStore.runOnExecutor(() -> fetchDevAbility(sdk, node));
            }
        } else {
            hideLoading();
            devInfo = null;
            ToastUtil.show(getActivityContext(), R.string.get_dev_versions__failed);
        }
    }

    /**
     * Runs on the executor. The client's connection is released before the query, and
     * getDevVersion fills the devInfo created in loadDevInfo. The returned status is posted
     * through the inherited handler, so all UI work happens in onDevVersionResult.
     */
    public final void queryDevVersion(DeviceClient sdk, VMyCam1214PlayNode node) {
        sdk.releaseConnection();
        int result = sdk.getDevVersion(node.getConnParams(), devInfo);
        handler.post(() -> onDevVersionResult(result, sdk, node));
    }

    /**
     * Device-level screens, mostly using currentNode's connection. Each case builds an intent that
     * is started at the end when it is non-null; sharing starts its own activity instead.
     */
    @OnClick({R.id.id__ll_pwd_manager, R.id.id__ll_record_storage,
            R.id.id__ll_dev_info, R.id.id__ll_dev_share, R.id.id__ll_time_set
    })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id__ll_pwd_manager: {
                // For a camera, the password screen targets the node whose dwNodeId equals the
                // camera's parent id, using that node's connection, user, id and name. When no
                // such node is in the list, it falls back to the camera itself.
                if (currentNode.isCamera()) {
                    List<VMyCam1214PlayNode> nodes = app.getAllNodes();
                    VMyCam1214PlayNode playNode = null;
                    for(int i = 0; i < nodes.size(); i++) {
                        VMyCam1214PlayNode node = nodes.get(i);
                        if (node.node.dwNodeId.equals(currentNode.getParentId())) {
                            playNode = node;
                            break;
                        }
                    }

                    if (playNode != null) {
                        intent = new Intent(this, VMyCam1214AcDevSetPassword.class);
                        intent.putExtra("currentId", playNode.getConnParams());
                        intent.putExtra("devuser", playNode.dev_user);
                        intent.putExtra("nodeId", playNode.node.dwNodeId);
                        intent.putExtra("deviceName", playNode.getName());
                    } else {
                        intent = new Intent(this, VMyCam1214AcDevSetPassword.class);
                        intent.putExtra("currentId", currentNode.getConnParams());
                        intent.putExtra("devuser", currentNode.dev_user);
                        intent.putExtra("nodeId", currentNode.node.dwNodeId);
                        intent.putExtra("deviceName", currentNode.getName());
                    }
                } else {
                    intent = new Intent(this, VMyCam1214AcDevSetPassword.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("devuser", currentNode.dev_user);
                    intent.putExtra("nodeId", currentNode.node.dwNodeId);
                    intent.putExtra("deviceName", currentNode.getName());
                }
                break;
            }
            case R.id.id__ll_record_storage: {
                // Passes devAbility, which may still be null, along with selectedNode for the
                // channel, but the connection parameters come from currentNode.
                intent = new Intent(this, AcRecordStorageManage.class);
                intent.putExtra("DevAbilityLevel", devAbility);

                intent.putExtra("node", selectedNode);
                intent.putExtra("currentId", currentNode.getConnParams());
                break;
            }
            case R.id.id__ll_time_set: {
                // The version result decides between the older and the newer time screen; both
                // receive the same extras.
                if(isOldDev) {
                    intent = new Intent(this, VMyCam1214AcDevTime.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                }else{
                    intent = new Intent(this, VMyCam1214AcDevTimeNew.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                }
                break;
            }
            case R.id.id__ll_dev_info:{
                intent = new Intent(this, VMyCam1214AcDevInfoNew.class);
                intent.putExtra("currentId", currentNode.getConnParams());
                intent.putExtra("deviceName", currentNode.getName());
                intent.putExtra("isOldDev", isOldDev);
                break;
            }
            case R.id.id__ll_dev_share:{
                VMyCam1214ShareDevActivity.start(this, currentNode);
                break;
            }

            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Channel-level screens; all of them use selectedNode's connection and channel.
     */
    @OnClick({R.id.id__ll_channel, R.id.id__ll_common_alarm, R.id.id__ll_video_plan,
            R.id.id__ll_video_advance_setting, R.id.id__ll_video_image_control,
            R.id.id__ll_video_adjustment, R.id.id__ll_modify_name})
    public void onViewClicked1(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id__ll_channel: {
                // Labels are CH1 to CHn by list position, and the entry whose node id matches
                // selectedNode is pre-checked (index 0 if none matches). For example, with four
                // channels and the selection at index 2, "CH3" is checked. Picking an entry
                // relabels the row from that position and reloads the device data for the new
                // channel.
                if (!channelNodes.isEmpty()) {
                    String[] channels = new String[channelNodes.size()];
                    int selected = 0;
                    for (int i = 0; i < channelNodes.size(); i++) {
                        channels[i] = "CH" + (i + 1);
                        if (selectedNode.getNodeId().equals(channelNodes.get(i).getNodeId())) {
                            selected = i;
                        }
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.select_channel)
                            .setSingleChoiceItems(channels, selected, (DialogInterface dialog, int which) -> {
                                dialog.dismiss();
                                selectedNode = channelNodes.get(which);
                                channelNameText.setText("" + selectedNode.getName());
                                channelText.setText("CH" + (which + 1));

                                loadDevInfo(selectedNode);
                            }).show();
                }
                break;
            }

            case R.id.id__ll_video_image_control:
                intent = new Intent(this, VMyCam1214AcDevImageControl.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                // The inversion flag is passed only when capability data has been loaded.
                if (devAbility != null && devAbility.getValue() != null) {
                    intent.putExtra("reversion", devAbility.getValue().getEnable_Inversion());
                }
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                break;

            case R.id.id__ll_video_adjustment:
                intent = new Intent(this, VMyCam1214AcDevImageColor.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                break;

            case R.id.id__ll_video_advance_setting:
                intent = new Intent(this, VMyCam1214AcDevAdvanceSettings.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                intent.putExtra("devAbilityLevel", devAbility);
                break;
            case R.id.id__ll_video_plan:
                // Old devices only get a "not supported" toast. For others, the dwNodeId extra
                // carries the channel's parent node id, not its own id.
                if(isOldDev){
                    ToastUtil.show(this, R.string.dev_nots__support);
                }else{
                    intent = new Intent(this, VMyCam1214VideoPlanActivity.class);
                    intent.putExtra("currentId", selectedNode.getConnParams());
                    intent.putExtra("dwNodeId", selectedNode.node.dwParentNodeId);
                    intent.putExtra("iChNo", selectedNode.getDev_ch_no());
                }
                break;
            case R.id.id__ll_common_alarm:
                // The multi-alarm screen opens only when capability data reports the multi-alarm
                // flag as 1. Otherwise, including when no capability data was loaded, the plain
                // alert screen opens with the same extras.
                if (devAbility != null && devAbility.getValue() != null && devAbility.getValue().getEnable_Milti_Alarm() == 1) {
                    intent = new Intent(this, AcVMyCam1214MultiAlarmSettings.class);
                } else {
                    intent = new Intent(this, VMyCam1214AcAlertSettings.class);
                }
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("sDevId", selectedNode.node.sDevId);
                intent.putExtra("dwNodeId", selectedNode.node.dwNodeId);
                intent.putExtra("deviceName", selectedNode.getName());
                break;
            case R.id.id__ll_modify_name:
                // Renaming is offered only when share_to is null or empty; any other value shows a
                // toast.
                if(TextUtils.isEmpty(selectedNode.share_to)){
                    showNameDialog();
                }else{
                    showToast(getString(R.string.not_support_modify));
                }
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /*
     * 弹出对话框
     */
    public final void showNameDialog() {
        // The input is prefilled with the channel's current name and has an empty hint. Confirm
        // goes to onNameDialogConfirm, cancel only dismisses, and touching outside cancels.
        new MaterialDialog.Builder(getActivityContext())
                .title(R.string.modify_s_nickname)
                .input("",selectedNode.getName(), (dialog, input)-> onInputChanged(dialog,input))
                .canceledOnTouchOutside(true)
                .positiveText(R.string.confirms_)
                .negativeText(R.string.strings__cancel)
                .onPositive((dialog,b)->onNameDialogConfirm(dialog,b))
                .onNegative((dialog,b)->dismissDialog(dialog,b))
                .build().show();
    }

    /**
     * The typed text is read when the dialog is confirmed, so this input callback has nothing to
     * do.
     */
    public static void onInputChanged(MaterialDialog dialog, CharSequence input) {}

    public static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    public final void onNameDialogConfirm(MaterialDialog dialog, DialogAction which) {
        //获取输入框的内容
        final String nickName = dialog.getInputEditText().getText().toString();
        // An empty name shows a hint toast and closes the dialog without any request; any other
        // text is submitted as is.
        Logger.log("输入的内容=" + nickName);
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(getActivityContext(), R.string.sensor_s_inputname_hint, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            submitNickname(nickName);
        }
    }

    public final void submitNickname(final String nickName) {
        // Copies selectedNode's data into a NodeBean and sends it with the new name through
        // AsyncTasks.modifyNode. Both outcomes hide loading and show the result toast. Only
        // success renames selectedNode, updates the label and posts NodeRefreshEvent so other
        // subscribers, this activity included, pick up the new name.
        NodeBean nodeBean = new NodeBean();
        nodeBean.fillFrom(selectedNode);
        nodeBean.setNodeName(nickName);
        AsyncTasks.modifyNode(nodeBean, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer integer) {
                hideLoading();
                showResultToast(integer);
            }

            @Override
            public void onSuccess(Integer integer) {
                hideLoading();
                showResultToast(integer);
                selectedNode.setName(nickName);
                channelNameText.setText(nickName);
                EventBus.getDefault().post(new NodeRefreshEvent(selectedNode));
            }
        });
    }

    /**
     * The parameter row edits currentNode, while light settings use selectedNode's connection and
     * channel number. The switch has no default, so any other id leaves intent null and nothing
     * opens.
     */
    @OnClick({R.id.id__ll_param, R.id.id__ll_video_light_setting})
    public void onViewClicked2(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id__ll_param:{
                VMyCam1214ModifyDeviceActivity.startModifyDevice(this,currentNode);
                break;
            }
            case R.id.id__ll_video_light_setting: {
                intent = new Intent(this, AcVMyCam1214DevLightSettings.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                break;
            }
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
