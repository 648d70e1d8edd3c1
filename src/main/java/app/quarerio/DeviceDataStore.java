/*
 * Holds app-wide playback data in one static INSTANCE (device lists, message lists, a traffic
 * counter, user info and a page index) next to a separate static current DeviceClient, all reached
 * through static accessors. Some accessors are synchronized on the class and others take no lock.
 * The four request helpers run a blocking device request on a shared four-thread pool and post the
 * outcome to the caller's Handler. There, a null response or ret of -1 becomes onError with a
 * connect-failure string resource.
 */
package app.quarerio;

import android.app.Application;
import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.CoreClasses.VMyCam1214CommonApplication;
import com.LanroNor.LiveView.VMyCam1214MessageInfo;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core2.ApiCallbacks;
import app.playback.DeviceClient;
import app.playback.PlayerController;
import top.kdzn.vmycam.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 转发播放配置数据
 */
public class DeviceDataStore {
    public static final String LOG_TAG = "p";
    // 当前视频播放控制类
    public static DeviceClient deviceConnection = new DeviceClient();
    /**
     * Built at class load; all static accessors except those for deviceConnection read and write
     * fields of this one object.
     */
    public static final DeviceDataStore INSTANCE = new DeviceDataStore();
    //播放列表
    public List<VMyCam1214PlayNode> playNodes = new ArrayList<VMyCam1214PlayNode>();
    //分享列表
    public List<VMyCam1214PlayNode> shareNodes = new ArrayList<VMyCam1214PlayNode>();
    //消息列表
    public ArrayList<VMyCam1214MessageInfo> messages = new ArrayList<VMyCam1214MessageInfo>();
    //报警截图
    public ArrayList<VMyCam1214MessageInfo> alarmMessages = new
            ArrayList<VMyCam1214MessageInfo>();
    //流量统计
    public long bytesCount = 0;
    public ItemInfo userInfo;
    //界面轮番
    public int pageIndex = 0;
    //固定大小线程池
    public final Executor executor = Executors.newFixedThreadPool(4);
    //Json转换
    public final Gson gson = new GsonBuilder().create();

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAlarmMessages.
     */
    public static void setAlarmMessages(ArrayList<VMyCam1214MessageInfo> alarmMessages) {
        INSTANCE.alarmMessages = alarmMessages;
    }

    public static synchronized void setShareNodes(List<VMyCam1214PlayNode> shareNodes) {
        INSTANCE.shareNodes = shareNodes;
    }

    public static void setBytesCount(long bytesCount) {
        INSTANCE.bytesCount = bytesCount;
    }

    public static synchronized void setPlayNodes(List<VMyCam1214PlayNode> playNodes) {
        INSTANCE.playNodes = playNodes;
    }

    public static synchronized void setMessages(
            ArrayList<VMyCam1214MessageInfo> messages) {
        INSTANCE.messages = messages;
    }

    public static synchronized void setDeviceConnection(DeviceClient connection) {
        deviceConnection = connection;
    }

    public static void setPageIndex(int pageIndex) {
        INSTANCE.pageIndex = pageIndex;
    }

    public static synchronized void setUserInfo(ItemInfo userInfo) {
        INSTANCE.userInfo = userInfo;
    }

    /**
     * Plain read-modify-write on the counter, without a lock.
     */
    public static void addBytesCount(long count) {
        INSTANCE.bytesCount += count;
    }

    public static ArrayList<VMyCam1214MessageInfo> getAlarmMessages() {
        return INSTANCE.alarmMessages;
    }

    public static Application getApplication() {
        return VMyCam1214CommonApplication.getApplication();
    }

    public static List<VMyCam1214PlayNode> getShareNodes() {
        return INSTANCE.shareNodes;
    }

    public static long getBytesCount() {
        return INSTANCE.bytesCount;
    }

    public static List<VMyCam1214PlayNode> getPlayNodes() {
        return INSTANCE.playNodes;
    }

    public static Gson getGson() {
        return INSTANCE.gson;
    }

    public static synchronized ArrayList<VMyCam1214MessageInfo> getMessages() {
        return INSTANCE.messages;
    }

    public static synchronized DeviceClient getDeviceConnection() {
        return deviceConnection;
    }

    public static int getPageIndex() {
        return INSTANCE.pageIndex;
    }

    public static synchronized ItemInfo getUserInfo() {
        return INSTANCE.userInfo;
    }

    /**
     * The static flag is cleared before construction, so it is false when the new instance is
     * built.
     */
    public static SessionConfig newSessionConfig() {
        SessionConfig.initialized = false;
        return new SessionConfig();
    }

    /**
     * 释放当前设备连接
     */
    public static synchronized void releaseConnection() {
        // The field is nulled after release, so getDeviceConnection returns null until
        // setDeviceConnection stores a client; a second call just skips the release.
        if (deviceConnection != null) {
            deviceConnection.releaseConnection();
        }
        deviceConnection = null;
    }

    /**
     * Tasks queue on the four-thread pool; nothing here waits for them or reports their failures.
     */
    public static void runOnExecutor(Runnable task) {
        INSTANCE.executor.execute(task);
    }

    /**
     * Opens a fresh DeviceClient per call and releases it right after the blocking send, so no
     * connection outlives the request; the callback runs on the Handler's thread.
     */
    public static void sendRequestAsync(
            final String deviceId,
            final byte[] packet,
            final Handler handler,
            final ApiCallbacks.ResultCallback<DevResponse, Integer> callback
    ) {
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                DeviceClient client = new DeviceClient();
                final DevResponse response = client.sendSync(deviceId, 0x00010203, packet);
                client.releaseConnection();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Exceptions thrown by the callback are caught and printed, so they do
                            // not propagate into the Handler's looper.
                            if (response != null && response.ret != -1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(R.string.s_connect_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reuses the caller's DeviceClient and leaves it open, so the caller owns its release; when
     * callback is null the request still runs and the result is dropped.
     */
    public static void requestAsync(
            final DeviceClient deviceConnection,
            final String deviceId,
            final byte[] packet,
            final Handler handler,
            final ApiCallbacks.ResultCallback<DevResponse, Integer> callback
    ) {
        runOnExecutor(() -> {
            final DevResponse response = deviceConnection.sendSync(deviceId, 0x00010203, packet);
            handler.post(() -> {
                        if (callback != null) {
                            try {
                                if (response != null && response.ret != -1) {
                                    callback.onSuccess(response);
                                } else {
                                    callback.onError(R.string.s_connect_fail);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        });
    }

    /**
     * Sends through an existing PlayerController instead of a DeviceClient, with the same command
     * code and success rule as the other helpers.
     */
    public static void sendCommand(
            final PlayerController playerController,
            final byte[] packet,
            final Handler handler,
            final ApiCallbacks.ResultCallback<DevResponse, Integer> callback
    ) {
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                final DevResponse response = playerController.getDevResponse(0x00010203, packet);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (response != null && response.ret != -1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(R.string.s_connect_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as sendRequestAsync with its own short-lived client, but skips delivery when
     * callback is null.
     */
    public static void requestDeviceAsync(
            final String deviceId,
            final byte[] packet,
            final Handler handler,
            final ApiCallbacks.ResultCallback<DevResponse, Integer> callback
    ) {
        runOnExecutor(() -> {
            DeviceClient client = new DeviceClient();
            final DevResponse response = client.sendSync(deviceId, 0x00010203, packet);
            client.releaseConnection();
            handler.post(() -> {
                if (callback != null) {
                    try {
                        if (response != null && response.ret != -1) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(R.string.s_connect_fail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }


}
