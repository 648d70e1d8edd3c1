package app.util;

import android.content.Context;

import top.kdzn.vmycam.android.R;

/**
 * The label of an alarm event type (alarm_event / event_type of the cloud and the device): the
 * same NPC_D_MON_CSD_ALARM_EVENT_n texts that the alarm type filters list.
 */
public class AlarmEventType {

    public static String getEventName(Context context, int type) {
        int resId;
        switch (type) {
            case 2: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_2; break;
            case 3: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_3; break;
            case 4: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_4; break;
            case 10: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_10; break;
            case 11: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_11; break;
            case 12: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_12; break;
            case 14: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_14; break;
            case 21: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_21; break;
            case 25: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_25; break;
            case 27: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_27; break;
            case 30: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_30; break;
            case 31: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_31; break;
            case 33: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_33; break;
            case 42: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_42; break;
            case 76: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_76; break;
            case 77: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_77; break;
            case 78: resId = R.string.NPC_D_MON_CSD_ALARM_EVENT_78; break;
            default: resId = R.string.tab_alarm; break;
        }
        return context.getString(resId);
    }
}
