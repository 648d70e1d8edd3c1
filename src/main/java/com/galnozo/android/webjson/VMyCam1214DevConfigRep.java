/*
 * Reply model for a device configuration query. It holds Result, Operation and Request_Type codes
 * and a Value of recording settings (range, cloud storage, file date, time and speed), plus four
 * integer lists: one for a config-JSON entry and three for talk modes. It extends no base model
 * and does no validation; every member is a direct get/set pair.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;
import java.util.List;

public class VMyCam1214DevConfigRep implements Serializable {

    /**
     * Result stays 0 when it is never set, so a reply value of 0 cannot be told apart from a
     * missing one.
     */
    private int Result;
    private int Operation;
    private int Request_Type;

    private ValueBean Value;

    public int getResult() {
        return Result;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Plain record of config values: int fields default to 0 and list fields to null.
     */
    public static class ValueBean implements Serializable {
        private int Record_Range;
        private int Cloud_Storage;
        private int Record_File_Date;
        private int Record_Time;
        private int Record_Speed;
        /**
         * The four list fields are null until set, not empty, so test for null before iterating.
         */
        private List<Integer> Config_Json;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;
        private List<Integer> Talk_Front_End;

        public int getRecord_Range() {
            return Record_Range;
        }

        public int getCloud_Storage() {
            return Cloud_Storage;
        }

        public int getRecord_File_Date() {
            return Record_File_Date;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public int getRecord_Speed() {
            return Record_Speed;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean.
         */
        public List<Integer> getConfig_Json() {
            return Config_Json;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public void setRecord_Range(int Record_Range) {
            this.Record_Range = Record_Range;
        }

        public void setCloud_Storage(int Cloud_Storage) {
            this.Cloud_Storage = Cloud_Storage;
        }

        public void setRecord_File_Date(int Record_File_Date) {
            this.Record_File_Date = Record_File_Date;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setRecord_Speed(int Record_Speed) {
            this.Record_Speed = Record_Speed;
        }

        /**
         * Keeps the caller's list instance, so later changes to that list show up here.
         */
        public void setConfig_Json(List<Integer> Config_Json) {
            this.Config_Json = Config_Json;
        }

        public void setTalk_Local(List<Integer> Talk_Local) {
            this.Talk_Local = Talk_Local;
        }

        public void setTalk_Radio(List<Integer> Talk_Radio) {
            this.Talk_Radio = Talk_Radio;
        }

        public void setTalk_Front_End(List<Integer> Talk_Front_End) {
            this.Talk_Front_End = Talk_Front_End;
        }
    }
}
