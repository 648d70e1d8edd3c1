/*
 * Serializable alarm settings for one channel, built as a tree of beans. ValueBean holds one entry
 * per detection kind, and each entry has an enable flag and a Timer. The Timer holds TimePlan
 * entries, and each TimePlan has its own enable flag, a Week value and TimeSlot start and end
 * pairs. Unlike the other device commands here, it does not extend the base command model, and
 * Operation has no default, so the caller must set it. Every setter stores the given object or
 * array reference, so later changes through the caller's reference show up in the bean.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable{
    /**
     * Operation : 数据类型
     * Value : {"Channel":0,"Motion":{"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}},"VideoLose":{"Enable":0,"Timer":{"TimePlan":[{"Enabl":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}},"VideoBlind":{"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}},"Vehicle":{"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}},"Human":{"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}},"SmartTrack":{"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}}
     */

    private int Operation;
    private ValueBean Value;
    /**
     * Set to zero explicitly; Result has no initializer and also stays zero until set.
     */
    private int Request_Type = 0;
    private int Result;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public static class ValueBean implements Serializable{
        /**
         * Channel : 0
         * Motion : {"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         * VideoLose : {"Enable":0,"Timer":{"TimePlan":[{"Enabl":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         * VideoBlind : {"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         * Vehicle : {"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         * Human : {"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         * SmartTrack : {"Enable":0,"Timer":{"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}}
         */

        private int Channel;
        /**
         * Motion, VideoLose, VideoBlind, Human and SmartTrack use Enable, which adds Level; all
         * are null until set.
         */
        private Enable Motion;
        private Enable VideoLose;
        private Enable VideoBlind;
        /**
         * Only Vehicle is typed as BaseEnable, so it carries no Level value.
         */
        private BaseEnable Vehicle;
        private Enable Human;
        private Enable SmartTrack;

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public Enable getMotion() {
            return Motion;
        }

        public void setMotion(Enable Motion) {
            this.Motion = Motion;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public void setVideoLose(Enable VideoLose) {
            this.VideoLose = VideoLose;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public void setVideoBlind(Enable VideoBlind) {
            this.VideoBlind = VideoBlind;
        }

        public BaseEnable getVehicle() {
            return Vehicle;
        }

        public void setVehicle(BaseEnable Vehicle) {
            this.Vehicle = Vehicle;
        }

        public Enable getHuman() {
            return Human;
        }

        public void setHuman(Enable Human) {
            this.Human = Human;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public void setSmartTrack(Enable SmartTrack) {
            this.SmartTrack = SmartTrack;
        }
    }

    /**
     * Shared base for the detection entries. Its fields are package-private, so Enable inherits
     * them and other classes in this package can reach them directly.
     */
    public static class BaseEnable implements Serializable{
        /**
         * Enable : 0
         * Timer : {"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}
         */

        int Enable;
        /**
         * The field has the same name as the Timer type; Java keeps the two apart, and getTimer
         * returns this field.
         */
        Timer Timer;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public Timer getTimer() {
            return Timer;
        }

        public void setTimer(Timer Timer) {
            this.Timer = Timer;
        }
    }

    /**
     * The class name Enable is also the name of the inherited int field. Inside this class, Enable
     * used as an expression refers to the field, because a variable takes precedence over a type
     * name.
     */
    public static class Enable extends BaseEnable implements Serializable{

        /**
         * Enable : 0
         * Timer : {"TimePlan":[{"Enable":0,"Week":0,"Time":[{"Start":0,"End":0}]}]}
         * Level : 0
         */

        private int Level;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }

    public static class Timer implements Serializable{
        /**
         * Null until set; getTimePlan returns the stored array itself rather than a copy, so edits
         * through it change this bean.
         */
        private TimePlan[] TimePlan;

        public TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(TimePlan[] TimePlan) {
            this.TimePlan = TimePlan;
        }
    }

    public static class TimePlan implements Serializable{
        /**
         * Enable : 0
         * Week : 0
         * Time : [{"Start":0,"End":0}]
         */

        private int Enable;
        private int Week;
        /**
         * A plan may hold several slots; null and empty arrays are both stored exactly as given.
         */
        private TimeSlot[] Time;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getWeek() {
            return Week;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public void setTime(TimeSlot[] Time) {
            this.Time = Time;
        }
    }

    public static class TimeSlot implements Serializable{
        /**
         * Start : 0
         * End : 0
         */

        private int Start;
        /**
         * No check ties End to Start, so either may be any int.
         */
        private int End;

        public int getStart() {
            return Start;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }

        public int getEnd() {
            return End;
        }

        public void setEnd(int End) {
            this.End = End;
        }
    }
}
