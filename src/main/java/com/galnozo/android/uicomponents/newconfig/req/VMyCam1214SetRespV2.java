/*
 * Models a leaner reply envelope than VMyCam1214ReqRespV2, with the same Operation, Request_Type
 * and Result ints but a ValueBean holding only k, a ResponseData and an int time. Its ResponseData
 * keeps just the int reboot and has no fields for settings groups.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class VMyCam1214SetRespV2 extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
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

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable{

        public String k;
        public ResponseData data;
        /**
         * time is a primitive int, so it reads 0 when it is never set.
         */
        public int time;


    }

    public static class ResponseData implements Serializable{

        public int reboot;

    }
}
