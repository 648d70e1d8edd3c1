package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.LanroNor.DataBeans.ShareDeviceBeanExtra;
import com.LanroNor.DataBeans.TransferDeviceInfo;
import com.LanroNor.LiveView.NodeBean;
import com.LanroNor.LiveView.VMyCam1214DevAbilityLevel;
import com.LanroNor.LiveView.VMyCam1214LocalDevBean;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.Player.Source.TSearchDev;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseAddNodeBody;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSON;
import com.galnozo.android.VMyCam1214Application;
import com.stream.SLinkLibProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import app.core.ClientApi;
import app.playback.DeviceClient;
import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

/**
 * The device and share calls of the screens: each goes to the cloud through ClientApi and reports
 * on the main thread to the callback (onSuccess with the result, onError with the server's code
 * or a string resource).
 */
public class AsyncTasks {

    /** Share commands (2302): the kind of change in the type field. */
    public static final int SHARE_TO_ACCOUNT = 1;
    public static final int SHARE_CREATE_KEY = 2;
    public static final int SHARE_CLAIM_KEY = 3;
    public static final int SHARE_UPDATE = 4;
    public static final int SHARE_CANCEL = 5;
    public static final int SHARE_TRANSFER = 6;

    private static final HashMap<String, VMyCam1214DevAbilityLevel> abilityCache = new HashMap<>();

    public static HashMap<String, VMyCam1214DevAbilityLevel> getAbilityCache() {
        return abilityCache;
    }

    public static HashMap<String, VMyCam1214DevAbilityLevel> getAbilityLevelCache() {
        return abilityCache;
    }

    public static List<VMyCam1214PlayNode> getPlayNodes() {
        return ((VMyCam1214Application) ClientApi.getInstance().getAppContext()).getAllNodes();
    }

    private static int codeOf(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof ResponseCommon && ((ResponseCommon) obj).h != null) {
            return ((ResponseCommon) obj).h.e;
        }
        return msg.what;
    }

    /** Hands the screens the message to show (a string resource id), as they toast what they get. */
    private static Handler resultHandler(final ApiCallbacks.ResultCallback<Integer, Integer> callback,
            final int successText, final int failText) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (codeOf(msg) == 200) {
                    callback.onSuccess(successText);
                } else {
                    callback.onError(failText);
                }
            }
        };
    }

    // ------------------------------------------------------------------ devices

    public static void addNode(Context context, NodeBean node,
            final ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String> callback) {
        ClientApi.getInstance().addDevice(node.nodeName, TextUtils.isEmpty(node.parentNodeId) ? "0" : node.parentNodeId,
                node.nodeType, node.connMode, node.vendorId, node.devUmid, node.devAddr, node.devPort, node.devUser,
                node.devPasswd, node.devChNum, node.devChNo, node.devStreamNo, node.deviceType, null, 0, 0,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        int code = codeOf(msg);
                        if (code == 200) {
                            ResponseAddNodeBody body = msg.obj instanceof ResponseAddNode
                                    ? ((ResponseAddNode) msg.obj).b : null;
                            callback.onSuccess(body);
                        } else if (msg.obj != null) {
                            callback.onErrorDetail(code == 409 ? R.string.add_failed409 : R.string.s_add_failed,
                                    JSON.toJSONString(msg.obj));
                        } else {
                            callback.onError(R.string.s_net_error);
                        }
                    }
                });
    }

    public static void addIpNode(Context context, NodeBean node,
            ApiCallbacks.TripleResultCallback<ResponseAddNodeBody, Integer, String> callback) {
        addNode(context, node, callback);
    }

    public static void modifyNode(NodeBean node, ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().updateDeviceConfig(node.nodeId, node.nodeName, node.nodeType, node.connMode,
                node.vendorId, node.devUmid, node.devAddr, node.devPort, node.devUser, node.devPasswd, node.devChNum,
                node.devStreamNo, node.remark, 0, resultHandler(callback, R.string.modify_s_success, R.string.modify_s_failed));
    }

    public static void deleteNode(VMyCam1214PlayNode node, ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().deleteNode(node.getNodeId(), node.getNode_type(), 0,
                resultHandler(callback, R.string.delete_s_success, R.string.delete_s_failed));
    }

    public static void deleteDevice(VMyCam1214PlayNode node, ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        deleteNode(node, callback);
    }

    /** Registers the ids of devices that must be reachable (P2P) before they are used. */
    public static void prepareDevices(List<String> umids) {
        if (umids == null) {
            return;
        }
        for (String umid : umids) {
            if (!TextUtils.isEmpty(umid)) {
                SLinkLibProtocol.registerDeviceId(umid);
            }
        }
    }

    public static void reportUmids(List<String> umids) {
        prepareDevices(umids);
    }

    /** Searches the LAN on the executor; delivers the devices found. */
    public static void execute(Context context, ExecutorService executor,
            final ApiCallbacks.ResultCallback<List<VMyCam1214LocalDevBean>, Integer> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceClient client = new DeviceClient();
                final List<VMyCam1214LocalDevBean> devices = new ArrayList<>();
                int count = client.getSearchDevCount(0);
                for (int i = 0; i < count; i++) {
                    TSearchDev dev = client.getSearchDev(i);
                    if (dev != null) {
                        devices.add(JSON.parseObject(JSON.toJSONString(dev), VMyCam1214LocalDevBean.class));
                    }
                }
                client.finishSearchRound();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(devices);
                    }
                });
            }
        });
    }

    // ------------------------------------------------------------------ sorting

    /** Sort 0 keeps the server order; 1 by node id, 2 online first, 3 most used first, 4 latest image first. */
    public static List<VMyCam1214PlayNode> sortNodes(Context context, int sort, List<VMyCam1214PlayNode> nodes) {
        List<VMyCam1214PlayNode> sorted = new ArrayList<>(nodes);
        Comparator<VMyCam1214PlayNode> comparator = comparatorOf(context, sort);
        if (comparator != null) {
            Collections.sort(sorted, comparator);
        }
        return sorted;
    }

    public static void sortRootNodes(List<VMyCam1214PlayNode> nodes) {
        Comparator<VMyCam1214PlayNode> comparator = comparatorOf(ClientApi.getInstance().getAppContext(),
                LoginManager.listSort);
        if (comparator != null) {
            Collections.sort(nodes, comparator);
        }
    }

    public static void sortCameraNodes(List<VMyCam1214PlayNode> nodes) {
        sortRootNodes(nodes);
    }

    private static Comparator<VMyCam1214PlayNode> comparatorOf(Context context, int sort) {
        switch (sort) {
            case 1:
                return new Comparator<VMyCam1214PlayNode>() {
                    @Override
                    public int compare(VMyCam1214PlayNode a, VMyCam1214PlayNode b) {
                        return compareIds(a.getNodeId(), b.getNodeId());
                    }
                };
            case 2:
                return new Comparator<VMyCam1214PlayNode>() {
                    @Override
                    public int compare(VMyCam1214PlayNode a, VMyCam1214PlayNode b) {
                        return Boolean.compare(b.isOnline(), a.isOnline());
                    }
                };
            case 3: {
                final SharedPreferences counts = context == null ? null
                        : context.getSharedPreferences(PlayNodeUtil.PLAY_DATA_COUNT_ALL, Context.MODE_PRIVATE);
                return new Comparator<VMyCam1214PlayNode>() {
                    @Override
                    public int compare(VMyCam1214PlayNode a, VMyCam1214PlayNode b) {
                        if (counts == null) {
                            return 0;
                        }
                        return Integer.compare(counts.getInt(b.getNodeId(), 0), counts.getInt(a.getNodeId(), 0));
                    }
                };
            }
            case 4:
                return new Comparator<VMyCam1214PlayNode>() {
                    @Override
                    public int compare(VMyCam1214PlayNode a, VMyCam1214PlayNode b) {
                        return Long.compare(newestImgTime(b), newestImgTime(a));
                    }
                };
            default:
                return null;
        }
    }

    /** An NVR card shows its channels' pictures, so it counts the newest of them. */
    private static long newestImgTime(VMyCam1214PlayNode node) {
        long newest = node.getImgTime();
        for (VMyCam1214PlayNode child : node.getChildren()) {
            newest = Math.max(newest, child.getImgTime());
        }
        return newest;
    }

    private static int compareIds(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    // ------------------------------------------------------------------ shares

    private static String rightsOf(List<Integer> permissions) {
        return permissions == null ? "[]" : JSON.toJSONString(permissions);
    }

    private static String startOf(ShareDeviceBeanExtra extra) {
        return extra == null ? "" : JSON.toJSONString(extra.weeks);
    }

    private static String endOf(ShareDeviceBeanExtra extra) {
        return extra == null ? "" : JSON.toJSONString(extra.times);
    }

    /** Sends one share command per node id; reports once all are answered (the first error wins). */
    private static void shareEach(final int type, final List<String> nodeIds, final String account,
            final String rights, final String start, final String end,
            final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        if (nodeIds == null || nodeIds.isEmpty()) {
            callback.onError(0);
            return;
        }
        final int[] pending = {nodeIds.size()};
        final int[] error = {0};
        for (String nodeId : nodeIds) {
            ClientApi.getInstance().shareDevice(type, nodeId, account, rights, start, end,
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            int code = codeOf(msg);
                            if (code != 200 && error[0] == 0) {
                                error[0] = code;
                            }
                            if (--pending[0] == 0) {
                                if (error[0] == 0) {
                                    callback.onSuccess(R.string.operation_successful);
                                } else {
                                    callback.onError(error[0] == 406 ? R.string.user_name_no_s_exists
                                            : R.string.s_net_error);
                                }
                            }
                        }
                    });
        }
    }

    public static void shareDevices(List<String> nodeIds, String account, List<Integer> permissions,
            ShareDeviceBeanExtra extra, ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        shareEach(SHARE_TO_ACCOUNT, nodeIds, account, rightsOf(permissions), startOf(extra), endOf(extra), callback);
    }

    /** Creates a share key for the nodes (shown as a QR code); another account claims it with fetchSharedDevice. */
    public static void createShareKey(List<String> nodeIds, List<Integer> permissions, ShareDeviceBeanExtra extra,
            final ApiCallbacks.ResultCallback<String, Integer> callback) {
        final String key = UUID.randomUUID().toString().replace("-", "");
        shareEach(SHARE_CREATE_KEY, nodeIds, key, rightsOf(permissions), startOf(extra), endOf(extra),
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        callback.onSuccess(key);
                    }

                    @Override
                    public void onError(Integer errorCode) {
                        callback.onError(errorCode);
                    }
                });
    }

    /** Claims the devices of a scanned share key. */
    public static void fetchSharedDevice(String content, int[] cmdCodes,
            ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        List<String> ids = new ArrayList<>();
        ids.add("");
        shareEach(SHARE_CLAIM_KEY, ids, content, JSON.toJSONString(cmdCodes), "", "", callback);
    }

    @SuppressLint("HandlerLeak")
    private static <T> void loadShares(final String devId, final Class<T> type,
            final ApiCallbacks.ResultCallback<List<T>, Integer> callback) {
        ClientApi.getInstance().queryMessages(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int code = codeOf(msg);
                if (code != 200 || !(msg.obj instanceof ResponseGetShareDeviceList)) {
                    callback.onError(R.string.s_get_failed);
                    return;
                }
                ResponseGetShareDeviceList list = (ResponseGetShareDeviceList) msg.obj;
                List<T> result = new ArrayList<>();
                if (list.b != null && list.b.devs != null) {
                    for (ShareDeviceBean bean : list.b.devs) {
                        if (TextUtils.isEmpty(devId) || devId.equals(bean.dev_id) || devId.equals(bean.node_id)) {
                            result.add(JSON.parseObject(JSON.toJSONString(bean), type));
                        }
                    }
                }
                callback.onSuccess(result);
            }
        }, 0);
    }

    public static void getShareList(int type, ApiCallbacks.ResultCallback<List<ShareDeviceBean>, Integer> callback) {
        loadShares(null, ShareDeviceBean.class, callback);
    }

    public static void getShareList(String devId,
            ApiCallbacks.ResultCallback<List<com.LanroNor.DataBeans.ShareDeviceBean1>, Integer> callback) {
        loadShares(devId, com.LanroNor.DataBeans.ShareDeviceBean1.class, callback);
    }

    public static void queryShareList(String devId,
            ApiCallbacks.ResultCallback<List<com.LanroNor.DataBeans.ShareDeviceBean1>, Integer> callback) {
        loadShares(devId, com.LanroNor.DataBeans.ShareDeviceBean1.class, callback);
    }

    public static void loadSharesAsync(String devId, ApiCallbacks.ResultCallback<List<DevShareInfo>, Integer> callback) {
        loadShares(devId, DevShareInfo.class, callback);
    }

    public static void updateShare(String shareId, List<Integer> permissions, ShareDeviceBeanExtra extra,
            final ApiCallbacks.ResultCallback<Boolean, Integer> callback) {
        List<String> ids = new ArrayList<>();
        ids.add(shareId);
        shareEach(SHARE_UPDATE, ids, "", rightsOf(permissions), startOf(extra), endOf(extra),
                new ApiCallbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(Integer errorCode) {
                        callback.onError(errorCode);
                    }
                });
    }

    public static void modifyShare(String shareId, List<Integer> permissions, ShareDeviceBeanExtra extra,
            ApiCallbacks.ResultCallback<Boolean, Integer> callback) {
        updateShare(shareId, permissions, extra, callback);
    }

    public static void updateSharePermissions(String shareId, List<Integer> permissions, ShareDeviceBeanExtra extra,
            ApiCallbacks.ResultCallback<Boolean, Integer> callback) {
        updateShare(shareId, permissions, extra, callback);
    }

    /** Ends the shares of the nodes to an account ("" ends them for every account). */
    public static void cancelShare(List<String> nodeIds, String account,
            ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        shareEach(SHARE_CANCEL, nodeIds, account, "", "", "", callback);
    }

    public static void deleteShare(List<String> nodeIds, String account,
            ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        cancelShare(nodeIds, account, callback);
    }

    public static void deleteShareAsync(List<String> nodeIds, String account,
            ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        cancelShare(nodeIds, account, callback);
    }

    /** Hands a device over to another account (checked by password or verification code). */
    public static void transferDevice(TransferDeviceInfo info, final ApiCallbacks.ResultCallback<String, Integer> callback) {
        ClientApi.getInstance().shareDevice(SHARE_TRANSFER, info.node_id, info.transfer_user_id, info.ver_code,
                String.valueOf(info.ver_type), "", new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // the screen reads the server's answer code from a JSON reply
                        if (msg.obj instanceof ResponseCommon && ((ResponseCommon) msg.obj).h != null) {
                            callback.onSuccess("{\"code\":" + codeOf(msg) + "}");
                        } else {
                            callback.onError(codeOf(msg));
                        }
                    }
                });
    }
}
