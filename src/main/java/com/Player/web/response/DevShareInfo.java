package com.Player.web.response;

import java.io.Serializable;

/**
 * One share of a device: to whom and when.
 */
public class DevShareInfo implements Serializable {
    public String node_id;
    public String to_userid;
    public String share_time;
}
