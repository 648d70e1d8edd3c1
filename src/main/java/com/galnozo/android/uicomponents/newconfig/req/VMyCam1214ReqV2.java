/*
 * Builds a plain request: a new instance defaults Operation to 131 and Request_Type to 0, and its
 * ValueBean names only a channel, a stream and a keys array, with no settings groups attached.
 * VMyCam1214ReqSettingV2 shares the Operation default but uses Request_Type 1 and adds the groups.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class VMyCam1214ReqV2 extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation = 131;
    private int Request_Type = 0;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        public int channel;
        public int stream;
        public String[] keys;


    }
}
