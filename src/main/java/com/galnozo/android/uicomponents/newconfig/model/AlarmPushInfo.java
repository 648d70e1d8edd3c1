/*
 * Serializable holder of three IntModel settings, an IntArrayModel and a two-dimensional Integer
 * table.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class AlarmPushInfo implements Serializable {

    public IntModel enable;
    public IntModel time_type;
    public IntModel event_type;
    public IntArrayModel cus_time;
    public Integer[][] time_daynight;
}
