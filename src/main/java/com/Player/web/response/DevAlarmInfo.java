package com.Player.web.response;

import java.io.Serializable;

/**
 * Alarm push setting of one device: the targets (notify_type 1 = this phone, notify_param its
 * push root) its alarms go to.
 */
public class DevAlarmInfo implements Serializable {
    public String dev_id;
    public NotifyStateInfo[] notifies;
}
