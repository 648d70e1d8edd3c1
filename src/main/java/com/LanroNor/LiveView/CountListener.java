/*
 * Single-method callback that reports a new integer count whenever it changes.
 */
package com.LanroNor.LiveView;

public interface CountListener {
    void onChanged(int count);
}
