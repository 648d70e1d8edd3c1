/*
 * Request body with the single usage-scene value, which selects outdoor or indoor mode.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqChUseSceneV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int us_mode; //使用模式: 0-室外 / 1-室内
}
