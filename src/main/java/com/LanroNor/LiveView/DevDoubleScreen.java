/*
 * Command model for a device request with operation code 120. Its ValueBean selects a channel and
 * an enable flag and can also carry State, Type and Seek values. Request_Type and Result default
 * to zero.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevDoubleScreen extends VMyCam1214BaseCommandModel implements Serializable {

    /**
     * Operation : 120
     * Value : {"Channel":0,"Enable":0}
     */

    private int Operation = 120;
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

        public int State;
        public int Type;
        /**
         * Channel and Enable stay zero unless they are set through the two-argument constructor or
         * directly.
         */
        public int Channel = 0;
        public int Enable = 0;
        /**
         * Null unless assigned; no constructor sets it.
         */
        public int[] Seek;

        public ValueBean() {
        }

        public ValueBean(int channel, int enable) {
            Channel = channel;
            Enable = enable;
        }
    }
}
