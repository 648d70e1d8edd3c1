/*
 * Firmware response that exposes fws as an untyped ObjectArrayModel, so callers parse each entry
 * themselves.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;

import java.io.Serializable;

public class RespFirewareV2 extends VMyCam1214BaseCommandModel implements Serializable {

    public ObjectArrayModel fws; //JSONArray
}
