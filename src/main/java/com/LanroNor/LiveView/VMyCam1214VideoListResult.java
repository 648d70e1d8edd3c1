/*
 * Holds a state code, 0 unless set, and a list of TVideoFile entries that stays null until
 * assigned.
 */
package com.LanroNor.LiveView;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

public class VMyCam1214VideoListResult implements Serializable{

    private static final long serialVersionUID = -5715923461028425808L;
    public long state = 0;
    public List<TVideoFile> multiData;
}
