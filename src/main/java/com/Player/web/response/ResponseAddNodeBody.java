package com.Player.web.response;

import java.io.Serializable;

/**
 * Body of the add-node reply (cmd 232): the new node's id, and the device id and credentials the
 * add screens pass on.
 */
public class ResponseAddNodeBody implements Serializable {
    public String node_id;
    public String dev_id;
    public String dev_user;
    public String dev_pwd;
}
