/*
 * Groups device info, node state and details into three nested static objects, and serializes the
 * whole tree with fastjson.
 */
package com.LanroNor.DataBeans;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 设备信息
 */
public class GetDeviceInfo implements Serializable {

    public Info info;
    public Node node;
    public Details details;

    public static class Details implements Serializable {
        public String dev_id;
        public int state;
    }

    public static class Node implements Serializable {
        public int state;
    }

    public static class Info implements Serializable {
        public String dev_id;
        public String uid;
    }

    /**
     * With fastjson's default settings, any nested object that is null is left out of the output.
     */
    public String toJson() {
        return JSON.toJSONString(this);
    }

}
