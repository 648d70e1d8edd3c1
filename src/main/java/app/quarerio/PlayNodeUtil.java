/*
 * Holds process-wide playback settings in static fields and works over flat lists of play nodes
 * linked by node id and parent node id. buildRoutes gives each node a ###-joined path of names
 * taken from its parent and copies the parent's OSS support and channel-sharing state.
 * computeLevels derives depth from that path, so it must run after buildRoutes. initDirs computes
 * per-device snapshot, video, thumbnail and download folders and creates them together with the
 * trace-log folder.
 */
package app.quarerio;

import android.content.Context;

import com.LanroNor.LiveView.VMyCam1214PlayNode;

import app.settings.DebugFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表管理
 */
public class PlayNodeUtil {
    public static final String AT_SEPARATOR = "@";
    public static final String ROUTE_SEPARATOR = "###";
    public static final String SNAP_DIR = "/Snap/";
    public static String CONFIG_NAME = "AppConfigInfo";
    public static final String VIDEO_DIR = "/Video/";
    public static final String THUMB_DIR = "/Thumb/";
    public static final String DOWNLOAD_DIR = "/Download/";
    public static String DEV_LOG_DIR = "/DevLog/";
    public static String TRACE_LOG_DIR = "/LocalDevTraceLog/";
    public static String PUSH_PROVIDER = "getui";
    public static boolean connected = false;
    public static VMyCam1214PlayNode currentNode = null;
    public static String currentNodeId;
    public static String defaultDevice = "";
    public static int DEFAULT_PORT = 8300;
    public static String deviceInfo = "";
    public static String deviceName = "";
    public static String deviceKey = "";
    public static String deviceTag = "";
    public static int channelCount = 0;
    public static boolean snapEnabled = false;
    public static boolean videoEnabled = false;
    public static final String JPEG_EXT = "jpeg";
    public static final String DATA_EXT = ".dat";
    public static final String MP4_EXT = "mp4";
    public static String snapDir = "";
    public static String thumbDir = "";
    public static String videoDir = "";
    public static String downloadDir = "";
    public static String PLAY_DATA_COUNT_ALL = "PLAY_DATA_COUNT_ALL";
    public static String PTZ_LENGTH = "PTZ_LENGTH";
    public static String FLUENT = "FLUENT";
    public static String SCREEN_SCALE = "SCREEN_SCALE";
    public static String DISTURB_MODE = "DISTURB_MODE";
    public static String ALARM_AUDIO = "ALARM_AUDIO";
    public static String CAMERA_DEV_SHOW_TYPE = "CAMERA_DEV_SHOW_TYPE";
    public static String CAMERA_DEV_SORTING = "CAMERA_DEV_SORTING";
    public static String playRoot = "";
    public static int[] cmdCodes = {0x02, 0x03, 0x04, 0x0A, 0x0B, 0x0C, 0x0E, 0x15, 0x19, 0x1B, 0x1E, 0x1F, 0x21, 0x2A, 0x4C, 0x4D, 0x4E, 0x4F};
    public static String logDir = "";

    /**
     * Returns the first node whose connection parameter string equals connParams, or null.
     */
    public static VMyCam1214PlayNode findNodeByConnParams(List<VMyCam1214PlayNode> nodes, String connParams) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode playNode = nodes.get(i);
            String params = playNode.getConnParams();
            if (params.equals(connParams)) {
                return nodes.get(i);
            }
        }
        return null;
    }

    /**
     * Linear scan by node id; the first match wins, null if none.
     */
    public static VMyCam1214PlayNode findNodeByNodeId(List<VMyCam1214PlayNode> nodes, String nodeId) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode playNode = nodes.get(i);
            if (playNode.node.dwNodeId.equals(nodeId)) return nodes.get(i);
        }
        return null;
    }

    /**
     * Returns a new list, in input order, of the nodes that are neither directories nor DVRs; the
     * input list is not changed.
     */
    public static List<VMyCam1214PlayNode> filterFileNodes(List<VMyCam1214PlayNode> nodes) {
        List<VMyCam1214PlayNode> resultList = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode playNode = nodes.get(i);
            if (playNode.IsDirectory() || playNode.IsDvr()) continue;
            resultList.add(nodes.get(i));
        }
        return resultList;
    }

    /**
     * Two passes: find nodeId to read its parent id, then find the node with that id. Null if
     * nodeId is absent (the loop ends with i equal to size) or no node has the parent id.
     */
    public static VMyCam1214PlayNode findParentNode(String nodeId, List<VMyCam1214PlayNode> nodes) {
        int i = 0;
        String parentId = "-100";
        while (i < nodes.size()) {
            if (nodes.get(i).node.dwNodeId.equals(nodeId)) {
                parentId = nodes.get(i).node.dwParentNodeId;
                break;
            }
            i++;
        }
        if (i == nodes.size()) return null;
        for (int j = 0; j < nodes.size(); j++) {
            if (nodes.get(j).node.dwNodeId.equals(parentId)) return nodes.get(j);
        }
        return null;
    }

    /**
     * A parent's route is read as it stands, so a child gets a full path only if its parent came
     * earlier in the list; names Root, Cam, Ch1 in that order give Root###Cam###Ch1.
     */
    public static void buildRoutes(List<VMyCam1214PlayNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode node = nodes.get(i);
            String routePath;
            VMyCam1214PlayNode parent = PlayNodeUtil.findParentNode(node.node.dwNodeId, nodes);
            if (parent == null) {
                routePath = node.node.sNodeName;
                node.setRoute(routePath);
            } else {
                node.setSupportOss(parent.isSupportOss());
                node.setRoute(parent.getRoute() + ROUTE_SEPARATOR + node.node.sNodeName);
                if (null != parent.share_chs) {
                    // An empty share_chs means the parent shares every channel; otherwise the node
                    // counts as shared only if its channel number plus one is listed.
                    if (parent.share_chs.isEmpty()) {
                        node.isSharingChannel = true;
                    } else {
                        node.isSharingChannel = parent.share_chs.contains(node.getDev_ch_no() + 1);
                    }
                }
            }
        }
    }

    public static void computeLevels(List<VMyCam1214PlayNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode node = nodes.get(i);
            // Depth is the separator count: Root###Cam###Ch1 splits into 3 parts, level 2, and a
            // top-level node gets 0.
            node.setLevel(node.getRoute().split(ROUTE_SEPARATOR).length - 1);
        }
    }

    public static VMyCam1214PlayNode findNodeById(String nodeId, List<VMyCam1214PlayNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            VMyCam1214PlayNode node = nodes.get(i);
            if (node.getNode().dwNodeId.equals(nodeId)) return nodes.get(i);
        }
        return null;
    }

    /**
     * Turns logging on, derives the four per-device folders under the log root and creates them
     * with the trace-log folder; mkdirs results are not checked and existing folders are kept.
     */
    public static void initDirs(Context context, String deviceUdid, String channel) {
        DebugFlags.isOpenLog = true;
        String appDir = DebugFlags.getLogRoot(context);
        snapDir = appDir + "/Snap/" + buildDeviceDirName(deviceUdid, channel) + "/";
        videoDir = appDir + "/Video/" + buildDeviceDirName(deviceUdid, channel) + "/";
        thumbDir = appDir + "/Thumb/" + buildDeviceDirName(deviceUdid, channel) + "/";
        downloadDir = appDir + "/Download/" + buildDeviceDirName(deviceUdid, channel) + "/";
        TRACE_LOG_DIR = appDir + "/LocalDevTraceLog/";
        File traceLogDir = new File(TRACE_LOG_DIR);
        traceLogDir.mkdirs();
        File file = new File(snapDir);
        file.mkdirs();
        File videoDir1 = new File(videoDir);
        videoDir1.mkdirs();
        File thumbDir1 = new File(thumbDir);
        thumbDir1.mkdirs();
        File downloadDir1 = new File(downloadDir);
        downloadDir1.mkdirs();
    }

    public static String buildDeviceDirName(String deviceUdid, String channel) {
        // Strips colons, dots and double slashes from the id and appends the channel, e.g.
        // ab:cd.ef with channel 1 gives abcdef1.
        return deviceUdid.replace(":", "").replace(".", "").replace("//", "")
                + channel;
    }

    public static String getThumbDir() {
        return thumbDir;
    }

    public static String getSnapDir() {
        return snapDir;
    }

    public static String getVideoDir() {
        return videoDir;
    }

    public static String getDownloadDir() {
        return downloadDir;
    }
}
