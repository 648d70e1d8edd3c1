package com.Player.Source;

/**
 * Struct of the device SDK: one entry of the device's file-list description.
 */
public class TDevAlarmEvent {
    public int alarmType;

    public static TDevAlarmEvent copyOf(TDevAlarmEvent other) {
        TDevAlarmEvent copy = new TDevAlarmEvent();
        copy.alarmType = other.alarmType;
        return copy;
    }
}
