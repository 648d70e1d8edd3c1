package app.core;

import com.Player.web.response.DevItemInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Helpers of the local (offline) device list: builds a device-tree node and reads the old local
 * list file.
 */
public class LocalDeviceList {

    public static DevItemInfo createDevItem(String nodeName, String parentId, int nodeType, int connMode, int vendorId,
            String nodeId, String umid, String ip, int port, String user, String password, int channelCount,
            int channelNo, int streamNo, int devType, List<String> subNames, String customParam) {
        DevItemInfo info = new DevItemInfo();
        info.node_name = nodeName;
        info.parent_node_id = parentId;
        info.node_type = nodeType;
        info.conn_mode = connMode;
        info.vendor_id = vendorId;
        info.node_id = nodeId;
        info.umid = umid;
        info.ip = ip;
        info.port = port;
        info.dev_user = user;
        info.dev_passaword = password;
        info.dev_ch_num = channelCount;
        info.dev_ch_no = channelNo;
        info.dev_stream_no = streamNo;
        info.dev_type = devType;
        info.sub_names = subNames;
        info.custom_param = customParam;
        info.conn_params = DevItemInfo.toConnectParams(vendorId, umid, ip, port, user, password, channelCount,
                channelNo, streamNo);
        return info;
    }

    public static String readAll(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
