/*
 * Request body holding the list of channel entries to send, extending the shared base command
 * model and marked Serializable.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.galnozo.android.uicomponents.newconfig.model.ChannelInfo;

import java.io.Serializable;
import java.util.List;

public class ReqChCfg extends VMyCam1214BaseCommandModel implements Serializable {
    public List<ChannelInfo> chs_data;//(取"/v2/ch/config"中的)
}
