package com.Player.web.response;

import java.io.Serializable;

public class NotifyStateInfo implements Serializable {
    public int notify_type;
    public String notify_param;
}
