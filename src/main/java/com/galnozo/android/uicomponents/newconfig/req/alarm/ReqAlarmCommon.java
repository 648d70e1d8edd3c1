/*
 * Extends the shared alarm settings with detection parameters: minimum staff count, block, diamond
 * and point areas, human and target tracking switches, pixel thresholds and durations. The nested
 * HumanArea pairs the chosen area type with the list of supported types and maps that choice to a
 * list position.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.galnozo.android.uicomponents.newconfig.model.PointArea;

import java.io.Serializable;

public class ReqAlarmCommon extends ReqAlarmBase {

    public int min_staff_count;
    public int[] block_area;
    public int[] diamond_area;

    public PointArea[] mpoint_area;

    public int human_tracking;

    public HumanArea human_area;

    public int detection_box;

    /**
     * Must itself be Serializable, because Java serialization of the enclosing request fails with
     * NotSerializableException on any non-serializable field value.
     */
    public static class HumanArea implements Serializable {
        public int area_type;
        public Integer[] area_type_support;
        public int[] area_point;

        public HumanArea(int area_type, int[] area_point, Integer[] area_type_support) {
            this.area_type = area_type;
            this.area_type_support = area_type_support;
            this.area_point = area_point;
        }

        public HumanArea() {
        }

        /**
         * Returns the position of area_type inside area_type_support, e.g. type 3 in {1, 3, 5}
         * gives 1; a null list or a type not in the list gives 0, the same as the first entry.
         */
        public int getSelect() {
            if (area_type_support != null) {
                for (int n = 0; n < area_type_support.length; n++) {
                    if (area_type == area_type_support[n]) {
                        return n;
                    }
                }
            }
            return 0;
        }
    }

    public int tracking_zoom;
    public int sleep_detect;

    public int target_tracking;
    public int[] target_types;


    public int min_pixel;
    public int absent_duration;


    public int parking_duration;
    public int staying_duration;
}
