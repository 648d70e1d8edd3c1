package com.LanroNor.LiveView;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.LanroNor.DataBeans.DevRechargeStatus;
import com.Player.Source.TFileListNode;
import com.Player.web.response.DevItemInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.FileNameUtil;
import app.quarerio.PlayNodeUtil;

/**
 * A node of the device tree: a device (DVR/NVR with channels, node type 1), a camera or channel
 * (node type 2) or a directory (node type 0). Built from the server's DevItemInfo by ChangeData;
 * node holds the tree fields (ids, name, type, state), the other fields the connection.
 */
public class VMyCam1214PlayNode implements MultiItemEntity, Serializable {
    public static final int NODE_TYPE_DIRECTORY = 0;
    public static final int NODE_TYPE_DEVICE = 1;
    public static final int NODE_TYPE_CAMERA = 2;

    public TFileListNode node;
    public String connParams;
    public String umid;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_no;
    public int dev_ch_num;
    public int dev_stream_no;
    public int dev_type;
    /** Key of the caches kept per node (ability level). */
    public String saveKey;
    /** Name the DVR gives this channel; null when none is known. */
    public String chName;
    public boolean parentIsDvr;

    public List<VMyCam1214PlayNode> children = new ArrayList<>();
    public String route;
    public int level;
    public int itemType;
    public long imgTime;
    public DevRechargeStatus.DevRechargeBody devRechargeBody;

    /** Expanded state of a DVR group, one flag per list tab. */
    public boolean isExanble;
    public boolean isExanble2;
    public boolean isExanble3;
    public boolean isSelectToPlay;
    public int selectState;
    public int selectState3;

    public boolean arm_state;
    public String offlineTime;
    public int changeDevicePwd;
    public int[] supportEvents;

    /** Share data: who shared it, to whom, which channels (1-based) and which rights. */
    public String share_sou;
    public String share_to;
    public List<Integer> share_chs;
    public List<Integer> dev_rights;
    public boolean isSelfNotByShared;
    public boolean isSharingChannel = true;
    public boolean isSharingTime = true;

    public boolean isSupportSettings = true;
    public boolean isSupportTalk = true;
    public boolean isSupportAudio = true;
    public boolean isSupportSdcardPlayback = true;
    public boolean isSupportCloudPlayback = true;
    public boolean isSupportAlarmPush = true;
    public boolean supportOss;

    public static VMyCam1214PlayNode ChangeData(DevItemInfo item) {
        VMyCam1214PlayNode playNode = new VMyCam1214PlayNode();
        TFileListNode node = new TFileListNode();
        node.dwNodeId = item.node_id;
        node.dwParentNodeId = item.parent_node_id;
        node.sNodeName = item.node_name;
        node.iNodeType = item.node_type;
        node.usVendorId = item.vendor_id;
        node.iConnMode = item.conn_mode;
        node.sDevId = item.dev_id;
        playNode.node = node;
        playNode.connParams = item.conn_params;
        playNode.umid = item.umid;
        playNode.ip = item.ip;
        playNode.port = item.port;
        playNode.dev_user = item.dev_user;
        playNode.dev_passaword = item.dev_passaword;
        playNode.dev_ch_no = item.dev_ch_no;
        playNode.dev_ch_num = item.dev_ch_num;
        playNode.dev_stream_no = item.dev_stream_no;
        playNode.dev_type = item.dev_type;
        playNode.saveKey = item.node_id;
        playNode.share_sou = item.share_sou;
        return playNode;
    }

    public TFileListNode getNode() {
        return node;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getName() {
        return node.sNodeName;
    }

    public void setName(String name) {
        node.sNodeName = name;
    }

    public int getNode_type() {
        return node.iNodeType;
    }

    public int getIdType() {
        return node.id_type;
    }

    public int getVendorId() {
        return node.usVendorId;
    }

    public int getConnMode() {
        return node.iConnMode;
    }

    public String getDevId() {
        return node.sDevId;
    }

    public boolean IsDirectory() {
        return node.iNodeType == NODE_TYPE_DIRECTORY;
    }

    public boolean IsDvr() {
        return node.iNodeType == NODE_TYPE_DEVICE;
    }

    public boolean isDvr() {
        return IsDvr();
    }

    public boolean isCamera() {
        return node.iNodeType == NODE_TYPE_CAMERA;
    }

    /** A camera at the root of the tree (its parent is the root, "" or "0"), not a DVR channel. */
    public boolean isTopCamera() {
        return isCamera() && (TextUtils.isEmpty(getParentId()) || "0".equals(getParentId()));
    }

    public boolean isOnline() {
        return node.ucDevState == NodeBean.STATE_ONLINE;
    }

    public String getConnParams() {
        return connParams;
    }

    public void setConnParams(String connParams) {
        this.connParams = connParams;
    }

    public String getUmid() {
        return umid;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public void setDev_passaword(String dev_passaword) {
        this.dev_passaword = dev_passaword;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public int getDev_ch_num() {
        return dev_ch_num;
    }

    public int getDev_stream_no() {
        return dev_stream_no;
    }

    public void setDev_stream_no(int dev_stream_no) {
        this.dev_stream_no = dev_stream_no;
    }

    public void setDev_rights(List<Integer> dev_rights) {
        this.dev_rights = dev_rights;
    }

    public List<VMyCam1214PlayNode> getChildren() {
        return children;
    }

    public int getChildrenCount() {
        return children.size();
    }

    public void setChildren(List<VMyCam1214PlayNode> children) {
        this.children = children;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** The live view saves the node's last picture here as its stream stops (PlayerController.closeStream). */
    public String getImgThumbPath() {
        return PlayNodeUtil.getThumbDir() + FileNameUtil.buildName(connParams) + ".jpg";
    }

    public long getImgTime() {
        return imgTime;
    }

    public void setImgTime(long imgTime) {
        this.imgTime = imgTime;
    }

    public DevRechargeStatus.DevRechargeBody getDevRechargeBody() {
        return devRechargeBody;
    }

    public void setDevRechargeBody(DevRechargeStatus.DevRechargeBody devRechargeBody) {
        this.devRechargeBody = devRechargeBody;
    }

    public boolean isSupportOss() {
        return supportOss;
    }

    public void setSupportOss(boolean supportOss) {
        this.supportOss = supportOss;
    }

    public boolean isSupportTalk() {
        return isSupportTalk;
    }

    public boolean isSupportAudio() {
        return isSupportAudio;
    }

    public boolean isSupportSdcardPlayback() {
        return isSupportSdcardPlayback;
    }

    public boolean isSupportCloudPlayback() {
        return isSupportCloudPlayback;
    }

    public boolean isSupportAlarmPush() {
        return isSupportAlarmPush;
    }

    /** Counts how often the node was opened (kept per node id in PLAY_DATA_COUNT_ALL). */
    public void useCountInCrease(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PlayNodeUtil.PLAY_DATA_COUNT_ALL, Context.MODE_PRIVATE);
        prefs.edit().putInt(getNodeId(), prefs.getInt(getNodeId(), 0) + 1).apply();
    }
}
