/*
 * Gathers the fields of a device share request, namely target user, rights, node ids, type and
 * flags, and turns them into JSON with fastjson's JSON.toJSONString.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class RequestAddDeviceShareInfoBody implements Serializable
{
    public int opcode;
    public String to_userid;
    public int type;
    public List<Integer> dev_rights;
    public List<String> node_ids;
    public int is_notify;
    public int clean;
    public int share_type;

    public String toJsonString()
    {
        return JSON.toJSONString(this);
    }
}
