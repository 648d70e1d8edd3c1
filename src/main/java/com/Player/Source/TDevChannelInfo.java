package com.Player.Source;

/**
 * Struct of the device SDK: one entry of the device's file-list description.
 */
public class TDevChannelInfo {
    public String channelName;

    public static TDevChannelInfo copyOf(TDevChannelInfo other) {
        TDevChannelInfo copy = new TDevChannelInfo();
        copy.channelName = other.channelName;
        return copy;
    }
}
