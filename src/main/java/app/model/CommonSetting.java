/*
 * Holds one settings row of four boolean audio and alarm switches keyed by a string id.
 * CommonSettingAdapter reads and writes these fields only through the getters and setters below.
 * All flags start false until set.
 */
package app.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class CommonSetting extends BaseModel
{
    /**
     * Primary key of the table row; it is bound as TEXT, and a null id is bound as SQL NULL.
     */
    public String settingId;

    /*是否播放默认铃声*/
    public boolean playDefaultAudio;

    /*是否播放回看铃声*/
    public boolean playblackDefaultAudio;

    /*是否开启震动*/
    public boolean alarmVibration;
    /*是否启用铃声*/
    public boolean alarmBell;


    public String getSettingId() {
        return settingId;
    }

    /**
     * Boolean getters use a get prefix and CommonSettingAdapter calls them by these names, so
     * renaming one breaks the adapter.
     */
    public boolean getAlarmBell() {
        return alarmBell;
    }

    public boolean getAlarmVibration() {
        return alarmVibration;
    }

    public boolean getPlayDefaultAudio() {
        return playDefaultAudio;
    }

    public boolean getPlayblackDefaultAudio() {
        return playblackDefaultAudio;
    }

    public void setAlarmBell(boolean alarmBell) {
        this.alarmBell = alarmBell;
    }

    public void setAlarmVibration(boolean alarmVibration) {
        this.alarmVibration = alarmVibration;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public void setPlayDefaultAudio(boolean playDefaultAudio) {
        this.playDefaultAudio = playDefaultAudio;
    }

    public void setPlayblackDefaultAudio(boolean playblackDefaultAudio) {
        this.playblackDefaultAudio = playblackDefaultAudio;
    }

}
