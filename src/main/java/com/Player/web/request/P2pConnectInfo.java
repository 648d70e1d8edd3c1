package com.Player.web.request;

import java.io.Serializable;

/**
 * P2P connection data of one device, handed to the P2P layer for pre-connecting.
 */
public class P2pConnectInfo implements Serializable {
    public String umid;
    public String user;
    public String passwd;
    public String dev_name;
    public String dev_id;
    public int channel;
}
