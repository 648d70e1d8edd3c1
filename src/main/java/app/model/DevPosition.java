/*
 * Holds one control request as public speed, preset number, channel number and enabled flag, with
 * a getter and setter for each. No value is checked, and the fields start at zero and false until
 * set.
 */
package app.model;

public class DevPosition {

     /*控制信息*/

    /* 速度 */
    public int speed;

    /*位置*/
    public int presetNo;

    /*频道*/
    public int channelNo;

    /*是否启用控制*/
    public boolean enabled;

    public int getSpeed() {
        return speed;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }
}
