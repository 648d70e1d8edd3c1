/*
 * Command model asking about one channel. Its ValueBean carries a channel number and an enable
 * flag, both private with accessors. Operation has no default, so a caller must set it, and unlike
 * the operation-coded commands beside it, this class has no Result field.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class VMyCam1214ChannelInfoReq extends VMyCam1214BaseCommandModel implements Serializable {
    /**
     * Value : {"channel":0,"enable":0}
     * Request_Type : 0
     */

    private int Operation;
    private ValueBean Value;
    private int Request_Type;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public static class ValueBean implements Serializable {
        /**
         * channel : 0
         * enable : 0
         */

        private int channel;
        /**
         * Lowercase names, as in the sample above, whereas DevPrivacy and DevDoubleScreen use
         * Channel and Enable.
         */
        private int enable;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
