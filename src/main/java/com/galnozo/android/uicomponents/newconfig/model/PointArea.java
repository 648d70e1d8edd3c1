/*
 * Builds detection areas from a JSON array and can fill an area with preset shapes. parse turns
 * each JSON element into a PointArea, reading every field from the "v" entry of a nested object
 * and deriving edgeSize from the point count. setDefault replaces the points with a fixed outline
 * for a chosen edge count. Both use edgeSize the same way: 1 means a two-point line with a
 * direction point, and larger values mean a polygon with that many corners.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Arrays;

public class PointArea implements Serializable {
    public int area_id;
    /**
     * Corner points as [x, y] pairs; for a line it holds the two end points.
     */
    public int[][] area_point;
    /**
     * A single [x, y] pair, set only in the line case.
     */
    public int[] direction_point;
    public int detect_line;

    /**
     * Stays 3 when parsed JSON has neither area_point nor a two-entry direction_point.
     */
    public int edgeSize = 3;

    /**
     * Returns null for a null or empty array, otherwise one area per element in the same order;
     * keys absent from an element leave that field at its default. Each present key must hold an
     * object with a "v" entry, since the values are unboxed into int fields.
     */
    public static PointArea[] parse(JSONArray area_point_arr) {
        if (area_point_arr == null || area_point_arr.isEmpty()) {
            return null;
        }
        PointArea[] areas = new PointArea[area_point_arr.size()];
        for (int i = 0; i < area_point_arr.size(); i++) {
            PointArea area = new PointArea();
            JSONObject json_obj = area_point_arr.getJSONObject(i);
            if (json_obj.containsKey("area_id")) {
                area.area_id = json_obj.getJSONObject("area_id").getInteger("v");
                // An area_id of 0 is stored as 1, so a parsed id is never 0 when the key is
                // present.
                if (area.area_id == 0) {
                    area.area_id = 1;
                }
            }
            if (json_obj.containsKey("detect_line")) {
                area.detect_line = json_obj.getJSONObject("detect_line").getInteger("v");
            }
            if (json_obj.containsKey("area_point")) {
                JSONObject pointObj = json_obj.getJSONObject("area_point");
                JSONArray points_json = pointObj.getJSONArray("v");
                int maxs = pointObj.getInteger("maxs");
                int mins = pointObj.getInteger("mins");
                int[][] points = new int[points_json.size()][];
                // Each element of v must be an array of at least two numbers; any further numbers
                // are ignored.
                for (int j = 0; j < points_json.size(); j++) {
                    int[] point = new int[2];
                    JSONArray point_ary = points_json.getJSONArray(j);
                    point[0] = point_ary.getInteger(0);
                    point[1] = point_ary.getInteger(1);
                    points[j] = point;
                }
                area.area_point = points;
                // Two points describe a line and are recorded as edgeSize 1; three points give 3,
                // four give 4, and so on.
                if (points.length == 2) {
                    area.edgeSize = 1;
                } else {
                    area.edgeSize = points.length;
                }
            }
            if (json_obj.containsKey("direction_point")) {
                JSONObject direction = json_obj.getJSONObject("direction_point");
                JSONArray direction_ary = direction.getJSONArray("v");
                // Only a two-number direction point is kept. Because it is read after the points,
                // it overrides edgeSize to 1 even if area_point held a polygon.
                if (direction_ary.size() == 2) {
                    area.direction_point = new int[]{direction_ary.getInteger(0), direction_ary.getInteger(1)};
                    area.edgeSize = 1;
                }
            }
            areas[i] = area;
        }

        return areas;
    }

    /**
     * Allocates edgeSize rows (two for a line) and fills preset coordinates between 100 and 900.
     * For example, 4 gives the square (100,100), (900,100), (900,900), (100,900). Sizes other than
     * 1 and 3 to 6 keep the freshly allocated all-zero rows, and direction_point changes only in
     * the line case.
     */
    public void setDefault(int edgeSize) {
        this.edgeSize = edgeSize;
        if (edgeSize == 1) {
            this.area_point = new int[2][2];
        } else {
            this.area_point = new int[edgeSize][2];
        }

        // The line runs from (200,500) to (800,500), with direction point (500,700) at the
        // midpoint's x and a larger y.
        if (edgeSize == 1) {
            this.area_point[0] = new int[2];
            this.area_point[0][0] = 200;
            this.area_point[0][1] = 500;
            this.area_point[1] = new int[2];
            this.area_point[1][0] = 800;
            this.area_point[1][1] = 500;
            this.direction_point = new int[]{500, 700};
        } else if (edgeSize == 3) {
            this.area_point[0] = new int[2];
            this.area_point[0][0] = 500;
            this.area_point[0][1] = 200;
            this.area_point[1] = new int[2];
            this.area_point[1][0] = 800;
            this.area_point[1][1] = 800;
            this.area_point[2] = new int[2];
            this.area_point[2][0] = 200;
            this.area_point[2][1] = 800;
        } else if (edgeSize == 4) {
            this.area_point[0] = new int[2];
            this.area_point[0][0] = 100;
            this.area_point[0][1] = 100;
            this.area_point[1] = new int[2];
            this.area_point[1][0] = 900;
            this.area_point[1][1] = 100;
            this.area_point[2] = new int[2];
            this.area_point[2][0] = 900;
            this.area_point[2][1] = 900;
            this.area_point[3] = new int[2];
            this.area_point[3][0] = 100;
            this.area_point[3][1] = 900;
        } else if (edgeSize == 5) {
            this.area_point[0] = new int[2];
            this.area_point[0][0] = 250;
            this.area_point[0][1] = 250;

            this.area_point[1] = new int[2];
            this.area_point[1][0] = 500;
            this.area_point[1][1] = 100;

            this.area_point[2] = new int[2];
            this.area_point[2][0] = 750;
            this.area_point[2][1] = 250;

            this.area_point[3] = new int[2];
            this.area_point[3][0] = 750;
            this.area_point[3][1] = 900;

            this.area_point[4] = new int[2];
            this.area_point[4][0] = 250;
            this.area_point[4][1] = 900;
        } else if (edgeSize == 6) {
            this.area_point[0] = new int[2];
            this.area_point[0][0] = 250;
            this.area_point[0][1] = 500;

            this.area_point[1] = new int[2];
            this.area_point[1][0] = 400;
            this.area_point[1][1] = 200;

            this.area_point[2] = new int[2];
            this.area_point[2][0] = 600;
            this.area_point[2][1] = 200;

            this.area_point[3] = new int[2];
            this.area_point[3][0] = 750;
            this.area_point[3][1] = 500;

            this.area_point[4] = new int[2];
            this.area_point[4][0] = 600;
            this.area_point[4][1] = 800;

            this.area_point[5] = new int[2];
            this.area_point[5][0] = 400;
            this.area_point[5][1] = 800;
        }
    }

    @Override
    public String toString() {
        return "PointArea{" +
                "area_id=" + area_id +
                ", area_point=" + Arrays.toString(area_point) +
                '}';
    }
}
