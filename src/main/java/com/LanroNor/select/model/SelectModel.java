package com.LanroNor.select.model;

import java.io.Serializable;

/**
 * One entry of the country picker: the name shown and an extra value (the country code).
 */
public class SelectModel implements Serializable {
    private final String name;
    private final Object extra;

    public SelectModel(String name, Object extra) {
        this.name = name;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public Object getExtra() {
        return extra;
    }
}
