/*
 * Mutable holder for one motion-detection state: a level, a time value, enabled and alarming
 * flags, and the detect record. The fields are public, and the getters and setters only read or
 * assign them, with no checks.
 */
package com.LanroNor.LiveView;

import com.Player.Source.TAlarmMotionDetect;

/**
 * 移动侦测
 */
public class AlarmMotionInfo {
	public int level;// 等级
	/**
	 * No unit is fixed for time here; getTime and setTime pass the value through unchanged.
	 */
	public long time;
	public boolean enabled;// 使能
	public boolean alarming;// 告警
	public TAlarmMotionDetect detect;
	public long getTime() {
		return time;
	}
	public int getLevel() {
		return level;
	}
	public TAlarmMotionDetect getDetect() { return detect; }
	public boolean isAlarming() {
		return alarming;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setAlarming(boolean alarming) {
		this.alarming = alarming;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setLevel(int level) {
		this.level = level;
	}

	public void setDetect(TAlarmMotionDetect detect){
	    this.detect = detect;
    }
}
