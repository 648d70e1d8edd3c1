/*
 * Lists device permissions, each mapped to a fixed int type from 1 to 7.
 */
package com.LanroNor.DataBeans;

/**
 * 设备权限
 */
public enum DevicePermission {
    preview(1),
    audio(2),
    talk(3),
    sdcard_playback(4),
    alarm_push(5),
    settings(6),
    cloud_playback(7);
    public int type;

    DevicePermission(int type) {
        this.type = type;
    }

    public static DevicePermission[] getAllPermissions() {
        // Returns the constants in declaration order, the same order as values(), as a new array
        // on each call.
        return new DevicePermission[]{preview, audio, talk, sdcard_playback, alarm_push, settings, cloud_playback};
    }
}
