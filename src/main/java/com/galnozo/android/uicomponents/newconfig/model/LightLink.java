/*
 * Serializable group of light-linkage settings, each wrapped in a model: an enable flag, alarm
 * duration, play count, time type, time lists and plans, and a week list.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class LightLink  implements Serializable {
    public IntModel enable;
    public IntModel alarm_duration;
    public IntModel play_count;
    public IntModel time_type;
    public ObjectArrayModel time_list;
    public ObjectArrayModel time_plan;
    public IntArrayModel week_list;
}
