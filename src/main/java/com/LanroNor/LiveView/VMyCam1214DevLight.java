/*
 * Holds one light command exchanged through the base command model: three integer header values
 * (operation, request type, result) plus an optional nested ValueBean of light settings. The outer
 * class only stores and returns these values, and implements Serializable together with ValueBean
 * so the whole object, nested values included, can be serialized. ValueBean's fields are public
 * and also have accessors, so callers can use either.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class VMyCam1214DevLight extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called, and getValue returns it without a null check.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    /**
     * Static nested, so it can be built on its own (for example new ValueBean(1, 5)) and then
     * attached with setValue.
     */
    public static class ValueBean implements Serializable {

        public int Channel;
        public int InfraredControl;
        public int PhotoSensitive;
        public int LightBrightness;
        public int DimmingEnable;
        public int WarmControl;
        public int Version;
        /**
         * The only reference field, so it stays null unless setReserve is called, while the int
         * fields start at 0.
         */
        public String Reserve;

        /**
         * Field initializers run before either constructor body, so LightModel is 0 after both
         * constructors.
         */
        public int LightModel = 0;

        public int LightType;
        /**
         * The no-argument constructor keeps this 10, and the two-argument constructor overwrites
         * it after the initializer has run.
         */
        public int OpenTime = 10;

        public ValueBean() {
        }

        /**
         * For example, new ValueBean(2, 30) gives LightType 2, OpenTime 30, LightModel 0, Reserve
         * null and every other int 0.
         */
        public ValueBean(int lightType, int openTime) {
            LightType = lightType;
            OpenTime = openTime;
        }

        public int getChannel() {
            return Channel;
        }

        public int getInfraredControl() {
            return InfraredControl;
        }

        public int getPhotoSensitive() {
            return PhotoSensitive;
        }

        public int getLightBrightness() {
            return LightBrightness;
        }

        public int getDimmingEnable() {
            return DimmingEnable;
        }

        public int getWarmControl() {
            return WarmControl;
        }

        public int getVersion() {
            return Version;
        }

        public String getReserve() {
            return Reserve;
        }

        public void setChannel(int channel) {
            Channel = channel;
        }

        public void setInfraredControl(int infraredControl) {
            InfraredControl = infraredControl;
        }

        public void setPhotoSensitive(int photoSensitive) {
            PhotoSensitive = photoSensitive;
        }

        public void setLightBrightness(int lightBrightness) {
            LightBrightness = lightBrightness;
        }

        public void setDimmingEnable(int dimmingEnable) {
            DimmingEnable = dimmingEnable;
        }

        public void setWarmControl(int warmControl) {
            WarmControl = warmControl;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public void setReserve(String reserve) {
            Reserve = reserve;
        }

        public int getLightModel() {
            return LightModel;
        }

        public void setLightModel(int lightModel) {
            LightModel = lightModel;
        }

        public int getLightType() {
            return LightType;
        }

        public void setLightType(int lightType) {
            LightType = lightType;
        }

        public int getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(int openTime) {
            OpenTime = openTime;
        }
    }
}
