/*
 * Serves as the type argument of RespChPtzCruise in VMyCam1214ReqRespV2; unlike its neighbouring
 * response groups it does not extend the command model base.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.galnozo.android.uicomponents.newconfig.model.IntModel;

import java.io.Serializable;

public class RespRoutes implements Serializable{

    public IntModel point_id;
    public IntModel duration;
    public IntModel speed;

}
