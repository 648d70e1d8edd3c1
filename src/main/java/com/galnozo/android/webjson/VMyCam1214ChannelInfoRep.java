/*
 * Reply model for a channel-info query: Result, Operation and Request_Type codes plus a list of
 * per-channel entries, each pairing a channel number with an enable value. Unlike most models
 * here, it implements Serializable directly rather than extending VMyCam1214BaseCommandModel.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;
import java.util.List;

/**
 * 通道信息请求返回的 Json 对象
 */
public class VMyCam1214ChannelInfoRep implements Serializable {

    private int Result;
    private int Operation;
    private int Request_Type;
    /**
     * Null until set. getValue returns this same list, so edits made through it change the model.
     */
    private List<ValueBean> Value;

    public int getResult() {
        return Result;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public List<ValueBean> getValue() {
        return Value;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(List<ValueBean> Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * enable is stored as an int, not a boolean, and is passed through unchanged.
         */
        private int channel;
        private int enable;

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
