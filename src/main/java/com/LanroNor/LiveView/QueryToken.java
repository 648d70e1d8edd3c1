/*
 * Serializable device descriptor holding category, node type, channel count, uid, name, image,
 * user id and password, version, and pk and dk values, plus a JSON-like toString.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryToken implements Serializable {
    public int category;
    public int node_type;
    public int ch_num;
    public String uid;
    public String name;
    public String img;
    public String category_name;
    public String user_id;
    /**
     * Starts as an empty string, unlike the other String fields, which start null.
     */
    public String user_password = "";
    public String ver;
    public String pk;
    public String dk;

    @Override
    public String toString() {
        // Keys are in double quotes but string values are in single quotes, and a null field
        // prints as the text null inside the quotes, e.g. 'null'.
        return "{" +
                "\"category\":" + category +
                ", \"node_type\":" + node_type +
                ", \"ch_num\":" + ch_num +
                ", \"uid\":'" + uid + '\'' +
                ", \"name\":'" + name + '\'' +
                ", \"img\":'" + img + '\'' +
                ", \"category_name\":'" + category_name + '\'' +
                ", \"user_id\":'" + user_id + '\'' +
                ", \"user_password\":'" + user_password + '\'' +
                ", \"ver\":'" + ver + '\'' +
                ", \"pk\":'" + pk + '\'' +
                ", \"dk\":'" + dk + '\'' +
                '}';
    }
}
