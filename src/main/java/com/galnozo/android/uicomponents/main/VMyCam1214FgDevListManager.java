/*
 * Shows the user's device list, keeps each device's online state current by polling, and routes
 * row taps to the matching screens. requestDeviceList sends a query whose reply reaches
 * handleDeviceListResponse, which turns each DevItemInfo into a VMyCam1214PlayNode, stores the
 * nodes in the application, and rebuilds the view through updateDeviceList. That handler then
 * queues RefreshTask, whose replies write states into the stored nodes and message refreshHandler,
 * which queues the next pass 30 seconds later while the active flag holds. onResume starts this
 * loop and onPause and onDestroy stop it, while EventBus events trigger a full reload or patch one
 * node in place.
 */
package com.galnozo.android.uicomponents.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.Player.Source.TDateTime;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.UserInfo;
import com.LanroNor.DataBeans.thing.OnlineState;
import com.LanroNor.DataBeans.thing.ThingProperty;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;
import com.galnozo.android.Customize.WrapRadioGroup;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.listadapters.DeviceListAdapter;
import com.galnozo.android.uicomponents.VMyCam1214ScanQRCodeActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214PayYunServiceActivity;
import com.galnozo.android.uicomponents.cloud.VMyCam1214WebActivity;
import com.galnozo.android.uicomponents.dvr.VMyCam1214ShareDevActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214ChooseAddDevActivity;
import com.galnozo.android.uicomponents.newconfig.DeviceNVRConfigActivity;
import com.galnozo.android.uicomponents.realview.VMyCam1214PlayBackActivity;
import com.galnozo.android.uicomponents.realview.video.VideoActivity;
import com.galnozo.android.uicomponents.router.RouterManagerActivity;

import com.LanroNor.CoreClasses.BaseFragment;
import permission.PermissionCallback;
import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.core2.LoginManager;
import app.core2.ThingCloudApi;
import dialog.ConfirmDialog;
import dialog.DialogHelper;
import app.quarerio.PlayNodeUtil;
import app.quarerio.UnitUtils;
import app.quarerio.SharedPrefs;
import event.DeviceRefreshEvent;
import event.NodeRefreshEvent;
import lib.main.common.listener.DevListListener;
import app.util.ServerConfig;
import app.util.ClickThrottle;
import app.core.ClientApi;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.kdzn.vmycam.android.R;

/**
 * 设备列表管理界面
 */
public class VMyCam1214FgDevListManager extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener {
    /**
     * Minimum gap in milliseconds between two accepted taps on the same child view id, passed to
     * ClickThrottle.checkRepeatTap in the row click listener.
     */
    private static final int DEBOUNCE_INTERVAL = 1000;

    public DevListListener listener;
    /**
     * Set in vmycam1214initWidget and used as the Context for the toasts shown after a delete.
     */
    private Activity activity;

    /**
     * A single Runnable is reused for every pass, so removeCallbacks(refreshTask) can cancel a
     * queued pass in onPause and before a reschedule.
     */
    public RefreshTask refreshTask = new RefreshTask();
    /**
     * active stays true while polling should continue; scheduleRefresh sets it, and onPause and
     * onDestroy clear it. pending is true only while a refreshTask post is queued and has not yet
     * run.
     */
    public boolean active = false;
    public boolean pending = false;

    /**
     * Application object that holds the node store. Poll replies write states into its getAllNodes
     * list, and updateDeviceList builds the displayed list from it.
     */
    public VMyCam1214Application app;
    /**
     * The displayed list as last built by updateDeviceList. RefreshTask reads umids from it, and
     * RefreshNodeEvent edits its entries in place.
     */
    public List<VMyCam1214PlayNode> nodes = new ArrayList<>();

    private View rootView;
    private VMyCam1214SimpleSwipeRefreshLayout swipeLayout;
    private ImageButton addButton;
    private ImageButton scanButton;

    /**
     * Works as a toggle: its selected state follows whether the search panel rl_search is shown.
     */
    @BindView(R.id.tv_device_list)
    public TextView tv_device_list;
    @BindView(R.id.rl_search)
    public View rl_search;
    @BindView(R.id.ll_search_content)
    public LinearLayout ll_search_content;

    @BindView(R.id.rl_list)
    public View rl_list;

    @BindView(R.id.tv_device_nums)
    public TextView tv_device_nums;

    @BindView(R.id.id__lvLive)
    public RecyclerView mRecyclerView;
    /**
     * Chooses between the big-image and small-image modes, kept in LoginManager.listMode.
     */
    @BindView(R.id.rg_select_mode)
    public RadioGroup rg_select_mode;
    /**
     * Sort choice, mapped by onSortChanged to LoginManager.listSort values 0 to 4.
     */
    @BindView(R.id.rg_select_sort)
    public WrapRadioGroup rg_select_sort;

    /**
     * Created in setupAdapter and reached from RechargeStatusCallback through the static
     * getAdapter.
     */
    private DeviceListAdapter adapter;

    private DialogHelper subscriber;
    private DialogHelper eventSubscriber;

    public DevListListener getListener() {
        return this.listener;
    }

    public void setListener(DevListListener listener) {
        this.listener = listener;
    }

    /**
     * Gives RechargeStatusCallback, which holds only a manager reference, access to the private
     * adapter. It returns null until setupAdapter has run.
     */
    public static DeviceListAdapter getAdapter(VMyCam1214FgDevListManager manager) {
        return manager.adapter;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Both
     * poll paths send an empty message here after each reply, so every reply triggers the next
     * pass.
     */
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler =
            new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // pending is set by scheduleRefresh and cleared when the queued poll runs,
                    // so a reply re-arms polling unless another poll is already queued.
                    if (active && !pending) {
                        // 30 * 1000 = 30000 ms, so passes repeat every 30 seconds while the
                        // fragment stays resumed.
                        scheduleRefresh(30 * 1000);
                    }
                    super.handleMessage(msg);
                }
            };

    /**
     * Marks polling as active and queued, then posts refreshTask after delay milliseconds. It does
     * not remove a post that is already queued, so handleDeviceListResponse calls removeCallbacks
     * before calling it.
     */
    public void scheduleRefresh(int delay) {
        active = true;
        pending = true;
        refreshHandler.postDelayed(refreshTask, delay);
    }

    /**
     * One polling pass: non-type-10 devices are queried through bindDevices (cmd 235), type-10 devices
     * through ThingCloudApi.getOnlineStates, and each reply writes ucDevState into the application's
     * node list before redrawing.
     */
    public class RefreshTask implements Runnable {
        @Override
        @SuppressLint("HandlerLeak")
        public void run() {
            // Cleared first so that replies arriving during this pass can queue the next 30-second
            // pass through refreshHandler.
            pending = false;
            ClientApi thiz = ClientApi.getInstance();
            List<VMyCam1214PlayNode> hwNodes = nodes;
            // With a null or empty list no request is sent and nothing messages refreshHandler, so
            // the loop stops until scheduleRefresh is called again.
            if (hwNodes != null && hwNodes.size() > 0) {

                List<String> getStateUmids = new ArrayList<>();
                // Collects the distinct, non-empty umids of devices whose dev_type is not 10. For
                // nodes with umids A, A and B this gives [A, B].
                for (int i = 0; i < nodes.size(); i++) {
                    VMyCam1214PlayNode tempNode = nodes.get(i);
                    String umid = tempNode.umid;
                    if (!getStateUmids.contains(umid) && !TextUtils.isEmpty(umid) && nodes.get(i).dev_type != 10) {
                        getStateUmids.add(umid);
                    }
                }

                // Skipped when every node is type 10 or has no umid, so an empty list is never
                // sent.
                if (getStateUmids.size() > 0)
                    thiz.bindDevices(getStateUmids, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseDevState resp = (ResponseDevState) msg.obj;
                            // Only a header code of 200 updates states. Any other reply still
                            // reaches the refreshHandler message below, so polling continues.
                            if (resp != null && resp.h != null && resp.h.e == 200) {
                                if (resp.b != null) {
                                    if (resp.b.devs != null) {
                                        List<DevState> devs = resp.b.devs;
                                        // States go into app.getAllNodes rather than nodes,
                                        // because updateDeviceList rebuilds nodes from that store.
                                        // The inner loop does not stop at a match, so every stored
                                        // node with that umid gets the state.
                                        List<VMyCam1214PlayNode> nodeList = app.getAllNodes();
                                        for (int i = 0; i < devs.size(); i++) {
                                            DevState devState = devs.get(i);
                                            for (int j = 0; j < nodeList.size(); j++) {
                                                VMyCam1214PlayNode hwNode = nodeList.get(j);
                                                if (devState.dev_id.equals(nodeList.get(j).umid)) {
                                                    hwNode.node.ucDevState = devState.state;
                                                }
                                            }
                                        }
                                        updateDeviceList();
                                    }
                                }
                            }
                            // Sent whether the reply succeeded or not. When both request paths
                            // run, each reply sends one message, and the pending check in
                            // refreshHandler keeps the second message from queuing a duplicate
                            // pass.
                            refreshHandler.sendEmptyMessage(0);
                            super.handleMessage(msg);
                        }
                    });

                //开始执行获得网关在线状态
                List<String> getOnlineUmids = new ArrayList<>();
                // Uses the same deduplication as above but keeps only dev_type 10 devices, whose
                // online state comes from ThingCloudApi instead.
                for (int i = 0; i < nodes.size(); i++) {
                    VMyCam1214PlayNode tempNode = nodes.get(i);
                    String umid = tempNode.umid;
                    if (!getOnlineUmids.contains(umid) && !TextUtils.isEmpty(umid) && nodes.get(i).dev_type == 10) {
                        getOnlineUmids.add(umid);
                    }
                }

                if (getOnlineUmids.size() > 0) {
                    ThingCloudApi.getOnlineStates(getOnlineUmids, new ApiCallbacks.ResultCallback<List<OnlineState>, Integer>() {
                        @Override
                        public void onSuccess(List<OnlineState> onlineStateList) {
                            List<VMyCam1214PlayNode> nodeList = app.getAllNodes();
                            for (int i = 0; i < onlineStateList.size(); i++) {
                                OnlineState state = onlineStateList.get(i);
                                for (int j = 0; j < nodeList.size(); j++) {
                                    VMyCam1214PlayNode hwNode = nodeList.get(j);
                                    // Entries with an empty uid are skipped, so they cannot match
                                    // a node that has no umid.
                                    if (!TextUtils.isEmpty(state.uid) && state.uid.equals(nodeList.get(j).umid)) {
                                        hwNode.node.ucDevState = state.state;
                                    }
                                }
                            }
                            // updateDeviceList returns early once the fragment is detached, so a
                            // late reply leaves the views alone.
                            updateDeviceList();
                            refreshHandler.sendEmptyMessage(0);
                        }

                        // A failure sends the message too, so it does not stop the polling loop.
                        @Override
                        public void onError(Integer integer) {
                            refreshHandler.sendEmptyMessage(0);
                        }
                    });
                }

            }
        }
    }

    /**
     * Keeps the title's selected state and the panel's visibility in step. onClick and the back
     * handler read rl_search visibility to choose the next state.
     */
    public void setSearchVisible(boolean show) {
        if (show) {
            rl_search.setVisibility(View.VISIBLE);
            tv_device_list.setSelected(true);
        } else {
            tv_device_list.setSelected(false);
            rl_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = "fgListonActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode;
        // Results other than RESULT_OK return before super.onActivityResult is reached.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 10001 reloads the whole list from the server. Other codes only pass on
            // to the base class.
            case 10001:
                requestDeviceList();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(DeviceRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode hwNode = nodes.get(i);
            if (hwNode.getNodeId().equals(event.getNode().getNodeId())) {
                String name = "RefreshNodeEvent" + event.getNode().getName();
                hwNode.setName(event.getNode().getName());
                hwNode.setConnParams(event.getNode().getConnParams());
                hwNode.setDev_user(event.getNode().getDev_user());
                hwNode.setDev_passaword(event.getNode().getDev_passaword());
                hwNode.setDev_stream_no(event.getNode().getDev_stream_no());
                // Each DVR child keeps its own connection string. That string is rebuilt from the
                // parent's vendor id, umid, ip, port and credentials, plus the child's channel
                // count, channel number and stream number.
                if (hwNode.isDvr()) {
                    //通道连接参数更新
                    List<VMyCam1214PlayNode> chNodes = hwNode.getChildren();
                    for (VMyCam1214PlayNode node : chNodes) {
                        node.setDev_user(hwNode.getDev_user());
                        node.setDev_passaword(hwNode.getDev_passaword());
                        node.setDev_stream_no(hwNode.getDev_stream_no());
                        node.setConnParams(
                                DevItemInfo.toConnectParams(
                                        hwNode.getVendorId(),
                                        hwNode.getUmid(),
                                        hwNode.getIp(),
                                        hwNode.getPort(),
                                        hwNode.getDev_user(),
                                        hwNode.getDev_passaword(),
                                        node.getDev_ch_num(),
                                        node.getDev_ch_no(),
                                        node.getDev_stream_no()));
                    }
                }
                break;
            }
        }

        // The edits were made in place on nodes, so passing the same list back makes the adapter
        // show them.
        adapter.replaceData(nodes);

        return;
    }

    @Override
    public void onDestroy() {
        // Clearing both flags stops a reply that arrives after destruction from queuing another
        // pass through refreshHandler.
        active = false;
        pending = false;
        // This check pairs with the one in vmycam1214initWidget, so register and unregister are
        // each called at most once per registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void vmycam1214initWidget(View view) {
        super.vmycam1214initWidget(view);
        rootView = view;
        // Keeps the activity for later toasts and casts its Application to VMyCam1214Application,
        // which holds the node store. The fragment must be attached when this runs.
        app = (VMyCam1214Application) (activity = getActivity()).getApplication();
        scanButton = rootView.findViewById(R.id.id__ib_scan_pwd);
        addButton = rootView.findViewById(R.id.id__btn_add);
        tv_device_list.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // A tap on view_temp closes the search panel, as handled in onClick.
        rootView.findViewById(R.id.view_temp).setOnClickListener(this);

        swipeLayout = (VMyCam1214SimpleSwipeRefreshLayout) rootView.findViewById(R.id.id__swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setupAdapter and setupFilters must run before onRefresh below, because the reply path
        // ends in updateDeviceList, which calls adapter.replaceData.
        setupAdapter();
        setupFilters();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        swipeLayout.measure(0, 0);
        // The spinner started here is turned off by updateDeviceList on success, or by
        // handleDeviceListResponse when the reply fails.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_list_manager;
    }

    @Override
    public boolean vmycam1214onBackPressed() {
        // Back first closes an open search panel and consumes the press. Only when the panel is
        // closed does the base class handle it.
        if (rl_search.getVisibility() == View.VISIBLE) {
            setSearchVisible(false);
            return true;
        }
        return super.vmycam1214onBackPressed();
    }

    @Override
    public void onRefresh() {
        requestDeviceList();
    }

    public void requestDeviceList() {
        // The reply arrives on responseHandler, which passes it to handleDeviceListResponse.
        ClientApi.getInstance().queryDeviceOptions("", 0, 0, responseHandler);
    }

    /**
     * Rebuilds the visible list from the application's node store using the current sort and mode
     * settings, updates the count text and stops the pull-to-refresh spinner. It does nothing once
     * the fragment is detached, because buildNodeTree and getString need a live activity.
     */
    public void updateDeviceList() {
        if (!isAdded()) {
            return;
        }
        nodes = app.buildNodeTree(requireActivity());
        String tag = "GetList:" + nodes.size();
        // current_devices is formatted with the node count as its argument, so three nodes insert
        // 3 into the text.
        tv_device_nums.setText(getString(R.string.current_devices, nodes.size()));

        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        adapter.replaceData(nodes);
    }

    @Override
    public void onPause() {
        // Clearing the flags and removing the queued refreshTask halts polling while the fragment
        // is hidden. onResume restarts it.
        active = false;
        pending = false;
        refreshHandler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        // A 10 ms delay starts a pass almost at once on each resume. After that, replies keep it
        // repeating every 30 seconds.
        scheduleRefresh(10);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_temp: {
                setSearchVisible(false);
                break;
            }
            case R.id.tv_device_list: {
                // Opens the panel when it is GONE and closes it otherwise.
                setSearchVisible(rl_search.getVisibility() == View.GONE);
                break;
            }
            case R.id.ll_search_content: {
                // The scene transition shares ll_search_content under the transition name
                // "search".
                startActivity(new Intent(requireActivity(), SearchDeviceActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(requireActivity(), ll_search_content, "search").toBundle());
                break;
            }
            case R.id.id__btn_add:
                prepareAddDevice();
                VMyCam1214ChooseAddDevActivity.start(getActivity());
                break;
            case R.id.id__ib_scan_pwd:
                // When vmycam1214checkPermissions returns true, the scanner starts directly.
                // Otherwise the callback starts it after a grant, or shows a toast after a denial.
                if (vmycam1214checkPermissions(R.string.permissions_s_desc, 1000, new PermissionCallback() {
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                        vmycam1214toast(getString(R.string.permission_s_camrea));
                    }

                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> grantedPermission) {
                        VMyCam1214ScanQRCodeActivity.startScan(getActivity());
                    }
                }, Manifest.permission.CAMERA)) {
                    VMyCam1214ScanQRCodeActivity.startScan(getActivity());
                }
                break;
        }


    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // position indexes nodes, the list last built by updateDeviceList.
        showDeleteDialog(nodes.get(position));
        return true;
    }


    private void showDeleteDialog(VMyCam1214PlayNode node) {
        // The dialog cannot be dismissed by tapping outside and shows a cancel button, so the user
        // must choose confirm or cancel.
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder().setTitle(getString(R.string.unbind_s_delete_device)).
                setMessage(getString(R.string.unbind_and_s_delete_device)).setCancelable(false).setShowCancel(true);
        final ConfirmDialog dialog = builder.build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The progress dialog is dismissed in both callbacks. The Integer each callback
                // receives is used as a string resource id for its toast.
                vmycam1214showProgressDialog(null);
                AsyncTasks.deleteDevice(node, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onError(Integer integer) {
                        vmycam1214dismissProgressDialog();
                        Toast.makeText(activity, integer, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        vmycam1214dismissProgressDialog();
                        Toast.makeText(activity, integer, Toast.LENGTH_SHORT).show();
                        // The event reaches RefreshDevEvent, which reloads the list so the deleted
                        // device drops out.
                        EventBus.getDefault().post(new DeviceRefreshEvent());
                    }
                });


            }

            @Override
            public void onCancel() {

            }
        });

        dialog.show(getChildFragmentManager(), VMyCam1214FgDevListManager.class.getSimpleName());
    }

    /**
     * Only a reply with header code 200 is turned into nodes. Any other code, or a null response
     * or header, only stops the spinner.
     */
    public void handleDeviceListResponse(Message msg) {
        ResponseDevList response = (ResponseDevList) msg.obj;
        if (response != null && response.h != null) {
            if (response.h.e == 200) {
                //这里处理获取网关设备列表的返回结果
                List<DevItemInfo> mNodes = response.b.nodes;
                // uidNodes becomes the application's node store. umidList collects the umids of
                // type-5 devices for prepareDevices.
                List<VMyCam1214PlayNode> uidNodes = new ArrayList<>();
                List<String> umidList = new ArrayList<>();
                UserInfo userInfo = ClientApi.getInstance().getUserInfo();
                for (int i = 0; i < mNodes.size(); i++) {
                    DevItemInfo devItemInfo  = mNodes.get(i);
                    if (devItemInfo != null) {
                        VMyCam1214PlayNode node = VMyCam1214PlayNode.ChangeData(devItemInfo);
                        if (userInfo != null) {
                            // A node is marked as the user's own when share_sou equals the full
                            // name in lower case. For a full name "Ann", share_sou "ann" matches
                            // but "Ann" does not.
                            if (!TextUtils.isEmpty(userInfo.getFullName()) && !TextUtils.isEmpty(node.share_sou) && node.share_sou.equals(userInfo.getFullName().toLowerCase())) {
                                node.isSelfNotByShared = true;
                            }
                        }
                        // Item type 4 is used for dev_type 10, and 3 for every other type.
                        if (node.dev_type == 10) {
                            node.setItemType(4);
                        } else {
                            node.setItemType(3);
                        }
                        uidNodes.add(node);


                        // Type-5 devices feed the umid list passed to AsyncTasks.prepareDevices,
                        // deduplicated and without empty ids.
                        if (devItemInfo.dev_type == 5) {
                            String umid = node.umid;
                            if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                umidList.add(umid);
                            }
                        }
                    }
                }

                // Devices are prepared, connect threads started, routes built and the store
                // replaced before updateDeviceList rebuilds the view from that store.
                AsyncTasks.prepareDevices(umidList);

                ClientApi.getInstance().startConnectThreads(response.b.nodes, 10);
                PlayNodeUtil.buildRoutes(uidNodes);
                app.setNodes(uidNodes);
                //更新列表界面
                updateDeviceList();

                // Any queued pass is removed before a new one is scheduled 100 ms ahead, so one
                // reload cannot leave two passes queued.
                refreshHandler.removeCallbacks(refreshTask);
                scheduleRefresh(100);

                return;
            }

            String tag = "获取设备列表失败!code=" + response.h.e;
            // Each failed reply stops the spinner and leaves the current list and store as they
            // were.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }
        else {
            String tag = "获取设备列表失败! error=" + msg.what;

            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler responseHandler =
            new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    handleDeviceListResponse(msg);
                }
            };

    /**
     * Shows a bottom sheet for the adapter row at position, with settings, share, delete, cancel
     * and a serial label. Share, delete and cancel close the sheet. Settings close it only when
     * the device has children, and copying the serial leaves it open.
     */
    private void showDeviceMenu(final int position) {
        final VMyCam1214PlayNode node = adapter.getData().get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_device_setting, null);
        contentView.findViewById(R.id.rl_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VMyCam1214PlayNode> chNodes = node.getChildren();
                // Settings open only for a node with at least one child. Before
                // DeviceNVRConfigActivity launches, the type-5 children's entries are passed to
                // prepareDevices.
                if (chNodes.size() > 0) {
                    List<String> umidList = new ArrayList<>();

                    for (int i = 0; i < chNodes.size(); i++) {
                        VMyCam1214PlayNode temp = chNodes.get(i);
                        if (temp.dev_type == 5) {
                            String umid = temp.umid;
                            if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                umidList.add(node.umid);
                            }
                        }
                    }

                    AsyncTasks.prepareDevices(umidList);
                    DeviceNVRConfigActivity.launch(getActivity(), adapter.getData().get(position));
                    dialog.cancel();
                }
            }
        });
        contentView.findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMyCam1214ShareDevActivity.start(getContext(), node);
                dialog.cancel();
            }
        });
        contentView.findViewById(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(node);
                dialog.cancel();
            }
        });
        contentView.findViewById(R.id.id__btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        final TextView snView = contentView.findViewById(R.id.tv_device_sn);
        String umid = node.getUmid();
        snView.setText(TextUtils.isEmpty(umid) ? node.getIp()+":"+node.getPort() : umid);
        snView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("SN", snView.getText());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                vmycam1214toast(getString(R.string.copy_successful));
            }
        });


        dialog.setContentView(contentView);
        dialog.show();
    }
    public void setupAdapter() {
        // Width is the screen width minus the vmc_size_dimen_size_40 dimension, and height is 0.56
        // of that width. A 1080 px screen with a 120 px dimension gives 960 by 537.6.
        float itemWidth = UnitUtils.getScreenWidth(requireActivity()) - getContext().getResources().getDimension(R.dimen.vmc_size_dimen_size_40);
        float itemHeight = itemWidth * 0.56f;

        adapter = new DeviceListAdapter(itemWidth, itemHeight);
        adapter.setEmptyView(R.layout.vmycam1214_layout_empty_view, mRecyclerView);
        // Change animations are turned off and stable ids turned on, so the replaceData call after
        // every pass redraws rows in place without a cross-fade.
        SimpleItemAnimator ia = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        ia.setSupportsChangeAnimations(false);
        adapter.setHasStableIds(true);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDeviceMenu(position);
                return true;
            }
        });
        adapter.setOnItemChildClickListener((baseAdapter, v, position) -> {
            VMyCam1214PlayNode node = adapter.getData().get(position);
            // A second tap on the same view id within DEBOUNCE_INTERVAL (1000 ms) is dropped
            // before any action runs.
            if (ClickThrottle.checkRepeatTap(v.getId(), DEBOUNCE_INTERVAL))
                return;
            switch (v.getId()) {
                case R.id.iv_more:
                    showDeviceMenu(position);
                    break;
                case R.id.ll_cloud_service: {
                    // The payment screen gets the device's umid, name and channel number as
                    // extras.
                    Intent i = new Intent(getActivity(), VMyCam1214PayYunServiceActivity.class);
                    i.putExtra("umid", node.getUmid());
                    i.putExtra("name", node.getName());
                    i.putExtra("channel", node.getDev_ch_no());
                    startActivity(i);
                    break;
                }
                case R.id.ll_4g_device:
                case R.id.tv_traffic_btn: {
                    // The URL is ServerConfig.webUrl, then a fixed path, then the row's umid as
                    // the sn query value.
                    String trafficRechargeUrl = ServerConfig.webUrl +
                            "/boss-wx/?keyTime=1624440888266#/renew?sn="
                            +adapter.getData().get(position).getUmid();
                    Logger.log("trafficRechargeUrl", "url:"+trafficRechargeUrl);
                    VMyCam1214WebActivity.start(getContext(), trafficRechargeUrl);
                    break;
                }
                case R.id.ll_cloud_event: {
                    List<VMyCam1214PlayNode> chnodes = node.getChildren();
                    // The message view opens only for a node with children. The children list is
                    // cast to ArrayList, so getChildren must return one.
                    if (chnodes.size() > 0) {
                        List<String> umidList = new ArrayList<>();

                        for (int i = 0; i < chnodes.size(); i++) {
                            VMyCam1214PlayNode temp = chnodes.get(i);
                            if (temp.dev_type == 5) {
                                String umid = temp.umid;
                                if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                    umidList.add(node.umid);
                                }
                            }
                        }

                        AsyncTasks.prepareDevices(umidList);

                        VideoActivity.launchMessage(getContext(), (ArrayList<VMyCam1214PlayNode>) chnodes, true);
                        node.useCountInCrease(requireActivity());
                    }
                    break;
                }
                case R.id.ll_settings: {
                    List<VMyCam1214PlayNode> nodeisOnlinees = node.getChildren();
                    if (nodeisOnlinees.size() > 0) {
                        List<String> umidList = new ArrayList<>();

                        for (int i = 0; i < nodeisOnlinees.size(); i++) {
                            VMyCam1214PlayNode temp = nodeisOnlinees.get(i);
                            if (temp.dev_type == 5) {
                                String umid = temp.umid;
                                if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                    umidList.add(node.umid);
                                }
                            }
                        }

                        AsyncTasks.prepareDevices(umidList);
                        DeviceNVRConfigActivity.launch(getActivity(), adapter.getData().get(position));
                        node.useCountInCrease(requireActivity());
                    }
                    break;
                }
                case R.id.ll_playback: {
                    List<VMyCam1214PlayNode> nodeisOnlinees = node.getChildren();
                    if (nodeisOnlinees.size() > 0) {
                        // Builds today's full range from 00:00:00 to 23:59:59. Calendar.MONTH
                        // counts from zero, hence the +1, so March gives 2 + 1 = 3.
                        Calendar mCalendar = Calendar.getInstance();
                        short year = (short) mCalendar.get(Calendar.YEAR);
                        short month = (short) (mCalendar.get(Calendar.MONTH) + 1);
                        byte day = (byte) mCalendar.get(Calendar.DAY_OF_MONTH);
                        TDateTime mEndTime = new TDateTime();
                        TDateTime mStartTime = new TDateTime();
                        mEndTime.iYear = year;
                        mEndTime.iMonth = month;
                        mEndTime.iDay = day;
                        mEndTime.iHour = 23;
                        mEndTime.iMinute = 59;
                        mEndTime.iSecond = 59;
                        mStartTime.iYear = year;
                        mStartTime.iMonth = month;
                        mStartTime.iDay = day;
                        mStartTime.iHour = 0;
                        mStartTime.iMinute = 0;
                        mStartTime.iSecond = 0;
                        List<String> umidList = new ArrayList<>();
                        for (int i = 0; i < nodeisOnlinees.size(); i++) {
                            VMyCam1214PlayNode temp = nodeisOnlinees.get(i);
                            if (temp.dev_type == 5) {
                                String umid = temp.umid;
                                if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                    umidList.add(node.umid);
                                }
                            }
                        }

                        AsyncTasks.prepareDevices(umidList);

                        // Playback opens on the first child only, even when the node has several.
                        VMyCam1214PlayBackActivity.start(getContext(), nodeisOnlinees.get(0), mStartTime, mEndTime);

                        node.useCountInCrease(requireActivity());
                    }
                    break;
                }
                case R.id.play_iv: {
                    List<VMyCam1214PlayNode> nodeisOnlinees = node.getChildren();
                    if (nodeisOnlinees.size() > 0) {
                        List<String> umidList = new ArrayList<>();
                        for (int i = 0; i < nodeisOnlinees.size(); i++) {
                            VMyCam1214PlayNode temp = nodeisOnlinees.get(i);
                            if (temp.dev_type == 5) {
                                String umid = temp.umid;
                                if (!TextUtils.isEmpty(umid) && !umidList.contains(umid)) {
                                    umidList.add(node.umid);
                                }
                            }
                        }

                        AsyncTasks.prepareDevices(umidList);
                        VideoActivity.launch(getContext(), (ArrayList<VMyCam1214PlayNode>) nodeisOnlinees);
                        node.useCountInCrease(requireActivity());
                    }
                    break;
                }
                case R.id.ll_shared:
                    VMyCam1214ShareDevActivity.start(getContext(),adapter.getItem(position));
                    break;
                case R.id.rl_bg:
                    // Type-10 nodes open the router manager. Any other node opens live video for
                    // its children and does nothing when it has none.
                    if (node.dev_type == 10) {
                        RouterManagerActivity.start(requireActivity(), node);
                        node.useCountInCrease(requireActivity());
                    } else {
                        List<VMyCam1214PlayNode> nodeisOnlinees = node.getChildren();
                        if (nodeisOnlinees.size() > 0) {
                            VideoActivity.launch(getContext(), (ArrayList<VMyCam1214PlayNode>) nodeisOnlinees);
                            node.useCountInCrease(requireActivity());
                        }
                    }
                    break;
                case R.id.btn_delete: {
                    showDeleteDialog(node);
                    break;
                }
                case R.id.btn_reboot: {
                    // After confirmation, sends a ThingCloudApi service call with action "reboot"
                    // for this umid. Error 4001 shows the offline message and 500 the timeout
                    // message; other codes only close the progress dialog.
                    new AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.restart_device)
                            .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    vmycam1214showProgressDialog();
                                    ThingProperty thingProperty = new ThingProperty();
                                    thingProperty.uid = node.getUmid();
                                    ThingProperty.Params params = new ThingProperty.Params();
                                    params.action = "reboot";
                                    thingProperty.params = params;
                                    ThingCloudApi.invokeThingService(thingProperty, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                                        @Override
                                        public void onError(Integer integer) {
                                            vmycam1214dismissProgressDialog();
                                            if (integer == 4001) {//机器离线
                                                vmycam1214toast(R.string.offlines_);
                                            } else if (integer == 500) {
                                                vmycam1214toast(R.string.time_out);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Integer integer) {
                                            Logger.log("invokeThingProperty", " reboot onSucceed");
                                            vmycam1214dismissProgressDialog();
                                            new AlertDialog.Builder(requireActivity())
                                                    .setMessage(R.string.start_device_tips)
                                                    .setPositiveButton(R.string.confirms_, null).show();
                                        }
                                    });

                                    // The use count goes up as soon as the request is sent, before
                                    // any reply arrives.
                                    node.useCountInCrease(requireActivity());

                                }
                            })
                            .setNegativeButton(R.string.strings__cancel, null).show();
                    break;
                }
            }
        });
    }

    /**
     * Sets the radio groups from the stored LoginManager values before attaching their listeners,
     * so this first check does not trigger onModeChanged or onSortChanged. A listSort outside 0 to
     * 4 leaves no sort button checked.
     */
    public void setupFilters() {
        ll_search_content.setOnClickListener(this);
        if (LoginManager.listMode) {
            rg_select_mode.check(R.id.rb_big_img_mode);
        } else {
            rg_select_mode.check(R.id.rb_small_img_mode);
        }
        switch (LoginManager.listSort) {
            case 0:
                rg_select_sort.check(R.id.rb_sort_default);
                break;
            case 1:
                rg_select_sort.check(R.id.rb_sort_id);
                break;
            case 2:
                rg_select_sort.check(R.id.rb_sort_online);
                break;
            case 3:
                rg_select_sort.check(R.id.rb_sort_used);
                break;
            case 4:
                rg_select_sort.check(R.id.rb_sort_time);
                break;
        }

        rg_select_mode.setOnCheckedChangeListener((group, checkId) -> onModeChanged(group, checkId));
        rg_select_sort.setOnCheckedChangeListener((group, checkId) -> onSortChanged(group, checkId));
    }

    /**
     * Stores the mode under "LIST_MODE", closes the search panel and rebuilds the list.
     */
    private void onModeChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rb_big_img_mode) {
            LoginManager.listMode = true;
        } else {
            LoginManager.listMode = false;
        }
        setSearchVisible(false);
        SharedPrefs.putBoolean(requireActivity(), "LIST_MODE", LoginManager.listMode);
        updateDeviceList();
    }

    /**
     * Maps the checked id to a value from 0 to 4 and stores it under "LIST_SORT". An unknown id
     * keeps the previous value, but it is still saved and the list still rebuilt.
     */
    private void onSortChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rb_sort_default) {
            LoginManager.listSort = 0;
        } else if (checkId == R.id.rb_sort_id) {
            LoginManager.listSort = 1;
        } else if (checkId == R.id.rb_sort_online) {
            LoginManager.listSort = 2;
        } else if (checkId == R.id.rb_sort_used) {
            LoginManager.listSort = 3;
        } else if (checkId == R.id.rb_sort_time) {
            LoginManager.listSort = 4;
        }
        setSearchVisible(false);
        SharedPrefs.putInt(requireActivity(), "LIST_SORT", LoginManager.listSort);
        updateDeviceList();
    }

    public void prepareAddDevice() {
        // 添加设备前无需额外处理
    }
}
