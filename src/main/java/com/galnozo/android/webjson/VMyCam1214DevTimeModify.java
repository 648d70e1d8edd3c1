/*
 * Command model whose Value carries time settings: a time_type, a server address, port and update
 * cycle, a time stamp and a time zone, next to the Operation and Request_Type codes. Both codes
 * start at 0, so a caller sets them along with the Value.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * 修改设备默认时区
 */
public class VMyCam1214DevTimeModify extends VMyCam1214BaseCommandModel {

    private int Operation;
    private int Request_Type;

    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * The time stamp and time zone are strings, so no date parsing or zone check happens here;
     * they travel in whatever form the caller gives.
     */
    public static class ValueBean implements Serializable {
        private int time_type;
        /**
         * srv_UpdateCycle is stored with no unit or bound check, and 0 is also what a never-set
         * value reads as.
         */
        private int srv_UpdateCycle;
        private String srv_addr;
        /**
         * srv_port is an int with no range check, so values outside 0 to 65535 are stored as
         * given.
         */
        private int srv_port;
        private String time_stamp;
        private String time_zone;

        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public String getSrv_addr() {
            return srv_addr;
        }

        public int getSrv_port() {
            return srv_port;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public int getTime_type() {
            return time_type;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setSrv_addr(String srv_addr) {
            this.srv_addr = srv_addr;
        }

        public void setSrv_port(int srv_port) {
            this.srv_port = srv_port;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }
    }
}
