package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseQueryAlarmBody implements Serializable {
    public List<AlarmInfo> alarms;
}
