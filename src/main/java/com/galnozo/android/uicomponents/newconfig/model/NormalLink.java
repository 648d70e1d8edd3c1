/*
 * Serializable group of alarm-linkage settings, each wrapped in a model: preset number, alarm
 * outputs, week list, time lists and plans, a PTZ enable flag and a time type.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class NormalLink implements Serializable {
    public IntModel preset_no;

    public IntArrayModel alarm_out;

    public IntArrayModel week_list;
    public ObjectArrayModel time_list;
    public ObjectArrayModel time_plan;
    public IntModel ptz_enable;

    public IntModel time_type;
}
