package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

/**
 * A device the user shares: node, the account it is shared to, and the rights given.
 */
public class ShareDeviceBean implements Serializable {
    public String node_id;
    public String node_name;
    public String parent_node_id;
    public String dev_id;
    public String share_to;
    public List<Integer> dev_rights;
}
