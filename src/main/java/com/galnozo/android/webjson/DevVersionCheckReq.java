/*
 * Request model for a version check. Its Value carries an nsv string and an ota_type, alongside
 * Operation and Request_Type codes that a caller must set because neither is preset.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckReq extends VMyCam1214BaseCommandModel {

    /**
     * Both codes start at 0; unlike DevSetWifiReq, this class presets no operation code.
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
     * nsv is stored exactly as given, and no format is checked here.
     */
    public static class ValueBean implements Serializable {
        private String nsv;
        private int ota_type;

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }
    }
}
