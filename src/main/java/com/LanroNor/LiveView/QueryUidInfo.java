/*
 * Serializable device record looked up by uid: numeric id, create, update and activation times as
 * strings, pk and dk, zone, state, MAC, version, IP, sys, comp_id and comp_top_id.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryUidInfo implements Serializable {
    public long id;
    public String create_time;
    public String update_time;
    public String uid;
    public String pk;
    public String dk;
    public String zone;
    public int state;
    public String mac;
    public String ver;
    public String ip;
    public long comp_id;
    public long comp_top_id;
    public String sys;
    public String active_time;

}
