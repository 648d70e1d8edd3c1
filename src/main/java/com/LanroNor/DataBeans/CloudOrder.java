/*
 * A plain record of a cloud order for one device channel, with the start and end times kept as
 * strings.
 */
package com.LanroNor.DataBeans;

import java.io.Serializable;

public class CloudOrder implements Serializable {

    public int state;
    public int channel;
    public String uid;
    public String start_time;
    public String end_time;

}
