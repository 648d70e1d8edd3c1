/*
 * Holds the app-wide flat list of device nodes and the shared device client, and builds the node
 * lists that screens show. onCreate sets up empty lists and runs initSdk only after the user has
 * agreed to the privacy prompt stored in shared preferences. initSdk sets up the protocol,
 * network, login, push service and database. setNodes replaces the node list and splits it into
 * sorted root and camera lists. The build methods walk that list to group DVR nodes with their
 * camera children, and they update fields on the nodes themselves.
 */
package com.galnozo.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Player.web.response.UserInfo;
import com.LanroNor.CoreClasses.ActivityStack;
import com.LanroNor.CoreClasses.VMyCam1214CommonApplication;
import com.LanroNor.LiveView.VMyCam1214MessageInfo;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.pushnotificationsserver.VMyCam1214MyPushService;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.stream.SLinkLibProtocol;

import androidx.annotation.NonNull;

import app.core.ClientApi;
import app.core.StatusCallback;
import app.core2.AsyncTasks;
import app.core2.LoginManager;
import app.log.Logger;
import app.quarerio.PlayNodeUtil;
import app.event.EventListener;
import app.handler.EventHandler;
import app.log.LogConfig;
import app.playback.DeviceClient;
import app.protocol.ProtocolFlags;
import app.settings.DebugFlags;
import app.util.CrashHandler;

import db.DbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214Application extends VMyCam1214CommonApplication {
    public ArrayList<VMyCam1214MessageInfo> messageInfos;

    /**
     * Static and shared by the whole app; it is replaced by initSdk and setSdk.
     */
    public static DeviceClient sdk;//Sdk核心类
    /**
     * The flat list that every build and lookup method scans. It is empty after onCreate until
     * setNodes supplies a list.
     */
    public List<VMyCam1214PlayNode> nodes;//节点集合
    public List<VMyCam1214PlayNode> cameraNodes;
    public List<VMyCam1214PlayNode> rootNodes;

    public ArrayList<VMyCam1214MessageInfo> getMessageInfos() {
        return messageInfos;
    }

    public static boolean isInitialized;

    public List<VMyCam1214PlayNode> getDeviceNodes(){
        return PlayNodeUtil.filterFileNodes(nodes);
    }

    public List<VMyCam1214PlayNode> getCameraNodes(){
        return cameraNodes;
    }

    /**
     * Steps depend on order. loadCountry must run before countryCode is copied into cachedHost,
     * and the server list and SSL trust are set before ClientApi init.
     */
    public static void initSdk(final Application app) {
        EventListener.getInstance().setEnabled(true);
        EventListener.register(new EventHandler(app, "BLE"));

        PlayNodeUtil.deviceTag = app.getString(R.string.app_names_);
        SLinkLibProtocol.setStreamMode(2);

        SLinkLibProtocol.customFlagList = ProtocolFlags.customFlags;

        ClientApi.useCustomHostnameVerifier = true;
        LogConfig.limit = 10000;
        LogConfig.enabled=false;
        SLinkLibProtocol.useUdp=false;

        LoginManager.loadCountry(app);
        ClientApi.cachedHost = LoginManager.countryCode;
        ClientApi.setServerList(new String[]{"203.0.113.1","203.0.113.2","203.0.113.3","203.0.113.4","203.0.113.5","203.0.113.6","203.0.113.7"});
        ClientApi.initSslTrust(null);
        ClientApi.getInstance().init(app);
        // When the server forces a new login, the expired-login dialog is shown with the result
        // code.
        ClientApi.getInstance().setForceLoginListener(result -> showLoginExpiredDialog(app, result));
        ClientApi.getInstance().setStatusCallback(new StatusCallback() {
            @Override
            public void onRelaunch() {
                // Starting an activity from the application context; FLAG_ACTIVITY_NEW_TASK is
                // set here.
                Intent intent = new Intent(app, VMyCam1214LaunchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        });

        DebugFlags.logEnabled = true;
        PlayNodeUtil.DEV_LOG_DIR=DebugFlags.getRootDir(app)+"/DevLog/";

        sdk = new DeviceClient();

        // Account info is loaded after the device client is created.
        LoginManager.loadAccountInfo(app);
        // The push SDK's service: it hands VMyCam1214MyIntentService the client id, the push token.
        app.startService(new Intent(app, VMyCam1214MyPushService.class));

        FlowConfig config = new FlowConfig.Builder(app)
                .openDatabasesOnInit(true)
                .build();
        FlowManager.init(config);
        DbHelper.init(app);
    }

    /**
     * The user info is cleared first, so it is gone even when no dialog can be shown. The dialog
     * cannot be cancelled, and its only button leads to ReLoginClickListener.
     */
    public static void showLoginExpiredDialog(Application app, int result) {
        UserInfo.setUserInfo(app, null);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // AlertDialog needs a live activity window; without one, the method returns after clearing
        // the user info.
        if (activity == null || activity.isFinishing())
            return;

        new AlertDialog.Builder(activity)
            .setMessage(R.string.login_expired)
            .setCancelable(false)
            .setPositiveButton(R.string.confirms_, new ReLoginClickListener(app))
            .show();
    }

    public List<VMyCam1214PlayNode> getAllNodes() {
        return nodes;
    }

    public DeviceClient getSdk() {
        return sdk;
    }

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // These header strings are static, and they are set again from the given context
                // each time a header is created.
                ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
                ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.freshings_);
                ClassicsHeader.REFRESH_HEADER_PULLDOWN = context.getString(R.string.pull_down_s_fresh);
                ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.smooth_s_fresh);
                ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.Searching2s_);
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);    //指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);    //指定为经典Footer
            }
        });
    }

    /**
     * Picks one of four item types from two inputs: list mode and whether dev_type is 10. List
     * mode gives 2 for dev_type 10 and 1 otherwise; the other mode gives 4 and 3.
     */
    public void assignItemType(VMyCam1214PlayNode node){
        if(LoginManager.listMode){
            if(node.dev_type==10){
                node.setItemType(2);
            }else {
                node.setItemType(1);
            }
        }else {
            if(node.dev_type==10){
                node.setItemType(4);
            }else {
                node.setItemType(3);
            }
        }
    }

    /**
     * Builds a grouped, sorted list using a nested scan of nodes. Each DVR gets as children the
     * cameras whose parent id matches its dwNodeId and that have isSharingChannel set, and those
     * children inherit the DVR's rights. Each top camera becomes its own only child. Nodes of any
     * other kind are left out.
     */
    public synchronized List<VMyCam1214PlayNode> buildNodeTree(Context context) {
        List<VMyCam1214PlayNode> nodeTrees = new ArrayList<>();

        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode curNode = nodes.get(i);
            if (curNode.IsDvr()) {
                nodeTrees.add(curNode);
                assignItemType(curNode);

                List<VMyCam1214PlayNode> srNodes = new ArrayList<>();


                for (int j = 0; j < nodes.size(); j++) {
                    VMyCam1214PlayNode subNode = nodes.get(j);
                    if (subNode.getParentId().equals(curNode.getNode().dwNodeId) && subNode.isCamera() && subNode.isSharingChannel) {

                        updateImgTime(subNode);

                        subNode.parentIsDvr = true;
                        // 共享的设备，权限为从父节点继承
                        subNode.setDev_rights(curNode.dev_rights);
                        srNodes.add(subNode);
                    }
                }
                curNode.setChildren(srNodes);
            } else if (curNode.isTopCamera()) {

                updateImgTime(curNode);
                curNode.parentIsDvr = false;

                nodeTrees.add(curNode);
                assignItemType(curNode);
                List<VMyCam1214PlayNode> children = new ArrayList<>();
                // A top camera lists itself as its only child, so every top-level entry has a
                // non-empty children list.
                children.add(curNode);
                curNode.setChildren(children);
            }
        }

        return AsyncTasks.sortNodes(context, LoginManager.listSort, nodeTrees);
    }

    /**
     * Returns a flat list in the order of nodes. Every DVR is included, followed by its cameras
     * only when its expand flag for the tab is set: tab 0 uses isExanble, tab 1 isExanble2 and tab
     * 2 isExanble3. Any other tab keeps DVRs collapsed. Unlike buildNodeTree, the isSharingChannel
     * filter is not applied here.
     */
    public synchronized List<VMyCam1214PlayNode> getVisibleNodes(int tabIndex) {
        List<VMyCam1214PlayNode> visibleNodes = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode node = nodes.get(i);
            if (node.IsDvr()) {
                visibleNodes.add(node);

                boolean isGroupActivated = false;
                if (tabIndex == 0)
                    isGroupActivated = node.isExanble;
                else if (tabIndex == 1)
                    isGroupActivated = node.isExanble2;
                else if (tabIndex == 2)
                    isGroupActivated = node.isExanble3;

                if (isGroupActivated) {
                    for (int j = 0; j < nodes.size(); j++) {
                        VMyCam1214PlayNode subNode = nodes.get(j);
                        if (subNode.getParentId().equals(node.getNode().dwNodeId) && subNode.isCamera()) {
                            subNode.parentIsDvr = true;
                            visibleNodes.add(subNode);
                        }
                    }
                }
            } else if (node.isCamera()) {
                // A camera counts as standalone when its parent id is empty or "0".
                if (TextUtils.isEmpty(node.getParentId()) || "0".equals(node.getParentId())) {
                    visibleNodes.add(node);
                }
            }
        }

        return visibleNodes;
    }

    public List<VMyCam1214PlayNode> getRootNodes(){
        return rootNodes;
    }

    /**
     * Same as the top-camera branch of buildNodeTree, without DVRs.
     */
    public synchronized List<VMyCam1214PlayNode> buildTopCameraList(Context context) {
        List<VMyCam1214PlayNode> nodeTrees = new ArrayList<>();

        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode curNode = nodes.get(i);
            if (curNode.isTopCamera()) {
                updateImgTime(curNode);
                curNode.parentIsDvr = false;

                nodeTrees.add(curNode);
                assignItemType(curNode);
                List<VMyCam1214PlayNode> children = new ArrayList<>();
                children.add(curNode);
                curNode.setChildren(children);
            }
        }

        return AsyncTasks.sortNodes(context, LoginManager.listSort, nodeTrees);
    }

    /**
     * Same as the DVR branch of buildNodeTree, without top cameras.
     */
    public synchronized List<VMyCam1214PlayNode> buildDvrList(Context context) {
        List<VMyCam1214PlayNode> nodeTrees = new ArrayList<>();

        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode curNode = nodes.get(i);
            if (curNode.IsDvr()) {
                nodeTrees.add(curNode);
                assignItemType(curNode);

                List<VMyCam1214PlayNode> srNodes = new ArrayList<>();

                for (int j = 0; j < nodes.size(); j++) {
                    VMyCam1214PlayNode subNode = nodes.get(j);
                    if (subNode.getParentId().equals(curNode.getNode().dwNodeId) && subNode.isCamera() && subNode.isSharingChannel) {

                        updateImgTime(subNode);

                        subNode.parentIsDvr = true;
                        // 共享的设备，权限为从父节点继承
                        subNode.setDev_rights(curNode.dev_rights);
                        srNodes.add(subNode);
                    }
                }
                curNode.setChildren(srNodes);
            }
        }

        return AsyncTasks.sortNodes(context, LoginManager.listSort, nodeTrees);
    }

    public final void updateImgTime(VMyCam1214PlayNode subNode) {
        // 更新缩略图时间戳
        File thumbFile = new File(subNode.getImgThumbPath());
        // The thumbnail's last-modified time becomes the node's image time; when the file is
        // missing, the old value is kept.
        if (thumbFile.exists()) {
            subNode.setImgTime(thumbFile.lastModified());
        }
    }

    /**
     * Linear scan by umid; an empty or null umid returns false without scanning.
     */
    public boolean hasNodeWithUmid(String umid) {
        if (TextUtils.isEmpty(umid))
            return false;

        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getUmid().equals(umid))
                return true;
        }
        return false;
    }

    public void setMessageInfos(ArrayList<VMyCam1214MessageInfo> messageInfos) {
        this.messageInfos = messageInfos;
    }

    /**
     * Keeps the given list as nodes and rebuilds both derived lists from it. A top camera goes
     * into both lists, a DVR only into rootNodes, and any other camera only into cameraNodes.
     */
    public void setNodes(List<VMyCam1214PlayNode> nodes) {
        this.nodes = nodes;

        rootNodes=new ArrayList<>();
        cameraNodes=new ArrayList<>();

        for (int i = 0; i < this.nodes.size(); i++) {
            VMyCam1214PlayNode node = this.nodes.get(i);
            if (node.isTopCamera()) {
                rootNodes.add(node);
                cameraNodes.add(node);
            } else if (node.IsDvr()) {
                rootNodes.add(node);
            } else if (node.isCamera()) {
                cameraNodes.add(node);
            }
        }
        AsyncTasks.sortRootNodes(rootNodes);
        AsyncTasks.sortCameraNodes(cameraNodes);
    }

    public void setSdk(DeviceClient newSdk) {
        sdk = newSdk;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The crash handler is set up before anything else in startup.
        CrashHandler.getInstance().init(this);

        // nodes starts empty, so the build methods return empty lists rather than failing before
        // setNodes is called.
        nodes = new ArrayList<>();
        setMessageInfos(new ArrayList<VMyCam1214MessageInfo>());
        SharedPreferences sp =getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);
        boolean is_agree = sp.getBoolean("IS_AGREE",false);
        // Until the user agrees, initSdk is not run from here, and sdk stays null.
        if (is_agree) {
            initSdk(this);
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Logger.log("MyApplication:onTerminate");
    }
}
