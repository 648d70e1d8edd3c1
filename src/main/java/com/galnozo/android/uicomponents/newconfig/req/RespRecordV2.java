/*
 * Holds recording and disk settings; VMyCam1214ReqRespV2.ValueBean uses this one class for both
 * ch_record and ch_record_disk, just as VMyCam1214ReqSettingV2 uses ReqRecordV2 for both. code is
 * a primitive int and reads 0 when unset.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel1;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.StringModel;

import java.io.Serializable;

public class RespRecordV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int code;

    public IntModel time_plan_index;
    /**
     * The time plan appears in three shapes: an index, a value list in IntArrayModel1, and a
     * time_plan list of objects in ObjectArrayModel.
     */
    public IntArrayModel1 time_plan_value;
    public IntModel record_pre_time;
    public IntModel record_delay_time;
    public IntModel record_mode;
    public IntModel disk_capacity;
    public IntModel disk_surplus;
    /**
     * disk_max_days is text in a StringModel, although the other disk entries are IntModel.
     */
    public StringModel disk_max_days;
    public IntModel disk_id;
    public IntModel disk_type;
    public IntModel disk_state;
    public ObjectArrayModel time_plan;
}
