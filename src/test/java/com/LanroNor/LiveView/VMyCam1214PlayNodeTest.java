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
