/*
 * Command model for a storage-info reply: Operation, Request_Type and Result codes plus a Value.
 * The Value holds the overall storage type, state, size, remaining space, enable and child values,
 * and a list of per-disk entries, each with its own serial number, size and remaining space. The
 * outer class, ValueBean and DiskBean all extend VMyCam1214BaseCommandModel. Values are only held:
 * nothing totals the disks or checks them against the overall figures.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.util.List;

/**
 * 获取设备存储信息对象
 */
public class VMyCam1214DevStorageInfo extends VMyCam1214BaseCommandModel {

    private int Operation;
    private ValueBean Value;
    private int Request_Type;
    private int Result;

    public int getOperation() {
        return Operation;
    }

    public ValueBean getValue() {
        return Value;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public static class ValueBean extends VMyCam1214BaseCommandModel {
        /**
         * These Storage_Remain and Storage_Size fields are separate from the same-named fields in
         * each DiskBean; setting one does not change the others.
         */
        private int Storage_Remain;
        private int Storage_Type;
        private int Enable;
        private int Child;
        private int Storage_Size;
        private int Storage_State;
        /**
         * Null until set. getDisk returns this list itself, so callers must check for null, and
         * their edits change the bean.
         */
        private List<DiskBean> disk;

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public int getEnable() {
            return Enable;
        }

        public int getChild() {
            return Child;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        public List<DiskBean> getDisk() {
            return disk;
        }

        public void setStorage_Remain(int Storage_Remain) {
            this.Storage_Remain = Storage_Remain;
        }

        public void setStorage_Type(int Storage_Type) {
            this.Storage_Type = Storage_Type;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }

        public void setStorage_Size(int Storage_Size) {
            this.Storage_Size = Storage_Size;
        }

        public void setStorage_State(int Storage_State) {
            this.Storage_State = Storage_State;
        }

        public void setDisk(List<DiskBean> disk) {
            this.disk = disk;
        }

        /**
         * Each disk entry carries its own figures. Its sizes are ints, so no value above
         * 2,147,483,647 can be stored, in whatever unit the device reports.
         */
        public static class DiskBean extends VMyCam1214BaseCommandModel {
            private int Serial_No;
            private int Storage_Remain;
            private int Storage_Size;

            public int getSerial_No() {
                return Serial_No;
            }

            public int getStorage_Remain() {
                return Storage_Remain;
            }

            public int getStorage_Size() {
                return Storage_Size;
            }

            /**
             * The parameter names start lower-case, so the plain assignment reaches the field
             * without needing this.
             */
            public void setSerial_No(int serial_No) {
                Serial_No = serial_No;
            }

            public void setStorage_Remain(int storage_Remain) {
                Storage_Remain = storage_Remain;
            }

            public void setStorage_Size(int storage_Size) {
                Storage_Size = storage_Size;
            }
        }
    }

}
