/*
 * Models a recording-plan reply as a tree. The outer object holds a header of three ints
 * (Operation, Request_Type, Result) and a ValueBean. ValueBean holds a channel, one PlanBean and a
 * list of SwtichBean entries. PlanBean holds four packet ints and a list of WeekSectBean days,
 * each with a list of ScheduleBean time windows. The outer class is Serializable with plain
 * accessors, while ValueBean and each type beneath it implements Parcelable, so a whole plan can
 * be written to a Parcel. Each writeToParcel writes its fields in declaration order, and each
 * Parcel constructor reads them back in that same order, recursing into nested types.
 */
package com.galnozo.android.webjson;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 录像计划
 */
public class VMyCam1214VideoPlanInfo implements Serializable {

    /**
     * Operation : 22
     * Request_Type : 1
     * Result : 0
     * Value : {"channel":0,"plan":{"packet_type":0,"packet_time":60,"packet_length":10,"pre_record":0,"week_sect":[{"week":0,"schedule":[{"ena_general":1,"ena_motion":1,"ena_inputalarm":0,"ena_analyalarm":0,"start_time":0,"end_time":86400}]}]},"swtich":[{"stream":0,"record_state":1}]}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue runs, so callers reaching into getValue().getPlan() need to check each
     * level.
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

    @Keep
    public static class ValueBean implements Parcelable {
        /**
         * channel : 0
         * plan : {"packet_type":0,"packet_time":60,"packet_length":10,"pre_record":0,"week_sect":[{"week":0,"schedule":[{"ena_general":1,"ena_motion":1,"ena_inputalarm":0,"ena_analyalarm":0,"start_time":0,"end_time":86400}]}]}
         * swtich : [{"stream":0,"record_state":1}]
         */

        private int channel;
        private PlanBean plan;
        /**
         * getSwtich returns this list itself, so adding or removing entries through it changes
         * what writeToParcel later writes.
         */
        private List<SwtichBean> swtich;

        public int getChannel() {
            return channel;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public List<SwtichBean> getSwtich() {
            return swtich;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public void setSwtich(List<SwtichBean> swtich) {
            this.swtich = swtich;
        }


        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument
         * constructor.
         */
        public ValueBean() {
        }

        /**
         * Reads channel, then plan, then swtich, matching writeToParcel; reading in another order
         * would hand each field data meant for a different one.
         */
        public ValueBean(Parcel in) {
            this.channel = in.readInt();
            // readParcelable resolves the class name that writeParcelable stored ahead of the
            // PlanBean data; PlanBean's own class loader is supplied so that lookup can find it.
            this.plan = in.readParcelable(PlanBean.class.getClassLoader());
            // createTypedArrayList builds a new list by calling SwtichBean.CREATOR once per stored
            // element, pairing with writeTypedList below.
            this.swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // channel goes first because the Parcel constructor reads it first.
            dest.writeInt(this.channel);
            // Stores PlanBean's class name before its fields, which is why the read side uses
            // readParcelable with a class loader rather than calling PlanBean.CREATOR directly;
            // flags pass down unchanged.
            dest.writeParcelable(this.plan, flags);
            // writeTypedList stores the element count and then each element's own writeToParcel
            // output, with no class names, so the reader has to supply the element type through
            // SwtichBean.CREATOR.
            dest.writeTypedList(this.swtich);
        }

        /**
         * Android finds this public static field by name when unparcelling a ValueBean; newArray
         * only sizes an array whose slots start null.
         */
        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };

        @Keep
        public static class PlanBean implements Parcelable {
            /**
             * packet_type : 0
             * packet_time : 60
             * packet_length : 10
             * pre_record : 0
             * week_sect : [{"week":0,"schedule":[{"ena_general":1,"ena_motion":1,"ena_inputalarm":0,"ena_analyalarm":0,"start_time":0,"end_time":86400}]}]
             */

            private int packet_type;
            private int packet_time;
            private int packet_length;
            private int pre_record;
            /**
             * In the sample the list holds one entry, week 0, with one schedule; nothing here
             * limits the list's size or checks the week values.
             */
            private List<WeekSectBean> week_sect;

            public int getPacket_type() {
                return packet_type;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public int getPacket_length() {
                return packet_length;
            }

            public int getPre_record() {
                return pre_record;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }


            /**
             * Kept alongside the Parcel constructor so the class can still be built with no
             * arguments.
             */
            public PlanBean() {
            }

            /**
             * Reads four ints and then the week list, the exact order writeToParcel uses; a new
             * field has to go in at the same position on both sides.
             */
            public PlanBean(Parcel in) {
                this.packet_type = in.readInt();
                this.packet_time = in.readInt();
                this.packet_length = in.readInt();
                this.pre_record = in.readInt();
                // Recurses one level deeper: each WeekSectBean built here reads its own
                // ScheduleBean list in turn.
                this.week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.packet_type);
                dest.writeInt(this.packet_time);
                dest.writeInt(this.packet_length);
                dest.writeInt(this.pre_record);
                // Written last because the Parcel constructor reads week_sect last; writeTypedList
                // puts the list length before the elements.
                dest.writeTypedList(this.week_sect);
            }

            /**
             * Used when a PlanBean is read on its own; inside ValueBean, readParcelable finds it
             * through the class loader instead.
             */
            public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
                @Override
                public PlanBean createFromParcel(Parcel source) {
                    return new PlanBean(source);
                }

                @Override
                public PlanBean[] newArray(int size) {
                    return new PlanBean[size];
                }
            };

            /**
             * One day entry, an int week plus its time windows; it parcels as week followed by the
             * schedule list and rebuilds that list through ScheduleBean.CREATOR.
             */
            public static class WeekSectBean implements Parcelable {
                /**
                 * week : 0
                 * schedule : [{"ena_general":1,"ena_motion":1,"ena_inputalarm":0,"ena_analyalarm":0,"start_time":0,"end_time":86400}]
                 */

                private int week;
                private List<ScheduleBean> schedule;

                public int getWeek() {
                    return week;
                }

                public List<ScheduleBean> getSchedule() {
                    return schedule;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                public void setSchedule(List<ScheduleBean> schedule) {
                    this.schedule = schedule;
                }

                public WeekSectBean() {
                }

                /**
                 * Reads week before schedule, matching writeToParcel.
                 */
                public WeekSectBean(Parcel in) {
                    this.week = in.readInt();
                    this.schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.week);
                    dest.writeTypedList(this.schedule);
                }

                /**
                 * Called once per element by PlanBean's createTypedArrayList when week_sect is
                 * read back.
                 */
                public static final Creator<WeekSectBean> CREATOR = new Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel source) {
                        return new WeekSectBean(source);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };

                /**
                 * Six ints that parcel in declaration order; nothing here checks that start_time
                 * is below end_time or that the ena flags are 0 or 1.
                 */
                public static class ScheduleBean implements Parcelable {
                    /**
                     * ena_general : 1
                     * ena_motion : 1
                     * ena_inputalarm : 0
                     * ena_analyalarm : 0
                     * start_time : 0
                     * end_time : 86400
                     */

                    private int ena_general;
                    private int ena_motion;
                    private int ena_inputalarm;
                    private int ena_analyalarm;
                    private int start_time;
                    private int end_time;

                    public int getEna_general() {
                        return ena_general;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    public ScheduleBean() {
                    }

                    /**
                     * Reads the six ints in the same order writeToParcel writes them, ena_general
                     * first and end_time last; swapping two lines would swap those two values on
                     * the receiving side.
                     */
                    public ScheduleBean(Parcel in) {
                        this.ena_general = in.readInt();
                        this.ena_motion = in.readInt();
                        this.ena_inputalarm = in.readInt();
                        this.ena_analyalarm = in.readInt();
                        this.start_time = in.readInt();
                        this.end_time = in.readInt();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // The write order has to match the Parcel constructor above, one writeInt
                        // per field.
                        dest.writeInt(this.ena_general);
                        dest.writeInt(this.ena_motion);
                        dest.writeInt(this.ena_inputalarm);
                        dest.writeInt(this.ena_analyalarm);
                        dest.writeInt(this.start_time);
                        dest.writeInt(this.end_time);
                    }

                    /**
                     * Called once per element by WeekSectBean's createTypedArrayList when a
                     * schedule list is read back.
                     */
                    public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel source) {
                            return new ScheduleBean(source);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };
                }
            }
        }
        /**
         * One stream and record_state pair, parcelled as two ints in that order and rebuilt
         * element by element through CREATOR when ValueBean reads its swtich list.
         */
        @Keep
        public static class SwtichBean implements Parcelable {
            /**
             * stream : 0
             * record_state : 1
             */

            private int stream;
            private int record_state;

            public int getStream() {
                return stream;
            }

            public int getRecord_state() {
                return record_state;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            public SwtichBean() {
            }

            /**
             * Reads stream first and then record_state, in step with writeToParcel.
             */
            public SwtichBean(Parcel in) {
                this.stream = in.readInt();
                this.record_state = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.stream);
                dest.writeInt(this.record_state);
            }

            /**
             * Looked up by ValueBean's createTypedArrayList for each entry of swtich; newArray
             * only allocates an empty array.
             */
            public static final Creator<SwtichBean> CREATOR = new Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel source) {
                    return new SwtichBean(source);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };
        }
    }
}
