/*
 * Callback that receives a device time value and a start notification.
 */
package com.LanroNor.LiveView;

import com.Player.Source.TDateTime;

/**
 * 告警回调
 */
public interface AlarmCallback {
    void onTime(TDateTime time);
    void onStart();
}
