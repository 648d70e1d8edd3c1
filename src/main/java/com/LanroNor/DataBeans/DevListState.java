/*
 * Adds a pofftime value, which defaults to 0, to the DevState fields from the player library.
 */
package com.LanroNor.DataBeans;

import com.Player.web.response.DevState;

import java.io.Serializable;

public class DevListState extends DevState implements Serializable {
    public int pofftime = 0;
}
