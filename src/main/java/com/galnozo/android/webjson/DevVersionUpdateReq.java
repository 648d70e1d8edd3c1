/*
 * Models a firmware update request. Its Value lists the new version, nsv, ota_type, a reserved
 * string, a size, a type and a download URL, next to the Operation and Request_Type codes. Nothing
 * is preset, so a caller fills each part through the setters before use.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * 设备固件更新请求
 */
public class DevVersionUpdateReq extends VMyCam1214BaseCommandModel {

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
     * type and ota_type are separate fields; setting one leaves the other at its default of 0.
     */
    public static class ValueBean implements Serializable {
        private String new_version;
        private String nsv;
        private int ota_type;
        private String reserved;
        /**
         * size is an int, so a length above Integer.MAX_VALUE (2,147,483,647) cannot be stored
         * here, unlike the long file_len in DevSetAlarmAudio.
         */
        private int size;
        private int type;
        /**
         * This url carries no custom serializer annotation, unlike file_url in DevSetAlarmAudio,
         * so it is written as an ordinary string.
         */
        private String url;

        public String getNew_version() {
            return new_version;
        }

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
