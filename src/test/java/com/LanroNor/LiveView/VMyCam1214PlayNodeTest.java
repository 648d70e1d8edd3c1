package com.LanroNor.LiveView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Player.web.response.DevItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.quarerio.PlayNodeUtil;

/** The device tree rules the device list, live view and settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214PlayNodeTest {

    private static DevItemInfo item(String id, String parent, String name, int type, int chNo) {
        DevItemInfo info = new DevItemInfo();
        info.node_id = id;
        info.parent_node_id = parent;
        info.node_name = name;
        info.node_type = type;
        info.conn_mode = 2;
        info.vendor_id = 1009;
        info.umid = "umid-" + id;
        info.dev_id = "dev-" + id;
        info.dev_user = "admin";
        info.dev_passaword = "pwd";
        info.dev_ch_no = chNo;
        info.dev_ch_num = 4;
        info.dev_stream_no = 1;
        info.dev_type = 5;
        info.conn_params = "params-" + id;
        return info;
    }

    @Test
    public void changeDataCopiesTreeAndConnectionFields() {
        VMyCam1214PlayNode node = VMyCam1214PlayNode.ChangeData(item("11", "10", "Door", 2, 3));

        assertEquals("11", node.getNodeId());
        assertEquals("10", node.getParentId());
        assertEquals("Door", node.getName());
        assertEquals(2, node.getNode_type());
        assertEquals(2, node.getConnMode());
        assertEquals(1009, node.getVendorId());
        assertEquals("dev-11", node.getDevId());
        assertEquals("umid-11", node.getUmid());
        assertEquals("admin", node.getDev_user());
        assertEquals("pwd", node.getDev_passaword());
        assertEquals(3, node.getDev_ch_no());
        assertEquals(4, node.getDev_ch_num());
        assertEquals(1, node.getDev_stream_no());
        assertEquals(5, node.dev_type);
        assertEquals("params-11", node.getConnParams());
    }

    @Test
    public void predicatesTellDvrChannelAndTopCameraApart() {
        VMyCam1214PlayNode dvr = VMyCam1214PlayNode.ChangeData(item("10", "0", "NVR", 1, 0));
        VMyCam1214PlayNode channel = VMyCam1214PlayNode.ChangeData(item("11", "10", "NVR 1", 2, 0));
        VMyCam1214PlayNode camera = VMyCam1214PlayNode.ChangeData(item("20", "", "Garden", 2, 0));
        VMyCam1214PlayNode directory = VMyCam1214PlayNode.ChangeData(item("30", "0", "Home", 0, 0));

        assertTrue(dvr.IsDvr());
        assertTrue(dvr.isDvr());
        assertFalse(dvr.isCamera());
        assertFalse(dvr.isTopCamera());

        assertTrue(channel.isCamera());
        assertFalse(channel.isTopCamera());
        assertFalse(channel.IsDvr());

        assertTrue(camera.isCamera());
        assertTrue(camera.isTopCamera());

        assertTrue(directory.IsDirectory());
        assertFalse(directory.isCamera());
    }

    @Test
    public void onlineFollowsTheDeviceState() {
        VMyCam1214PlayNode node = VMyCam1214PlayNode.ChangeData(item("20", "0", "Garden", 2, 0));
        assertFalse(node.isOnline());
        node.node.ucDevState = NodeBean.STATE_ONLINE;
        assertTrue(node.isOnline());
        node.node.ucDevState = NodeBean.STATE_OFFLINE;
        assertFalse(node.isOnline());
    }

    @Test
    public void routesJoinNamesAndShareListMarksChannels() {
        VMyCam1214PlayNode dvr = VMyCam1214PlayNode.ChangeData(item("10", "0", "NVR", 1, 0));
        dvr.share_chs = new ArrayList<>(Arrays.asList(2));
        VMyCam1214PlayNode first = VMyCam1214PlayNode.ChangeData(item("11", "10", "CH1", 2, 0));
        VMyCam1214PlayNode second = VMyCam1214PlayNode.ChangeData(item("12", "10", "CH2", 2, 1));
        List<VMyCam1214PlayNode> nodes = new ArrayList<>(Arrays.asList(dvr, first, second));

        PlayNodeUtil.buildRoutes(nodes);
        PlayNodeUtil.computeLevels(nodes);

        assertEquals("NVR", dvr.getRoute());
        assertEquals("NVR###CH2", second.getRoute());
        assertEquals(1, second.level);
        assertFalse(first.isSharingChannel);
        assertTrue(second.isSharingChannel);
        assertEquals(dvr, PlayNodeUtil.findParentNode("12", nodes));
    }
}
