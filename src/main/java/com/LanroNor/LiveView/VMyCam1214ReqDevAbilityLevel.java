package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * Ability query sent to the device (Operation 109, Request_Type 0), optionally for one channel;
 * the device answers with a VMyCam1214DevAbilityLevel.
 */
public class VMyCam1214ReqDevAbilityLevel extends VMyCam1214BaseCommandModel implements Serializable {
    private int Operation = 109;
    private int Request_Type;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        public int Channel;

        public ValueBean() {
        }

        public ValueBean(int channel) {
            Channel = channel;
        }
    }
}
