/*
 * Response counterpart of ReqAlarmCommon: the same detection fields, each wrapped in IntModel,
 * IntArrayModel or ObjectModel instead of a plain value, with the code field and the JSON
 * conversion inherited from RespAlarmBase.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.galnozo.android.uicomponents.newconfig.model.IntArrayModel;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;

public class RespAlarmCommon extends RespAlarmBase {

    public IntModel min_staff_count;
    public IntArrayModel block_area;
    public IntArrayModel diamond_area;

    /**
     * Point areas and the human area come back as untyped ObjectModel values rather than PointArea
     * or HumanArea.
     */
    public ObjectModel mpoint_area;
    public IntModel human_tracking;
    public ObjectModel human_area;
    public IntModel detection_box;

    public IntModel tracking_zoom;
    public IntModel sleep_detect;

    public IntModel target_tracking;

    public IntArrayModel target_types;
    public IntModel min_pixel;


    public IntModel absent_duration;

    public IntModel parking_duration;
    public IntModel staying_duration;
}
