/*
 * Shows a list of camera and recorder nodes in a RecyclerView through DeviceListAdapter and turns
 * taps on each row's buttons into device actions: live video, playback, settings, arming, reboot,
 * cloud pages, sharing and deletion. The node list lives in vmycam1214nodeList and reaches the
 * adapter through replaceData from the setter, onResume and NodeRefreshEvent. vmycam1214initWidget
 * must run first, because it builds the adapter and registers the fragment with EventBus.
 * onDestroy undoes that registration. Most row actions first check isSharingTime, then work on the
 * node's children (its channels), ask AsyncTasks to prepare some of them, start an activity and
 * bump the node's usage count.
 */
package com.galnozo.android.uicomponents.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.core2.ThingCloudApi;
import quarerio.DeviceCommandApi;
import app.quarerio.UnitUtils;
import dialog.ConfirmDialog;
import event.DeviceRefreshEvent;
import event.NodeRefreshEvent;
import app.log.Logger;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.ClickThrottle;
import app.util.ServerConfig;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TDateTime;
import com.Player.web.response.DevItemInfo;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.listadapters.DeviceListAdapter;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214ShareDevActivity;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqSettingV2;
import com.galnozo.android.uicomponents.newconfig.req.alarm.ReqAlarmCfg;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.galnozo.android.uicomponents.router.RouterManagerActivity;
import com.galnozo.android.uicomponents.share.ShareDeviceActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

/**
 * Two long-press paths exist: the adapter's listener set in initAdapter opens the bottom sheet,
 * while this AdapterView callback indexes vmycam1214nodeList and goes straight to the delete
 * confirmation.
 */
public class DeviceListItemFragment extends BaseFragment implements AdapterView.OnItemLongClickListener
{
    /**
     * Root view kept from vmycam1214initWidget so setTabLayout can look up the tab layout later;
     * it is null until then.
     */
    private View vmycam1214view;
    public VMyCam1214Application vmycam1214appMain;
    /**
     * Captured in vmycam1214initWidget and used as the Context for the toasts in the delete
     * callbacks, which may arrive after the click handler has returned.
     */
    private Activity activity;
    /**
     * Null until initAdapter runs, which is why the setter and onResume check it before pushing
     * data.
     */
    private DeviceListAdapter mAdapter;

    public RecyclerView mRecyclerView;

    /**
     * Backing list for the rows; the setter swaps the reference, while RefreshNodeEvent edits the
     * nodes inside it in place.
     */
    public List<VMyCam1214PlayNode> vmycam1214nodeList = new ArrayList<>();
    /**
     * Assigned only in setTabLayout.
     */
    CommonTabLayout tabLayout;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.fragment_device_list_item;
    }

    @Override
    public void vmycam1214initWidget(View view)
    {
        super.vmycam1214initWidget(view);
        vmycam1214view = view;
        activity = getActivity();
        // The cast requires the hosting activity's Application to be VMyCam1214Application,
        // otherwise it throws ClassCastException.
        vmycam1214appMain = (VMyCam1214Application)activity.getApplication();
        mRecyclerView = view.findViewById(R.id.id__lvLive);
        // Vertical list, one card per node.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // The guard matters because EventBus throws if the same subscriber registers twice, and
        // this method can run again when the view is rebuilt.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    public void initAdapter() {
        // Card width is the screen width less a fixed margin dimension, and the card height is
        // 0.56 of that width; for example, 1000 px left after the margin gives 1000 by 560.
        float width = UnitUtils.getScreenWidth(requireActivity()) - getContext().getResources().getDimension(R.dimen.vmc_size_dimen_size_40);
        mAdapter = new DeviceListAdapter(width, width * 0.56f);
        // The empty layout is shown in the RecyclerView whenever the adapter has no items.
        mAdapter.setEmptyView(R.layout.vmycam1214_layout_empty_view, mRecyclerView);
        /** Disable the change animation so item updates do not flicker */
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Must come before bindToRecyclerView: RecyclerView refuses to change the stable-id
        // setting once the adapter has registered observers.
        mAdapter.setHasStableIds(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Returning true consumes the long press so no normal click follows it.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showBottomDialog(position);
                return true;
            }
        });

        // One handler serves every child view of every row; the view id picks the action and
        // position picks the node from the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VMyCam1214PlayNode node = mAdapter.getData().get(position);
            //Ignore repeated taps on the same view within one second
            if (ClickThrottle.checkRepeatTap(view.getId(), 1000L)) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_playback:
                    // Shared devices outside their allowed sharing window get a toast and nothing
                    // else.
                    if (!node.isSharingTime) {
                        vmycam1214toast(getString(R.string.not_in_sharing_time));
                        return;
                    }
                    // Children are the node's channels; with no children the tap does nothing.
                    List<VMyCam1214PlayNode> child_list = node.getChildren();
                    if (child_list.size() > 0) {
                        Calendar curDate = Calendar.getInstance();
                        int year = curDate.get(Calendar.YEAR);
                        // Calendar months are zero-based, so March reads as 2 and is stored as 3.
                        int month = curDate.get(Calendar.MONTH) + 1;
                        int day = curDate.get(Calendar.DAY_OF_MONTH);
                        TDateTime datetime_end = new TDateTime();
                        TDateTime datetime_start = new TDateTime();
                        datetime_end.iYear = (short) year;
                        datetime_end.iMonth = (short) month;
                        // Day of month is 1 to 31, so the byte cast cannot overflow.
                        datetime_end.iDay = (byte) day;
                        datetime_end.iHour = 23;
                        datetime_end.iMinute = 59;
                        datetime_end.iSecond = 59;

                        datetime_start.iYear = (short) year;
                        datetime_start.iMonth = (short) month;
                        datetime_start.iDay = (byte) day;
                        datetime_start.iHour = 0;
                        datetime_start.iMinute = 0;
                        datetime_start.iSecond = 0;
                        //Collect the serial numbers of type 5 children that need preparing
                        List<String> SNListNeedPrepare = new ArrayList<>();
                        for (int i = 0; i < child_list.size(); i++) {
                            VMyCam1214PlayNode node2 = child_list.get(i);
                            if (node2.dev_type == 5) {
                                // Only type 5 children with a non-empty umid qualify, and the
                                // contains check keeps the list free of duplicates.
                                if (!TextUtils.isEmpty(node2.umid) && !SNListNeedPrepare.contains(node2.umid)) {
                                    SNListNeedPrepare.add(node.umid);
                                }
                            }
                        }
                        // Preparation is asked for before the playback screen opens.
                        AsyncTasks.prepareDevices(SNListNeedPrepare);
                        //Play back today's recordings from midnight to the end of the day
                        VMyCam1214PlayBackActivity.start(getContext(), child_list.get(0), datetime_start, datetime_end);
                        // The usage counter is bumped only after a screen was actually launched.
                        node.useCountInCrease(requireActivity());
                    }
                    break;
                case R.id.btn_alarm: {
                    //Toggle arming: 2 disarms an armed device, 1 arms it
                    int enable = node.arm_state ? 2 : 1;
                    Logger.log(TAG, node.getUmid() + "\u53d1\u9001\u5e03\u9632\u3001\u64a4\u9632\u547d\u4ee4\uff0cenable=" + enable);
                    // deviceArm shows the progress dialog itself; each callback branch must
                    // dismiss it.
                    deviceArm(node, enable, new ApiCallbacks.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onError(Integer errCode) {
                            vmycam1214dismissProgressDialog();
                            vmycam1214toast(R.string.send_command_failed);
                        }

                        @Override
                        public void onSuccess(DevResponse response) {
                            vmycam1214dismissProgressDialog();
                            Logger.log(TAG, response.responseJson);
                            // Local arm state flips only on success, then only this row is
                            // redrawn, using the position captured at tap time.
                            node.arm_state = !node.arm_state;
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                }
                break;
                case R.id.ll_settings:
                    if (!node.isSharingTime) {
                        vmycam1214toast(getString(R.string.not_in_sharing_time));
                        return;
                    }
                    // child_list was declared in the playback case; the switch body is one scope,
                    // so later cases assign it without redeclaring it.
                    child_list = node.getChildren();
                    if (child_list.size() > 0) {
                        List<String> SNListNeedPrepare = new ArrayList<>();
                        for (int i = 0; i < child_list.size(); i++) {
                            VMyCam1214PlayNode node2 = child_list.get(i);
                            if (node2.dev_type == 5) {
                                if (!TextUtils.isEmpty(node2.umid) && !SNListNeedPrepare.contains(node2.umid)) {
                                    SNListNeedPrepare.add(node.umid);
                                }
                            }
                        }
                        AsyncTasks.prepareDevices(SNListNeedPrepare);
                        // The adapter item at position is the same node read at the top of the
                        // handler.
                        DeviceNVRConfigActivity.launch(getActivity(), mAdapter.getData().get(position));
                        node.useCountInCrease(requireActivity());
                    }
                    break;

                case R.id.ll_cloud_service:
                    if (!node.isSharingTime) {
                        vmycam1214toast(getString(R.string.not_in_sharing_time));
                        return;
                    }
                    // The cloud service screen gets the device id, display name and channel number
                    // as extras.
                    Intent it_cloudservice = new Intent(getActivity(), VMyCam1214PayYunServiceActivity.class);
                    it_cloudservice.putExtra("umid", node.getUmid());
                    it_cloudservice.putExtra("name", node.getName());
                    it_cloudservice.putExtra("channel", node.getDev_ch_no());
                    startActivity(it_cloudservice);
                    break;
                case R.id.ll_shared:
                    // Sharing is not gated by the sharing-time check, unlike most actions.
                    ShareDeviceActivity.startShareDevice(getContext(), mAdapter.getItem(position));
                    break;
                case R.id.btn_reboot: {
                    // Reboot needs confirmation; only the positive button sends the request.
                    new android.app.AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.restart_device)
                            .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    vmycam1214showProgressDialog();
                                    // The request addresses the device by umid and carries the
                                    // action name "reboot" as its only parameter.
                                    ThingProperty object = new ThingProperty();
                                    object.uid = node.getUmid();
                                    ThingProperty.Params params = new ThingProperty.Params();
                                    params.action = "reboot";
                                    object.params = params;
                                    ThingCloudApi.invokeThingService(object, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                                        @Override
                                        public void onError(Integer err_code) {
                                            vmycam1214dismissProgressDialog();
                                            // 4001 is shown as offline and 500 as a timeout; any
                                            // other code only closes the progress dialog.
                                            if (err_code == 4001) {
                                                vmycam1214toast(R.string.offlines_);
                                            } else if (err_code == 500) {
                                                vmycam1214toast(R.string.time_out);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Integer success_code) {
                                            Logger.log("invokeThingProperty", " reboot onSucceed");
                                            vmycam1214dismissProgressDialog();
                                            // On success a second dialog tells the user the device
                                            // is restarting.
                                            AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                                                    .setMessage(R.string.start_device_tips)
                                                    .setPositiveButton(R.string.confirms_, null)
                                                    .show();
                                        }
                                    });
                                    // Counted as soon as the request is sent, before its result is
                                    // known.
                                    node.useCountInCrease(requireActivity());
                                }
                            })
                            .setNegativeButton(R.string.strings__cancel, null)
                            .show();
                }
                break;
                case R.id.rl_bg:
                    //Type 10 devices open the router manager instead of live video
                    if (node.dev_type == 10) {
                        RouterManagerActivity.start(requireActivity(), node);
                        node.useCountInCrease(requireActivity());
                    } else {
                        // Non-router nodes fall back to the same gate as the other actions.
                        if (!node.isSharingTime) {
                            vmycam1214toast(getString(R.string.not_in_sharing_time));
                            return;
                        }
                        child_list = node.getChildren();
                        if (child_list.size() > 0) {
                            // VideoActivity.launch takes an ArrayList, so the children list is
                            // passed as one, with every channel.
                            VideoActivity.launch(getContext(), (ArrayList) child_list);
                            node.useCountInCrease(requireActivity());
                        }
                    }
                    break;
                // Same as tapping the card background, except type 5 children are prepared first
                // and type 10 devices get no special path.
                case R.id.play_iv:
                    if (!node.isSharingTime) {
                        vmycam1214toast(getString(R.string.not_in_sharing_time));
                        return;
                    }
                    child_list = node.getChildren();
                    if (child_list.size() > 0) {
                        List<String> SNListNeedPrepare = new ArrayList<>();
                        for (int i = 0; i < child_list.size(); i++) {
                            VMyCam1214PlayNode node2 = child_list.get(i);
                            if (node2.dev_type == 5) {
                                if (!TextUtils.isEmpty(node2.umid) && !SNListNeedPrepare.contains(node2.umid)) {
                                    SNListNeedPrepare.add(node.umid);
                                }
                            }
                        }
                        AsyncTasks.prepareDevices(SNListNeedPrepare);

                        VideoActivity.launch(getContext(), (ArrayList) child_list);
                        node.useCountInCrease(requireActivity());
                    }
                    break;
                // The overflow icon opens the same sheet as a long press.
                case R.id.iv_more:
                    showBottomDialog(position);
                    break;


                // Explains why a device may be offline; no device call is made.
                case R.id.btn_help: {
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.offline_help)
                            .setMessage(getString(R.string.offline_help1))
                            .setPositiveButton(R.string.confirms_, null)
                            .show();
                }
                break;
                case R.id.ll_cloud_event:
                    if (!node.isSharingTime) {
                        vmycam1214toast(getString(R.string.not_in_sharing_time));
                        return;
                    }
                    // Opens the alarm event list for this node.
                    VMyCam1214AcAlarmEvent.start(getContext(), node);
                    node.useCountInCrease(requireActivity());
                    break;
                case R.id.btn_delete:
                    deleteNode(node);
                    break;
                // Builds the renewal page address from the configured web base URL and this
                // device's serial number, then opens it in the in-app browser.
                case R.id.tv_traffic_btn: {
                    //Open the traffic recharge page for this device
                    String url =
                            ServerConfig.webUrl
                                    + "/boss-wx/?keyTime=1624440888266#/renew?sn="
                                    + mAdapter.getData().get(position).getUmid();
                    Logger.log("trafficRechargeUrl", "url:" + url);
                    VMyCam1214WebActivity.start(getContext(), url);
                    break;
                }
            }
        });
    }

    /**
     * Asks for confirmation before unbinding the device. With setCancelable(false) the back button
     * does not close the dialog, but a touch outside it does. On confirm, a progress dialog stays
     * up until AsyncTasks.deleteDevice answers, and success posts DeviceRefreshEvent for
     * subscribers to reload the list; this fragment's own handler for that event does nothing.
     */
    private void deleteNode(VMyCam1214PlayNode node) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        ConfirmDialog dialog = builder.setTitle(getString(R.string.unbind_s_delete_device))
                .setMessage(getString(R.string.unbind_and_s_delete_device))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                vmycam1214showProgressDialog(null);
                AsyncTasks.deleteDevice(node, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onError(Integer
                                                errCode) {
                        vmycam1214dismissProgressDialog();
                        Toast.makeText(activity, errCode, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Integer
                                                  success_code) {
                        vmycam1214dismissProgressDialog();
                        Toast.makeText(activity, success_code, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new DeviceRefreshEvent());
                    }
                });
            }
        });
        dialog.show(getChildFragmentManager(), VMyCam1214NewFgDevListManager.class.getSimpleName());
    }
    /**
     * Builds a bottom sheet for one row with settings, share, delete and cancel entries, plus the
     * device serial. The node is read once from the adapter at the given position, and every
     * listener closes over that node.
     */
    private void showBottomDialog(int position) {
        VMyCam1214PlayNode node = mAdapter.getData().get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_device_setting, null);
        // The settings entry is removed unless the device supports settings and is inside its
        // sharing window.
        if (!node.isSupportSettings || !node.isSharingTime) {
            inflate.findViewById(R.id.rl_set).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.rl_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<VMyCam1214PlayNode> child_list = node.getChildren();
                    if (child_list.size() > 0) {
                        List<String> SNListNeedPrepare = new ArrayList<>();
                        for (int i = 0; i < child_list.size(); i++) {
                            VMyCam1214PlayNode node2 = child_list.get(i);
                            if (node2.dev_type == 5) {
                                if (!TextUtils.isEmpty(node2.umid) && !SNListNeedPrepare.contains(node2.umid)) {
                                    SNListNeedPrepare.add(node.umid);
                                }
                            }
                        }
                        AsyncTasks.prepareDevices(SNListNeedPrepare);
                        // The sheet is cancelled only when a screen was launched; with no children
                        // it stays open.
                        DeviceNVRConfigActivity.launch(getActivity(), mAdapter.getData().get(position));
                        dialog.cancel();
                    }
                }
            });
        }
        inflate.findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens a different share screen from the ll_shared row button.
                VMyCam1214ShareDevActivity.start(getContext(), node);
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown first, then the sheet is closed; the
                // confirmation survives because it is a separate dialog.
                deleteNode(node);
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.id__btn_cancel).setOnClickListener(new
                                                                             View.OnClickListener() {
                                                                                 @Override
                                                                                 public void onClick(View v) {
                                                                                     dialog.cancel();
                                                                                 }
                                                                             });

        //Show the serial number, or ip:port when there is none; tapping copies it
        TextView tv_sn = inflate.findViewById(R.id.tv_device_sn);
        String umid = node.getUmid();
        // A node with an empty umid and port 80 shows its IP followed by ":80".
        tv_sn.setText(TextUtils.isEmpty(umid) ? node.getIp() + ":" + node.getPort() : umid);
        tv_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text is shown, serial or ip:port, under the clip label "SN".
                ClipData clipData = ClipData.newPlainText("SN", tv_sn.getText());
                clipboardManager.setPrimaryClip(clipData);
                vmycam1214toast(getString(R.string.copy_successful));
            }
        });

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Sends an alarm arm or disarm setting straight to the device. A null node returns without
     * showing progress and without calling the callback. The request carries only the alarm_cfg
     * key, for channel 0, with enable set as passed. It is serialized with toBytes and sent using
     * the node's connection parameters.
     */
    public void deviceArm(VMyCam1214PlayNode node, int enable, ApiCallbacks.ResultCallback<DevResponse, Integer> callback) {
        if (node == null) {
            return;
        }
        vmycam1214showProgressDialog();
        VMyCam1214ReqSettingV2 req = new VMyCam1214ReqSettingV2();
        VMyCam1214ReqSettingV2.ValueBean bean = new VMyCam1214ReqSettingV2.ValueBean();
        bean.keys = new String[]{"alarm_cfg"};
        bean.channel = 0;
        ReqAlarmCfg cfg = new ReqAlarmCfg();
        cfg.enable = enable;
        bean.alarm_cfg = cfg;
        req.setValue(bean);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        DeviceCommandApi.sendSetting(node.getConnParams(), req.toBytes(), new Handler(), callback);
    }

    @Override
    public void vmycam1214onFirstInitData() {
        super.vmycam1214onFirstInitData();
    }

    /**
     * Delivered on the main thread; the body is empty, so device refresh events change nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void RefreshDevEvent(DeviceRefreshEvent event)
    {
    }
    /**
     * Copies name, connection parameters, credentials and stream number from the event's node onto
     * the matching node in vmycam1214nodeList, matched by node id. Only the first match is
     * updated, then the list is re-sent to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        for (int i = 0; i < vmycam1214nodeList.size(); i++)
        {
            VMyCam1214PlayNode node = vmycam1214nodeList.get(i);
            if (node.getNodeId().equals(event.getNode().getNodeId())) {
                node.setName(event.getNode().getName());
                node.setConnParams(event.getNode().getConnParams());
                node.setDev_user(event.getNode().getDev_user());
                node.setDev_passaword(event.getNode().getDev_passaword());
                node.setDev_stream_no(event.getNode().getDev_stream_no());

                //Recorder channels inherit the updated credentials and stream settings
                if (node.isDvr())
                {
                    List<VMyCam1214PlayNode> child_list = node.getChildren();
                    for (int j =0; j<child_list.size();j++){
                        VMyCam1214PlayNode cnode = child_list.get(j);
                        cnode.setDev_user(node.getDev_user());
                        cnode.setDev_passaword(node.getDev_passaword());
                        cnode.setDev_stream_no(node.getDev_stream_no());
                        // Each channel's connection is rebuilt from the parent's vendor, umid, ip,
                        // port and new credentials, plus the channel's own channel count, channel
                        // number and stream number.
                        cnode.setConnParams(DevItemInfo.toConnectParams(node.getVendorId(), node.getUmid(), node.getIp(), node.getPort(), node.getDev_user(), node.getDev_passaword(), cnode.getDev_ch_num(), cnode.getDev_ch_no(), cnode.getDev_stream_no()));
                    }
                }
                break;
            }
        }
        // Runs even when no node matched, so the list is redrawn either way.
        mAdapter.replaceData(vmycam1214nodeList);
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in vmycam1214initWidget; the guard skips unregistering when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes vmycam1214nodeList, not the adapter's data.
        VMyCam1214PlayNode node = vmycam1214nodeList.get(position);
        deleteNode(node);
        return true;
    }

    /**
     * May be called before the view exists; in that case the list is only stored and reaches the
     * adapter at the next onResume.
     */
    public void setVmycam1214nodeList(List<VMyCam1214PlayNode> vmycam1214nodeList)
    {
        this.vmycam1214nodeList = vmycam1214nodeList;
        if (mAdapter!=null){
            mAdapter.replaceData(vmycam1214nodeList);
        }
    }

    public List<VMyCam1214PlayNode> getNodeList()
    {
        // Returns the live list, not a copy, so changes by callers affect what the adapter shows
        // on the next replaceData.
        return vmycam1214nodeList;
    }

    /**
     * Requires vmycam1214initWidget to have run, since it searches the saved root view. It adds
     * two tabs labelled NVR and IPC with zero icon ids. Both listener methods are empty, so
     * selecting a tab does not filter the list.
     */
    public void setTabLayout(){
        tabLayout = (CommonTabLayout) vmycam1214view.findViewById(R.id.id_tabLayout);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("NVR", 0, 0));
        mTabEntities.add(new TabEntity("IPC", 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

            }

            @Override
            public void onTabReselect(int i) {

            }

        });

    }

    @Override
    public void onResume() {
        // Re-pushes the list on every resume so edits made while paused, or a list set before the
        // adapter existed, become visible.
        if (mAdapter!=null&&vmycam1214nodeList!=null){
            mAdapter.replaceData(vmycam1214nodeList);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
