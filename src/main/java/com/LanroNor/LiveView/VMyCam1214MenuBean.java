/*
 * Describes one menu entry: a fixed MenuType, a resource id and a title set at construction, plus
 * a mutable enabled flag and position index.
 */
package com.LanroNor.LiveView;

public class VMyCam1214MenuBean {

    public enum MenuType {
        OneScreen,
        FourScreen,
        NineScreen,
        SixteenScreen,
        Snap,
        Audio,
        Talk,
        Record,
        HD,
        Playback,
        PTZ,
        Preset,
        Cloud,
        LightLamp,
        Traffic,
        AlarmNotify,
        Guard,
        Track,
        Privacy,
        Setting,
        DoubleScreenLink,
        Intelligence,
        Repel,
        Broadcast
        ;
    }


    public VMyCam1214MenuBean(MenuType type, int resId, String title) {
        this.type = type;
        this.resId = resId;
        this.title = title;
    }

    public MenuType type;

    public int resId;

    public String title;


    /**
     * The constructor does not set this, so a new entry is disabled until setEnabled(true) is
     * called.
     */
    public boolean enabled;
    public int index;//当前菜单下标

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns this so creation and enabling can be chained, e.g. new
     * VMyCam1214MenuBean(MenuType.Snap, resId, title).setEnabled(true).
     */
    public VMyCam1214MenuBean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
