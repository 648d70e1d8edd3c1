/*
 * Command model for a device request with operation code 117, carrying a channel number and an
 * enable flag in ValueBean. Request_Type and Result default to zero, and Value stays null until
 * setValue is called.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevPrivacy extends VMyCam1214BaseCommandModel implements Serializable {

    public DevPrivacy() {
    }

    /**
     * Operation : 117
     * Value : {"Channel":0,"Enable":0}
     */

    private int Operation = 117;
    /**
     * Null by default, so the command carries no channel or flag until setValue is called.
     */
    private ValueBean Value;
    private int Request_Type;
    private int Result;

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

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public static class ValueBean implements Serializable{
        /**
         * Channel : 0
         * Enable : 0
         */

        public int Channel = 0;
        public int Enable = 0;

        public ValueBean() {
        }

        /**
         * Sets both fields at once; the no-argument constructor leaves them at zero.
         */
        public ValueBean(int channel, int enable) {
            Channel = channel;
            Enable = enable;
        }
    }
}
