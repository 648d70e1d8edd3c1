/*
 * Command model for a device request with operation code 9 that carries storage status and
 * settings in ValueBean. These cover state, size, remaining space, time, child, enable, storage
 * type, stream type and Persentage. Every ValueBean field is public, and the getters and setters
 * read and write those same fields, so both access paths see one value.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevStorageManage extends VMyCam1214BaseCommandModel implements Serializable {

    /**
     * Operation : 9
     * Value : {"State":0,"Storage_State":0,"Storage_Size":0,"Storage_Remain":0,"Storage_Time":0,"Child":0,"Enable":0,"Persentage":0}
     */

    private int Operation = 9;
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

    public static class ValueBean implements Serializable {
        /**
         * State : 0
         * Storage_State : 0
         * Storage_Size : 0
         * Storage_Remain : 0
         * Storage_Time : 0
         * Child : 0
         * Enable : 0
         * Persentage : 0
         */

        public int State;
        public int Storage_State;
        /**
         * Plain int fields, so each value tops out at 2147483647 in whatever unit the device
         * reports.
         */
        public int Storage_Size;
        public int Storage_Remain;
        public int Storage_Time;
        public int Child;
        /**
         * Explicitly zero, the same value the other int fields take by default.
         */
        public int Enable = 0;
        /**
         * Neither this nor Stream_Type appears in the sample keys above.
         */
        public int Storage_Type;
        public int Stream_Type = 0;
        /**
         * State and Persentage have no accessors here and are read or written as public fields.
         */
        public int Persentage;

        /**
         * Plain accessors with no checks; any int, including negatives, is accepted.
         */
        public int getStorage_State() {
            return Storage_State;
        }

        public void setStorage_State(int Storage_State) {
            this.Storage_State = Storage_State;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public void setStorage_Size(int Storage_Size) {
            this.Storage_Size = Storage_Size;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public void setStorage_Remain(int Storage_Remain) {
            this.Storage_Remain = Storage_Remain;
        }

        public int getStorage_Time() {
            return Storage_Time;
        }

        public void setStorage_Time(int Storage_Time) {
            this.Storage_Time = Storage_Time;
        }

        public int getChild() {
            return Child;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public void setStorage_Type(int storage_Type) {
            Storage_Type = storage_Type;
        }

        public int getStream_Type() {
            return Stream_Type;
        }

        public void setStream_Type(int stream_Type) {
            Stream_Type = stream_Type;
        }

    }
}
