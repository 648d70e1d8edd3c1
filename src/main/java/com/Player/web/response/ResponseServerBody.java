package com.Player.web.response;

import java.io.Serializable;

/**
 * Addresses of the cloud hosts answered by the server lookup (cmd 100).
 */
public class ResponseServerBody implements Serializable {
    public String ust_ip;
    public int ust_port;
    public String auth_ip;
    public int http_port;
    public String gumh_ip;
    public int gumh_port;
    public String umh_ip;
    public int umh_port;
    public String open_ip;
    public int open_port;
    public String pay_ip;
    public int pay_port;
    public String srv_zone;
}
