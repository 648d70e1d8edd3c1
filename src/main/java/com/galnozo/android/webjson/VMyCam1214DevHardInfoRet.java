package com.galnozo.android.webjson;

import java.io.Serializable;

/**
 * Reply of the device-info command (Operation 7): public fields bound straight from the JSON keys,
 * Value being the hardware info.
 */
public class VMyCam1214DevHardInfoRet implements Serializable {

    public int Operation;
    public int Request_Type;
    public int Result;
    public VMyCam1214DevHardInfo Value;
}
