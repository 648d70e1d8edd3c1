package com.Player.web.request;

import java.io.Serializable;
import java.util.List;

/**
 * A room of a scene, with the devices in it.
 */
public class SenceRoom implements Serializable {
    public String room_id;
    public String room_name;
    public List<String> dev_ids;
}
