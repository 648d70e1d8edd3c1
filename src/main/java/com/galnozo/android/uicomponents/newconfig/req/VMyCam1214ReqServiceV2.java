/*
 * Builds a service request: a new instance defaults Operation to 130 and Request_Type to 1, and
 * the caller fills a ValueBean whose args field takes one of the nested argument classes. Args
 * gathers flat fields for disk, search, audio, file, version, mode and wifi values; Args1 carries
 * a subset of ChsData's fields from VMyCam1214ReqRespV2 with the same names and types; Args2 pairs
 * an op with a point_id. args is typed Object, so Java serialization of the request needs it to
 * hold a Serializable value, as all three classes are.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.alibaba.fastjson.annotation.JSONField;
import com.galnozo.android.webjson.StringToJsonSerializer;

import java.io.Serializable;

public class VMyCam1214ReqServiceV2 extends VMyCam1214BaseCommandModel implements Serializable {

    private int Operation = 130;
    private int Request_Type = 1;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        public String k;
        public int channel;
        /**
         * args is Object, so one ValueBean type can carry Args, Args1, Args2 or any other value.
         */
        public Object args;
    }

    public static class Args implements Serializable {

        public int disk_id;
        public int disk_type;

        public int search_type;
        public int ch;
        public String search_id;

        public int audio_no;
        public String name;
        /**
         * fastjson writes file_url through StringToJsonSerializer instead of its default string
         * output; no other field in these argument classes has a custom serializer.
         */
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String file_url;
        public String file_md5;
        public String new_ver;
        public String new_build;
        public int new_size;
        public String new_url;
        public String new_md5;
        public int mode;
        public int encode_type;
        public int alarm_type;
        public int reboot_delay_time;

        public String wifi_ssid;
        public String wifi_pwd;

    }

    public static class Args1 implements Serializable {

        public String dev_name;
        public int dev_type;
        public String dev_desc;
        public String soft_ver;
        public String ip;
        public String mac;
        public String netmask;
        public String gateway;
        public String dns1;
        public String dns2;
        public String domain;
        public int video_port;
        public int conn_num;
        public String user_name;
        public String user_passwd;
        public int net_proto;
        public int proto_type;
        public int quickadd_state;
    }

    public static class Args2 implements Serializable {
        public int op;
        public int point_id;

        /**
         * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps Args2 creatable without arguments.
         */
        public Args2() {
        }

        public Args2(int op, int point_id) {
            this.op = op;
            this.point_id = point_id;
        }
    }
}
