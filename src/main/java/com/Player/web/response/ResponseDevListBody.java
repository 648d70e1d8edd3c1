package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the device list: its nodes, and the host addresses when the list is read from the local
 * cache.
 */
public class ResponseDevListBody implements Serializable {
    public List<DevItemInfo> nodes;
    public String ust_ip;
    public int ust_port;
    public String auth_ip;
    public int http_port;
    public String open_ip;
    public int open_port;
    public String pay_ip;
    public int pay_port;
    public String srv_zone;
}
