/*
 * Plain holder for four integer edges: left, right, top and bottom. toString prints all four on
 * one line.
 */
package com.LanroNor.LiveView;

public class CanvasInfo {
    public int left;
    public int right;
    public int top;
    public int bottom;

    @Override
    public String toString() {
        return "CanvasInfo [left=" + left + ", right=" + right + ", top=" + top
                + ", bottom=" + bottom + "]";
    }

}
