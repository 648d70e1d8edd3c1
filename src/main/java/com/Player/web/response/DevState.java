package com.Player.web.response;

import java.io.Serializable;

/**
 * Online state of one device: state 1 online, alarm_state 1 armed, pofftime the time (seconds) it
 * went offline.
 */
public class DevState implements Serializable {
    public String dev_id;
    public int state;
    public int alarm_state;
    public int pofftime;
}
