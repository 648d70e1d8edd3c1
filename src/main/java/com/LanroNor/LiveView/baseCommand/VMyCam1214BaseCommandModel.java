package com.LanroNor.LiveView.baseCommand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.nio.charset.StandardCharsets;

/**
 * Base of the device commands and replies sent through the device's custom function 66051: a
 * command is the JSON object of its fields ({"Operation":N,"Request_Type":0|1,"Value":{...}}),
 * written under the field names the subclasses declare.
 */
public class VMyCam1214BaseCommandModel {
    private static final SerializeConfig FIELD_NAMES = new SerializeConfig(true);

    @Override
    public String toString() {
        return JSON.toJSONString(this, FIELD_NAMES);
    }

    public byte[] toBytes() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }
}
