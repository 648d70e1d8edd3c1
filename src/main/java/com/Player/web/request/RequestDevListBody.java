package com.Player.web.request;

import java.io.Serializable;

/**
 * Body of a device list request (cmd 231).
 */
public class RequestDevListBody implements Serializable {
    public String parent_node_id;
    public int page_no;
    public int page_size;
    public int mode;
}
