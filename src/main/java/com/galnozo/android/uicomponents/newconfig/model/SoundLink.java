/*
 * Groups the sound alarm link settings as serializable public fields, each wrapped in a model
 * type; it has no behavior.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class SoundLink implements Serializable {
    public IntModel enable;
    public IntModel audio_no;
    public IntModel play_count;
    public IntModel time_type;
    public ObjectArrayModel time_list;
    public IntArrayModel week_list;
    public ObjectArrayModel time_plan;
    public ObjectModel ch_alarm_link_audio_play;
}
