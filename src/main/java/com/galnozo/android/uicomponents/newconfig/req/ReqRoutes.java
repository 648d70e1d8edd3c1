/*
 * One cruise route point: the point id, a travel speed from 0 to 5 and a duration.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import java.io.Serializable;

public class ReqRoutes implements Serializable {
    public int point_id;
    public int speed; //速度: 0-5, 数字越大, 速度越快
    public int duration;
}
