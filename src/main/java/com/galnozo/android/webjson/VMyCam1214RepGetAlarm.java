/*
 * Models an alarm-settings reply: a header of three ints (Operation, Request_Type, Result) plus a
 * ValueBean with a channel, interval, enable flags, timing values, a per-weekday WeekSectBean list
 * and an integer Region list. The class extends VMyCam1214BaseCommandModel and keeps its header in
 * its own private fields with its own accessors. Every value is a raw int or list behind a plain
 * getter and setter. No range or consistency check happens anywhere here, so whatever the parser
 * or caller supplies is stored as is.
 */
package com.galnozo.android.webjson;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;
import java.util.List;

public class VMyCam1214RepGetAlarm extends VMyCam1214BaseCommandModel {
    /**
     * Operation : 2
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":0,"Alarm_Interval":20,"Start_Time":1506520200,"End_Time":1506571500,"Week_Sect":[{"Week":1,"Enable":1,"Start_Time":1506520200,"End_Time":1506571500},{"Week":2,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":3,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":4,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":5,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":6,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":7,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500}],"Enable_Beep":1,"Enable_Record":0,"Out_Time":20,"Record_Time":5,"Level":2,"Enable_Out":0,"Enable_Phone":0,"Region":[255,255,255,255],"Enable":1,"Enable_Human":0,"Prerecorded":5}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue runs; getValue() then returns whatever object was set, with no
     * defaulting.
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

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }


    /**
     * Implements Serializable, and every type it holds is Serializable too: WeekSectBean declares
     * it, and Region's elements are Integer, which is serializable.
     */
    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * Alarm_Interval : 20
         * Start_Time : 1506520200
         * End_Time : 1506571500
         * Week_Sect : [{"Week":1,"Enable":1,"Start_Time":1506520200,"End_Time":1506571500},{"Week":2,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":3,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":4,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":5,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":6,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500},{"Week":7,"Enable":0,"Start_Time":1506520200,"End_Time":1506571500}]
         * Enable_Beep : 1
         * Enable_Record : 0
         * Out_Time : 20
         * Record_Time : 5
         * Level : 2
         * Enable_Out : 0
         * Enable_Phone : 0
         * Region : [255,255,255,255]
         * Enable : 1
         * Enable_Human : 0
         * Prerecorded : 5
         */

        private int Channel;
        private int Alarm_Interval;
        /**
         * Held as int; the sample value 1506520200 fits under Integer.MAX_VALUE (2147483647), so
         * the int stores it without loss.
         */
        private int Start_Time;
        /**
         * In the sample, End_Time exceeds Start_Time by 51300; nothing here enforces that End_Time
         * is the later of the two.
         */
        private int End_Time;
        private int Enable_Beep;
        private int Enable_Record;
        private int Out_Time;
        private int Record_Time;
        private int Level;
        private int Enable_Out;
        private int Enable_Phone;
        /**
         * Like the other Enable fields, a plain int; the sample uses 0 and 1, but any int is
         * accepted and stored.
         */
        private int Enable;
        private int Enable_Human;
        private int Prerecorded;
        /**
         * In the sample this list holds seven entries with Week 1 through 7, each with its own
         * Enable and times; nothing here sorts or counts the entries, so looking up a day by list
         * index relies on the sender's order.
         */
        private List<WeekSectBean> Week_Sect;
        /**
         * A List<Integer> rather than an int array, so its elements are boxed and may individually
         * be null; the sample holds four entries.
         */
        private List<Integer> Region;

        public int getChannel() {
            return Channel;
        }

        public int getAlarm_Interval() {
            return Alarm_Interval;
        }

        public int getStart_Time() {
            return Start_Time;
        }

        public int getEnd_Time() {
            return End_Time;
        }

        public int getEnable_Beep() {
            return Enable_Beep;
        }

        public int getEnable_Record() {
            return Enable_Record;
        }

        public int getOut_Time() {
            return Out_Time;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public int getLevel() {
            return Level;
        }

        public int getEnable_Out() {
            return Enable_Out;
        }

        public int getEnable_Phone() {
            return Enable_Phone;
        }

        public int getEnable() {
            return Enable;
        }

        public int getEnable_Human() {
            return Enable_Human;
        }

        public int getPrerecorded() {
            return Prerecorded;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean.
         */
        public List<WeekSectBean> getWeek_Sect() {
            return Week_Sect;
        }

        /**
         * Also returns the live list; auto-unboxing one of its elements into an int throws
         * NullPointerException if that element is null.
         */
        public List<Integer> getRegion() {
            return Region;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setAlarm_Interval(int Alarm_Interval) {
            this.Alarm_Interval = Alarm_Interval;
        }

        public void setStart_Time(int Start_Time) {
            this.Start_Time = Start_Time;
        }

        public void setEnd_Time(int End_Time) {
            this.End_Time = End_Time;
        }

        public void setEnable_Beep(int Enable_Beep) {
            this.Enable_Beep = Enable_Beep;
        }

        public void setEnable_Record(int Enable_Record) {
            this.Enable_Record = Enable_Record;
        }

        public void setOut_Time(int Out_Time) {
            this.Out_Time = Out_Time;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setEnable_Out(int Enable_Out) {
            this.Enable_Out = Enable_Out;
        }

        public void setEnable_Phone(int Enable_Phone) {
            this.Enable_Phone = Enable_Phone;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setEnable_Human(int Enable_Human) {
            this.Enable_Human = Enable_Human;
        }

        public void setPrerecorded(int Prerecorded) {
            this.Prerecorded = Prerecorded;
        }

        public void setWeek_Sect(List<WeekSectBean> Week_Sect) {
            this.Week_Sect = Week_Sect;
        }

        public void setRegion(List<Integer> Region) {
            this.Region = Region;
        }

        /**
         * One weekday entry with its own Enable and time window, separate from the top-level
         * Enable, Start_Time and End_Time; no code here combines the two levels.
         */
        public static class WeekSectBean implements Serializable {
            /**
             * Week : 1
             * Enable : 1
             * Start_Time : 1506520200
             * End_Time : 1506571500
             */

            private int Week;
            private int Enable;
            private int Start_Time;
            private int End_Time;

            /**
             * Returns the day number exactly as received; the sample numbers days 1 through 7, but
             * no range is checked.
             */
            public int getWeek() {
                return Week;
            }

            public int getEnable() {
                return Enable;
            }

            public int getStart_Time() {
                return Start_Time;
            }

            public int getEnd_Time() {
                return End_Time;
            }

            public void setWeek(int Week) {
                this.Week = Week;
            }

            public void setEnable(int Enable) {
                this.Enable = Enable;
            }

            public void setStart_Time(int Start_Time) {
                this.Start_Time = Start_Time;
            }

            public void setEnd_Time(int End_Time) {
                this.End_Time = End_Time;
            }
        }
    }
}
