/*
 * Models a device reply as a header of three ints (Operation, Request_Type, Result) plus one
 * nested ValueBean. ValueBean holds time strings, two int settings and a list of SrvListBean
 * address and port pairs. Every member is a plain field with a getter and setter and no checks, so
 * null or any int is stored as given. SrvListBean can also move through an Android Parcel: it
 * writes srv_addr then srv_port and reads them back in that same order.
 */
package com.galnozo.android.webjson;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 设备支持的服务器列表及查询服务器间隔
 */
public class VMyCam1214DevTimeRep implements Serializable {

    /**
     * Operation : 0
     * Request_Type : 0
     * Result : 0
     * Value : {"time_stamp":"20170221T092802Z","time_zone":"-06:00:00","time_type":0,"srv_UpdateCycle":5,"srv_list":[{"srv_addr":"192.168.35.186","srv_port":80},{"srv_addr":"192.168.35.186","srv_port":81}]}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue runs, so getValue() can return null; a caller walking down to
     * srv_list has to check both levels.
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

    @Override
    public String toString() {
        // ValueBean does not override toString, so the Value part prints in Object's
        // class-name-and-hash form, or "null" when unset, while the three header ints print as
        // plain numbers, e.g. "Operation=0".
        return "DevTimeRep{" +
                "Operation=" + Operation +
                ", Request_Type=" + Request_Type +
                ", Result=" + Result +
                ", Value=" + Value +
                '}';
    }

    /**
     * Field names match the sample keys letter for letter, including the mixed case of
     * srv_UpdateCycle, so renaming a field stops it matching its key.
     */
    public static class ValueBean implements Serializable {
        /**
         * time_stamp : 20170221T092802Z
         * time_zone : -06:00:00
         * time_type : 0
         * srv_UpdateCycle : 5
         * srv_list : [{"srv_addr":"192.168.35.186","srv_port":80},{"srv_addr":"192.168.35.186","srv_port":81}]
         */

        private String time_stamp;
        /**
         * Kept as an unparsed String, like time_stamp; the sample holds an offset such as
         * -06:00:00, and no code here converts it.
         */
        private String time_zone;
        /**
         * A raw int; no code here checks it or maps it to named values.
         */
        private int time_type;
        /**
         * Stored as given, with no unit conversion or lower bound; zero or a negative value is
         * accepted unchanged.
         */
        private int srv_UpdateCycle;
        /**
         * getSrv_list returns this same list object, not a copy, so a caller that adds or removes
         * entries changes the bean itself.
         */
        private List<SrvListBean> srv_list;

        public String getTime_stamp() {
            return time_stamp;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public int getTime_type() {
            return time_type;
        }

        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public List<SrvListBean> getSrv_list() {
            return srv_list;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setSrv_list(List<SrvListBean> srv_list) {
            this.srv_list = srv_list;
        }

        /**
         * Both Parcelable and Serializable, so a ValueBean with a non-empty srv_list can be
         * serialized.
         */
        public static class SrvListBean implements Parcelable, Serializable  {
            /**
             * srv_addr : 192.168.35.186
             * srv_port : 80
             */

            private String srv_addr;
            private int srv_port;

            public String getSrv_addr() {
                return srv_addr;
            }

            public int getSrv_port() {
                return srv_port;
            }

            public void setSrv_addr(String srv_addr) {
                this.srv_addr = srv_addr;
            }

            public void setSrv_port(int srv_port) {
                this.srv_port = srv_port;
            }

            /**
             * Declared explicitly because the Parcel constructor below removes the implicit
             * no-argument constructor that other code may rely on.
             */
            public SrvListBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes, srv_addr then srv_port; changing
             * one side alone shifts every value read after the change.
             */
            public SrvListBean(Parcel in) {
                this.srv_addr = in.readString();
                this.srv_port = in.readInt();
            }

            @Override
            public int describeContents() {
                // 0 signals that the parcelled data holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.srv_addr);
                dest.writeInt(this.srv_port);
            }

            /**
             * Android looks up this public static field by name to rebuild SrvListBean objects
             * from a Parcel; newArray only allocates an array whose slots start null.
             */
            public static final Creator<SrvListBean> CREATOR = new Creator<SrvListBean>() {
                @Override
                public SrvListBean createFromParcel(Parcel source) {
                    return new SrvListBean(source);
                }

                @Override
                public SrvListBean[] newArray(int size) {
                    return new SrvListBean[size];
                }
            };
        }
    }
}
