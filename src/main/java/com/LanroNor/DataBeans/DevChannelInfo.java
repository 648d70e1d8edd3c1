/*
 * Pairs a device uid with one channel number; the no-argument constructor leaves uid null and
 * channel at 0.
 */
package com.LanroNor.DataBeans;

import java.io.Serializable;

/**
 * 设备及其通道
 */
public class DevChannelInfo implements Serializable {

    public String uid;
    public int channel;

    public DevChannelInfo() {
    }

    public DevChannelInfo(String uid, int channel) {
        this.uid = uid;
        this.channel = channel;
    }
}
