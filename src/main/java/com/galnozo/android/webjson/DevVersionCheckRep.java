/*
 * Holds a version-check reply: Operation and Request_Type codes plus a Value with the current and
 * new version strings, an ota_type, an upgrade number and a reserved string. Every member is a
 * plain get/set pair with no checks, so values read back exactly as they were set or bound.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckRep extends VMyCam1214BaseCommandModel {

    /**
     * These fields have no initializers, so both codes stay 0 unless setOperation and
     * setRequest_Type are called.
     */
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
     * String fields stay null and int fields stay 0 when never set. Code that compares cur_version
     * with new_version must therefore handle null.
     */
    public static class ValueBean implements Serializable {
        private String cur_version;
        private String new_version;
        private int ota_type;
        private String reserved;
        private int upgrade;

        public String getCur_version() {
            return cur_version;
        }

        public String getNew_version() {
            return new_version;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setCur_version(String cur_version) {
            this.cur_version = cur_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }
    }
}
