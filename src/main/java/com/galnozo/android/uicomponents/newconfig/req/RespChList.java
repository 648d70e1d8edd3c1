/*
 * Channel list response that holds chs as an untyped ObjectArrayModel, so callers parse each
 * element themselves.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectArrayModel;

import java.io.Serializable;

public class RespChList extends VMyCam1214BaseCommandModel implements Serializable {

    public ObjectArrayModel chs; //需要自己对下各个Object解析
}
