package com.Player.Source;

import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;

/**
 * Struct of the device SDK: the alarm push setting of one device as the cloud reports it.
 */
public class TAlarmSetInfor {
    public String dev_id;
    public int bIfSetAlarm;
    public NotifyStateInfo[] notifies;

    public static TAlarmSetInfor toTAlarmSetInfor(DevAlarmInfo info) {
        TAlarmSetInfor infor = new TAlarmSetInfor();
        infor.dev_id = info.dev_id;
        infor.notifies = info.notifies;
        infor.bIfSetAlarm = info.notifies != null && info.notifies.length > 0 ? 1 : 0;
        return infor;
    }
}
