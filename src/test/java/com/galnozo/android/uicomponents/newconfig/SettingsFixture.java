package com.galnozo.android.uicomponents.newconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.galnozo.android.AppDriver;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214LaunchActivity;
import com.stream.SimCamera;

import java.util.ArrayList;
import java.util.List;

import app.core.ClientApi;
import app.core2.ApiCallbacks;
import app.core2.AsyncTasks;
import app.core2.LoginManager;
import app.quarerio.PlayNodeUtil;
import cloud.standin.CloudStandIn;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A logged-in app with one device of the cloud stand-in in its list, as the settings screens find it after the
 * home screen loaded the device list: the account logs in through LoginManager, the list comes through
 * ClientApi.queryDeviceOptions and becomes play nodes as the device list fragment makes them.
 */
public final class SettingsFixture {
    public static final String USER = "settingsuser";
    public static final String PASSWORD = "pass1234";

    public final CloudStandIn cloud;
    /** The stand-in the last fixture started (stopped by the next one if a test failed before its stop). */
    private static CloudStandIn started;
    public final String umid;
    public final String nodeId;
    public final VMyCam1214Application app;
    /** The device node of the app's list, and its channel nodes. */
    public VMyCam1214PlayNode device;
    public final List<VMyCam1214PlayNode> channels = new ArrayList<>();

    private SettingsFixture(String umid, int channelCount) throws Exception {
        this.umid = umid;
        app = (VMyCam1214Application) org.robolectric.RuntimeEnvironment.getApplication();
        if (started != null) {
            started.stop();
        }
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true)
                .commit();
        SimCamera.reset(null);
        AsyncTasks.getAbilityCache().clear();
        DeviceNVRConfigActivity.deviceFunctions = null;
        DeviceNVRConfigActivity.channelFunctions = null;
        cloud = CloudStandIn.startAndPointApp();
        started = cloud;
        VMyCam1214Application.initSdk(app);
        AppDriver.runServices();
        cloud.addUser(USER, PASSWORD);
        nodeId = cloud.addDevice(USER, "Yard", umid, channelCount);
        // the program's start: the launcher looks up the servers and opens the login screen
        AppDriver.start(VMyCam1214LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNotNull("the login screen opens", AppDriver.nextStarted(15000));
        login();
        loadList();
    }

    /** Starts the cloud and the camera, logs in and loads the device list. */
    public static SettingsFixture start(int channelCount) throws Exception {
        return new SettingsFixture("SIMSET" + System.nanoTime() % 1000000, channelCount);
    }

    public SimCamera camera() {
        return SimCamera.find(umid);
    }

    public static void stopAll() {
        if (started != null) {
            started.stop();
            started = null;
        }
    }

    private void login() {
        final Boolean[] ok = new Boolean[1];
        LoginManager.login(app, LoginManager.loginTypePassword, USER, PASSWORD, "", false, "",
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer t) {
                        ok[0] = true;
                    }

                    @Override
                    public void onError(Integer t) {
                        ok[0] = false;
                    }
                });
        assertTrue("login answered", AppDriver.runUntil(() -> ok[0] != null, 15000));
        assertTrue("logged in", ok[0]);
    }

    /** What VMyCam1214NewFgDevListManager.getDevList does with the list the cloud answers. */
    public void loadList() {
        final ResponseDevList[] list = new ResponseDevList[1];
        final boolean[] done = new boolean[1];
        ClientApi.getInstance().queryDeviceOptions("", 0, 0, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                list[0] = (ResponseDevList) msg.obj;
                done[0] = true;
            }
        });
        assertTrue("device list answered", AppDriver.runUntil(() -> done[0], 15000));
        assertNotNull(list[0]);
        List<VMyCam1214PlayNode> playNodes = new ArrayList<>();
        for (DevItemInfo item : list[0].b.nodes) {
            VMyCam1214PlayNode node = VMyCam1214PlayNode.ChangeData(item);
            node.isSelfNotByShared = ClientApi.getInstance().getUserInfo().getFullName().toLowerCase()
                    .equals(node.share_sou);
            node.setItemType(node.dev_type == 10 ? 4 : 3);
            playNodes.add(node);
        }
        PlayNodeUtil.buildRoutes(playNodes);
        app.setNodes(playNodes);
        channels.clear();
        for (VMyCam1214PlayNode node : playNodes) {
            if (node.getNodeId().equals(nodeId)) {
                device = node;
            } else if (node.getParentId().equals(nodeId)) {
                channels.add(node);
            }
        }
        assertNotNull("the device is listed", device);
    }

    // ------------------------------------------------------------------ driving the menu lists

    /** The row of a settings menu list whose texts contain the text (scrolled to as a finger would), or null. */
    public static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        View found = shownRow(rv, text);
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int p = 0; found == null && p < count; p++) {
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            found = shownRow(rv, text);
        }
        return found;
    }

    private static View shownRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (AppDriver.texts(child).contains(text)) {
                return child;
            }
        }
        return null;
    }

    public static View row(Activity activity, int listId, int textRes) {
        return row(activity.findViewById(listId), activity.getString(textRes));
    }

    /** Clicks a row of a menu list as a finger would (its parent view). */
    public static void clickRow(View row) {
        View target = row.findViewById(R.id.ll_parent_view);
        (target != null ? target : row).performClick();
        AppDriver.runUntil(() -> true, 0);
    }

    /** The texts of a menu list, row after row. */
    public static List<String> texts(View list) {
        List<String> out = new ArrayList<>();
        if (list instanceof ViewGroup) {
            out.addAll(AppDriver.texts(list));
        }
        return out;
    }
}
