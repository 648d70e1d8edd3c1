/*
 * Carries Operation and Request_Type codes and a Value with an ota_type and a ugid string. Every
 * member is a plain accessor, so the model does no checking of its own.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * 设备固件更新包装器
 */
public class DevVersionUpdateRep extends VMyCam1214BaseCommandModel {

    /**
     * Both codes stay 0 until they are set.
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
     * A bean built empty and never filled has ugid null and ota_type 0.
     */
    public static class ValueBean implements Serializable {
        private int ota_type;
        private String ugid;

        public int getOta_type() {
            return ota_type;
        }

        public String getUgid() {
            return ugid;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }
    }
}
