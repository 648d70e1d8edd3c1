/*
 * Shows the user's devices in two tabs, NVR and IPC, keeps their online and alarm state current by
 * polling, and offers search, sort, display mode and add-device actions. onRefresh asks ClientApi
 * for the device list. The answer reaches getDevList, which converts it to play nodes, stores them
 * in the application object and calls RefreshListView to rebuild the tree and feed both child
 * fragments. getDevList then starts the polling loop: refreshDevState posts
 * RefreshDevStateRunnable, which queries state through two APIs, and each answer messages the
 * update handler, which schedules the next round. vmycam1214isAlive and isGetDevState are shared
 * by the runnable, the handler and the lifecycle methods; they guard against queuing a second
 * round and stop the loop while paused.
 */
package com.galnozo.android.uicomponents.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.UserInfo;
import com.LanroNor.CoreClasses.BaseFragment;
import com.LanroNor.DataBeans.thing.OnlineState;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.flyco.tablayout.CommonTabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;
import com.galnozo.android.Customize.WrapRadioGroup;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214CustomCaptureActivity;
import com.galnozo.android.uicomponents.VMyCam1214ScanQRCodeActivity;
import com.galnozo.android.uicomponents.newconfig.dev.ChooseAddDevNew1Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionCallback;
import permission.PermissionCallback;

import dialog.DialogHelper;

import dialogs.ProgressDialogHelper;

import event.DeviceRefreshEvent;
import event.NodeRefreshEvent;

import app.core.ClientApi;

import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.core2.LoginManager;
import app.core2.ThingCloudApi;

import app.quarerio.DateTimeUtil;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SharedPrefs;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import top.kdzn.vmycam.android.R;

public class VMyCam1214NewFgDevListManager extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code given to the permission check for the password-scan button; the scan entry in
     * the add popup uses 2 instead.
     */
    private static final int vmycam1214RC_CAMERA = 1000;
    /**
     * Add-device popup, built once by initPopupAddMode and anchored under the add button by
     * showAddPanel.
     */
    PopupWindow addDevPopupAddMode;

    public LinearLayout ll_search_content;
    /**
     * Search panel; its visibility drives the header's selected state and decides whether back
     * presses are consumed.
     */
    public View rl_search;
    public TextView tv_device_list;
    public TextView tv_device_nums;
    /**
     * Sort buttons mirror LoginManager.listSort values 0 to 4.
     */
    public WrapRadioGroup rg_select_sort;
    public RadioGroup rg_select_mode;
    CommonTabLayout tabLayout;
    /**
     * Child fragments for the two tabs; setTabLayout creates them before the first
     * RefreshListView, which hands each one its own list.
     */
    DeviceListItemFragment nvrItem;
    DeviceListItemFragment ipcItem;



    /**
     * Node tree from the last RefreshListView; the polling round reads device ids from it, while
     * state answers are written into the application's node list.
     */
    public List<VMyCam1214PlayNode> vmycam1214nodeList = new ArrayList<VMyCam1214PlayNode>();
    /**
     * A single runnable instance, so removeCallbacks can cancel a pending round before another is
     * posted.
     */
    RefreshDevStateRunnable vmycam1214refreshDevRunnable = new RefreshDevStateRunnable();

    public VMyCam1214Application vmycam1214appMain;
    private Activity vmycam1214con;
    private ImageButton vmycam1214btnAdd;
    private ImageButton vmycam1214ib_scan_pwd;
    private VMyCam1214SimpleSwipeRefreshLayout vmycam1214swipeLayout;
    private View vmycam1214view;
    private ProgressDialogHelper vmycam1214progressDialog;





    /**
     * True from refreshDevState until onPause or onDestroy; a state answer that arrives while this
     * is false does not schedule another round.
     */
    boolean vmycam1214isAlive = false;
    /**
     * True while a round is posted but has not yet run. The runnable clears it when it starts, so
     * the first answer can queue the next round. A second answer in the same round then finds it
     * set again and queues nothing.
     */
    boolean isGetDevState = false;
    //通过handler来处理刷新设备状态（刷新渲染UI）
    @SuppressLint("HandlerLeak")
    Handler vmycam1214updateDevStateHandler = new Handler(){
        // refreshDevState sets isGetDevState and the round clears it when it runs, so the answer
        // of a round queues the next one 30 seconds later unless another round is already queued.
        public void handleMessage(Message msg) {
            //如果当前还是活动的,并且新一轮操作没有进行
            if (vmycam1214isAlive && !isGetDevState) {
                //议程30秒后获取新的设备状态
                refreshDevState(30 * 1000);
            }
            super.handleMessage(msg);
        };
    };


    //内部类实现runnable接口，每30秒绑定一次设备更新状态
    public class RefreshDevStateRunnable implements Runnable{
        /**
         * Splits the listed devices into type 10 and all other types, dropping empty and repeated
         * ids, and queries each group through its own API. Example: umids A, A, B with types 0, 0,
         * 10 give devIds [A] and cidDevIds [B]. With an empty list it returns before any query, so
         * no answer arrives and the loop stays idle until refreshDevState is called again.
         */
        @Override
        @SuppressLint("HandlerLeak")
        public void run() {
            isGetDevState = false;
            ClientApi client = ClientApi.getInstance();
            if (vmycam1214nodeList == null || vmycam1214nodeList.size() <= 0)
                return;
            List<String> devIds = new ArrayList<>();
            for (int i = 0; i < vmycam1214nodeList.size(); i++){
                String uid = vmycam1214nodeList.get(i).umid;
                //当前列表不包含当前遍历uid,并且当前遍历对象的uid不空，并且设备类型不是10
                if (!devIds.contains(uid) && !TextUtils.isEmpty(uid) && vmycam1214nodeList.get(i).dev_type != 10){
                    devIds.add(uid);
                }
            }
            if (devIds.size()>0){
                //查询设备状态，返回后更新节点并通知状态刷新Handler
                client.bindDevices(devIds, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseDevState stateResponse = (ResponseDevState)msg.obj;

                        if (stateResponse != null) {
                            // Only header code 200 with a device array updates nodes. Any other
                            // answer still falls through to the status message below, so the loop
                            // keeps going.
                            if (stateResponse.h != null && stateResponse.h.e == 200) {
                                //返回消息通过处理和筛选之后不为空
                                if (stateResponse.b != null && stateResponse.b.devs != null) {
                                    List<DevState> devs = stateResponse.b.devs;
                                    //vmycam1214appMain 设备的全部属性数据
                                    List<VMyCam1214PlayNode> nodes = vmycam1214appMain.getAllNodes();
                                    for (int i = 0; i < devs.size(); i ++){
                                        DevState devState = devs.get(i);
                                        // Every node in the application list is compared, so a
                                        // device id that appears in several nodes updates each of
                                        // them.
                                        for (int j = 0; j < nodes.size(); j ++){
                                            VMyCam1214PlayNode node = nodes.get(j);
                                            if (devState.dev_id.equals(nodes.get(j).umid)){
                                                node.node.ucDevState = devState.state;
                                                // Only alarm_state 1 counts as armed; any other
                                                // value clears the flag.
                                                node.arm_state = devState.alarm_state == 1;
                                                // A pofftime of zero keeps the earlier offline time.
                                                // Otherwise the value is multiplied by 1000 in long
                                                // arithmetic before formatting, so 90 becomes 90000.
                                                if (devState.pofftime != 0){
                                                    node.offlineTime = DateTimeUtil.formatDateTime(devState.pofftime * 1000L);
                                                }
                                            }
                                        }

                                    }
                                    RefreshListView();
                                }
                            }
                        }

                        // Sent whether the answer succeeded or not; the update handler decides
                        // whether this answer may queue the next round.
                        vmycam1214updateDevStateHandler.sendEmptyMessage(0);
                        super.handleMessage(msg);
                    }
                });
            }

            //设备类型为10的设备，通过另一个接口获取在线状态
            List<String> cidDevIds = new ArrayList<>();
            for (int i = 0; i < vmycam1214nodeList.size(); i++){
                String uid = vmycam1214nodeList.get(i).umid;
                //ID 不空 不存在 设备类型为10
                if (!cidDevIds.contains(uid) && !TextUtils.isEmpty(uid) && vmycam1214nodeList.get(i).dev_type == 10){
                    cidDevIds.add(uid);
                }
            }

            // Type 10 devices use a separate API. onError only sends the status message, so a
            // failure here skips the list refresh.
            if (cidDevIds.size() > 0){
                ThingCloudApi.getOnlineStates(cidDevIds, new ApiCallbacks.ResultCallback<List<OnlineState>, Integer>() {
                    @Override
                    public void onError(Integer errorCode) {
                        vmycam1214updateDevStateHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onSuccess(List<OnlineState> states) {
                        // Only the online state is copied for these devices; arm state and offline
                        // time are left as they were.
                        List<VMyCam1214PlayNode> nodes = vmycam1214appMain.getAllNodes();
                        //遍历列表更新每一个设备节点
                        for (int i = 0; i < states.size(); i++){
                            OnlineState state = states.get(i);
                            for (int j = 0; j < nodes.size(); j ++){
                                VMyCam1214PlayNode node = nodes.get(j);
                                // States with an empty uid are skipped before any comparison.
                                if (!TextUtils.isEmpty(state.uid) && state.uid.equals(nodes.get(j).umid)){
                                    //更新节点的设备状态（正常离线等）
                                    node.node.ucDevState = state.state;
                                }
                            }
                        }

                        RefreshListView();
                        vmycam1214updateDevStateHandler.sendEmptyMessage(0);
                    }
                });
            }
        }
    }

    /**
     * 刷新设备列表
     */
    public void RefreshListView(){
    	
        // Returns early when the fragment is detached, because the tree is built with the
        // activity.
        FragmentActivity activity = getActivity();
    	
        if (activity == null)
            return;
        
        // Replaces the field with a fresh tree built from the application's nodes, so the count
        // and the ids polled next follow the current node set.
        vmycam1214nodeList = vmycam1214appMain.buildNodeTree(activity);
        tv_device_nums.setText(getString(R.string.current_devices,vmycam1214nodeList.size()));
        // Ends the pull-to-refresh spinner, whether initWidget or a user swipe started it.
        if (vmycam1214swipeLayout.isRefreshing()){
            vmycam1214swipeLayout.setRefreshing(false);
        }
        
        // The NVR tab gets the DVR list and the IPC tab gets the camera list, each built
        // separately from the application's nodes.
        nvrItem.setVmycam1214nodeList(vmycam1214appMain.buildDvrList(activity));
        ipcItem.setVmycam1214nodeList(vmycam1214appMain.buildTopCameraList(activity));

        
    }

    /**
     * Posted after a shared device is added, for example; reloads the whole list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(DeviceRefreshEvent event) {
        this.onRefresh();
    }
//单个节点刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRefreshEvent event) {
        // Finds the node with the same id in the current tree and copies the edited name,
        // connection parameters, user, password and stream number. It stops at the first match; an
        // unknown id changes nothing.
        for (int i = 0; i < vmycam1214nodeList.size(); i++) {
        	VMyCam1214PlayNode node = vmycam1214nodeList.get(i);
            if (node.getNodeId().equals(event.getNode().getNodeId())) {
                new StringBuilder().append("RefreshNodeEvent").append(event.getNode().getName());
                node.setName(event.getNode().getName());
                node.setConnParams(event.getNode().getConnParams());
                node.setDev_user(event.getNode().getDev_user());
                node.setDev_passaword(event.getNode().getDev_passaword());
                node.setDev_stream_no(event.getNode().getDev_stream_no());
                // Channels of a DVR share its login. Each child takes the parent's user, password
                // and stream number, and its connection parameters are rebuilt from the parent's
                // vendor, umid, ip and port plus the child's own channel count and number.
                if (node.isDvr()) {
                    List<VMyCam1214PlayNode> list = node.getChildren();
                    for (VMyCam1214PlayNode n: list
                         ) {
                        n.setDev_user(node.getDev_user());
                        n.setDev_passaword(node.getDev_passaword());
                        n.setDev_stream_no(node.getDev_stream_no());
                        n.setConnParams(DevItemInfo.toConnectParams(node.getVendorId(), node.getUmid(), node.getIp(), node.getPort(),
                                node.getDev_user(), node.getDev_passaword(), n.getDev_ch_num(), n.getDev_ch_no(), n.getDev_stream_no()));
                    }
                }
                break;
            }
        }
    }






    /**
     * Checks the radio buttons from the stored LoginManager values before any listener is
     * attached, so this first check neither writes preferences nor rebuilds the list. A listSort
     * outside 0 to 4 leaves no sort button checked.
     */
    public void initSearchPanel() {
        ll_search_content.setOnClickListener(this);
        //设置网格模式或者列表模式
        if (LoginManager.listMode) {
            rg_select_mode.check(R.id.rb_big_img_mode);
        } else {
            rg_select_mode.check(R.id.rb_small_img_mode);
        }

        //设置排序模式
        switch (LoginManager.listSort){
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

        // Any button other than the big-image one sets list mode to false. The panel closes, the
        // choice is stored under LIST_MODE, and the list is rebuilt.
        rg_select_mode.setOnCheckedChangeListener(((group, checkedId) -> {
            if(checkedId == R.id.rb_big_img_mode) {
                LoginManager.listMode = true;
            }else{
                LoginManager.listMode = false;
            }
            showSearchPanel(false);
            SharedPrefs.putBoolean(requireActivity(), "LIST_MODE", LoginManager.listMode);
            RefreshListView();
        }));

        // An id not matched below keeps listSort unchanged, but the value is still stored under
        // LIST_SORT.
        rg_select_sort.setOnCheckedChangeListener(((group, checkedId) -> {
            if(checkedId == R.id.rb_sort_default) {
                LoginManager.listSort = 0;
            }else if(checkedId ==R.id.rb_sort_id){
                LoginManager.listSort = 1;
            }else if(checkedId ==R.id.rb_sort_online){
                LoginManager.listSort = 2;
            }else if(checkedId ==R.id.rb_sort_used){
                LoginManager.listSort = 3;
            }else if(checkedId ==R.id.rb_sort_time){
                LoginManager.listSort = 4;
            }
            showSearchPanel(false);
            SharedPrefs.putInt(requireActivity(), "LIST_SORT", LoginManager.listSort);

            RefreshListView();
        }));



    }

    /**
     * Inflates the add menu with two entries, manual add and QR scan; each entry closes the popup
     * after starting its action.
     */
    private void initPopupAddMode() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_add_device, null);
        view.findViewById(R.id.rb_add_s_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAddDevNew1Activity.start(getActivity());
                showAddPanel(false);
            }
        });
        view.findViewById(R.id.rb_add_scan_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check returns true, the camera starts at once. Otherwise
                // onPermissionsGranted starts it after the user grants, under request code 2. A
                // denial does nothing here.
                if (vmycam1214checkPermissions(R.string.permissionss__camera, 2, new PermissionCallback() {
					@Override
					public void onPermissionsGranted(int requestCode, List<String> perms) {
						startCamera();
					}

					@Override
					public void onPermissionsDenied(int requestCode, List<String> perms) {
						
					}

					@Override
					public void onPermissionsResult(int requestCode, List<String> perms) {
						
					}

					@Override
					public void onRequestFinished() {
						
					}
				}, Manifest.permission.CAMERA)) {
                    startCamera();
                }
                showAddPanel(false);
            }
        });
        // Focusable and touchable outside, so a tap outside the wrap-content popup closes it.
        addDevPopupAddMode = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addDevPopupAddMode.setOutsideTouchable(true);
        addDevPopupAddMode.setFocusable(true);
    }

    public void startCamera(){
        // Opens the custom capture activity for QR codes only, on camera 0, with beep and a saved
        // barcode image. dev_type 3 goes as an extra and the prompt is blank. Because the
        // integrator is built on the activity, the result is delivered to the hosting activity,
        // not to this fragment.
        final IntentIntegrator integrator = new IntentIntegrator(requireActivity())
                .setCaptureActivity(VMyCam1214CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                .addExtra("dev_type", 3)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }


    /**
     * Looks up a shared device from scanned data while a progress dialog is shown. Success toasts
     * the returned code and posts DeviceRefreshEvent, which RefreshDevEvent turns into a full
     * reload. Failure passes the error code to scanError's dialog.
     */
    @SuppressLint("HandlerLeak")
    private void querySharedDevice(String data) {
        vmycam1214showProgressDialog();
            AsyncTasks.fetchSharedDevice(data, PlayNodeUtil.cmdCodes, new ApiCallbacks.ResultCallback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer vcode) {
                    vmycam1214toast(vcode);
                    vmycam1214dismissProgressDialog();
                    EventBus.getDefault().post(new DeviceRefreshEvent());
                }

                @Override
                public void onError(Integer verror) {
                    vmycam1214dismissProgressDialog();
                    scanError(verror);
                }
            });
    }

    /**
     * The code is used as a string resource id for the message, so callers pass a resource id
     * here.
     */
    public void scanError(int code) {
        FragmentActivity context = requireActivity();
        new DialogHelper.AlertBuilder(context)
                .setMessageRes(code)
                .setPositiveButton(getString(R.string.confirms_), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }


    /**
     * Keeps the header's selected state and the panel's visibility in step; onClick and back
     * handling read that visibility.
     */
    public void showSearchPanel(boolean bShow){

        if (bShow){
            rl_search.setVisibility(View.VISIBLE);
            tv_device_list.setSelected(true);


        }else {
            tv_device_list.setSelected(false);
            rl_search.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the popup below the add button, so initPopupAddMode must have run first.
     */
    public void showAddPanel(boolean bShow){
        if (bShow){
            addDevPopupAddMode.showAsDropDown(vmycam1214view.findViewById(R.id.id__btn_add));
        }else{
            addDevPopupAddMode.dismiss();
        }
    }


    /**
     * Position 0 shows the NVR fragment and any other position shows the IPC fragment. Each switch
     * is pushed onto the child back stack under inner1.
     */
    public void switchItem(int position) {
        FragmentTransaction r = this.getChildFragmentManager().beginTransaction();
        if(position == 0) {
            r.replace(R.id.ll_list_parent, nvrItem);
        }else{
            r.replace(R.id.ll_list_parent, ipcItem);
        }
        r.addToBackStack("inner1");
        r.commit();
    }


    /**
     * Creates both child fragments before anything calls RefreshListView, which dereferences them,
     * then registers the tab listener and shows the NVR tab first.
     */
    public void setTabLayout(){
        nvrItem = new DeviceListItemFragment();
        ipcItem = new DeviceListItemFragment();

        tabLayout =  vmycam1214view.findViewById(R.id.id_tabLayout);
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.add(new TabEntity("NVR", 0, 0));
        data.add(new TabEntity("IPC", 0, 0));

        tabLayout.setTabData(data);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }
            @Override
            public void onTabSelect(int position) {
                switchItem(position);
            }
        });

        switchItem(0);
    }

    // 显示添加面板前调用，当前为空实现
    public void test(){
    };

    //获取服务器返回的设备列表json，并且解析
 @SuppressLint("HandlerLeak")
 private Handler vmycam1214GetDevListhandler = new Handler(){
     // Every device-list answer from onRefresh or reGetDevList is handed to getDevList on this
     // handler's looper.
     public void handleMessage(Message msg) {
         getDevList(msg);
     }
 };
 /**
  * A missing answer or a header code other than 200 only stops the spinner; the current nodes and
  * the polling loop stay as they are.
  */
 public void getDevList(Message msg){
     ResponseDevList ev = (ResponseDevList)msg.obj;
     if (ev == null || ev.h == null)
     {
         if (vmycam1214swipeLayout.isRefreshing()){
             vmycam1214swipeLayout.setRefreshing(false);
         }
         return;
     }else if (ev.h.e != 200){
         if (vmycam1214swipeLayout.isRefreshing()){
             vmycam1214swipeLayout.setRefreshing(false);
         }
         return;
     }
     List<DevItemInfo> nodeList = ev.b.nodes;
     List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
     List<String> children = new ArrayList<>();
     UserInfo userInfo = ClientApi.getInstance().getUserInfo();

     // Null entries are skipped. Type 10 nodes get item type 4 and all others get 3. Umids of type
     // 5 devices are gathered once each for reportUmids.
     for (int i = 0; i < nodeList.size(); i++){
         DevItemInfo item = nodeList.get(i);
         if (item != null){
             VMyCam1214PlayNode node = VMyCam1214PlayNode.ChangeData(item);
             // A node whose share source is the user's own (lowercased) full name is the user's, not shared to them.
             if (userInfo != null && !TextUtils.isEmpty(userInfo.getFullName()) && !TextUtils.isEmpty(node.share_sou)
                     && node.share_sou.equals(userInfo.getFullName().toLowerCase()))
                 node.isSelfNotByShared = true;
             if (node.dev_type == 10)
                 node.setItemType(4);
             else
                 node.setItemType(3);
             playNodes.add(node);
             if (item.dev_type == 5 && !TextUtils.isEmpty(node.umid) && !children.contains(node.umid)){
                 children.add(node.umid);
             }
         }
     }
     AsyncTasks.reportUmids(children);
    // Connection threads start from the raw server items. Routes are built on the converted nodes
    // before they become the application's node set that RefreshListView reads.
    ClientApi.getInstance().startConnectThreads(ev.b.nodes, 10);
    PlayNodeUtil.buildRoutes(playNodes);
    vmycam1214appMain.setNodes(playNodes);


    //处理完数据更新列表
    RefreshListView();

    //更新状态
    vmycam1214updateDevStateHandler.removeCallbacks(vmycam1214refreshDevRunnable);
    // Removing the pending round and posting a fresh one after 100 ms makes the first state query
    // follow the new list.
    refreshDevState(100);
 }
    /**
     * Marks the loop alive and a round pending before posting, so answers still in flight from an
     * older round do not queue another.
     */
    public void refreshDevState(int delay){
        vmycam1214isAlive = true;
        isGetDevState = true;
        vmycam1214updateDevStateHandler.postDelayed(vmycam1214refreshDevRunnable, delay);
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_list_manager;
    }


    /**
     * Wires the header buttons, swipe layout, search panel, add popup and tabs. It registers with
     * EventBus only once, since a second register would throw, and starts the first load with the
     * spinner already showing.
     */
    @Override
    public void vmycam1214initWidget(View root) {
        super.vmycam1214initWidget(root);
        vmycam1214view = root;
        vmycam1214con = getActivity();
        vmycam1214appMain = (VMyCam1214Application) vmycam1214con.getApplication();
        vmycam1214ib_scan_pwd = vmycam1214view.findViewById(R.id.id__ib_scan_pwd);
        vmycam1214btnAdd = vmycam1214view.findViewById(R.id.id__btn_add);


        tv_device_list.setOnClickListener(this);
        vmycam1214ib_scan_pwd.setOnClickListener(this);
        vmycam1214btnAdd.setOnClickListener(this);
        vmycam1214view.findViewById(R.id.view_temp).setOnClickListener(this);

        vmycam1214swipeLayout = vmycam1214view.findViewById(R.id.id__swipe_container);
        vmycam1214swipeLayout.setOnRefreshListener(this);
        vmycam1214swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        initSearchPanel();
        initPopupAddMode();
        setTabLayout();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        vmycam1214swipeLayout.measure(0, 0);
        vmycam1214swipeLayout.setRefreshing(true);
        onRefresh();
    }


    /**
     * Restarts polling 10 ms after resume; onPause is what stops it.
     */
    @Override
    public void onResume() {
        refreshDevState(10);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Clearing both flags and removing the pending round stops the loop; answers arriving
        // later see vmycam1214isAlive false and schedule nothing.
        vmycam1214isAlive = false;
        isGetDevState = false;
        vmycam1214updateDevStateHandler.removeCallbacks(vmycam1214refreshDevRunnable);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, so no more refresh events reach this fragment.
        vmycam1214isAlive = false;
        isGetDevState = false;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        ClientApi.getInstance().queryDeviceOptions("", 0,0, vmycam1214GetDevListhandler);
    }


    /**
     * Same query as onRefresh, without the spinner being involved.
     */
    public void reGetDevList() {
        ClientApi.getInstance().queryDeviceOptions("", 0, 0, vmycam1214GetDevListhandler);
    }

    @Override
    public boolean vmycam1214onBackPressed() {
        if (rl_search.getVisibility() == View.VISIBLE){
            showSearchPanel(false);
            return true;
        }
        return super.vmycam1214onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_device_list:
                // Toggles the panel, opening it only when it is gone.
                showSearchPanel(rl_search.getVisibility() == View.GONE);
                break;

            case R.id.view_temp:
                showSearchPanel(false);
                break;
            case R.id.ll_search_content:
                // Opens search with a shared-element transition named search, starting from the
                // search box.
                Intent intent = new Intent(requireActivity(), SearchDeviceActivity.class);
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                        ll_search_content, "search");
                startActivity(intent, activityOptions.toBundle());
                break;
            case R.id.id__ib_scan_pwd:
                // Uses request code vmycam1214RC_CAMERA. If the check returns true the scan starts
                // now, otherwise it starts after the grant; a denial shows a toast.
                if (vmycam1214checkPermissions(R.string.permissions_s_desc, vmycam1214RC_CAMERA, new PermissionCallback() {

					@Override
					public void onPermissionsGranted(int requestCode, List<String> perms) {
						VMyCam1214ScanQRCodeActivity.startScan(getActivity());
					}

					@Override
					public void onPermissionsDenied(int requestCode, List<String> perms) {
						vmycam1214toast(getString(R.string.permission_s_camrea));
					}
				}, Manifest.permission.CAMERA)) {
					VMyCam1214ScanQRCodeActivity.startScan(getActivity());
				}
                break;
            case R.id.id__btn_add:
                test();
                showAddPanel(true);
                break;
            default:
                break;
        }
    }
}
