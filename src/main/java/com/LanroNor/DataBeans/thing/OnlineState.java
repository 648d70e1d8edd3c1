/*
 * Serializable pair of a device uid string and an integer state code.
 */
package com.LanroNor.DataBeans.thing;

import java.io.Serializable;

public class OnlineState implements Serializable {
    public String uid;
    public int state;
}
