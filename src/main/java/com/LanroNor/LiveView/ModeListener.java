/*
 * Single-method callback that reports the newly selected mode as an integer.
 */
package com.LanroNor.LiveView;

public interface ModeListener {
	void onChanged(int selected);
}
