/*
 * Single-method callback that reports a changed position as an integer.
 */
package com.LanroNor.LiveView;

public interface PositionListener {

    void onChanged(int position);
}
